/*
 * Opens the massage control screen, reading the saved device through a fresh DeviceStorageUtil on
 * each tap so the latest saved device is used.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * 用户中心「按摩仪控制」入口的点击监听。
 *
 * <p>打开 {@link MassageControlActivity}，若有已保存的设备，则把它的 MAC 地址
 * （没有时用设备 ID）作为 {@code address} 传过去。
 */
public final class OpenMassageControlListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.UserCenterFragment fragment;

    public OpenMassageControlListener(com.cyrivo.blsmy01.mvp.ui.UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        android.content.Intent intent = new android.content.Intent(
                fragment.requireContext(),
                MassageControlActivity.class);
        // 读取已保存的设备
        com.cyrivo.blsmy01.utils.DeviceStorageUtil storageUtil =
                new com.cyrivo.blsmy01.utils.DeviceStorageUtil(fragment.requireContext());
        com.cyrivo.blsmy01.mvp.model.Device savedDevice = storageUtil.getSavedDevice();
        // The MAC address wins when present; a device with only a deviceId sends that under the
        // same address key.
        if (savedDevice != null && savedDevice.getMacAddress() != null) {
            String mac = savedDevice.getMacAddress();
            intent.putExtra("address", mac);
        } else if (savedDevice != null && savedDevice.getDeviceId() != null) {
            String mac = savedDevice.getDeviceId();
            intent.putExtra("address", mac);
        }
        // With no saved device, or one lacking both values, the screen starts with no address
        // extra.
        fragment.startActivity(intent);
    }
}
