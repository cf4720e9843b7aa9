/*
 * Steps the control fragment's speedLevel through 1 to 5 on each tap, wrapping back to 1, and
 * sends the new level with command byte 45.
 */
package app.massage.ui;

import android.view.View;

// 级别循环 : 1-5 -> 1, Command(45)
public final class LevelCycleClickListener2 implements View.OnClickListener {
    public final MassageControlFragment owner;

    public LevelCycleClickListener2(MassageControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read before the increment. From 0, the first tap sets level 1 and sends it but skips
        // updateSpeedLevel; from 5, the level wraps to 1 and the view is updated.
        boolean needVisualUpdate = owner.speedLevel >= 1;

        owner.speedLevel++;
        if (owner.speedLevel > 5) {
            owner.speedLevel = 1;
        }

        if (needVisualUpdate) {
            owner.updateSpeedLevel();
        }
        owner.massageChairViewModel.sendCommand((byte) 45, (byte) owner.speedLevel);
    }
}
