package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 停止按钮
 */
public final class MassageControlStopListener implements View.OnClickListener {
    public final MassageControlActivity activity;

    public MassageControlStopListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to viewModel.sendPause(). No UI change is made here.
        activity.viewModel.sendPause();
    }
}
