/*
 * Handles the back-up control on PositionAdjustFragment. After a vibration it ignores taps while
 * the fragment's operating flag is set. Otherwise it alternates between starting and stopping the
 * fragment's operation, sends command bytes 24, 0 to the activity either way, and redraws the head
 * icons.
 */
package app.massage.ui;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class BackUpClickListener implements View.OnClickListener {
    public final PositionAdjustFragment owner;
    public final MassageChairMVVMActivity activity;

    public BackUpClickListener(PositionAdjustFragment owner, MassageChairMVVMActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PositionAdjustFragment owner = this.owner;
        MassageChairMVVMActivity activity = this.activity;
        AppUtils.vibrate(owner.getContext());
        if (owner.operating) {
            Log.d("PositionAdjustFragment", "操作正在进行中，无法执行背部上升");
            return;
        }
        // A headDirection of 0 becomes -1 with a stop; any other value, including -1, becomes 0
        // with a start, so taps alternate.
        if (owner.headDirection == 0) {
            owner.headDirection = -1;
            owner.stopOperation();
        } else {
            owner.headDirection = 0;
            owner.startOperation("背部上升");
        }
        activity.sendCommand((byte) 24, (byte) 0);
        owner.updateHeadIcons(owner.headUpIcon, owner.headDownIcon);
    }
}
