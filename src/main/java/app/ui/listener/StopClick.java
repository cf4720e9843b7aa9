/*
 * The stop button's click calls sendPause on the activity's view model, which is read without a
 * null check and must be set before clicks arrive.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/** 停止按钮点击 */
public final class StopClick implements View.OnClickListener {
        private final MassageChairMVVMActivity activity;

        public StopClick(MassageChairMVVMActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                this.activity.viewModel.sendPause();
        }
}
