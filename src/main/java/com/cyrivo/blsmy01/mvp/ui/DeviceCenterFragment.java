/*
 * Shows the user's saved BLE devices, keeps their connected flags in step with the shared
 * BleManager, and drives scanning, connecting and disconnecting. onCreate obtains the BleManager,
 * storage helper and presenter. onViewCreated builds the saved-device list. onResume reloads saved
 * devices from storage, installs the connection listener and starts a background scan for the
 * last-used device. onPause removes that listener again. Scan, connection and characteristic
 * events come in through the three inner listener classes. These post runnables that receive the
 * fragment and share the scannedDevices, connectedDevices and savedDevices collections. onDestroy
 * disconnects everything, clears the connected flags and writes the saved list back to storage.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.model.DeviceCenterModel;
import com.cyrivo.blsmy01.utils.DeviceStorageUtil;

import app.bluetooth.AckFrame;
import app.bluetooth.BleManager;
import app.bluetooth.DeviceStatus;
import app.bluetooth.FaultFrame;
import app.bluetooth.MassageState;
import app.contract.HealthReportView;
import app.presenter.HealthReportPresenter;
import app.ui.listener.BluetoothPermissionListener;
import app.ui.listener.BluetoothUnavailableDialogListener;
import app.ui.listener.CharacteristicReadLogTask;
import app.ui.listener.CharacteristicWriteLogTask;
import app.ui.listener.ConnectCheckRunnable;
import app.ui.listener.DeviceCenterBinder;
import app.ui.listener.DeviceCenterCallback;
import app.ui.listener.DeviceCenterRefreshListener;
import app.ui.listener.DeviceConnectionStateRunnable;
import app.ui.listener.DeviceDialogDismissListener;
import app.ui.listener.DeviceFoundRunnable;
import app.ui.listener.DeviceGattCallback;
import app.ui.listener.DeviceListClickListener;
import app.ui.listener.DeviceListUpdateRunnable;
import app.ui.listener.DeviceScanCallback;
import app.ui.listener.DescriptorWriteLogTask;
import app.ui.listener.DescriptorWriteResultTask;
import app.ui.listener.DismissDialogClickListener;
import app.ui.listener.OpenAppSettingsClick;
import app.ui.listener.RescanClickListener;
import app.ui.listener.ScanFailureRunnable;
import app.ui.listener.ScanProgressUpdater;
import app.ui.listener.SettingsClickListener;
import app.ui.listener.SpacingItemDecoration;
import app.shop.view.ConnectedDeviceAdapter;
import app.shop.view.DeviceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most fields are public because the listener and runnable classes in other packages get this
 * fragment and read or change its views and lists directly.
 */
public class DeviceCenterFragment extends Fragment {

    public CardView defaultDeviceCard;
    public RecyclerView connectedDevicesList;
    public LinearLayout deviceListHeader;
    public ImageView addDeviceIcon; // 添加按钮图标

    // 控件
    public Button addDeviceButton; // “添加设备”按钮
    public ImageView menuButton;   // 菜单按钮
    public ImageView settingsButton;
    public TextView deviceCountText; // 已连接设备数量
    public TextView hintText;         // 提示文字

    // 数据
    public List<Device> scannedDevices = new ArrayList<>(); // 扫描到的设备
    /**
     * Keyed by device id and rebuilt in onResume from savedDevices entries whose connected flag is
     * set, so it only ever holds objects that are also in savedDevices unless disconnectDevice or
     * a listener adds others.
     */
    public Map<String, Device> connectedDevices = new HashMap<>(); // 已连接设备
    /**
     * Backs ConnectedDeviceAdapter; onResume replaces this reference with a fresh list from
     * storage, and onDestroy saves it back.
     */
    public List<Device> savedDevices = new ArrayList<>(); // 保存的设备
    public ConnectedDeviceAdapter deviceAdapter; // 已连接设备的适配器
    public DeviceStorageUtil deviceStorage;
    public BleManager bleManager;
    public static final int INITIAL_FLAG = 0;
    /**
     * Set only when the user refuses the system enable-Bluetooth prompt; onResume checks it so
     * returning from that prompt does not raise the same prompt again on every resume.
     */
    private boolean enablePromptDeclined;

