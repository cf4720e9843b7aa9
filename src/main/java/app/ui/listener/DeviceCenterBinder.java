/*
 * Holds a DeviceCenterFragment, supplied once at construction, as the ConnectedDeviceListener for
 * the connected-device adapter.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.shop.view.ConnectedDeviceAdapter.ConnectedDeviceListener;

public class DeviceCenterBinder implements ConnectedDeviceListener {
    public final DeviceCenterFragment fragment;

    public DeviceCenterBinder(DeviceCenterFragment deviceCenterFragment) {
        this.fragment = deviceCenterFragment;
    }
}
