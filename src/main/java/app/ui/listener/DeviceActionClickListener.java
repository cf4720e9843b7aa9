/*
 * Acts on the device menu choice by index. Item 0 disconnects, cancels an ongoing reconnect or
 * connects, depending on the Device flags. Item 1 starts a manual reconnect through BleManager.
 * The second-to-last item opens a confirmation dialog whose positive button hands the device to
 * DeviceDeleteConfirmListener.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import app.bluetooth.BleManager;
import com.cyrivo.blsmy01.R;

/**
 * 设备操作菜单的点击监听。
 *
 * <p>第 0 项：断开 / 取消重连 / 连接；第 1 项：手动重连；
 * 倒数第二项：确认后删除设备。
 */
public final class DeviceActionClickListener implements DialogInterface.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment fragment;
    private final com.cyrivo.blsmy01.mvp.model.Device device;
    /**
     * Only the length of items is used, to locate the delete entry.
     */
    private final String[] items;

    public DeviceActionClickListener(
            com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment fragment,
            com.cyrivo.blsmy01.mvp.model.Device device,
            String[] items) {
        this.fragment = fragment;
        this.device = device;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        if (i == 0) {
            // 根据当前状态执行相应操作
            if (device.isConnected()) {
                // 断开连接
                fragment.disconnectDevice(device);
            } else if (device.isConnecting()) {
                // 取消重连（通知 BleManager 停止重连）
                if (fragment.bleManager != null) {
                    // Disabling auto-reconnect is skipped when bleManager is null, but the
                    // connecting flag below is cleared either way.
                    fragment.bleManager.setAutoReconnect(device.getDeviceId(), false);
                }
                device.setConnecting(false);
                // The list is refreshed after the flag change so the row shows the new state.
                fragment.notifyDeviceListChanged();
                fragment.showToast(fragment.getString(R.string.reconnect_cancelled));
            } else {
                // 连接设备
                fragment.connectToDevice(device);
            }
        } else if (i == 1 && !device.isConnected() && !device.isConnecting()) {
            // 重连设备
            if (device.getDeviceId() != null) {
                // 显示重连提示
                fragment.hintText.setText(
                        String.format(fragment.getString(R.string.reconnecting_device), device.getDeviceName()));
                fragment.hintText.setTextColor(
                        fragment.getResources().getColor(R.color.colorPrimary));
                fragment.hintText.setVisibility(View.VISIBLE);

                // The flag is set and the list refreshed before BleManager is asked, so the row
                // shows connecting even if no reconnect gets scheduled.
                device.setConnecting(true);
                fragment.notifyDeviceListChanged();

                if (fragment.bleManager != null) {
                    // Both resetReconnectCount and the direct retryCount = 0 below clear the retry
                    // count, so the scheduled reconnect starts from zero.
                    fragment.bleManager.resetReconnectCount(device.getDeviceId());
                    // 使用 BleManager 的重连机制
                    BleManager manager = fragment.bleManager;
                    String keyword = device.getDeviceId();
                    BleManager.DeviceConnectionInfo info = manager.connectionInfos
                            .get(keyword);
                    // scheduleReconnect runs only for a deviceId that already has an entry in
                    // connectionInfos.
                    if (info != null) {
                        info.retryCount = 0; // 重置重试计数
                        manager.scheduleReconnect(keyword);
                    }
                }
            }
        } else if (i == items.length - 2) {
            // 删除设备（倒数第二个按钮）
            if (device == null)
                return;

            // 获取设备名称用于提示
            String deviceName = device.getDeviceName() != null ? device.getDeviceName()
                    : fragment.getString(R.string.unknown_device);

            // 创建确认对话框
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getContext());
            builder.setTitle(fragment.getString(R.string.device_delete_confirm_title));
            builder.setMessage(String.format(fragment.getString(R.string.device_delete_confirm_message), deviceName));
            // Nothing is deleted until the positive button is pressed; the null listener on Cancel
            // just closes the dialog.
            builder.setPositiveButton(fragment.getString(R.string.device_delete),
                    new DeviceDeleteConfirmListener(fragment, device));
            builder.setNegativeButton(fragment.getString(R.string.cancel), null);
            builder.show();
        }
    }
}
