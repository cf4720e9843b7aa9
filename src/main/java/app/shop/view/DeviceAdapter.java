/*
 * Lists Bluetooth devices in item_bluetooth_device rows, showing name, type, firmware version, MAC
 * address and a coloured connection status. There is one row per Device. Each bind sets every
 * field and attaches a handler holding this adapter and the Device. The list itself may be null,
 * which yields no rows, but its entries must not be null because binding dereferences them
 * directly.
 */
package app.shop.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

import app.util.TextHelper;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    public List<Device> devices;
    public DeviceListener listener;

    public interface DeviceListener {
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;           // 设备名称 (tv_device_name)
        public TextView typeText;           // 设备类型 (tv_device_type)
        public TextView firmwareText;       // 固件版本 (tv_firmware_version)
        public TextView statusText;         // 连接状态 (tv_connection_status)
        public TextView macText;            // MAC地址 (tv_address)

        public DeviceViewHolder(View itemView) {
            super(itemView);
            
            nameText = itemView.findViewById(R.id.tv_device_name);
            typeText = itemView.findViewById(R.id.tv_device_type);
            firmwareText = itemView.findViewById(R.id.tv_firmware_version);
            statusText = itemView.findViewById(R.id.tv_connection_status);
            macText = itemView.findViewById(R.id.tv_address);
            
        }
    }

    public DeviceAdapter(List<Device> devices, DeviceListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflate(parent, R.layout.item_bluetooth_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
        Device device = devices.get(position);

        // 设置蓝牙设备特有信息
        deviceHolder.nameText.setText(device.getDeviceName());
        deviceHolder.typeText.setText(device.getDeviceType()); // 设置设备类型
        // Firmware and MAC each get a fixed label prefix, so each line reads as label followed by
        // value in a single string.
        deviceHolder.firmwareText.setText(TextHelper.builder("固件版本: ").append(device.getFirmwareVersion()).toString());
        deviceHolder.macText.setText(TextHelper.builder("MAC地址: ").append(device.getMacAddress()).toString());
        
        // 设置连接状态
        if (device.isConnected()) {
            deviceHolder.statusText.setText("已连接");
            // Both branches set a colour explicitly, looked up from resources at bind time, so a
            // recycled row never keeps the previous row's status colour.
            deviceHolder.statusText.setTextColor(deviceHolder.itemView.getContext().getResources().getColor(R.color.colorSuccess));
        } else {
            deviceHolder.statusText.setText("未连接");
            deviceHolder.statusText.setTextColor(deviceHolder.itemView.getContext().getResources().getColor(R.color.colorTextSecondary));
        }

        // 设置点击事件
        deviceHolder.itemView.setOnClickListener(new DeviceAddListener(this, device));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return devices != null ? devices.size() : 0;
    }

}
