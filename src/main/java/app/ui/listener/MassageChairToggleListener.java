/*
 * Start/stop toggle for the chair control screen.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageChairToggleListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageChairToggleListener(MassageChairControlActivity massageChairControlActivity) {
        this.activity = massageChairControlActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MassageChairControlActivity massageChairControlActivity = this.activity;
        // The flag is flipped before refreshRunState so the refresh shows the new state;
        // successive clicks alternate between running and stopped.
        massageChairControlActivity.running = !massageChairControlActivity.running;
        massageChairControlActivity.refreshRunState();
    }
}
