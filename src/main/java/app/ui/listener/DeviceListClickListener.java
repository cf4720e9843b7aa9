/*
 * Click handler for DeviceCenterFragment that lists savedDevices in a dialog: each row shows the
 * device name followed by a connected or disconnected label, tapping a row goes to
 * DeviceSwitchListener, and the negative button goes to DisconnectAllListener. With no saved
 * devices it shows only a toast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;


import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 显示 {@link DeviceCenterFragment} 已连接设备列表的侦听器。
 */
public final class DeviceListClickListener implements View.OnClickListener {
    public final DeviceCenterFragment fragment;

    public DeviceListClickListener(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty list gets a toast instead, so the dialog never opens with zero items.
        if (fragment.savedDevices.isEmpty()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_connected_devices_prompt), Toast.LENGTH_SHORT).show();
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getContext());
        builder.setTitle(fragment.getString(R.string.connected_devices));

        // Row i is built from savedDevices index i, so the position the dialog reports for a tap
        // equals the list index; a null entry shows the unknown-device text instead of throwing.
        String[] deviceNames = new String[fragment.savedDevices.size()];
        for (int i = 0; i < fragment.savedDevices.size(); i++) {
            Device device = fragment.savedDevices.get(i);
            deviceNames[i] = (device != null)
                    ? device.getDeviceName() + fragment.getString(device.isConnected() ? R.string.device_status_connected : R.string.device_status_disconnected)
                    : fragment.getString(R.string.unknown_device);
        }

        // 设置列表项及其点击侦听器
        androidx.appcompat.app.AlertDialog.Builder params = builder;
        params.setItems(deviceNames, new DeviceSwitchListener(fragment));
        builder.setNegativeButton(fragment.getString(R.string.disconnect_all_devices), new DisconnectAllListener(fragment));
        builder.show();
    }
}
