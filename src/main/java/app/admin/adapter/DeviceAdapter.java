/*
 * RecyclerView adapter that shows one row per device from its public devices list, inflating
 * item_device_admin and filling name, online state, location and a usage-count line. The list
 * starts empty, and rows come only from it, so callers that fill or replace it must notify the
 * adapter for the screen to change.
 */
package app.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    /**
     * Backing list read on every bind and count; getItemCount returns its size, so an empty list
     * shows no rows and each position indexes it directly.
     */
    public List<com.cyrivo.blsmy01.mvp.model.Device> devices = new ArrayList<>();

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_admin, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        com.cyrivo.blsmy01.mvp.model.Device device = devices.get(position);

        holder.nameText.setText(device.getName());
        // A device that reports online gets the online label and every other device the offline
        // label; there is no third state.
        holder.statusText.setText(device.isOnline() ? "在线" : "离线");
        holder.locationText.setText(device.getLocation());
        holder.usageText.setText(new StringBuilder("使用次数: ").append(device.getUsageCount()).toString());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public TextView locationText;
        public TextView usageText;

        /**
         * Looks up the four text views once per inflated row, so each later bind only sets text.
         */
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.device_name);
            statusText = itemView.findViewById(R.id.device_status);
            locationText = itemView.findViewById(R.id.device_location);
            usageText = itemView.findViewById(R.id.device_usage);
        }
    }
}
