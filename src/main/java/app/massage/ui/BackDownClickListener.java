/*
 * Handles taps on PositionAdjustFragment's back-down control. After a vibration, a tap is ignored
 * while an operation is running. Otherwise headDirection toggles between 1 and -1, starting or
 * stopping the fragment's timed operation. Command 0x19 is then sent through the activity, and
 * both head icons are redrawn.
 */
package app.massage.ui;

import android.util.Log;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * PositionAdjustFragment 中“背部下降”按钮的点击处理器
 */
public final class BackDownClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PositionAdjustFragment f = fragment;
        MassageChairMVVMActivity act = activity;

        app.util.AppUtils.vibrate(f.getContext());
        if (f.operating) {
            Log.d("PositionAdjustFragment", "操作正在进行中，无法执行背部下降");
            return;
        }

        // headDirection 1 is the back-down state that updateHeadIcons shows pressed, and a second
        // tap returns it to -1. The same command byte is sent in both branches, so one byte serves
        // for start and stop.
        if (f.headDirection == 1) {
            f.headDirection = -1;
            f.stopOperation();
        } else {
            f.headDirection = 1;
            f.startOperation("背部下降");
        }

        act.sendCommand((byte) 0x19, (byte) 0x00);

        f.updateHeadIcons(f.headUpIcon, f.headDownIcon);
    }

    public final PositionAdjustFragment fragment;
    public final MassageChairMVVMActivity activity;

    public BackDownClickListener(PositionAdjustFragment fragment, MassageChairMVVMActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
