/*
 * Click handler that sets the massage chair control activity's duration to the fixed value 15,
 * whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageChairClickListener implements android.view.View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageChairClickListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.setDuration(15);
    }
}
