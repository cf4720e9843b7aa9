package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.Objects;

import app.shop.view.DeviceAdapter;

/**
 * Turns one scanned BLE device into a Device entry and adds it to the fragment's scan list, once
 * per device id.
 */
public final class BleDeviceFoundTask implements Runnable {
    public final BluetoothDevice bluetoothDevice;
    public final DeviceAdapter viewHolder;
    public final DeviceScanCallback2 scanner;

    public BleDeviceFoundTask(DeviceScanCallback2 deviceScanCallback2, BluetoothDevice bluetoothDevice, DeviceAdapter deviceAdapter) {
        this.scanner = deviceScanCallback2;
        this.bluetoothDevice = bluetoothDevice;
        this.viewHolder = deviceAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        DeviceAdapter deviceAdapter = this.viewHolder;
        Objects.requireNonNull(this.scanner);
        Device device = new Device();
        device.setDeviceId(bluetoothDevice.getAddress());
        String string = bluetoothDevice.getName() != null ? bluetoothDevice.getName() : this.scanner.fragment.getString(R.string.device_unknown);
        device.setDeviceName(string);
        device.setMacAddress(bluetoothDevice.getAddress());
        device.setDeviceType(this.scanner.fragment.getString(R.string.device_type_ble));
        device.setFirmwareVersion(this.scanner.fragment.getString(R.string.unknown_firmware));
        device.setConnected(false);
        // Devices with a null or empty name are not listed.
        if (bluetoothDevice.getName() == null || bluetoothDevice.getName().isEmpty()) {
            return;
        }
        // Streams need API 24. Below that, the device is appended without a duplicate check.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? !this.scanner.fragment.scannedDevices.stream().anyMatch(new DeviceIdMatchPredicate(device)) : !false)) {
            this.scanner.fragment.scannedDevices.add(device);
            // The adapter is refreshed only when a device was added.
            deviceAdapter.notifyDataSetChanged();
        }
    }
}
