/*
 * Keeps the device center's saved and connected devices in step with BLE connection changes. On
 * each state change it finds the saved device whose id equals the peripheral's address and sets
 * its connected flag. It then adds that device to connectedDevices, or removes it, keyed by the
 * address, and posts a refresh to the UI thread. Callbacks without a gatt or device are ignored.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.bluetooth.BleManager.ConnectionListener;

import java.util.Iterator;

public class DeviceGattCallback implements ConnectionListener {
    public final DeviceCenterFragment fragment;

    public DeviceGattCallback(DeviceCenterFragment deviceCenterFragment) {
        this.fragment = deviceCenterFragment;
    }

    @Override // app.bluetooth.ConnectionListener
    public void onConnectionStateChange2(BluetoothGatt bluetoothGatt, int status, int newState) {
        if (bluetoothGatt == null || bluetoothGatt.getDevice() == null) {
            return;
        }
        String address = bluetoothGatt.getDevice().getAddress();
        Log.d("DeviceCenterFragment", "全局连接状态变化: device=" + address + ", state=" + newState);
        // Connecting and disconnecting both count as not connected.
        boolean connected = newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED;
        // Only the first saved device with a matching id is updated. An address that is not in
        // savedDevices changes no flag.
        Iterator<Device> it = this.fragment.savedDevices.iterator();
        while (it.hasNext()) {
            Device next = it.next();
            if (next.getDeviceId().equals(address)) {
                next.setConnected(connected);
                break;
            }
        }
        DeviceCenterFragment deviceCenterFragment = this.fragment;
        if (connected) {
            // Searches again for the same device, so the map holds the same object whose flag was
            // just set. If the device is not saved, the map is left unchanged.
            Device found = null;
            Iterator<Device> it2 = deviceCenterFragment.savedDevices.iterator();
            while (it2.hasNext()) {
                Device next2 = it2.next();
                if (next2.getDeviceId().equals(address)) {
                    found = next2;
                    break;
                }
            }
            if (found != null) {
                this.fragment.connectedDevices.put(address, found);
            }
        } else {
            // Removing a key that is not there does nothing, so disconnects from unknown devices
            // have no effect here.
            deviceCenterFragment.connectedDevices.remove(address);
        }
        // The refresh is posted to the UI thread because views may only be touched there.
        // requireActivity throws if the fragment is detached.
        this.fragment.requireActivity().runOnUiThread(new DeviceCenterRefreshTask(this));
    }

    @Override // app.bluetooth.ConnectionListener
    public void onServicesDiscovered2(BluetoothGatt bluetoothGatt, int status) {
    }
}
