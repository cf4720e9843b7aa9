/*
 * Runnable that, when run, calls notifyDeviceListChanged on the DeviceCenterFragment reached
 * through the held DeviceGattCallback's fragment field, read at run time rather than stored here.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 由 {@link DeviceGattCallback} 投递、通知 {@link DeviceCenterFragment} 设备列表变化的任务。
 */
public final class DeviceCenterRefreshTask implements Runnable {
    public final DeviceGattCallback callback;

    public DeviceCenterRefreshTask(DeviceGattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.notifyDeviceListChanged();
    }
}
