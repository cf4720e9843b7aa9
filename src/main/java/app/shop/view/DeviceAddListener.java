/*
 * Click handler for a row in the device-picker dialog. Using the fragment and dialog held by the
 * adapter's DeviceCenterCallback, it rejects devices already in the fragment's saved list;
 * otherwise it closes the dialog and asks the fragment to connect.
 */
package app.shop.view;

import android.app.Dialog;
import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.ui.listener.DeviceCenterCallback;

public final class DeviceAddListener implements View.OnClickListener {

    public final DeviceAdapter adapter;
    public final Device device;

    public DeviceAddListener(DeviceAdapter adapter, Device device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The callback carries both the fragment that owns the saved-device list and the
            // dialog this row lives in.
            DeviceCenterCallback callback = (DeviceCenterCallback) adapter.listener;
            DeviceCenterFragment fragment = callback.fragment;
            Dialog dialog = callback.dialog;
            // 已添加过的设备不再重复添加
            for (Device added : fragment.savedDevices) {
                // Devices match by getDeviceId via equals. The first match shows a toast and
                // returns before the dismiss, so the dialog stays open for another pick.
                if (added.getDeviceId().equals(device.getDeviceId())) {
                    app.toast.ToastUtils.showToast(fragment.getContext(), fragment.getString(R.string.device_already_added));
                    return;
                }
            }
            // The dialog is dismissed first, so connectToDevice starts with the picker already
            // closed.
            dialog.dismiss();
            fragment.connectToDevice(device);
        }
    }
}
