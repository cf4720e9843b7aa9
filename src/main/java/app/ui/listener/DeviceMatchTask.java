/*
 * Turns one scanned Bluetooth device into a Device model and, if it matches the previously
 * connected device, stops scanning and connects to it. Both the id and the MAC field take the
 * hardware address, and the name, type and firmware fields come from string resources when the
 * device gives none.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

/**
 * 设备匹配任务
 */
public final class DeviceMatchTask implements Runnable {
    public final DeviceScanCallback owner;
    public final BluetoothDevice device;
    public final Device lastDevice;

    public DeviceMatchTask(DeviceScanCallback owner, BluetoothDevice device, Device lastDevice) {
        this.owner = owner;
        this.device = device;
        this.lastDevice = lastDevice;
    }

    @Override public final void run() {
        DeviceScanCallback self = owner;
        BluetoothDevice bleDevice = device;
        Device lastDev = lastDevice;
        
        Device foundDevice = new Device();
        foundDevice.setDeviceId(bleDevice.getAddress());
        foundDevice.setDeviceName(bleDevice.getName() != null ? bleDevice.getName() : self.fragment.getString(R.string.unknown_device));
        foundDevice.setMacAddress(bleDevice.getAddress());
        foundDevice.setDeviceType(self.fragment.getString(R.string.default_device_type));
        foundDevice.setFirmwareVersion(self.fragment.getString(R.string.unknown_firmware));
        foundDevice.setConnected(false);
        
        // 如果找到上次连接的设备，自动连接
        if (foundDevice.getDeviceId().equals(lastDev.getDeviceId())) {
            Log.d("DeviceCenterFragment", String.format(self.fragment.getString(R.string.found_last_device), 
                    foundDevice.getDeviceName(), foundDevice.getDeviceId()));
            // Scanning is stopped before the connection attempt so no further scan results arrive
            // while connecting.
            self.fragment.bleManager.stopScan();
            self.fragment.connectToDevice(foundDevice);
        }
    }
}
