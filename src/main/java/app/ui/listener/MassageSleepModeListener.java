/*
 * On click, selects a mode by a fixed label string. The label must match what selectMode expects.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

public final class MassageSleepModeListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageSleepModeListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectMode("睡眠模式");
    }
}
