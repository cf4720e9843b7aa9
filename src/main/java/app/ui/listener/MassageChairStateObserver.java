/*
 * Copies each emitted chair state onto the MVVM activity's pause and power icons; null emissions
 * are ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 观察按摩椅状态，更新暂停和电源状态
 */
public final class MassageChairStateObserver implements Observer<MassageChairState> {
    public final MassageChairMVVMActivity activity;

    public MassageChairStateObserver(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MassageChairState state) {
        if (state != null) {
            activity.setPauseIcon(state.isPaused());
            // Power counts as on only when the state's power value equals 1; any other value shows
            // it as off.
            activity.setPowerIcon(state.getPower() == 1);
        }
    }
}
