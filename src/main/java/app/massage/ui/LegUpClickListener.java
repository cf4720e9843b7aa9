/*
 * Handles taps on PositionAdjustFragment's leg-up control. After a vibration, a tap is ignored
 * while an operation is running. Otherwise legDirection toggles between 0 and -1, starting or
 * stopping the fragment's timed operation. Command 0x16 is then sent, and both leg icons are
 * redrawn.
 */
package app.massage.ui;

import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * PositionAdjustFragment 中“腿部上升”按钮的点击处理器
 */
public final class LegUpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PositionAdjustFragment f = fragment;
        MassageChairMVVMActivity act = activity;

        app.util.AppUtils.vibrate(f.getContext());
        if (f.operating) {
            Log.d("PositionAdjustFragment", "操作正在进行中，无法执行腿部上升");
            return;
        }

        // legDirection 0 is the value updateLegIcons shows as leg-up pressed. Tapping again while
        // it is 0 sets it to -1, which shows neither icon pressed.
        if (f.legDirection == 0) {
            f.legDirection = -1;
            f.stopOperation();
        } else {
            f.legDirection = 0;
            f.startOperation("腿部上升");
        }

        act.sendCommand((byte) 0x16, (byte) 0x00);
        f.updateLegIcons(f.legUpIcon, f.legDownIcon);
    }

    public final PositionAdjustFragment fragment;
    public final MassageChairMVVMActivity activity;

    public LegUpClickListener(PositionAdjustFragment fragment, MassageChairMVVMActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
