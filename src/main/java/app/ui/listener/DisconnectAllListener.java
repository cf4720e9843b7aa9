/*
 * Dialog button handler that disconnects every BLE device in the device center and resets the
 * screen to match. The manager drops all links, and the connected list and each saved device's
 * flags are cleared. The list and the hint are then refreshed, and a toast confirms.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class DisconnectAllListener implements DialogInterface.OnClickListener {
    public final DeviceCenterFragment fragment;

    public DisconnectAllListener(DeviceCenterFragment deviceCenterFragment) {
        this.fragment = deviceCenterFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeviceCenterFragment deviceCenterFragment = this.fragment;

        // With no BLE manager the click does nothing, not even the toast.
        if (deviceCenterFragment.bleManager != null) {
            // 断开所有设备连接
            deviceCenterFragment.bleManager.disconnectAll();
            deviceCenterFragment.connectedDevices.clear();

            // 更新所有设备的连接状态
            for (Device device : deviceCenterFragment.savedDevices) {
                device.setConnected(false);
                device.setConnecting(false);
            }

            // The flags are reset before the refresh so that the redrawn list and the false hint
            // show the disconnected state.
            deviceCenterFragment.notifyDeviceListChanged();
            deviceCenterFragment.updateConnectionHint(false);

            Toast.makeText(deviceCenterFragment.getContext(),
                    deviceCenterFragment.getString(R.string.all_devices_disconnected), Toast.LENGTH_SHORT).show();
        }
    }
}
