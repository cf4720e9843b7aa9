/*
 * Runs when a connection attempt for one address times out. It drops the pending timeout entry
 * and, if that device is still connecting, disconnects and closes its GATT, marks it disconnected
 * and reports the change through the manager's notifyConnectionState.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

public final class ConnectTimeoutRunnable implements Runnable {
    public final String address;
    public final BleManager manager;

    public ConnectTimeoutRunnable(BleManager bleManager, String address) {
        this.manager = bleManager;
        this.address = address;
    }

    @Override
    public final void run() {
        BleManager manager = this.manager;
        String address = this.address;
        // The entry is removed whatever the connection state, because this task has now fired.
        manager.timeoutTasks.remove(address);
        BleManager.DeviceConnectionInfo connection = manager.connectionInfos.get(address);
        // Still connecting after the timeout: force the attempt to end
        if (connection != null && connection.state == 1) {
            Log.e("BLEManager", "\u8fde\u63a5\u8d85\u65f6\uff0c\u5f3a\u5236\u65ad\u5f00: " + address);
            BluetoothGatt gatt = connection.gatt;
            // Disconnect and close share one try, so an exception from either is only logged and
            // the state reset below still runs.
            if (gatt != null) {
                try {
                    gatt.disconnect();
                    connection.gatt.close();
                } catch (Exception e) {
                    Log.e("BLEManager", "\u5173\u95ed\u8d85\u65f6\u8fde\u63a5\u65f6\u53d1\u751f\u5f02\u5e38: " + e.getMessage());
                }
            }
            // The handle and state are reset even when closing threw, so the entry no longer
            // counts as connecting or holds the old GATT.
            connection.gatt = null;
            connection.state = android.bluetooth.BluetoothProfile.STATE_DISCONNECTED;
            BluetoothDevice device = connection.device;
            // No notification is sent when the entry has no device.
            if (device != null) {
                manager.notifyConnectionState(device, null, 1004, 0);
            }
        }
    }
}
