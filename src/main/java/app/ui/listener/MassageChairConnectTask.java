/*
 * Puts the massage chair screen into its connected state. It sets the activity's connected flag,
 * shows the device name from the GATT handle, and turns the connect button into an enabled
 * disconnect button while enabling the power button.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * 连接/服务发现成功后的UI更新：设置状态，启用按钮
 */
public final class MassageChairConnectTask implements Runnable {
    public final MassageChairActivity.GattCallback callback;
    public final BluetoothGatt gatt;

    public MassageChairConnectTask(MassageChairActivity.GattCallback callback, BluetoothGatt gatt) {
        this.callback = callback;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        callback.activity.connected = true;
        callback.activity.connectionStatusView.setText("已连接: " + gatt.getDevice().getName());
        callback.activity.connectButton.setText("断开连接");
        callback.activity.connectButton.setEnabled(true);
        callback.activity.powerButton.setEnabled(true);
    }
}
