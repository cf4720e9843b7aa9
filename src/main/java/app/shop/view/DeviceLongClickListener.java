/*
 * Long-press handler for a connected-device row. It builds an AlertDialog titled with the device
 * name and fills its menu from the device's connection state. The handling of the chosen option
 * goes to DeviceActionClickListener, together with the fragment, the device and the label array.
 */
package app.shop.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.ui.listener.DeviceActionClickListener;
import app.ui.listener.DeviceCenterBinder;

import java.util.ArrayList;
import java.util.List;

public final class DeviceLongClickListener implements View.OnLongClickListener {

    public final ConnectedDeviceAdapter adapter;
    public final Device device;

    public DeviceLongClickListener(ConnectedDeviceAdapter adapter, Device device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null) {
            DeviceCenterBinder binder = (DeviceCenterBinder) adapter.listener;
            if (device != null) {
                DeviceCenterFragment fragment = binder.fragment;
                if (fragment.getContext() != null) {
                    // The builder uses the fragment's context, so no dialog appears once the
                    // fragment is detached.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    String deviceName = device.getDeviceName();
                    builder.setTitle(deviceName);
                    List<String> items = new ArrayList<>();
                    // Connected shows only "disconnect". Connecting shows only "cancel reconnect".
                    // Any other state shows both "connect" and "reconnect". isConnected is checked
                    // first, so it wins if both flags are set.
                    if(device.isConnected()){
                        items.add(fragment.getString(R.string.disconnect));
                    } else if(device.isConnecting()){
                        items.add(fragment.getString(R.string.cancel_reconnect));
                    } else {
                        items.add(fragment.getString(R.string.connect));
                        items.add(fragment.getString(R.string.reconnect));
                    }
                    // Delete and cancel are always appended last, so the menu has 3 items, or 4 in
                    // the idle state.
                    items.add(fragment.getString(R.string.device_delete));
                    items.add(fragment.getString(R.string.cancel));
                    String[] options = items.toArray(new String[0]);
                    // The same options array is passed to the handler, so it can map the tapped
                    // index back to its label. The index differs by state: "delete" is index 1
                    // when connected but index 2 when idle.
                    builder.setItems(options, new DeviceActionClickListener(fragment,device,options));
                    builder.show();
                }
            }
        }
        // True is returned even when no dialog was shown, for example with a null device or a
        // missing listener.
        return true; // 消耗事件，防止RecyclerView项目的点击事件被触发
    }
}
