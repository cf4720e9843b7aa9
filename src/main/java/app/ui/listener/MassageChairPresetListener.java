/*
 * Sets the massage chair duration to the fixed preset 45 through setDuration whenever the bound
 * view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageChairPresetListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.setDuration(45);
    }

    public MassageChairPresetListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }
}
