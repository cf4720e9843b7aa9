/*
 * Passes BLE scan events on to the device center screen. Each callback first checks that the
 * fragment is still added, then posts a matching task to the UI thread. A single found device goes
 * to the adapter, while scan completion and scan errors update the status text view. Events that
 * arrive after the fragment is detached are dropped.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.bluetooth.BleManager.ScanListener;
import app.shop.view.DeviceAdapter;

import java.util.List;

public class DeviceScanCallback2 implements ScanListener {
    public final DeviceCenterFragment fragment;
    public final DeviceAdapter listener;
    public final TextView statusView;

    /**
     * The adapter and the status view are captured here, so every task posted later updates these
     * same instances.
     */
    public DeviceScanCallback2(DeviceCenterFragment deviceCenterFragment, DeviceAdapter deviceAdapter, TextView textView) {
        this.fragment = deviceCenterFragment;
        this.listener = deviceAdapter;
        this.statusView = textView;
    }

    @Override // app.bluetooth.ScanListener
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        DeviceCenterFragment deviceCenterFragment = this.fragment;
        // Does nothing unless fragment.isAdded() returns true. Otherwise the work is posted to the UI
        // thread, because views may only be touched there.
        if (deviceCenterFragment.isAdded()) {
            deviceCenterFragment.requireActivity().runOnUiThread(new BleDeviceFoundTask(this, bluetoothDevice, this.listener));
        }
    }

    @Override // app.bluetooth.ScanListener
    public void onDevicesFound(List<BluetoothDevice> list) {
        DeviceCenterFragment deviceCenterFragment = this.fragment;
        if (deviceCenterFragment.isAdded()) {
            deviceCenterFragment.requireActivity().runOnUiThread(new ScanCompleteRunnable(this, this.statusView));
        }
    }

    @Override // app.bluetooth.ScanListener
    public void onScanError(int errorCode) {
        DeviceCenterFragment deviceCenterFragment = this.fragment;
        if (deviceCenterFragment.isAdded()) {
            deviceCenterFragment.requireActivity().runOnUiThread(new BluetoothScanFailRunnable(this, errorCode, this.statusView));
        }
    }
}
