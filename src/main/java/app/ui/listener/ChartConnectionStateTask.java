/*
 * Applies one GATT connection state change to the chart screen by updating the title and status
 * texts. On a disconnect it also resets the power, timer, remaining-time and heart-rate displays.
 * It then either closes the connection and posts an error task, or asks the same BluetoothGatt to
 * reconnect, depending on the activity's active flag. The connected state starts service discovery
 * and sets both connected and active to true. The disconnected and disconnecting cases leave
 * connected false.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ChartActivity.GattCallback;

/**
 * 连接状态变化投到主线程的任务：按新状态更新标题、状态文字和显示，
 * 已连接时开始发现服务，断开时按标志关闭或重新连接。
 */
public final class ChartConnectionStateTask implements Runnable {

    /**
     * Callback whose activity holds the views, the BluetoothGatt and the connected and active
     * flags.
     */
    public final GattCallback owner;
    public final int state;

    public ChartConnectionStateTask(GattCallback owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        GattCallback gattCallback = owner;
        int connectionState = state;
        switch (connectionState) {
            case BluetoothGatt.STATE_DISCONNECTED:
                System.out.println("已断开");
                gattCallback.activity.setTitle("已断开");
                gattCallback.activity.tvDeviceInfo.setText("设备连接状态：已断开");
                gattCallback.activity.tvPower.setText("已  关  机");
                gattCallback.activity.ivPower.setImageResource(R.mipmap.smy_poweroff);

                // 重置定时时间和剩余时间为默认值
                gattCallback.activity.tvTiming.setText("-- 分钟");
                gattCallback.activity.tvRemainTime.setText("-- 分钟");
                // 重置心跳显示
                gattCallback.activity.tvHeart.setText("--   bpm");

                // The connected case below sets active to true, so a link that was up before
                // retries with connect() instead of closing.
                if (!gattCallback.activity.active) {
                    if (gattCallback.activity.bluetoothGatt != null) {
                        // 先关闭原有连接
                        gattCallback.activity.bluetoothGatt.close();
                    }
                    gattCallback.activity.runOnUiThread(new ChartConnectionErrorTask(gattCallback));
                } else {
                    if (gattCallback.activity.bluetoothGatt != null) {
                        gattCallback.activity.bluetoothGatt.connect();
                    }
                }
                break;

            case BluetoothGatt.STATE_CONNECTED:
                System.out.println("已连接");
                gattCallback.activity.setTitle("已连接");
                gattCallback.activity.tvDeviceInfo.setText("设备连接状态：已连接");
                // 连接后发现服务
                if (gattCallback.activity.bluetoothGatt != null) {
                    gattCallback.activity.bluetoothGatt.discoverServices();
                }
                gattCallback.activity.connected = true;
                gattCallback.activity.active = true;
                // Returning skips the reset after the switch, so connected stays true.
                return;

            case BluetoothGatt.STATE_CONNECTING:
                System.out.println("连接中...");
                gattCallback.activity.tvDeviceInfo.setText("设备连接状态：连接中...");
                // Returns without touching connected, which keeps its previous value.
                return;

            case BluetoothGatt.STATE_DISCONNECTING:
                System.out.println("断开中...");
                gattCallback.activity.tvDeviceInfo.setText("设备连接状态：断开中...");
                // break continues to the code after the switch, which clears connected.
                break;

            default:
                // Any other state changes nothing.
                return;
        }
        // 更新连接状态
        gattCallback.activity.connected = false;
    }
}
