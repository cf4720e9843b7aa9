/*
 * Shows a device list for admins, filled from a fixed sample built in memory. onCreateView
 * inflates the binding. onViewCreated sets up the RecyclerView with a vertical linear layout and a
 * DeviceAdapter, then loadDevices hands the adapter five devices. onDestroyView drops the binding.
 */
package app.admin.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.databinding.FragmentAdminDeviceMonitorBinding;
import com.cyrivo.blsmy01.mvp.model.Device;

import app.admin.adapter.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceMonitorFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public FragmentAdminDeviceMonitorBinding binding;
    public RecyclerView recyclerView;
    public DeviceAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAdminDeviceMonitorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化RecyclerView
        recyclerView = binding.recyclerViewDevices;
        // The layout manager and adapter are set before loading, and adapter must be assigned
        // first because loadDevices writes directly into it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DeviceAdapter();
        recyclerView.setAdapter(adapter);

        // 模拟数据加载
        loadDevices();
    }

    /**
     * Builds a new list on every call, so each view creation starts from the same five entries.
     * Devices 1, 3 and 5 are connected and 2 and 4 are not, while all five are bound.
     */
    private void loadDevices() {
        List<Device> devices = new ArrayList<>();

        // 添加一些模拟数据
        Device device1 = new Device();
        device1.setDeviceId("DEV001");
        device1.setDeviceName("按摩椅A001");
        device1.setDeviceType("按摩椅");
        device1.setConnected(true);
        device1.setBound(true);
        // Connect times are taken from the clock when the list is built, so they stay relative to
        // the moment the view was created. device1 gets exactly the current time.
        device1.setLastConnectTime(System.currentTimeMillis());
        device1.setFirmwareVersion("V1.2.3");
        device1.setUsageCount(156);
        device1.setLocation("大厅A区");
        devices.add(device1);

        Device device2 = new Device();
        device2.setDeviceId("DEV002");
        device2.setDeviceName("按摩椅A002");
        device2.setDeviceType("按摩椅");
        device2.setConnected(false);
        device2.setBound(true);
        device2.setLastConnectTime(System.currentTimeMillis() - 3600000); // 1小时前
        device2.setFirmwareVersion("V1.2.1");
        device2.setUsageCount(89);
        device2.setLocation("大厅B区");
        devices.add(device2);

        Device device3 = new Device();
        device3.setDeviceId("DEV003");
        device3.setDeviceName("按摩椅A003");
        device3.setDeviceType("按摩椅");
        device3.setConnected(true);
        device3.setBound(true);
        device3.setLastConnectTime(System.currentTimeMillis() - 1800000); // 30分钟前
        device3.setFirmwareVersion("V1.2.3");
        device3.setUsageCount(203);
        device3.setLocation("休息室");
        devices.add(device3);

        Device device4 = new Device();
        device4.setDeviceId("DEV004");
        device4.setDeviceName("按摩椅A004");
        device4.setDeviceType("按摩椅");
        device4.setConnected(false);
        device4.setBound(true);
        device4.setLastConnectTime(System.currentTimeMillis() - 7200000); // 2小时前
        device4.setFirmwareVersion("V1.2.2");
        device4.setUsageCount(45);
        device4.setLocation("VIP室");
        devices.add(device4);

        Device device5 = new Device();
        device5.setDeviceId("DEV005");
        device5.setDeviceName("按摩椅A005");
        device5.setDeviceType("按摩椅");
        device5.setConnected(true);
        device5.setBound(true);
        device5.setLastConnectTime(System.currentTimeMillis() - 900000); // 15分钟前
        device5.setFirmwareVersion("V1.2.3");
        device5.setUsageCount(312);
        device5.setLocation("大厅C区");
        devices.add(device5);

        // The adapter's list is replaced outright rather than merged. notifyDataSetChanged makes
        // the RecyclerView rebind every row, since no finer change is reported.
        adapter.devices = devices;
        adapter.notifyDataSetChanged();
    }
}
