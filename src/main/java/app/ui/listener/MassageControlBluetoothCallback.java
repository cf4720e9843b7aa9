/*
 * BLE characteristic listener for the massage control screen. Incoming data, whether from a
 * successful read or a change notification, goes to the activity's static parseReceivedData
 * together with the activity; write failures are only logged and descriptor writes are ignored.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import app.bluetooth.BleManager;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 按摩控制页面的蓝牙回调处理
 */
public class MassageControlBluetoothCallback implements BleManager.CharacteristicListener {
    public final MassageControlActivity activity;

    public MassageControlBluetoothCallback(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Successful writes are silent; only a non-success status is logged, and the write is not
        // retried.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("MassageControl", "数据发送失败: " + status);
        }
    }

    @Override
    public void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // 按摩控制页面不需要处理描述符写入
    }

    @Override
    public void onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // 主动读取特征值
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("MassageControl", "[蓝牙] onCharacteristicRead: 主动读取特征值成功");
            byte[] value = characteristic.getValue();
            MassageControlActivity.parseReceivedData(activity, value);
        } else {
            // A failed read logs its status and skips the parser entirely.
            Log.e("MassageControl", "[蓝牙] onCharacteristicRead: 主动读取特征值失败，status=" + status);
        }
    }

    @Override
    public void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // 处理设备返回的数据
        byte[] data = characteristic.getValue();
        // Notifications carry no status, so every change is passed on to the parser.
        MassageControlActivity.parseReceivedData(activity, data);
    }
}
