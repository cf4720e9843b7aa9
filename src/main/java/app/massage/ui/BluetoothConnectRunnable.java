/*
 * Reconnects the sleep device of a SleepInstrumentSheet. If an address is stored, that address is
 * disconnected first. The system Bluetooth service's adapter then opens a new connection to the
 * same address, passing the sheet's GATT and characteristic callbacks.
 */
package app.massage.ui;

import android.bluetooth.BluetoothManager;

public final class BluetoothConnectRunnable implements Runnable {
    public final SleepInstrumentSheet controller;

    public BluetoothConnectRunnable(SleepInstrumentSheet controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        SleepInstrumentSheet controller = this.controller;
        String address = controller.deviceAddress;
        if (address != null) {
            controller.bluetoothController.disconnectDevice(address);
        }
        BluetoothManager manager = (BluetoothManager) controller.requireContext().getSystemService(android.content.Context.BLUETOOTH_SERVICE);
        controller.bluetoothController.connectDevice(manager.getAdapter().getRemoteDevice(controller.deviceAddress),
                controller.gattCallback, controller.characteristicCallback);
    }
}
