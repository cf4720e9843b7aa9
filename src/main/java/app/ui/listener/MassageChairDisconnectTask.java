/*
 * Returns the massage chair screen to its disconnected state by clearing the connected and
 * services-ready flags and resetting both buttons, with the power button disabled and relabelled.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * 连接断开/失败时的UI更新：恢复按钮状态，显示状态信息
 */
public final class MassageChairDisconnectTask implements Runnable {
    public final MassageChairActivity.GattCallback callback;
    public final int status;

    public MassageChairDisconnectTask(MassageChairActivity.GattCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        callback.activity.connected = false;
        // GATT_SUCCESS marks a normal disconnect; any other value is shown as a failure with its
        // numeric code.
        callback.activity.connectionStatusView.setText(status == BluetoothGatt.GATT_SUCCESS ? 
            "连接已断开" : "连接失败, status=" + status);
        callback.activity.connectButton.setText("连接设备");
        callback.activity.connectButton.setEnabled(true);
        callback.activity.powerButton.setEnabled(false);
        callback.activity.powerButton.setText("开启电源");
        callback.activity.servicesReady = false;
    }
}
