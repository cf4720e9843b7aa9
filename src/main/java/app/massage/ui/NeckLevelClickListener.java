/*
 * Cycles the control fragment's level4d from 1 to 6, wrapping to 1, and sends the new value with
 * command byte 53.
 */
package app.massage.ui;

import android.view.View;

// 级别切换 (1~6) Command(53)
public final class NeckLevelClickListener implements View.OnClickListener {
    public final MassageControlFragment owner;

    public NeckLevelClickListener(MassageControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read before the increment, so a first tap from 0 sets 1 and sends it without calling
        // updateLevel4d; a tap at 6 wraps to 1.
        boolean needVisualUpdate = owner.level4d >= 1;

        owner.level4d++;
        if (owner.level4d > 6) {
            owner.level4d = 1;
        }

        if (needVisualUpdate) {
            owner.updateLevel4d();
        }
        owner.massageChairViewModel.sendCommand((byte) 53, (byte) owner.level4d);
    }
}
