/*
 * Adds 5 to the control activity's selectedDuration on each click, leaving the value unchanged
 * when the sum falls outside the range.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

/**
 * 时长每次增加5，范围5到90
 */
public final class MassageChairVolumeUpListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public MassageChairVolumeUpListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int newDuration = activity.selectedDuration + 5;
        // From 85 the value becomes 90; from 90 the sum of 95 fails the check, so the value stays
        // 90.
        if (newDuration >= 5 && newDuration <= 90) {
            activity.selectedDuration = newDuration;
        }
    }
}
