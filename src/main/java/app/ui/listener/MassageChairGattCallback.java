/*
 * Receives BleManager's characteristic events for the MVVM massage chair screen. Failed writes
 * start a reconnect task on the UI thread. Successful reads and notifications both pass the raw
 * bytes to handleReceivedFrame, so frame parsing has one entry point.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import app.bluetooth.BleManager;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * {@link MassageChairMVVMActivity} 的特征值回调：写失败时在 UI 线程处理，
 * 读取成功或收到通知时把数据交给 Activity 解析。
 */
public class MassageChairGattCallback implements BleManager.CharacteristicListener {

    public final MassageChairMVVMActivity activity;

    public MassageChairGattCallback(
            MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacteristicWrite2(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic,
            int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("MassageChairMVVM", "数据发送失败: " + status);
            // runOnUiThread moves the reconnect work to the main thread whatever thread delivered
            // the callback; successful writes need no action.
            activity.runOnUiThread(new MassageChairReconnectTask(this));
        }
    }

    /**
     * Descriptor write results are ignored.
     */
    @Override
    public void onDescriptorWrite2(
            BluetoothGatt gatt,
            BluetoothGattDescriptor descriptor,
            int status) {
    }

    @Override
    public void onCharacteristicRead2(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic,
            int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("MassageChairMVVM", "[蓝牙] onCharacteristicRead: 主动读取特征值成功");
            // 使用统一的处理方法来解析
            byte[] data = characteristic.getValue();
            // A read and a notification feed the same static handler, so a frame is parsed the
            // same way however it arrived.
            MassageChairMVVMActivity.handleReceivedFrame(activity, data);
        } else {
            // A failed read is only logged; no retry or reconnect follows.
            Log.e("MassageChairMVVM", "[蓝牙] onCharacteristicRead: 主动读取特征值失败，status=" + status);
        }
    }

    @Override
    public void onCharacteristicChanged2(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        MassageChairMVVMActivity.handleReceivedFrame(activity, data);
    }
}
