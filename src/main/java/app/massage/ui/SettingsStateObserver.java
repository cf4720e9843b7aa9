/*
 * Observer that forwards every MassageState it receives, null included, to
 * AirBagFragment.applyStatus. The cast requires the observed LiveData to hold MassageState values.
 */
package app.massage.ui;

import androidx.lifecycle.Observer;

import app.bluetooth.MassageState;

/**
 * 按摩状态改变监听器
 * 监听按摩状态变化并更新UI
 */
public class SettingsStateObserver implements Observer {
    public final AirBagFragment controller;
    
    public SettingsStateObserver(AirBagFragment controller) {
        this.controller = controller;
    }
    
    @Override
    public void onChanged(Object data) {
        MassageState st = (MassageState) data;
        AirBagFragment controller = this.controller;
        controller.applyStatus(st);
    }
}
