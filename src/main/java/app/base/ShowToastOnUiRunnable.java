/*
 * Holds an activity and a message so showToast can post a short toast to the UI thread through
 * runOnUiThread.
 */
package app.base;

import android.widget.Toast;

public final class ShowToastOnUiRunnable implements Runnable {
    public final BaseBindingActivity activity;

    public final String message;

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }

    public ShowToastOnUiRunnable(final BaseBindingActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }
}
