/*
 * Runnable that applies one GATT connection change to MassageChairMVVMActivity: a successful
 * connect posts a syncing message and starts service discovery on the captured gatt, and anything
 * else marks the view model disconnected and posts a disconnected or failure message.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/** Runnable that applies a GATT connection state change to {@link MassageChairMVVMActivity}. */
public final class MassageChairConnectionTask implements Runnable {
    public final MassageChairMVVMActivity activity;
    public final int status;
    public final int newState;
    public final BluetoothGatt gatt;

    public MassageChairConnectionTask(MassageChairMVVMActivity activity, int status, int newState, BluetoothGatt gatt) {
        this.activity = activity;
        this.status = status;
        this.newState = newState;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        MassageChairMVVMActivity mc = this.activity;
        int st = this.status;
        int ns = this.newState;
        BluetoothGatt g = this.gatt;
        // 如果Activity已经被销毁或正在销毁，不执行UI更新操作
        if (mc.isFinishing() || mc.isDestroyed()) {
            return;
        }

        // Nothing is applied while binding is null or the activity is finishing or destroyed.
        if (mc.binding == null) {
            return;
        }

        // 根据不同的状态码显示对应的消息
        if (st == BluetoothGatt.GATT_SUCCESS) {
            // Only success plus STATE_CONNECTED starts discovery; success with any other state
            // takes the disconnect branch.
            if (ns == BluetoothProfile.STATE_CONNECTED) {
                mc.viewModel.connectionStatus.postValue("正在同步设备...");

                // 连接成功，开始发现服务
                g.discoverServices();
            } else {
                mc.viewModel.setConnected(false);

                // 断开连接时显示"已断开"而不是"连接失败"
                String statusMsg;
                // Example: success with STATE_DISCONNECTED shows the disconnected text, while
                // success with STATE_CONNECTING shows connection_failed.
                if (ns == BluetoothProfile.STATE_DISCONNECTED) {
                    statusMsg = mc.getString(R.string.disconnected);
                } else {
                    statusMsg = mc.getString(R.string.connection_failed);
                }
                mc.viewModel.connectionStatus.postValue(statusMsg);
            }
        } else {
            // Any non-success status reports failure, whatever newState is.
            mc.viewModel.setConnected(false);
            mc.viewModel.connectionStatus.postValue(mc.getString(R.string.connection_failed));
        }
    }
}
