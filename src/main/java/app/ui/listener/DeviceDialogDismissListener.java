/*
 * Stops the BLE scan whenever the device dialog is dismissed, which covers Cancel, back presses
 * and programmatic dismissal alike.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 设备对话框关闭时停止蓝牙扫描。
 */
public final class DeviceDialogDismissListener implements DialogInterface.OnDismissListener {

    private final DeviceCenterFragment fragment;

    public DeviceDialogDismissListener(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        fragment.bleManager.stopScan();
    }
}
