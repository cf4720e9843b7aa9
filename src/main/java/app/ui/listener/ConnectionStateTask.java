/*
 * Turns a GATT connection callback into UI state on MassageControlActivity's view model: a
 * connected flag plus a status string from resources. Only a successful status together with the
 * connected state marks the device as connected and starts service discovery. Every other
 * combination sets connected to false.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 连接状态变化投到主线程的任务：按新状态更新连接标志和状态文字，已连接时开始发现服务。
 */
public final class ConnectionStateTask implements Runnable {

    public final MassageControlActivity activity;
    public final int status;
    public final int newState;
    /**
     * The GATT object from the callback, used to start discovery on that same connection.
     */
    public final BluetoothGatt gatt;

    public ConnectionStateTask(MassageControlActivity activity, int status,
                               int newState, BluetoothGatt gatt) {
        this.activity = activity;
        this.status = status;
        this.newState = newState;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        MassageControlActivity owner = activity;
        int currentStatus = status;
        int currentState = newState;
        BluetoothGatt currentGatt = gatt;
        // 操作UI，更新连接状态
        if (currentStatus == BluetoothGatt.GATT_SUCCESS) {
            if (currentState == BluetoothProfile.STATE_CONNECTED) {
                // 设备已连接，发现服务
                currentGatt.discoverServices();
                owner.viewModel.setConnected(true);
                owner.viewModel.connectionStatus.setValue(owner.getString(R.string.connected));
            } else if (currentState == BluetoothProfile.STATE_DISCONNECTED) {
                // 设备已断开连接
                owner.viewModel.setConnected(false);
                owner.viewModel.connectionStatus.setValue(owner.getString(R.string.disconnected));
            } else {
                owner.viewModel.setConnected(false);
                owner.viewModel.connectionStatus.setValue(owner.getString(R.string.connection_failed));
            }
        } else {
            owner.viewModel.setConnected(false);
            owner.viewModel.connectionStatus.setValue(owner.getString(R.string.connection_failed));
        }
    }
}
