/*
 * Receives BleManager scan events for the device center and moves their handling to the UI thread.
 * A single found device goes to a DeviceMatchTask together with the stored device, a finished list
 * goes to AutoScanCompleteLogger, and an error code goes to AutoScanFailLogger. Each callback
 * drops the event once the fragment is no longer added.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import java.util.List;

import app.bluetooth.BleManager;

/**
 * 设备扫描回调类
 * 
 * 实现BleManager.ScanListener接口，处理扫描结果
 * 
 * <h3>功能说明：</h3>
 * - 接收扫描到的设备信息
 * - 记录扫描日志
 */
public class DeviceScanCallback implements BleManager.ScanListener {
    public final DeviceCenterFragment fragment;  // 设备中心Fragment引用
    /**
     * Passed unchanged into every DeviceMatchTask this callback creates.
     */
    public final Device device;                  // 当前设备

    public DeviceScanCallback(DeviceCenterFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        // When fragment.isAdded() is false the result is dropped. Otherwise the handling is posted to
        // the UI thread.
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new DeviceMatchTask(this, bluetoothDevice, device));
        }
    }

    @Override
    public void onDevicesFound(List<BluetoothDevice> devices) {
        // The isAdded check guards requireActivity, which throws when the fragment has no
        // activity; the device list itself is not read.
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new AutoScanCompleteLogger(this));
        }
    }

    @Override
    public void onScanError(int errorCode) {
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new AutoScanFailLogger(this, errorCode));
        }
    }
}
