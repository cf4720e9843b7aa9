/*
 * Dialog click listener for the device picker: the clicked position selects an entry in the
 * fragment's savedDevices, and the connection hint and a toast are then updated for that device.
 */
package app.ui.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 设备切换监听器
 * 
 * 负责处理设备选择对话框的选项点击事件
 */
public final class DeviceSwitchListener implements DialogInterface.OnClickListener {
    public final DeviceCenterFragment fragment;

    /**
     * 构造函数
     *
     * @param fragment 设备中心Fragment
     */
    public DeviceSwitchListener(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeviceCenterFragment fragment = this.fragment;
        // which is the tapped item's position, so the dialog items must be listed in the same
        // order as savedDevices.
        Device device = fragment.savedDevices.get(which);

        if (device != null) {
            boolean connected = device.isConnected();
            String deviceName = device.getDeviceName();

            fragment.updateConnectionHint(connected);

            Context context = fragment.getContext();
            // device_switched_to is a format string, and the device name is substituted as its
            // first argument.
            String successMsg = String.format(
                    fragment.getString(R.string.device_switched_to),
                    deviceName
            );
            Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
