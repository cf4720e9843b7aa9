/*
 * Cycles the control fragment's strengthLevel from 1 to 5, wrapping to 1, and sends the new value
 * with command byte 42.
 */
package app.massage.ui;

import android.view.View;

// 级别切换 (1~5) Command(42)
public final class ZoneLevelClickListener implements View.OnClickListener {
    public final MassageControlFragment owner;

    public ZoneLevelClickListener(MassageControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read before the increment, so a first tap from 0 sets 1 and sends it without calling
        // updateStrengthLevel; a tap at 5 wraps to 1 and updates the view.
        boolean needVisualUpdate = owner.strengthLevel >= 1;

        owner.strengthLevel++;
        if (owner.strengthLevel > 5) {
            owner.strengthLevel = 1;
        }

        if (needVisualUpdate) {
            owner.updateStrengthLevel();
        }
        owner.massageChairViewModel.sendCommand((byte) 42, (byte) owner.strengthLevel);
    }
}
