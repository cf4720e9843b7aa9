/*
 * Legacy LE scan callback that passes each reported device to DeviceScanner.addDevice, ignoring
 * the signal strength and advertising bytes.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    public final DeviceScanner scanner;

    public DeviceScanCallback(DeviceScanner deviceScanner) {
        this.scanner = deviceScanner;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bArr) {
        this.scanner.addDevice(bluetoothDevice);
    }
}
