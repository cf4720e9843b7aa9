/*
 * Converts one Bluetooth scan result into a Device, appends it to the fragment's scannedDevices
 * list and refreshes the scan adapter. Fields come from the BluetoothDevice, with string resources
 * as fallbacks for unknown values; unnamed devices are skipped, and on API 24 and above so are
 * devices that the SameDeviceIdPredicate matches in the list.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment.DeviceScanListener;

import java.util.Objects;

import app.shop.view.DeviceAdapter;

public final class DeviceFoundRunnable implements Runnable {
    public final DeviceScanListener callback;
    public final BluetoothDevice bluetoothDevice;
    public final DeviceAdapter holder;

    @Override
    public final void run() {
        DeviceScanListener callback = this.callback;
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        DeviceAdapter adapter = this.holder;
        Objects.requireNonNull(callback);

        Device device = new Device();
        // The hardware address serves as both the device id and the MAC address, and the connected
        // flag starts false.
        device.setDeviceId(bluetoothDevice.getAddress());
        
        String name = bluetoothDevice.getName();
        device.setDeviceName(name != null ? name : callback.fragment.getString(R.string.unknown_device));
        
        device.setMacAddress(bluetoothDevice.getAddress());
        device.setDeviceType(callback.fragment.getString(R.string.default_device_type));
        device.setFirmwareVersion(callback.fragment.getString(R.string.unknown_firmware));
        device.setConnected(false);

        // 检查设备名称是否有效且未被记录
        String deviceName = bluetoothDevice.getName();
        // A device with a null or empty name is built but not added to the list.
        if (deviceName != null && !deviceName.isEmpty()) {
            boolean isDuplicate;
            // Below API 24 no duplicate check runs, so each named report is appended again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 使用 Stream 和 Predicate
                isDuplicate = callback.fragment.scannedDevices.stream()
                               .anyMatch(new SameDeviceIdPredicate(device));
            } else {
                // 低版本系统不做重复检查
                isDuplicate = false;
            }

            if (!isDuplicate) {
                callback.fragment.scannedDevices.add(device);
                // 通知适配器数据已更改
                adapter.notifyDataSetChanged();
            }
        }
    }

    public DeviceFoundRunnable(DeviceScanListener callback, BluetoothDevice device, DeviceAdapter adapter) {
        this.callback = callback;
        this.bluetoothDevice = device;
        this.holder = adapter;
    }
}
