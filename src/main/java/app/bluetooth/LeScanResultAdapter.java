/*
 * Legacy LE scan callback that hands each result to mainHandler as a DeviceFoundRunnable, so this
 * path updates scannedDevices and calls the listener on the handler's thread, not the scan
 * callback's.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class LeScanResultAdapter implements BluetoothAdapter.LeScanCallback {
    public final BleManager manager;

    public LeScanResultAdapter(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bArr) {
        BleManager manager = this.manager;
        manager.mainHandler.post(new DeviceFoundRunnable(manager, bluetoothDevice));
    }
}
