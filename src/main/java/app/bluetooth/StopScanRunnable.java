/*
 * Ends a scan started with the given legacy callback: if the manager is still scanning, it clears
 * the flag, stops the adapter scan and hands the listener the whole scannedDevices list.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;

public final class StopScanRunnable implements Runnable {
    public final BluetoothAdapter.LeScanCallback scanCallback;
    public final BleManager manager;

    public StopScanRunnable(BleManager bleManager, BluetoothAdapter.LeScanCallback leScanCallback) {
        this.manager = bleManager;
        this.scanCallback = leScanCallback;
    }

    @Override
    public final void run() {
        BleManager manager = this.manager;
        // The scanning check makes this do nothing once the scan has already stopped, so running
        // it again does not call stopLeScan or report results twice.
        if (manager.scanning) {
            manager.scanning = false;
            manager.bluetoothAdapter.stopLeScan(this.scanCallback);
            BleManager.ScanListener listener = manager.scanListener;
            if (listener != null) {
                // The listener gets the manager's own list, not a copy, holding every device that
                // DeviceFoundRunnable added.
                listener.onDevicesFound(manager.scannedDevices);
            }
        }
    }
}
