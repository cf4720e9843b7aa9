/*
 * Makes one reconnect attempt for an address, using the DeviceConnectionInfo captured when the
 * attempt was scheduled. It clears the address from reconnectingAddresses and skips the attempt if
 * Bluetooth is off or the captured entry is no longer the tracked one. Otherwise it closes any old
 * GATT, opens a new one with connectGatt and marks the entry connecting. A null GATT or any
 * exception ends in onReconnectFailed, after the partly opened GATT is closed; a missing
 * permission ends the attempt with only a log.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.util.Log;

public final class ReconnectRunnable implements Runnable {
    public final BleManager.DeviceConnectionInfo connection;
    public final String address;
    public final BleManager manager;

    public ReconnectRunnable(BleManager bleManager, String address, BleManager.DeviceConnectionInfo deviceConnectionInfo) {
        this.manager = bleManager;
        this.address = address;
        this.connection = deviceConnectionInfo;
    }

    @Override
    public final void run() {
        BleManager manager = this.manager;
        String address = this.address;
        BleManager.DeviceConnectionInfo connection = this.connection;
        // The address is removed before any early return, so GattCloseRunnable stops treating it
        // as pending and a later close can schedule another attempt.
        manager.reconnectingAddresses.remove(address);
        // With Bluetooth off the attempt ends quietly, without onReconnectFailed.
        if (!manager.isBluetoothEnabled()) {
            Log.d("BLEManager", "\u84dd\u7259\u672a\u5f00\u542f\uff0c\u8df3\u8fc7\u91cd\u8fde: " + address);
            return;
        }
        // Devices removed from connections, or whose entry was replaced, in the meantime are skipped,
        // because the captured entry may no longer be tracked.
        if (manager.connectionInfos.get(address) != connection) {
            Log.d("BLEManager", "\u8bbe\u5907\u5df2\u4e0d\u5728\u8fde\u63a5\u5217\u8868\u4e2d\uff0c\u8df3\u8fc7\u91cd\u8fde: " + address);
            return;
        }
        Log.d("BLEManager", "\u5f00\u59cb\u91cd\u8fde\u8bbe\u5907: " + address);
        try {
            // A null device makes connectGatt throw inside the try, which leads to the catch below
            // and onReconnectFailed.
            BluetoothDevice device = connection.device;
            // On API 31 and later, a missing BLUETOOTH_CONNECT permission ends the attempt without
            // calling onReconnectFailed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && androidx.core.content.ContextCompat.checkSelfPermission(manager.context, android.Manifest.permission.BLUETOOTH_CONNECT) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Log.e("BLEManager", "\u84dd\u7259\u8fde\u63a5\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u65e0\u6cd5\u91cd\u8fde");
                return;
            }
            BluetoothGatt oldGatt = connection.gatt;
            // The old GATT is closed before connecting again. A failure there is logged and does
            // not stop the new attempt.
            if (oldGatt != null) {
                try {
                    oldGatt.close();
                    Log.d("BLEManager", "\u5df2\u5173\u95ed\u65e7GATT\u8fde\u63a5: " + address);
                } catch (Exception e) {
                    Log.e("BLEManager", "\u5173\u95ed\u65e7GATT\u8fde\u63a5\u5931\u8d25: " + e.getMessage());
                }
                connection.gatt = null;
            }
            // autoConnect false asks for a direct connection, and results arrive on the manager's
            // shared gattCallback.
            BluetoothGatt gatt = device.connectGatt(manager.context, false, manager.gattCallback);
            if (gatt != null) {
                connection.gatt = gatt;
                // writeData goes through connectedGatt, which must follow the new link.
                if (manager.connectedDevice != null && manager.connectedDevice.getAddress().equals(address)) manager.connectedGatt = gatt;
                // STATE_CONNECTING equals 1, the state ConnectTimeoutRunnable checks, so a timeout
                // task for this address would treat the attempt as still in progress.
                connection.state = android.bluetooth.BluetoothProfile.STATE_CONNECTING;
                System.currentTimeMillis();
                Log.d("BLEManager", "\u91cd\u8fde\u8bf7\u6c42\u5df2\u53d1\u9001: " + address);
                return;
            }
            // connectGatt returned null, so nothing was started and the failure is reported
            // straight away.
            Log.e("BLEManager", "\u91cd\u8fde\u8bf7\u6c42\u5931\u8d25: " + address);
            manager.onReconnectFailed(address);
        } catch (Exception e) {
            // Any exception closes whatever GATT the entry holds, ignoring a second failure, and
            // reports the attempt as failed.
            Log.e("BLEManager", "\u91cd\u8fde\u8fc7\u7a0b\u4e2d\u53d1\u751f\u5f02\u5e38: " + e.getMessage());
            BluetoothGatt oldGatt = connection.gatt;
            if (oldGatt != null) {
                try {
                    oldGatt.close();
                } catch (Exception ignored) {
                }
                connection.gatt = null;
            }
            manager.onReconnectFailed(address);
        }
    }
}
