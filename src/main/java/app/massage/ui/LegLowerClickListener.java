/*
 * Toggles the leg-lowering action on PositionAdjustFragment through legDirection value 1 and
 * command byte 23. Each tap vibrates, and while operating is set the tap is only logged. Otherwise
 * the tap flips the state, sends the byte and refreshes both leg icons.
 */
package app.massage.ui;

import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class LegLowerClickListener implements View.OnClickListener {
    public final PositionAdjustFragment fragment;
    public final MassageChairMVVMActivity activity;

    public LegLowerClickListener(PositionAdjustFragment fragment, MassageChairMVVMActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PositionAdjustFragment fragment = this.fragment;
        MassageChairMVVMActivity activity = this.activity;
        app.util.AppUtils.vibrate(fragment.getActivity());
        if (fragment.operating) {
            Log.d("PositionAdjustFragment",
                    "\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u4e2d\uff0c\u65e0\u6cd5\u6267\u884c\u817f\u90e8\u4e0b\u964d");
        } else {
            // When legDirection is already 1, the tap resets it to -1 and stops. Any other value,
            // such as -1 or another leg direction, becomes 1 and starts the lowering.
            if (fragment.legDirection == 1) {
                fragment.legDirection = -1;
                fragment.stopOperation();
            } else {
                fragment.legDirection = 1;
                fragment.startOperation("\u817f\u90e8\u4e0b\u964d");
            }
            // Byte 23 goes out whether this tap started or stopped the action.
            activity.sendCommand((byte) 23, (byte) 0);
            fragment.updateLegIcons(fragment.legUpIcon, fragment.legDownIcon);
        }
    }
}
