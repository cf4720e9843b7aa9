/*
 * On click, sets running to false and only then calls refreshRunState, so the refresh reads the
 * stopped state.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageChairResetListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageChairResetListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.running = false;
        activity.refreshRunState();
    }
}
