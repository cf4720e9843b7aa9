/*
 * Observes the massage chair state and syncs the pause and power icons with it; null values are
 * ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 按摩椅状态的 Observer：状态变更后同步暂停和电源图标。
 */
public final class MassageStateObserver implements Observer {

    public final MassageControlActivity activity;

    public MassageStateObserver(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        MassageControlActivity owner = activity;
        // This is a raw Observer, so the value is cast. A power value of exactly 1 shows the on
        // icon, and any other value shows the off icon.
        MassageChairState massageState = (MassageChairState) obj;
        if (massageState != null) {
            // 更新UI状态
            owner.updatePauseIcon(massageState.isPaused());

            // 更新电源按钮
            owner.updatePowerIcon(massageState.getPower() == 1);
        }
    }
}
