/*
 * Passes each MassageState from the observed LiveData straight to
 * AdvancedSettingsFragment.applyMassageState; a null value is passed on unchanged.
 */
package app.massage.ui;

import app.bluetooth.MassageState;

// 监听设备状态回传并更新界面
public class DeviceStatusObserver2 implements androidx.lifecycle.Observer {
    public final AdvancedSettingsFragment owner;

    public DeviceStatusObserver2(AdvancedSettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object value) {
        MassageState state = (MassageState) value;
        owner.applyMassageState(state);
    }
}