    /**
     * Typed as the view contract but built as a HealthReportPresenter, which onDestroy relies on
     * when it casts back to call destroy.
     */
    public HealthReportView presenter;

    // ========== Fragment 生命周期：创建 Fragment 视图 ==========
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化并返回 Fragment 视图
        return inflater.inflate(R.layout.fragment_device_center, container, false);
    }

    // ========== Fragment 生命周期：Activity 创建完成后回调 ==========
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // presenter is assigned in onCreate, which always runs before this callback, but only when
        // a context was available there.
        super.onActivityCreated(savedInstanceState);
        // 现在Activity已初始化完成，可以安全调用 presenter 的方法
        presenter.fetchHealthReport();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 1. 初始化核心控件
        addDeviceButton = view.findViewById(R.id.btn_add_device);
        menuButton = view.findViewById(R.id.iv_menu);
        settingsButton = view.findViewById(R.id.iv_settings);
        addDeviceIcon = view.findViewById(R.id.iv_add_device);


        // 2. 初始化其他控件（可选）
        TextView deviceInfoText = view.findViewById(R.id.tv_device_info);
        deviceCountText = view.findViewById(R.id.tv_device_count);
        hintText = view.findViewById(R.id.tv_hint_text);
        deviceListHeader = view.findViewById(R.id.layout_device_list_header);
        connectedDevicesList = view.findViewById(R.id.rv_connected_devices);
        defaultDeviceCard = view.findViewById(R.id.card_default_device);

        // 3. 绑定点击事件
        addDeviceButton.setOnClickListener(new DeviceCenterRefreshListener(this));

        // The menu icon and the add-device button each get their own listener that receives this
        // fragment; the add icon field is bound but given no listener here.
        menuButton.setOnClickListener(new DeviceListClickListener(this));


        // 6. 初始化设备列表
        if (getContext() != null && connectedDevicesList != null) {
            // The list is only configured when both the context and the RecyclerView exist;
            // otherwise deviceAdapter stays null.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            connectedDevicesList.setLayoutManager(layoutManager);

            // 设置 item 间距
            int spacing = getResources().getDimensionPixelSize(R.dimen.device_item_spacing);
            connectedDevicesList.addItemDecoration(new SpacingItemDecoration(this, spacing));

            // The adapter is given the savedDevices list object that exists at this moment,
            // together with a binder that holds this fragment for per-item actions.
            deviceAdapter = new ConnectedDeviceAdapter(savedDevices, new DeviceCenterBinder(this));
            connectedDevicesList.setAdapter(deviceAdapter);
        }

        // 7. 绑定设置按钮点击事件
        settingsButton.setOnClickListener(new SettingsClickListener(this));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before any view exists, so it sets up only non-view collaborators; if no context is
        // attached, bleManager, deviceStorage and presenter all stay null.
        super.onCreate(savedInstanceState);
        if (getContext() != null) {

            // BleManager is obtained through getInstance, so the scan results, GATT connections
            // and the autoReconnect switch set next belong to that shared object rather than to
            // this fragment.
            bleManager = BleManager.getInstance(getContext());
            // 启用全局自动重连功能
            bleManager.autoReconnect = true;
            Log.d("BLEManager", "全局自动重连功能 " + "已开启");
            deviceStorage = new DeviceStorageUtil(getContext());
            // 初始化 presenter
            DeviceCenterModel deviceCenterModel = new DeviceCenterModel();
            // The presenter receives a new model each time the fragment is created; onDestroy
            // releases it.
            presenter = new HealthReportPresenter(deviceCenterModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Installed on every resume and cleared in onPause, so BleManager only reaches
        // DeviceGattCallback while this fragment is in the foreground.
        bleManager.connectionListener = new DeviceGattCallback(this);

        // 刷新设备连接状态
        if (deviceStorage != null) {
            // Storage is the source of truth on resume; each device's connected flag is then
            // recomputed from BleManager, because the stored flags were forced to false in
            // onDestroy.
            savedDevices = deviceStorage.getSavedDevices();
            // 刷新每个设备的连接状态
            for (Device device : savedDevices) {
                boolean isConnected = bleManager.isConnectedToDevice(device.getDeviceId());
                device.setConnected(isConnected);
                Log.d("DeviceCenterFragment", "设备状态刷新: " + device.getDeviceName()
                        + " (" + device.getDeviceId() + ") - 已连接: " + isConnected);
            }

            // 刷新连接设备列表
            connectedDevices.clear();
            // A second pass rebuilds the id-keyed map from the refreshed flags; for example, three
            // saved devices of which one reports connected leave exactly one entry here.
            for (Device device : savedDevices) {
                if (device.isConnected()) {
                    connectedDevices.put(device.getDeviceId(), device);
                }
            }

            // 刷新UI
            notifyDeviceListChanged();
        }

        // The auto-scan below only targets the last-used device; with none stored, resume ends
        // after refreshing the list.
        Device  mockDevices = deviceStorage.getLastDevice();

        if (mockDevices == null) {
            Log.d("DeviceCenterFragment", getString(R.string.no_last_device));
            return;
        }
        Log.d("DeviceCenterFragment", String.format(getString(R.string.start_auto_scan), mockDevices.getDeviceName(), mockDevices.getDeviceId()));

        // 执行真实设备扫描（使用BleManager）
        if (bleManager.isBluetoothSupported()) {
            if (!bleManager.isBluetoothEnabled()) {
                // The system enable prompt is started for result with request code 1, which
                // onActivityResult matches; once the user has declined, resume skips both the
                // prompt and the scan.
                if (enablePromptDeclined) {
                    return;
                }
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
                return;
            }

            // 检查权限
            if (getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // BLUETOOTH_SCAN is a runtime permission only from Android 12 (API level S) on, so
                // older versions go straight to scanning.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    requestBluetoothPermissions();
                    return;
                }
            }

            // 清空之前的结果
            scannedDevices.clear();
            // 开始扫描
            bleManager.startScan(new DeviceScanCallback(this, mockDevices));
        } else {
            Log.d("DeviceCenterFragment", getString(R.string.ble_not_supported));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by both enable prompts, the one in onResume and the one in
        // startScan, so either one leads to the dialog scan in startScan when the user accepts.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getContext(), getString(R.string.bluetooth_enabled), Toast.LENGTH_SHORT).show();
                // 蓝牙已开启，可以开始扫描
                startScan();
            } else {
                // Refusal is remembered so onResume, which runs again after the prompt closes,
                // does not reopen it.
                enablePromptDeclined = true;
                Toast.makeText(getContext(), getString(R.string.bluetooth_enable_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 开始扫描设备
     * 使用BleManager进行真实设备扫描
     */
    public final void startScan() {
        // 初始化BleManager
        if (bleManager == null) {
            // startScan can be called from listeners before or without onCreate having set
            // bleManager, so it fetches the shared instance itself when needed.
            if (getContext() != null) {
                bleManager = BleManager.getInstance(getContext());
            } else {
                Log.e("DeviceCenterFragment", getString(R.string.init_ble_manager_fail));
                return;
            }
        }

        // 检查蓝牙支持和状态
        if (!bleManager.isBluetoothSupported()) {
            // Checks run in a fixed order: hardware support, then adapter enabled, then the scan
            // permission; each failure returns before the dialog is built, and the enable and
            // permission paths call back into startScan on success.
            Log.e("DeviceCenterFragment", getString(R.string.ble_not_supported));
            return;
        }

        // Unlike onResume, this path ignores enablePromptDeclined, so a user-initiated scan always
        // asks to enable Bluetooth again.
        if (!bleManager.isBluetoothEnabled()) {
            // 请求开启蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
            return;
        }

        // 检查权限
        if (getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // After the permission request, onRequestPermissionsResult calls startScan again when
            // everything is granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                requestBluetoothPermissions();
                return;
            }
        }

        // 创建并显示扫描对话框
        Dialog dialog = new Dialog(getContext(), R.style.RoundedDialog);
        // The layout is inflated with a null parent because its window is sized by hand just
        // below.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bluetooth_scan, null);
        dialog.setContentView(dialogView);

        // 设置对话框宽度
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The dialog takes 80% of the screen width; on a 1080-pixel-wide display that is
            // (int)(1080 * 0.8) = 864 pixels, with height wrapping the content.
            int width = (int) (displayMetrics.widthPixels * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        RecyclerView recyclerViewDevices = dialogView.findViewById(R.id.rv_devices);
        TextView tvScanStatus = dialogView.findViewById(R.id.tv_scan_status);
        Button btnRefresh = dialogView.findViewById(R.id.btn_refresh);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // 初始化设备列表
        recyclerViewDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewDevices.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // 清空之前的扫描结果
        scannedDevices.clear();

        // 扫描结果适配器
        DeviceAdapter adapter = new DeviceAdapter(scannedDevices, new DeviceCenterCallback(this, dialog));

        // The adapter wraps the same scannedDevices list that was just cleared, so results added
        // during this scan appear in the dialog; the callback receives the dialog so a selection
        // can close it.
        recyclerViewDevices.setAdapter(adapter);

        // 初始化刷新按钮
        btnRefresh.setOnClickListener(new RescanClickListener(this, tvScanStatus, adapter));

        // 初始化取消按钮
        btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));

        // 设置对话框关闭监听
        dialog.setOnDismissListener(new DeviceDialogDismissListener(this));

        // 更新UI状态
        tvScanStatus.setText(getString(R.string.scanning_devices));

        // 开始扫描并通知UI
        bleManager.startScan(new DeviceScanListener(adapter, tvScanStatus));

        // Scanning starts before the dialog is shown, so early results may arrive first;
        // DeviceScanListener posts its updates through the UI thread, and those changes show once
        // the dialog is drawn.
        dialog.show();
    }

    /**
     * 显示连接失败提示
     * @param errorMessage 错误信息
     */
    public void showConnectFailure(String errorMessage) {
        // The same text goes to the log, after a resource prefix, and to the hint view in the
        // error colour; before the view exists only the log line is written.
        String displayMsg = "连接失败: " + errorMessage;
        Log.e("DeviceCenterFragment", getString(R.string.device_connect_fail) + displayMsg);
        if (hintText != null) {
            hintText.setTextColor(getResources().getColor(R.color.colorError));
            hintText.setText(displayMsg);
            hintText.setVisibility(View.VISIBLE);
        }
    }

    public final void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recomputes the hint from the current device maps; when connectFailed is true, the add icon
     * drops to half opacity and fades back to full over 300 ms as a brief flash.
     */
    public void updateConnectionHint(boolean connectFailed) {
        if (hintText == null) return;

        // 更新提示文字
        updateHintText();

        // 如果连接失败，可以触发添加按钮的闪烁/动画
        if (connectFailed && addDeviceIcon != null) {
            // 添加按钮可以保持半透明状态，表示可点击
            addDeviceIcon.setAlpha(0.5f);
            // 可选：添加轻微的脉冲动画
            addDeviceIcon.animate().alpha(1.0f).setDuration(300).start();
        }
    }

    public final void updateHintText() {
        if (hintText == null) return;

        // Three outcomes: nothing saved shows the empty prompt, saved but none connected shows the
        // saved count in the error colour (e.g. 2 saved, 0 connected fills in 2), and any
        // connection hides the hint.
        if (connectedDevices.isEmpty()) {
            if (savedDevices.isEmpty()) {
                hintText.setText(getString(R.string.device_center_no_devices));
                hintText.setTextColor(getResources().getColor(R.color.colorPrimary));
                hintText.setVisibility(View.VISIBLE);
            } else {
                // 有保存的设备但未连接
                hintText.setText(String.format(getString(R.string.device_center_saved_no_connected), savedDevices.size()));
                hintText.setTextColor(getResources().getColor(R.color.colorError)); // 使用红色提示连接失败
                hintText.setVisibility(View.VISIBLE);
            }
        } else {
            hintText.setVisibility(View.GONE);
        }
    }

    /**
     * 通知设备列表已更改
     */
    public final void notifyDeviceListChanged() {
        // The update can be triggered from BLE callback threads, so it is always posted to the UI
        // thread; when the fragment is detached the call does nothing.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new DeviceListUpdateRunnable(this));
    }

    public final void connectToDevice(Device device) {
        // For a non-null device the hint is set first, so hintText must already be bound by
        // onViewCreated.
        if(null==device){
            return;
        }

        hintText.setText("正在连接到: " + device.getDeviceName() + "...");
        hintText.setTextColor(getResources().getColor(R.color.colorPrimary));
        hintText.setVisibility(View.VISIBLE);

        // 确保设备有MAC地址
        if (device.getMacAddress() == null || device.getMacAddress().isEmpty()) {
            // Devices without a stored MAC fall back to their id, which the lookup below also
            // treats as the Bluetooth address.
            device.setMacAddress(device.getDeviceId());
        }

        // 关闭旧连接
        bleManager.closeGatt(device.getDeviceId());

        // 重置重连次数
        bleManager.resetReconnectCount(device.getDeviceId());

        // 从扫描结果中找到BluetoothDevice对象
        BluetoothDevice bluetoothDevice = null;
        // Only devices seen in BleManager's latest scan can be connected; a saved device that was
        // not rediscovered ends in the failure hint instead.
        for (BluetoothDevice bd : bleManager.scannedDevices) {
            if (bd.getAddress().equals(device.getDeviceId())) {
                bluetoothDevice = bd;
                break;
            }
        }

        // The connection listener carries the chosen Device so the state runnable can update that
        // object, while BleCallback handles incoming data and GATT operation results.
        if (bluetoothDevice != null) {
            // 真实设备连接
            bleManager.connectSingleDevice(bluetoothDevice, new GattCallback(device), new BleCallback());
        } else {
            // 找不到蓝牙设备，无法连接
            showConnectFailure(getString(R.string.device_not_found_rescan));
        }

        // 延迟3秒检查连接状态
        new android.os.Handler().postDelayed(new ConnectCheckRunnable(this), 3000);
    }

    public final void disconnectDevice(Device device) {
        // Unlike connectToDevice, a null device is not accepted here; only a null id returns
        // early.
        if(null==device.getDeviceId()){
            return;
        }

        // 禁用自动重连
        if (bleManager != null) {
            // The per-device auto-reconnect flag is cleared before the disconnect call, so it is
            // already off when the disconnect happens.
            bleManager.setAutoReconnect(device.getDeviceId(), false);
        }

        // 断开真实设备连接
        if (bleManager != null) {
            bleManager.disconnectDevice(device.getDeviceId());
        }

        // The local flags are set directly rather than waiting for a GATT callback, so the list
        // and hint update at once.
        device.setConnected(false);
        device.setConnecting(false);

        // 从已连接设备列表移除
        connectedDevices.remove(device.getDeviceId());

        // 更新saved list中的状态
        for (Device saved : savedDevices) {
            // The passed object may not be the instance held in savedDevices, so the flags are
            // mirrored onto the first entry with the same id; with duplicate ids, later entries
            // keep their old flags.
            if (saved.getDeviceId().equals(device.getDeviceId())) {
                saved.setConnected(false);
                saved.setConnecting(false);
                break;
            }
        }

        // 通知设备列表更新
        notifyDeviceListChanged();


        // Passing false refreshes the hint text without the add-icon flash used for failed
        // connections.
        updateConnectionHint(false);
    }

    public final void openMassageChairActivity(Device device) {
        // MVVM 版本的按摩椅页面
        Intent intent = new Intent(getContext(), MassageChairMVVMActivity.class);
        // The activity receives the MAC when one is stored and otherwise the device id, under the
        // extras "name" and "address".
        String mac = device.getMacAddress();
        if (mac == null || mac.isEmpty()) {
            mac = device.getDeviceId();
        }
        intent.putExtra("name", device.getDeviceName());
        intent.putExtra("address", mac);
        startActivity(intent);
        // 切换动画 - 使用安全的方式
        if (getActivity() != null) {
            // Only applied while attached, since the transition is set on the host activity.
            getActivity().overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
        }
    }

    public final void requestBluetoothPermissions() {
        if (getContext() == null) return;

        // Below Android 12 this method does nothing; the runtime scan and connect permissions it
        // asks for exist only from that level on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A rationale is shown if either permission calls for one; the dialog's buttons hand
            // control to listener classes that receive this fragment.
            boolean needRationale = shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT);

            if (needRationale) {
                if (getContext() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RoundedDialog);
                    builder.setTitle("权限申请说明");
                    builder.setMessage("为了让您能够搜索和连接按摩椅设备，我们需要以下权限：\n\n• 蓝牙扫描：用于搜索附近的蓝牙设备\n• 蓝牙连接：用于连接和控制按摩椅\n\n请您授予这些权限，以便我们为您提供完整的服务。");
                    builder.setPositiveButton("知道了", new BluetoothPermissionListener(this));
                    builder.setNegativeButton("暂不开启", new BluetoothUnavailableDialogListener(this));
                    builder.show();
                }
            } else {
                String[] permissions;
                permissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                };
                // Request code 100 is the one onRequestPermissionsResult handles.
                requestPermissions(permissions, 100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // allGranted starts true, so an empty result array, as when the request is
            // interrupted, also leads to startScan, which checks the permission again.
            boolean allGranted = true;
            boolean anyDeniedPermanently = false;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A denied permission for which the system no longer offers a rationale
                        // counts as permanently denied; the loop stops at the first one, since one
                        // is enough to choose the settings dialog.
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {
                            anyDeniedPermanently = true;
                            break;
                        }
                    }
                }
            }

            // Outcomes in priority order: all granted starts the dialog scan, a permanent denial
            // offers the app settings screen, and any other denial only shows a toast.
            if (allGranted) {
                Toast.makeText(getContext(), getString(R.string.bluetooth_permission_granted),
                        Toast.LENGTH_SHORT).show();
                startScan();
                return;
            }

            if (anyDeniedPermanently) {
                if (getContext() == null) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RoundedDialog);
                builder.setTitle("权限被永久拒绝");
                builder.setMessage("您已选择不再询问蓝牙权限申请，蓝牙功能将无法使用。\n\n请前往系统设置手动开启权限：\n设置 > 应用 > 示例应用 > 权限");
                builder.setPositiveButton("去设置", new OpenAppSettingsClick(this));
                builder.setNegativeButton("取消", null);
                builder.show();
            } else {
                Toast.makeText(getContext(), getString(R.string.bluetooth_permission_denied),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }




    @Override
    public void onPause() {
        // Clearing the listener mirrors its installation in onResume, so connection events are not
        // delivered while the fragment is paused.
        super.onPause();

        // 清除连接监听器
        bleManager.connectionListener = null;
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: BLE links are dropped and scanning stopped first, the connected
        // flags are then cleared, and only then is savedDevices written to storage, so every
        // stored device reloads as disconnected.
        super.onDestroy();

        // 释放presenter资源
        if (presenter != null) {
            ((HealthReportPresenter) presenter).destroy();
        }

        // 断开所有设备并停止扫描
        if (bleManager != null) {
            bleManager.disconnectAll();
            bleManager.stopScan();
        }

        // 清空所有连接状态
        for (Device device : savedDevices) {
            device.setConnected(false);
        }

        // 保存设备列表
        if (deviceStorage != null) {
            deviceStorage.saveDevices(savedDevices);
        }

        // 清空数据
        scannedDevices.clear();
        // All three collections are emptied after saving; clearing savedDevices first would store
        // an empty list.
        connectedDevices.clear();
        savedDevices.clear();
    }

    /**
     * The scan listener of showAddDeviceDialog; the runnables it posts read the fragment through it.
     */
    public class DeviceScanListener implements BleManager.ScanListener {
        /**
         * Both fields are final and fixed at construction: the enclosing fragment and the dialog's
         * adapter and status view that the posted runnables update.
         */
        public final DeviceCenterFragment fragment = DeviceCenterFragment.this;
        public final DeviceAdapter adapter;
        public final TextView tvScanStatus;

        public DeviceScanListener(DeviceAdapter adapter, TextView tvScanStatus) {
            this.adapter = adapter;
            this.tvScanStatus = tvScanStatus;
        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {

            // 检查Fragment是否仍然附加到Activity
            if (!isAdded()) {
                // Each callback checks isAdded first, because requireActivity throws when the
                // fragment is no longer attached and scan results can still arrive after that.
                return;
            }

            // 通知UI线程更新设备列表
            requireActivity().runOnUiThread(new DeviceFoundRunnable(this, device, adapter));
        }

        @Override
        public void onDevicesFound(List<BluetoothDevice> devices) {
            // 检查Fragment是否仍然附加到Activity
            if (!isAdded()) {
                return;
            }

            // The list-of-devices callback only refreshes the status text; individual entries are
            // added through onDeviceFound.
            requireActivity().runOnUiThread(new ScanProgressUpdater(this, tvScanStatus));
        }

        @Override
        public void onScanError(int errorCode) {
            // 检查Fragment是否仍然附加到Activity
            if (!isAdded()) {
                return;
            }

            // The scan error code is passed unchanged to the runnable that reports it in the
            // dialog's status view.
            requireActivity().runOnUiThread(new ScanFailureRunnable(this, errorCode, tvScanStatus));
        }
    }

    /**
     * The connection listener of connectToDevice.
     */
    public class GattCallback implements BleManager.ConnectionListener {
        /**
         * Both fields hold the same enclosing fragment instance; the Device is the one passed to
         * connectToDevice, so state changes are applied to that object.
         */
        public final DeviceCenterFragment outer = DeviceCenterFragment.this;
        public final DeviceCenterFragment fragment = DeviceCenterFragment.this;
        public final Device device;

        public GattCallback(Device device) {
            this.device = device;
        }

        @Override
        public void onServicesDiscovered2(BluetoothGatt gatt, int status) {
            // GATT callbacks are not on the UI thread, so service discovery results are posted
            // there together with the status code.
            requireActivity().runOnUiThread(new DescriptorWriteResultTask(this, status));
        }

        @Override
        public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            // 切换到UI线程更新
            requireActivity().runOnUiThread(new DeviceConnectionStateRunnable(this, status, newState, gatt, device));
        }
    }

    /**
     * The characteristic listener of connectToDevice.
     */
    public class BleCallback implements BleManager.CharacteristicListener {
        /**
         * Both fields refer to the enclosing fragment; only the write, descriptor and read
         * callbacks post runnables, while notification data is handled inline below.
         */
        public final DeviceCenterFragment this$0 = DeviceCenterFragment.this;
        public final DeviceCenterFragment fragment = DeviceCenterFragment.this;

        @Override
        public void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // 获取接收到的原始数据
            byte[] data = characteristic.getValue();

            // 检查数据是否有效
            if (data == null) return;
            // Five bytes is the shortest frame accepted, and the sleep-device branch reads indexes
            // up to 4.
            if (data.length < 5) {
                Log.e("BLEManager", "接收到的数据长度不足");
                return;
            }
            // Every frame of valid length is logged as hex through BleManager before the first
            // byte picks which protocol decodes it.
            Log.d("BLEManager", "接收到数据: " + bleManager.bytesToHex(data));

            // 根据帧头区分协议
            byte header = data[0];
            if (header == 123) {
                // 按摩椅协议
                Object frame = app.util.AppUtils.parseFrame(data);
                // Header 123 frames go to the shared parser, which returns null or one of several
                // frame objects; each recognized type is logged, and an unrecognized type returns
                // without a log line.
                if (frame == null) {
                    Log.w("BLEManager", "[按摩椅] 数据解析失败");
                    return;
                }
                String message;
                if (frame instanceof AckFrame) {
                    AckFrame ackFrame = (AckFrame) frame;
                    if (ackFrame.success) {
                        // Masking with 0xff prints the byte as unsigned, e.g. a key byte of -1
                        // prints as ff rather than ffffffff.
                        message = "[按摩椅] 操作成功，键值: 0x" + Integer.toHexString(ackFrame.keyValue & 0xff);
                    } else {
                        message = "[按摩椅] 操作失败，错误码: 0x" + Integer.toHexString(ackFrame.errorCode & 0xff);
                    }
                } else if (frame instanceof DeviceStatus) {
                    message = "[按摩椅] 状态帧1: " + frame;
                } else if (frame instanceof MassageState) {
                    message = "[按摩椅] 状态帧2: " + frame;
                } else if (frame instanceof FaultFrame) {
                    message = "[按摩椅] 故障帧: " + frame;
                } else {
                    return;
                }
                Log.d("BLEManager", message);
            } else if (header == 85) {
                // 睡眠仪协议：固定码、设备码、数据、结果、校验和
                String error;
                if (data[0] != 85) {
                    error = "[睡眠仪] 数据格式错误：固定码不正确";
                } else if (data[1] != 1) {
                    error = "[睡眠仪] 数据格式错误：设备码不正确";
                } else {
                    // Header 85 frames are read by position: byte 1 must be 1, byte 3 carries the
                    // result, byte 4 the checksum, and byte 2 is not read here.
                    byte result = data[3];
                    byte checksum = data[4];
                    // The checksum is the low 8 bits of the unsigned sum of bytes 0 to 3; for
                    // example 85, 1, 0, 48 sums to 134, whose byte value -122 must match byte 4.
                    int sum = 0;
                    for (int i = 0; i < 4; i++) {
                        sum += data[i] & 0xff;
                    }
                    // On a match, result 48 logs success, 69 logs failure and any other value logs
                    // as unknown, then returns so the checksum error below is not logged.
                    if (checksum == (byte) (sum & 0xff)) {
                        Log.d("BLEManager",
                                result == 48
                                ? "[睡眠仪] 设备接收数据成功"
                                : result == 69
                                ? "[睡眠仪] 设备接收数据失败"
                                : "[睡眠仪] 接收到未知结果：" + result);
                        return;
                    }
                    error = "[睡眠仪] 数据校验失败";
                }
                Log.e("BLEManager", error);
            } else {
                // Any other first byte is logged as unsigned hex; for example byte -86 prints as
                // aa.
                Log.w("BLEManager", "未知协议类型 - 帧头: 0x" + Integer.toHexString(header & 0xff));
            }
        }

        @Override
        public void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write, descriptor and read results are only logged, each posted to the UI thread
            // with its status code.
            requireActivity().runOnUiThread(new CharacteristicWriteLogTask(this, status));
        }

        @Override
        public void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            requireActivity().runOnUiThread(new DescriptorWriteLogTask(this, status));
        }

        @Override
        public void onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            requireActivity().runOnUiThread(new CharacteristicReadLogTask(this, status));
        }
    }
}
