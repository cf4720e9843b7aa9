/*
 * Applies one Bluetooth GATT connection-state callback to the device center fragment's shared
 * state: its connectedDevices map, its savedDevices list and its hint and message views. After
 * logging, the status code is checked first. 1007 marks the saved device disconnected, and any
 * other nonzero status shows a mapped error and stops. Only a zero status goes on to newState.
 * STATE_CONNECTED records and persists the device. State 0 clears it and announces a reconnect.
 * State 1 marks the device as connecting. Each branch returns on its own, so exactly one of these
 * paths runs per callback.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.util.TextHelper;

import java.util.Iterator;

public final class DeviceConnectionStateRunnable implements Runnable {
    public final DeviceCenterFragment.GattCallback holder;
    public final int status;
    public final int newState;
    public final BluetoothGatt gatt;
    public final Device device;

    public DeviceConnectionStateRunnable(DeviceCenterFragment.GattCallback holder,
                                  int status, int newState,
                                  BluetoothGatt gatt, Device device) {
        this.holder = holder;
        this.status = status;
        this.newState = newState;
        this.gatt = gatt;
        this.device = device;
    }

    @Override
    public void run() {
        // Logged before any branch, so every callback leaves a trace, including those that return
        // early. The address becomes "unknown" when gatt is null.
        TextHelper.log(new StringBuilder().append("连接状态变化: status=").append(status).append(", newState=").append(newState).append(", deviceAddress="), gatt != null ? gatt.getDevice().getAddress() : "unknown", "HealthCenterFragment");
        // 1007 signals a failed reconnect
        if (status == 1007) {
            // Without a device there is no address to look up, so nothing is changed and no
            // message is shown.
            if (gatt == null || gatt.getDevice() == null) {
                return;
            }
            String deviceAddress = gatt.getDevice().getAddress();
            // The map is looked up by the GATT device's address. If no entry matches, the callback
            // ends silently.
            Device savedDevice = holder.fragment.connectedDevices.get(deviceAddress);
            if (savedDevice == null) {
                return;
            }
            savedDevice.setConnected(false);
            holder.fragment.showConnectFailure("设备重连失败，请手动重新连接");
            savedDevice.getDeviceName();
            holder.fragment.updateConnectionHint(false);
            return;
        }
        // Every nonzero status other than 1007 counts as an error. This branch returns before
        // newState is read, so a callback that carries an error status never changes any device
        // flag.
        if (status != 0) {
            StringBuilder errorMsg = TextHelper.createBuilder("连接错误: ");
            String detailedError;
            switch (status) {
                case 2:
                    detailedError = holder.fragment.getString(R.string.connection_error_read_not_allowed);
                    break;
                case 3:
                    detailedError = holder.fragment.getString(R.string.connection_error_write_not_allowed);
                    break;
                case 5:
                    detailedError = holder.fragment.getString(R.string.connection_error_insufficient_authentication);
                    break;
                case 7:
                    detailedError = holder.fragment.getString(R.string.connection_error_invalid_offset);
                    break;
                case 13:
                    detailedError = holder.fragment.getString(R.string.connection_error_invalid_length);
                    break;
                case 15:
                    detailedError = holder.fragment.getString(R.string.connection_error_insufficient_encryption);
                    break;
                default:
                    // Any other status uses the generic template with the status as its only
                    // format argument. For example, status 8 produces the generic text with 8
                    // filled in.
                    detailedError = String.format(holder.fragment.getString(R.string.connection_error_generic), status);
            }
            errorMsg.append(detailedError);
            holder.fragment.showConnectFailure(errorMsg.toString());
            return;
        }
        // Reached only when status is 0 (success).
        if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
            device.setConnected(true);
            device.setLastConnectTime(System.currentTimeMillis());

            // Stored under getDeviceId(). A later connect for the same id replaces the earlier
            // entry.
            holder.fragment.connectedDevices.put(device.getDeviceId(), device);

            // Looks for an already saved device with the same id. The first match gets the
            // connected flag, name and MAC copied onto it, and the break stops the search there,
            // so the list gains no duplicate.
            boolean found = false;
            Iterator<Device> it = holder.fragment.savedDevices.iterator();
            while (it.hasNext()) {
                Device d = it.next();
                if (!d.getDeviceId().equals(device.getDeviceId())) {
                    continue;
                }

                d.setConnected(true);
                d.setDeviceName(device.getDeviceName());

                d.setMacAddress(device.getMacAddress());
                found = true;
                break;
            }

            // Only a device not already in the list is appended and written through deviceStorage.
            // A matched entry is updated in memory only. When deviceStorage is null, the new
            // device stays in the list but is not saved.
            if (!found) {
                holder.fragment.savedDevices.add(device);
                if (holder.fragment.deviceStorage != null) {
                    holder.fragment.deviceStorage.save(holder.fragment.savedDevices);
                }
            }

            // Refreshes the list after both the update path and the append path, so the connected
            // flag shows either way.
            holder.fragment.notifyDeviceListChanged();

            DeviceCenterFragment fragment = holder.fragment;
            Log.d("DeviceCenterFragment", fragment.getString(R.string.device_connect_success));
            // The hint view may be null. When it exists, its text is cleared and it is hidden.
            TextView statusText = fragment.hintText;
            if (statusText != null) {
                statusText.setText("");
                fragment.hintText.setVisibility(View.GONE);
            }

            device.getDeviceName();
            holder.fragment.updateConnectionHint(true);
            return;
        }
        // newState 1 skips this block and reaches the connecting branch at the end. Only 0 is
        // handled inside it. Any other value, such as 3, returns with no change.
        if (newState != 1) {
            if (newState != 0 || gatt == null || gatt.getDevice() == null) {
                return;
            }
            String deviceAddressD = gatt.getDevice().getAddress();
            Device savedDeviceD = holder.fragment.connectedDevices.get(deviceAddressD);
            if (savedDeviceD == null) {
                return;
            }
            savedDeviceD.setConnected(false);
            savedDeviceD.setConnecting(false);
            // Removing the entry means a repeated disconnect callback for this address finds
            // nothing at the lookup and returns without another message.
            holder.fragment.connectedDevices.remove(deviceAddressD);
            // Clears the flags on the first saved device whose id equals the disconnected address.
            // If none matches, the loop ends when the iterator runs out.
            Iterator<Device> it2 = holder.fragment.savedDevices.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Device d2 = it2.next();
                    if (d2.getDeviceId().equals(deviceAddressD)) {
                        d2.setConnected(false);
                        d2.setConnecting(false);
                        break;
                    }
                } else {
                    break;
                }
            }
            holder.fragment.notifyDeviceListChanged();
            holder.fragment.showConnectFailure("设备断开连接，正在尝试重连...");
            savedDeviceD.getDeviceName();
            holder.fragment.updateConnectionHint(false);
            return;
        }
        // The connecting flag is set on the device handed to this runnable, not on a map entry.
        // connectedDevices is left unchanged.
        device.setConnecting(true);
        DeviceCenterFragment deviceCenterFragment = holder.fragment;
        deviceCenterFragment.showToast(TextHelper.createBuilder("正在重连设备: ").append(device.getDeviceName()).toString());
        holder.fragment.notifyDeviceListChanged();
    }
}
