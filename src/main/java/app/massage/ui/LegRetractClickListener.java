/*
 * Retracts the foot, mirroring the extend listener on the shared footDirection field but with
 * direction 1 and command byte 27. Every tap vibrates, and a tap while an operation is running is
 * only logged.
 */
package app.massage.ui;

import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class LegRetractClickListener implements View.OnClickListener {
    public final PositionAdjustFragment fragment;
    public final MassageChairMVVMActivity activity;

    public LegRetractClickListener(PositionAdjustFragment fragment, MassageChairMVVMActivity activity) {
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
                    "\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u4e2d\uff0c\u65e0\u6cd5\u6267\u884c\u811a\u90e8\u4e0b\u964d");
        } else {
            // A value of 1 means a repeat tap and stops the action. Either -1 or the extend value
            // 0 starts the retract, so 0 becomes 1 directly.
            if (fragment.footDirection == 1) {
                fragment.footDirection = -1;
                fragment.stopOperation();
            } else {
                fragment.footDirection = 1;
                fragment.startOperation("\u7f29\u817f");
            }
            // Byte 27 is sent for both start and stop, then both foot icons are refreshed after
            // the state change.
            activity.sendCommand((byte) 27, (byte) 0);
            fragment.updateFootIcons(fragment.footUpIcon, fragment.footDownIcon);
        }
    }
}
