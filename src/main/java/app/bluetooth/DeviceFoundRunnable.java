/*
 * Adds one scan result to the manager's scannedDevices list and reports it to the scan listener;
 * LeScanResultAdapter posts it to the main handler.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

public final class DeviceFoundRunnable implements Runnable {
    public final BluetoothDevice device;
    public final BleManager manager;

    public DeviceFoundRunnable(BleManager bleManager, BluetoothDevice bluetoothDevice) {
        this.manager = bleManager;
        this.device = bluetoothDevice;
    }

    @Override
    public final void run() {
        BleManager manager = this.manager;
        BluetoothDevice device = this.device;
        // Scans report the same device repeatedly, so contains drops repeats by BluetoothDevice
        // equality, which compares addresses. The listener hears each device once while it stays
        // in the list.
        if (!manager.scannedDevices.contains(device)) {
            manager.scannedDevices.add(device);
            BleManager.ScanListener listener = manager.scanListener;
            if (listener != null) {
                listener.onDeviceFound(device);
            }
        }
    }
}
