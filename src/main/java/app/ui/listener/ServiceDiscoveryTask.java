/*
 * Handles the result of GATT service discovery on the MVVM massage chair screen, but only while
 * that screen is still alive. On success it sets up the characteristics on the given
 * BluetoothGatt. On failure it marks the view model disconnected and sets a fixed status text.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 服务发现结果投到主线程的任务：页面仍有效时，成功则初始化特征值，失败则更新连接状态。
 */
public final class ServiceDiscoveryTask implements Runnable {

    public final MassageChairMVVMActivity activity;
    public final int status;
    public final BluetoothGatt gatt;

    public ServiceDiscoveryTask(MassageChairMVVMActivity activity, int status,
                                BluetoothGatt gatt) {
        this.activity = activity;
        this.status = status;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        MassageChairMVVMActivity owner = activity;
        // The task may run after the activity has started finishing or has lost its binding, so it
        // stops there rather than touch a closed screen.
        if (owner.isFinishing() || owner.isDestroyed() || owner.binding == null) {
            return;
        }
        int serviceStatus = status;
        BluetoothGatt serviceGatt = gatt;
        if (serviceStatus == BluetoothGatt.GATT_SUCCESS) {
            owner.setupGattCharacteristics(serviceGatt);
        } else {
            owner.viewModel.setConnected(false);
            owner.viewModel.connectionStatus.setValue("\u670d\u52a1\u53d1\u73b0\u5931\u8d25");
        }
    }
}
