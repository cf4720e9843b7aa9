/*
 * Logs each non-null MassageState with its 4D level, strength, air intensity and speed, then
 * passes it to MassageControlFragment.applyState. It then calls logShoulderAdjust, the same
 * trailing call MotorPositionObserver makes. Null states are skipped entirely.
 */
package app.massage.ui;

import app.bluetooth.MassageState;
import app.util.TextHelper;

/**
 * 状态帧1观察者：记录日志并将状态应用到页面
 */
public class StateOneObserver implements androidx.lifecycle.Observer<MassageState> {
    public final MassageControlFragment fragment;

    public StateOneObserver(MassageControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(MassageState state) {
        if (state != null) {
            TextHelper.appendAndLog(TextHelper.newBuilder("收到状态帧1更新: 4D=").append(state.level4d)
                    .append(", 力度=").append(state.strengthLevel).append(", 强度=").append(state.airIntensity)
                    .append(", 速度="), state.speedLevel, "MassageControlFragment");
            MassageControlFragment fragment = this.fragment;
            int index = MassageControlFragment.DEFAULT_INDEX;
            fragment.applyState(state);
            MassageControlFragment.logShoulderAdjust(this.fragment);
        }
    }
}
