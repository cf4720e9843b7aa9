package com.cyrivo.blsmy01.device;

import org.junit.Before;

import app.bluetooth.BleManager;
import app.manager.AppPreferences;
import standin.device.DeviceStandIn;

/** Each test starts with a fresh BleManager and preferences, and the chair stand-in installed at CHAIR. */
public abstract class ChairCase {
    static final String CHAIR = "C0:00:00:00:00:01";
    DeviceStandIn chair;

    @Before
    public void setUp() {
        BleManager.instance = null;
        AppPreferences.instance = null;
        chair = DeviceStandIn.chair(CHAIR).install();
    }
}
