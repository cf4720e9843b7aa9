/*
 * Handles a closed GATT link for one address. Unless a reconnect is already pending, it closes the
 * manager's GATT when the address is the current device and clears the current-connection fields.
 * It then schedules a reconnect when auto-reconnect is on for the manager and is not turned off in
 * that device's entry.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

public final class GattCloseRunnable implements Runnable {
    public final BleManager.BleGattCallback gattCallback;
    public final String address;

    public GattCloseRunnable(BleManager.BleGattCallback gattCallback, String address) {
        this.gattCallback = gattCallback;
        this.address = address;
    }

    @Override
    public final void run() {
        BleManager manager = this.gattCallback.this$0;
        // An address already in reconnectingAddresses is left alone, so a second reconnect is not
        // scheduled on top of the pending one. ReconnectRunnable removes the address when it runs.
        if (manager.reconnectingAddresses.contains(this.address)) {
            return;
        }
        BluetoothDevice currentDevice = manager.connectedDevice;
        if (currentDevice != null && currentDevice.getAddress().equals(this.address)) {
            BluetoothGatt gatt = manager.connectedGatt;
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (Exception e) {
                    Log.e("BLEManager", "\u5173\u95edGATT\u65f6\u53d1\u751f\u5f02\u5e38: " + e.getMessage());
                } finally {
                    BluetoothDevice device = manager.connectedDevice;
                    if (device != null) {
                        manager.connectionInfos.remove(device.getAddress());
                    }
                    manager.connectedGatt = null;
                    manager.connectedDevice = null;
                    manager.writeCharacteristic = null;
                    manager.notifyCharacteristic = null;
                }
            }
        }
        // Also reached when the address is not the current device or when gatt is null; a device
        // whose auto-reconnect is off (a user disconnect) stays down.
        BleManager.DeviceConnectionInfo info = manager.connectionInfos.get(this.address);
        // When the current device had a GATT, its entry was removed in the finally block, so info
        // is null here and the manager-wide autoReconnect alone decides.
        if (manager.autoReconnect && (info == null || info.autoReconnect)) manager.scheduleReconnect(this.address);
    }
}
