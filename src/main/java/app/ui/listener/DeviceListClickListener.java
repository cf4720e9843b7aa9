package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 显示 {@link DeviceCenterFragment} 已连接设备列表的侦听器。
 */
public final class DeviceListClickListener implements View.OnClickListener {
    public final DeviceCenterFragment fragment;

    public DeviceListClickListener(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no saved devices only a toast appears and no dialog is built.
        if (fragment.savedDevices.isEmpty()) {
            Toast.makeText(fragment.m(), fragment.E(R.string.no_connected_devices_prompt), Toast.LENGTH_SHORT).show();
            return;
        }
        d.b.c.i_2.a builder = new d.b.c.i_2.a(fragment.m());
        builder.a.d = fragment.E(R.string.connected_devices);

        // Index i of deviceNames matches index i of savedDevices, so a tapped row maps back to its
        // device.
        String[] deviceNames = new String[fragment.savedDevices.size()];
        for (int i = 0; i < fragment.savedDevices.size(); i++) {
            Device device = fragment.savedDevices.get(i);
            // A null entry still gets a row, labelled unknown, keeping the indexes aligned.
            deviceNames[i] = (device != null)
                    ? device.getDeviceName() + fragment.E(device.isConnected() ? R.string.device_status_connected : R.string.device_status_disconnected)
                    : fragment.E(R.string.unknown_device);
        }

        // 设置列表项及其点击侦听器
        AlertController.b_2 params = builder.a;
        params.l = deviceNames;
        params.n = new DeviceSwitchListener(fragment);
        builder.c(fragment.E(R.string.disconnect_all_devices), new DisconnectAllListener(fragment));
        builder.f();
    }
}
