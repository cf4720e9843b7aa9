/*
 * Each tap advances the owner's intensityLevel and sends command byte 72 carrying the value after
 * the step.
 */
package app.massage.ui;

import android.view.View;

// Cycles the position level through 1..5
public final class PositionCycleClickListener implements View.OnClickListener {
    public final MassageControlFragment owner;

    public PositionCycleClickListener(MassageControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MassageControlFragment owner = this.owner;
        int level = owner.intensityLevel;
        boolean wasSet = level >= 1;
        if ((owner.intensityLevel = level + 1) > 5) {
            owner.intensityLevel = 1;
        }
        // updateIntensityLevel runs only when the old level was at least 1. From 0, the level
        // becomes 1 and is sent without that update; from 5 it wraps to 1 and is updated.
        if (wasSet) {
            owner.updateIntensityLevel();
        }
        owner.massageChairViewModel.sendCommand((byte) 72, (byte) owner.intensityLevel);
    }
}
