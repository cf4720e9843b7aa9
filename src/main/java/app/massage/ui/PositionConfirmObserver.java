/*
 * Watches the shoulderAdjust flag in device reports on the wheel screen and moves into the massage
 * page when the flag falls from true to false. The fragment's lastShoulderAdjust holds the
 * previous flag; while it is null, a report only records the value.
 */
package app.massage.ui;

import android.util.Log;

import app.bluetooth.MassageState;

// 监听按摩椅的状态，当 shoulderAdjust 由 true 变为 false 时，App 同步跳转
public final class PositionConfirmObserver implements androidx.lifecycle.Observer {
    public final MassageWheelFragment owner;

    public PositionConfirmObserver(MassageWheelFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MassageState state = (MassageState) value;
        // While navigated is set, reports are ignored and lastShoulderAdjust is not updated.
        if (state != null && !owner.navigated) {
            boolean isShoulder = state.shoulderAdjust;
            
            // 只有检测到从 true 变为 false 才跳转
            boolean shouldNavigate = owner.lastShoulderAdjust != null && owner.lastShoulderAdjust && !isShoulder;
            
            // Logs only on the first report or when the flag flips, so repeated identical reports
            // stay quiet.
            if (owner.lastShoulderAdjust == null || owner.lastShoulderAdjust != isShoulder) {
                Log.i("PositionConfirm", "[位置确认] 设备使能位 shoulderAdjust=" + isShoulder
                        + (shouldNavigate ? " → 设备侧已确认，App 同步跳转" : ""));
            }
            // Stored before navigating so the edge is used up: true then false triggers once, and
            // a following false does nothing.
            owner.lastShoulderAdjust = isShoulder;

            if (shouldNavigate) {
                Log.i("PositionConfirm", "[位置确认] 设备侧已结束肩部位置调整，App 同步进入按摩界面");
                // Same steps as StartMassageClickListener, except that no command is sent from
                // here.
                owner.cancelIdleTimer();
                owner.stopWheelAnimation();
                owner.navigateToMode();
            }
        }
    }
}
