/*
 * Toggles the massage chair BLE link. When not connected, it checks the adapter, whether it is
 * enabled and, on Android 12 and later, the connect permission, then replaces any old GATT client
 * and starts a new connection; when connected it calls disconnect. The outcome of connectGatt
 * arrives later through the activity's gattCallback.
 */
package app.ui.listener;

/**
 * 连接按钮的点击监听：未连接时检查蓝牙状态和权限后发起 GATT 连接，已连接时断开。
 */
public final class ConnectDeviceClickListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.MassageChairActivity activity;

    public ConnectDeviceClickListener(com.cyrivo.blsmy01.mvp.ui.MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        if (!activity.connected) {
            android.util.Log.d("MassageChairActivity", "========== 开始连接设备 ==========");
            android.util.Log.d("MassageChairActivity", "目标MAC地址: " + activity.targetMac);

            // 检查蓝牙状态
            if (activity.bluetoothAdapter == null) {
                android.util.Log.e("MassageChairActivity", "❌ 蓝牙适配器为空");
                android.widget.Toast.makeText(activity,
                        "蓝牙适配器不可用",
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }

            // Each failed check returns before activity.gatt is touched, so an existing client is
            // left alone on a rejected tap.
            if (!activity.bluetoothAdapter.isEnabled()) {
                android.util.Log.e("MassageChairActivity", "❌ 蓝牙未开启");
                android.widget.Toast.makeText(activity,
                        "请先开启蓝牙",
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }

            // 连接前检查权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                    && androidx.core.content.ContextCompat
                    .checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                android.util.Log.e("MassageChairActivity", "❌ 缺少BLUETOOTH_CONNECT权限");
                android.widget.Toast.makeText(activity,
                        "请先授予蓝牙权限",
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }

            // A malformed targetMac makes getRemoteDevice throw IllegalArgumentException.
            android.bluetooth.BluetoothDevice device = activity.bluetoothAdapter
                    .getRemoteDevice(activity.targetMac);
            android.util.Log.d("MassageChairActivity", "✅ 获取远程设备成功: " + device.getName()
                    + " (" + device.getAddress() + ")");

            // 如果已有连接，先关闭
            if (activity.gatt != null) {
                android.util.Log.d("MassageChairActivity", "关闭之前的连接");
                // Closing the previous client before connecting keeps activity.gatt as the only
                // client this listener holds.
                activity.gatt.close();
                activity.gatt = null;
            }

            // 更新UI状态为"连接中"，提供即时反馈
            activity.runOnUiThread(new MassageChairConnectingTask(activity));

            android.util.Log.d("MassageChairActivity", "📡 发起蓝牙连接请求...");
            // autoConnect false asks for a direct connection attempt; the result is reported to
            // activity.gattCallback, not returned here.
            activity.gatt = device.connectGatt(activity, false, activity.gattCallback);
            // A null return means the request could not start at all, so the UI is moved to the
            // failed state right away.
            if (activity.gatt == null) {
                android.util.Log.e("MassageChairActivity",
                        "❌ 连接GATT失败，mBluetoothGatt为空");
                activity.runOnUiThread(new ConnectFailedUpdateTask(activity));
            }
        } else {
            activity.disconnect();
        }
    }
}
