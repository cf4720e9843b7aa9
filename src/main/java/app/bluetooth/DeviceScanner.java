/*
 * Gathers named Bluetooth LE devices from scan callbacks into a list keyed by MAC address, and
 * holds the UUIDs used to subscribe to heart rate measurements over GATT. The constructor stores
 * the system adapter and LE scanner, and either may stay null. Single and batch scan results both
 * pass through addDevice. stopScanning uses those stored fields to choose between the LE scanner
 * API and the legacy adapter API.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class DeviceScanner {

    /**
     * Null when the Bluetooth service or adapter is unavailable; stopScanning checks it before
     * making any call.
     */
    public BluetoothAdapter adapter;

    /**
     * Null if the adapter is null or has no LE scanner; stopScanning then falls back to
     * stopLeScan.
     */
    public BluetoothLeScanner scanner;

    /**
     * Holds at most one entry per MAC address, in first-seen order; nothing here replaces or
     * removes entries.
     */
    public List<Device> devices = new ArrayList<>();

    /**
     * Standard 16-bit Bluetooth IDs written in full 128-bit form, so getService and
     * getCharacteristic can match them.
     */
    public UUID heartRateServiceUuid = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");

    public UUID heartRateMeasurementUuid = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    /**
     * Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE to it
     * makes the peripheral send notifications.
     */
    public UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Callback for the BluetoothLeScanner API; stopScan must get this same instance, and
     * stopScanning passes it.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            super.onScanResult(callbackType, result);
            DeviceScanner.this.addDevice(result.getDevice());
        }

        @Override
        public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
            super.onBatchScanResults(results);
            Iterator<android.bluetooth.le.ScanResult> it = results.iterator();
            while (it.hasNext()) {
                DeviceScanner.this.addDevice(it.next().getDevice());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan calls stopScanning, which for the LE API stops this same callback.
            DeviceScanner.this.stopScanning();
        }
    };

    /**
     * Legacy-API callback, built with a reference to this scanner during field initialisation,
     * before the constructor body runs.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new DeviceScanCallback(this);

    public DeviceScanner(Context context) {
        // GATT 回调与 Handler 只被创建，不被保存
        new BluetoothGattCallback() {
            // A failed change is ignored here, so no retry or discovery follows.
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    return;
                }
                // Only a successful connection starts service discovery; a disconnect does
                // nothing.
                if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattDescriptor descriptor;
                super.onServicesDiscovered(gatt, status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    List<BluetoothGattService> services = gatt.getServices();
                    BluetoothGattService heartRateService = gatt.getService(DeviceScanner.this.heartRateServiceUuid);
                    // If the device has no heart rate service, the error is logged and
                    // notifications stay off.
                    if (heartRateService == null) {
                        Log.e("BluetoothManager", "找不到目标服务: " + DeviceScanner.this.heartRateServiceUuid);
                        return;
                    }
                    BluetoothGattCharacteristic heartRateCharacteristic = heartRateService.getCharacteristic(DeviceScanner.this.heartRateMeasurementUuid);
                    if (heartRateCharacteristic == null) {
                        Log.e("BluetoothManager", "找不到目标特征值: " + DeviceScanner.this.heartRateMeasurementUuid);
                        return;
                    } else {
                        // 开启特征值通知
                        if (!gatt.setCharacteristicNotification(heartRateCharacteristic, true) || (descriptor = heartRateCharacteristic.getDescriptor(DeviceScanner.this.clientConfigUuid)) == null) {
                            return;
                        }
                        // The value must be set first, because writeDescriptor sends whatever
                        // value the descriptor holds.
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        return;
                    }
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                byte[] data = characteristic.getValue();
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    byte[] data = characteristic.getValue();
                }
            }
        };
        new Handler();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(android.content.Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter adapter = bluetoothManager.getAdapter();
            this.adapter = adapter;
            if (adapter != null) {
                // getBluetoothLeScanner can return null while Bluetooth is off, so scanner may be
                // null even when there is an adapter.
                this.scanner = adapter.getBluetoothLeScanner();
            }
        }
    }

    public void stopScanning() {
        if (this.adapter != null && this.adapter.isEnabled()) {
            if (this.scanner != null) {
                this.scanner.stopScan(this.scanCallback);
            } else {
                this.adapter.stopLeScan(this.leScanCallback);
            }
        }
    }

    public final void addDevice(BluetoothDevice bluetoothDevice) {
        // A device reporting no name is skipped, even when its address is new.
        String name = bluetoothDevice.getName();
        if (name == null) {
            return;
        }
        Device device = new Device();
        device.setDeviceName(name);
        device.setMacAddress(bluetoothDevice.getAddress());
        // The address is also used as the device ID, so ID and MAC are equal for every entry made
        // here.
        device.setDeviceId(bluetoothDevice.getAddress());
        device.setDeviceType("massage_device");
        // 按 MAC 地址去重
        boolean deviceExist = false;
        // A linear search by address that stops at the first match.
        Iterator<Device> it = this.devices.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Device d = it.next();
            if (d.getMacAddress().equals(device.getMacAddress())) {
                deviceExist = true;
                break;
            }
        }
        if (!deviceExist) {
            // An existing entry with the same address is left as it is, so a later name change is
            // not picked up.
            this.devices.add(device);
        }
    }
}
