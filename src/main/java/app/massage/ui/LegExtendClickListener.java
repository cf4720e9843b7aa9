/*
 * Toggles a foot action on PositionAdjustFragment through the footDirection field, which it shares
 * with the retract listener. Here the action is direction 0 with command byte 26; the retract
 * listener uses 1 and byte 27. Every tap vibrates, and while an operation is running the tap is
 * only logged.
 */
package app.massage.ui;

import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class LegExtendClickListener implements View.OnClickListener {
    public final PositionAdjustFragment fragment;
    public final MassageChairMVVMActivity activity;

    public LegExtendClickListener(PositionAdjustFragment fragment, MassageChairMVVMActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PositionAdjustFragment fragment = this.fragment;
        MassageChairMVVMActivity activity = this.activity;
        app.util.AppUtils.vibrate(fragment.getActivity());
        // While operating is set, the tap changes no state and sends nothing.
        if (fragment.operating) {
            Log.d("PositionAdjustFragment",
                    "\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u4e2d\uff0c\u65e0\u6cd5\u6267\u884c\u811a\u90e8\u4e0a\u5347");
        } else {
            // A second press of the same action stops it
            if (fragment.footDirection == 0) {
                fragment.footDirection = -1;
                fragment.stopOperation();
            } else {
                // Any other direction, including 1 left by the retract button, switches straight
                // to extending instead of stopping.
                fragment.footDirection = 0;
                fragment.startOperation("\u4f38\u817f");
            }
            // The same byte 26 goes out whether the press starts or stops the extension;
            // footDirection -1 means no foot action.
            activity.sendCommand((byte) 26, (byte) 0);
            fragment.updateFootIcons(fragment.footUpIcon, fragment.footDownIcon);
        }
    }
}
