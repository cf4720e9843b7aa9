/*
 * Sets the massage duration on the chair control screen to the fixed value 60 when clicked,
 * whichever view was tapped.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageTimerClickListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageTimerClickListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageChairControlActivity activity = this.activity;
        activity.setDuration(60);
    }
}
