/*
 * Sets the activity result to -1, which equals Activity.RESULT_OK, before finishing the edit
 * address activity, so the caller receives a success result.
 */
package app.ui.listener;

import android.app.Activity;

import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

public final class FinishWithResultTask implements Runnable {
        private final EditAddressActivity activity;

        public FinishWithResultTask(EditAddressActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void run() {
                Activity activity = this.activity;
                activity.setResult(-1);
                activity.finish();
        }
}
