/*
 * Tap handler for a connected-device row. It chooses a screen from the device name: names
 * containing "HLK" open ChartActivity, and other named devices go to the massage-chair screen.
 * Before that screen, an AttentionDialog appears while the "attention_dialog_shown" preference is
 * false. A null name only shows a toast. The fragment comes from the adapter's DeviceCenterBinder.
 */
package app.shop.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.ChartActivity;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.manager.AppPreferences;
import app.sleep.dialog.AttentionDialog;
import app.ui.listener.DeviceCenterBinder;
import app.ui.listener.DeviceConnectCallback;
import app.ui.listener.SingletonListener;

public final class DeviceClickListener implements View.OnClickListener {

    public final ConnectedDeviceAdapter adapter;
    public final Device device;

    public DeviceClickListener(ConnectedDeviceAdapter adapter, Device device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            DeviceCenterBinder binder = (DeviceCenterBinder) adapter.listener;
            // A null device or a missing listener makes the click do nothing at all.
            if(device != null){
                DeviceCenterFragment fragment = binder.fragment;
                String deviceName = device.getDeviceName();
                if(deviceName != null){
                    // The substring test is case-sensitive and matches anywhere in the name, so
                    // both "HLK-01" and "MyHLK" take the chart path.
                    if(deviceName.contains("HLK")) {
                        Intent intent = new Intent(binder.fragment.getContext(), ChartActivity.class);
                        String mac = device.getMacAddress();
                        // When the MAC is null or empty, the device ID is sent as the "address"
                        // extra instead, so ChartActivity always gets a non-null value when
                        // getDeviceId returns one.
                        if(mac == null || mac.isEmpty()) mac = device.getDeviceId();
                        intent.putExtra("name", device.getDeviceName());
                        intent.putExtra("address", mac);
                        binder.fragment.startActivity(intent);
                    } else {
                        // 正常设备，检查是否显示过 AttentionDialog
                        if (!AppPreferences.getInstance(binder.fragment.getContext()).prefs.getBoolean("attention_dialog_shown", false)) {
                            // A detached fragment has no context, and in that case no dialog is
                            // built. Note that the preference lookup above already used that
                            // context.
                            if (fragment.getContext() != null) {
                                AttentionDialog dialog = new AttentionDialog(fragment.getContext());
                                // Confirming hands the fragment and device to
                                // DeviceConnectCallback. Cancelling uses the shared
                                // SingletonListener instance.
                                dialog.confirmListener = new DeviceConnectCallback(fragment, device);
                                dialog.cancelListener = SingletonListener.INSTANCE;
                                dialog.show();
                            }
                        } else {
                            // Once the flag is true, taps skip the dialog and open the chair
                            // screen directly. This class only reads the flag and never writes it.
                            fragment.openMassageChairActivity(device);
                        }
                    }
                }else {
                    // A null device name gives a short toast, and no navigation happens.
                    Toast.makeText(binder.fragment.getContext(),binder.fragment.getString(R.string.device_name_unknown), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
