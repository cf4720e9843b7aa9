/*
 * Deletes one device after the user confirms in a dialog. A connected device is disconnected
 * first. The device is then removed from the fragment's connectedDevices map, its savedDevices
 * list and the persisted list in deviceStorage. Finally the list is refreshed, the hint text is
 * updated and a success toast is shown; these last steps run even when the device was not found
 * anywhere.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.manager.DeviceIdFilter;

import java.util.List;

/**
 * 删除设备确认弹窗的按钮监听：已连接时先断开，再从已连接映射、已保存列表和本地存储中移除，
 * 然后刷新列表与提示文字并提示删除成功。
 */
public final class DeviceDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeviceCenterFragment fragment;
    public final Device device;

    public DeviceDeleteConfirmListener(DeviceCenterFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceCenterFragment owner = fragment;
        Device current = device;

        // 如果设备已连接，先断开连接
        if (current.isConnected()) {
            owner.disconnectDevice(current);
        }

        // 从连接设备映射中移除（检查MAC地址和设备ID）
        String mapKey = current.getMacAddress() != null ? current.getMacAddress()
                : current.getDeviceId();
        if (owner.connectedDevices.containsKey(mapKey)) {
            owner.connectedDevices.remove(mapKey);
        }
        // 也检查设备ID作为键的情况
        if (owner.connectedDevices.containsKey(current.getDeviceId())) {
            owner.connectedDevices.remove(current.getDeviceId());
        }

        // 从savedDevices中移除
        for (int i = 0; i < owner.savedDevices.size(); i++) {
            Device savedDevice = owner.savedDevices.get(i);
            if (savedDevice != null) {
                // 通过设备ID和MAC地址匹配
                if ((savedDevice.getDeviceId().equals(current.getDeviceId())) ||
                        (savedDevice.getMacAddress() != null &&
                                savedDevice.getMacAddress().equals(current.getMacAddress()))) {
                    owner.savedDevices.remove(i);
                    break;
                }
            }
        }

        // 从存储中删除
        if (owner.deviceStorage != null) {
            String deviceId = current.getDeviceId();
            // The stored list is reloaded, filtered by device ID and saved back, so storage ends
            // up with no entry of that ID.
            List<Device> devices = owner.deviceStorage.loadDevices();

            // removeIf needs API 24. On older versions matching devices are removed in a manual loop.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                devices.removeIf(new DeviceIdFilter(deviceId));
            } else {
                // Walking backwards keeps indexes valid while removing. For example, with IDs [a,
                // b, a] and target a, index 2 and then index 0 are removed, leaving [b].
                for (int i = devices.size() - 1; i >= 0; i--) {
                    if (devices.get(i).getDeviceId().equals(deviceId)) {
                        devices.remove(i);
                    }
                }
            }
            owner.deviceStorage.saveDevices(devices);
        }

        // 通知数据变化
        owner.notifyDeviceListChanged();

        // 更新提示文字
        owner.updateHintText();

        owner.showToast(owner.getString(R.string.device_deleted_success));
    }
}
