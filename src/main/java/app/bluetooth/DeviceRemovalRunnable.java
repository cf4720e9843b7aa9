/*
 * Tears down one device for a GATT callback: if it is the manager's current device, the active
 * connection is dropped first, then its GATT is closed by address.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class DeviceRemovalRunnable implements Runnable {
    public final BleManager.BleGattCallback gattCallback;
    public final String address;

    public DeviceRemovalRunnable(BleManager.BleGattCallback gattCallback, String address) {
        this.gattCallback = gattCallback;
        this.address = address;
    }

    @Override
    public final void run() {
        BleManager manager = this.gattCallback.this$0;
        BluetoothDevice currentDevice = manager.connectedDevice;
        // Drop the active connection first when the removed device is the current one
        if (currentDevice != null && currentDevice.getAddress().equals(this.address)) {
            manager.disconnectCurrent();
        }
        // closeGatt runs for every address, whether or not it was the current device.
        manager.closeGatt(this.address);
    }
}
