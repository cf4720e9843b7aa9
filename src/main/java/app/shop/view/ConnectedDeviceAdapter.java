/*
 * Lists known devices with name, MAC address, a device-kind picture and label, and a connection
 * badge. Binding sorts each Device into one of two kinds by looking for two fixed markers, first
 * in its name, then in its id. That one result picks both the icon and the label text. Connected
 * state chooses the badge text and the background drawables for the badge and its dot. Each row
 * gets a click handler and a long-click handler bound to its Device.
 */
package app.shop.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

import app.util.TextHelper;

import java.util.List;

public class ConnectedDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Device> devices;
    public ConnectedDeviceListener listener;

    public interface ConnectedDeviceListener {
    }

    public static class ConnectedDeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;           // 设备名称 (tv_device_name)
        public TextView modelText;          // 设备型号 (tv_device_model) - 显示为MAC地址
        public TextView typeLabel;          // 设备类型标签 (tv_device_type_label)
        public TextView statusText;         // 连接状态 (tv_connection_status)
        public ImageView imageView;  // 设备图标 (iv_device_icon)
        public View statusDot;              // 连接状态点 (v_connection_status)

        public ConnectedDeviceViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_device_name);
            modelText = itemView.findViewById(R.id.tv_device_model);
            statusText = itemView.findViewById(R.id.tv_connection_status);
            typeLabel = itemView.findViewById(R.id.tv_device_type_label);
            imageView = itemView.findViewById(R.id.iv_device_icon);
            statusDot = itemView.findViewById(R.id.v_connection_status);
        }
    }

    public ConnectedDeviceAdapter(List<Device> devices, ConnectedDeviceListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflate(parent, R.layout.item_connected_device, parent, false);
        return new ConnectedDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectedDeviceViewHolder deviceHolder = (ConnectedDeviceViewHolder) holder;
        Device device = devices.get(position);

        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // last displayed.
        if (device == null) {
            return;
        }

        boolean isConnected = device.isConnected();

        // 设置基本信息
        deviceHolder.nameText.setText(device.getDeviceName() != null ? device.getDeviceName() : "未知设备");
        // Like the name above, a null MAC is replaced with fixed fallback text, so neither text
        // view is ever set to null.
        deviceHolder.modelText.setText(device.getMacAddress() != null ? device.getMacAddress() : "未知型号");
        
        // 直接检测设备类型并设置图片（按摩椅或睡眠仪）
        String deviceName = device.getDeviceName();
        String deviceId = device.getDeviceId();
        // 检测设备名称或ID中是否包含按摩椅标识
        boolean isMassageDevice = false;
        // The name is tested first, and the id is consulted only when the name is null or matches
        // neither marker. For example, name "A-868" selects the chair picture, and name "BED" with
        // id "X250111" also does because the id ends with the suffix.
        if (deviceName != null && (deviceName.contains("868") || deviceName.endsWith("250111"))) {
            isMassageDevice = true;
        } else if (deviceId != null && (deviceId.contains("868") || deviceId.endsWith("250111"))) {
            isMassageDevice = true;
        }

        if (isMassageDevice) {
            deviceHolder.imageView.setImageResource(R.drawable.pic_massage_chair);
        } else {
            // Anything unmatched, including a device whose name and id are both null, gets this
            // other picture.
            deviceHolder.imageView.setImageResource(R.mipmap.main_smy);
        }
        
        // 设置设备类型标签
        String typeName = device.getDeviceName();
        String typeId = device.getDeviceId();
        boolean isMassageType = false;
        // Repeats the same test as above, so the label always agrees with the picture; change both
        // tests together.
        if (typeName != null && (typeName.contains("868") || typeName.endsWith("250111"))) {
            isMassageType = true;
        } else if (typeId != null && (typeId.contains("868") || typeId.endsWith("250111"))) {
            isMassageType = true;
        }
        String deviceTypeStr = isMassageType ? "按摩椅" : "睡眠仪";
        deviceHolder.typeLabel.setText(deviceTypeStr);
        // Set visible on every bind, so the label shows whatever visibility the layout or a
        // previous bind left.
        deviceHolder.typeLabel.setVisibility(View.VISIBLE);
        
        // 设置连接状态
        if (isConnected) {
            deviceHolder.statusText.setText("已连接");
            deviceHolder.statusText.setBackgroundResource(R.drawable.status_connected_bg);
            deviceHolder.statusDot.setBackgroundResource(R.drawable.status_dot_connected);
        } else {
            deviceHolder.statusText.setText("未连接");
            deviceHolder.statusText.setBackgroundResource(R.drawable.status_disconnected_bg);
            deviceHolder.statusDot.setBackgroundResource(R.drawable.status_dot_disconnected);
        }

        // 点击与长按事件
        deviceHolder.itemView.setOnClickListener(new DeviceClickListener(this, device));
        // Both handlers hold the Device object, not the position, so they act on the device shown
        // even if the list shifts later.
        deviceHolder.itemView.setOnLongClickListener(new DeviceLongClickListener(this, device));
    }

    @Override
    public int getItemCount() {
        return devices != null ? devices.size() : 0;
    }
}
