/*
 * Runnable that reconnects to the dialog's stored device address. It gets the system Bluetooth
 * service and resolves the address to a remote device through the adapter. It then asks the BLE
 * manager to connect with the dialog's GATT and characteristic callbacks. Without a service or
 * adapter, it only logs an error.
 */
package app.sleep.dialog;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

public final class RetryConnectionRunnable implements Runnable {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void run() {
        SleepInstrumentDialog dialog = this.dialog;
        BluetoothManager bluetoothManager = (BluetoothManager) dialog.context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null && bluetoothManager.getAdapter() != null) {
            // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
            // Bluetooth address, so deviceAddress must hold one before this runs.
            BluetoothDevice device = bluetoothManager.getAdapter().getRemoteDevice(dialog.deviceAddress);
            dialog.bleManager.connectDevice(device, dialog.gattCallback, dialog.characteristicCallback);
        } else {
            Log.e("SleepInstrumentDialog", "retryConnection: BluetoothManager not available");
        }
    }

    public RetryConnectionRunnable(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
