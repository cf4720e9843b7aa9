package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.sleep.dialog.AttentionDialog.ConfirmCallback;

/**
 * Carries the fragment and the device that an attention dialog's confirm callback refers to.
 */
public final class DeviceConnectCallback implements ConfirmCallback {
    public final DeviceCenterFragment fragment;
    public final Device device;

    public DeviceConnectCallback(DeviceCenterFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }
}
