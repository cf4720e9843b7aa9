/*
 * Click handler that passes the fixed value 30 to the control activity's setDuration. Any view it
 * is attached to acts as a preset button.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageChairTimerListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageChairTimerListener(MassageChairControlActivity massageChairControlActivity) {
        this.activity = massageChairControlActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.setDuration(30);
    }
}
