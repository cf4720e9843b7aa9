/*
 * Bottom sheet that connects over BLE to a separately configured sleep device, shows its power,
 * intensity level and timer, and sends commands through the shared BleManager. onCreate obtains
 * the BleManager, and onCreateView binds the views and loads the saved address. onViewCreated
 * checks Bluetooth support, the address and the permission, then connects with the two listener
 * objects. The connection listener retries status 133 or 1004 disconnects, resends a command
 * cached by a failed sendCommand, and subscribes to notifications after discovery; the
 * characteristic listener parses 0x55 0x02 status frames into the display fields. onDestroyView
 * cancels posted work and releases the GATT connection.
 */
package app.massage.ui;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cyrivo.blsmy01.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.bluetooth.BleManager;
import app.util.TextHelper;

import java.util.Arrays;
import java.util.UUID;

/**
 * 睡眠仪BottomSheetDialogFragment
 */
public class SleepInstrumentSheet extends BottomSheetDialogFragment {
    
    private static final String TAG = "SleepInstrumentMiniPanel";
    /**
     * Every toast, delayed reconnect and scheduled connect is posted here. That lets onDestroyView
     * and scheduleConnect cancel all of them with one removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    // 强度相关
    public int level = 1;
    /**
     * A status frame overwrites level and timerMinutes with its bytes, and the text views show the
     * raw numbers.
     */
    public TextView levelText;
    
    // 定时相关
    public int timerMinutes = 15;
    public android.widget.TextView timerText;
    
    // 设备状态
    public int statusParam1 = 0;
    /**
     * statusParam1 to statusParam3 hold bytes 13 to 15 of a long status frame, and they keep their
     * old values when a shorter frame arrives.
     */
    public int statusParam2 = 0;
    public int statusParam3 = 0;

    /**
     * powerOn decides which of the two power buttons is highlighted green.
     */
    public boolean powerOn = false;
    public android.view.View powerOffButton;
    public android.view.View powerOnButton;
    
    public android.widget.TextView connectStatusText;
    public boolean connected = false;
    public boolean connecting = false;
    /**
     * Counts reconnect attempts after status 133 or 1004 disconnects. It is reset to 0 in
     * onViewCreated and checked against 3.
     */
    public int retryCount = 0;

    public String deviceAddress;
    public BleManager bluetoothController;
    // 缓存未发送成功的指令，在连接成功后重发
    public byte[] pendingCommand = null;
    
    // 处理连接和服务发现事件
    public BleManager.ConnectionListener gattCallback = new BleManager.ConnectionListener() {
        
        @Override
        public void onConnectionStateChange2(android.bluetooth.BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange: status=" + status + ", newState=" + newState);
            
            // connecting is cleared before the status update because updateConnectionStatus shows
            // 连接中... whenever connecting is true, whatever its argument.
            if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "设备连接成功");
                connecting = false;
                updateConnectionStatus(true);
                
                // 连接成功后，重发最后一条未成功的指令
                if (pendingCommand != null) {
                    Log.d(TAG, "发送缓存指令");
                    byte[] command = pendingCommand;
                    // The cache is cleared before resending because sendCommand re-caches the
                    // command if it fails again. A second failure is then kept for the next
                    // connection instead of being lost.
                    pendingCommand = null;
                    sendCommand(command);
                }
                
            } else if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "设备断开连接");
                connecting = false;
                updateConnectionStatus(false);
                
                // 处理特定错误码：133/1004重连策略
                if (status == 133 || status == 1004) {
                    Log.e(TAG, "BLE连接失败 (status=" + status + ")，准备重试连接");
                    // Example: the first failing disconnect sees retryCount 0, raises it to 1 and
                    // reconnects after 2000 ms. The fourth sees 3 and gives up, so each opening of
                    // the sheet makes at most three retries. Other disconnect statuses show 未连接
                    // with no retry.
                    if (retryCount >= 3) {
                        Log.e(TAG, "重试次数已达上限，放弃连接");
                        connecting = false;
                        updateConnectionStatus(false);
                        mainHandler.post(new ToastRunnable(SleepInstrumentSheet.this, "连接失败，请稍后重试"));
                    } else {
                        retryCount++;
                        TextHelper.logValue(TextHelper.newMessage("重试连接，次数: "), retryCount, TAG);
                        mainHandler.postDelayed(new BluetoothConnectRunnable(SleepInstrumentSheet.this), 2000);
                    }
                }
            }
        }
        
        @Override
        public void onServicesDiscovered2(android.bluetooth.BluetoothGatt gatt, int status) {
            Log.d(TAG, "onServicesDiscovered: status=" + status);
            // Failed discovery shows no toast.
            if (status == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
                // Only GATT_SUCCESS reaches this toast and the subscription; other statuses are
                // just logged above.
                mainHandler.post(new ToastRunnable(SleepInstrumentSheet.this, "连接成功"));
                // 订阅通知（FFF1/FFF2）
                try {
                    android.bluetooth.BluetoothGattService svc = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                    if (svc == null) {
                        Log.e(TAG, "未找到服务: 0000fff0-0000-1000-8000-00805f9b34fb");
                    } else {
                        android.bluetooth.BluetoothGattCharacteristic fff1 = svc.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                        if (fff1 == null) {
                            // fff1 is preferred; fff2 is tried only when the service has no fff1.
                            fff1 = svc.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
                        }
                        if (fff1 != null) {
                            // 启用本地通知再写入CCCD
                            gatt.setCharacteristicNotification(fff1, true);
                            // Android needs both the local setCharacteristicNotification call and
                            // a write of ENABLE_NOTIFICATION_VALUE to the 0x2902 client
                            // configuration descriptor before notifications reach
                            // onCharacteristicChanged2.
                            android.bluetooth.BluetoothGattDescriptor cccd = fff1.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                            if (cccd != null) {
                                cccd.setValue(android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                gatt.writeDescriptor(cccd);
                            }
                            Log.d(TAG, "已订阅通知特征");
                        }
                    }
                } catch (Exception e) {
                    // Any failure while subscribing is logged here, so the callback never throws.
                    TextHelper.logError(e, TextHelper.newMessage("订阅通知时发生异常: "), TAG);
                }
            }
        }
    };
    
    // 处理特征变化和写入回调
    public BleManager.CharacteristicListener characteristicCallback = new BleManager.CharacteristicListener() {
        
        @Override
        public void onCharacteristicChanged2(android.bluetooth.BluetoothGatt gatt,
                                              android.bluetooth.BluetoothGattCharacteristic characteristic) {
            // 特征值变化时处理指令响应
            byte[] data = characteristic.getValue();
            Log.d(TAG, TextHelper.newMessage("收到设备响应: ").append(Arrays.toString(data)).toString());
            
            // 按协议处理状态查询响应
            boolean isPower = false;  // 电源状态标记
            // Null frames, frames shorter than 3 bytes and frames with another header are ignored.
            // The header check needs 3 bytes, but parsing needs at least 5.
            if (data != null && data.length >= 3) {
                // 检查响应指令是否匹配 55 02（状态查询响应）
                if (data[0] == 0x55 && data[1] == 0x02) {
                    Log.d(TAG, "收到状态查询响应");
                    
                    // 解析状态参数
                    if (data.length > 4) {
                        // Masking with 0xFF reads bytes as 0..255 instead of signed Java bytes.
                        // Example: 55 02 01 03 1E gives powerOn true, level 3 and timerMinutes 30;
                        // any first parameter other than 01 means power off.
                        int param1 = data[2] & 0xFF;
                        int param2 = data[3] & 0xFF;
                        int param3 = data[4] & 0xFF;
                        
                        // 解析扩展状态参数（如果数据足够长）
                        if (data.length > 15) {
                            // Only frames of 16 or more bytes update the extended parameters.
                            statusParam1 = data[13] & 0xFF;
                            statusParam2 = data[14] & 0xFF;
                            statusParam3 = data[15] & 0xFF;
                        }
                        
                        // 更新电源状态
                        isPower = (param1 == 0x01);
                        powerOn = isPower;
                        
                        // 更新界面显示
                        level = param2;
                        timerMinutes = param3;
                        
                        updatePowerButtons();
                        updateLevelText();
                        updateTimerText();
                    }
                }
            }
        }
        
        @Override
        public void onCharacteristicWrite2(android.bluetooth.BluetoothGatt gatt,
                                            android.bluetooth.BluetoothGattCharacteristic characteristic,
                                            int status) {
            // A failed write only shows a toast and does not fill pendingCommand; sendCommand
            // caches a command only when sendDataToSleepInstrument returns false.
            if (status == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "指令发送成功");
            } else {
                Log.e(TAG, "指令发送失败，状态码: " + status);
                mainHandler.post(new ToastRunnable(SleepInstrumentSheet.this, "发送失败"));
            }
        }
        
        @Override
        public void onCharacteristicRead2(android.bluetooth.BluetoothGatt gatt,
                                           android.bluetooth.BluetoothGattCharacteristic characteristic,
                                           int status) {
        }
        
        @Override
        public void onDescriptorWrite2(android.bluetooth.BluetoothGatt gatt,
                                        android.bluetooth.BluetoothGattDescriptor descriptor,
                                        int status) {
        }
    };
    
    /**
     * 更新定时显示
     */
    public final void updateTimerText() {
        // Requires timerText from onCreateView; with the default value it shows 15分钟.
        timerText.setText(timerMinutes + "分钟");
    }
    
    /**
     * 更新电源按钮显示
     */
    public final void updatePowerButtons() {
        // 根据powerOn状态更新按钮显示
        if (powerOn) {
            // 关机按钮透明，开机按钮绿色
            powerOffButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // One button is always green and the other transparent, so the green one marks the
            // current power state.
            powerOnButton.setBackgroundColor(getResources().getColor(R.color.admin_green));
        } else {
            // 开机按钮透明，关机按钮绿色
            powerOffButton.setBackgroundColor(getResources().getColor(R.color.admin_green));
            powerOnButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_sleep_instrument, container, false);
        
        // 初始化控件
        connectStatusText = view.findViewById(R.id.tv_connect_status);
        levelText = view.findViewById(R.id.tv_current_level);
        timerText = view.findViewById(R.id.tv_current_timer);
        powerOffButton = view.findViewById(R.id.btn_power_off);
        powerOnButton = view.findViewById(R.id.btn_power_on);
        
        // 初始化显示
        updatePowerButtons();
        // The views must be bound above first, because these calls dereference them. Before any
        // status frame arrives, the sheet shows power off, level 1 and 15分钟.
        updateLevelText();
        updateTimerText();
        
        // 关闭按钮
        view.findViewById(R.id.iv_close).setOnClickListener(new SleepPanelClickListener(this));
        
// 电源按钮
        view.findViewById(R.id.btn_power_off).setOnClickListener(new PowerToggleClickListener(this));
        
        view.findViewById(R.id.btn_power_on).setOnClickListener(new ConnectCheckClickListener(this));
        
        // 强度调节
        view.findViewById(R.id.tv_level_minus).setOnClickListener(new IntensityDecrementClickListener(this));
        
        view.findViewById(R.id.tv_level_plus).setOnClickListener(new IntensityIncrementClickListener(this));
        
        // 定时调节
        view.findViewById(R.id.tv_timer_minus).setOnClickListener(new RangeDecrementClickListener(this));
        
        view.findViewById(R.id.tv_timer_plus).setOnClickListener(new LevelIncreaseClickListener(this));
        
        // 从SharedPreferences加载设备地址
        loadDeviceConfig();
        
        // loadDeviceConfig has already run at this point, so deviceAddress is set when
        // onViewCreated checks it.
        return view;
    }
    
    /**
     * 从SharedPreferences加载睡眠设备地址
     */
    private void loadDeviceConfig() {
        // Uses the same preferences file and key as saveDeviceAddress. A missing entry yields an
        // empty string, which onViewCreated treats as not configured.
        SharedPreferences prefs = requireContext().getSharedPreferences("SleepInstrumentPrefs", android.content.Context.MODE_PRIVATE);
        deviceAddress = prefs.getString("device_address", "");
        TextHelper.logText(TextHelper.newMessage("loadDeviceConfig: address="), deviceAddress, TAG);
    }
    
    /**
     * 保存睡眠设备地址
     */
    public static void saveDeviceAddress(Context context, String address) {
        SharedPreferences prefs = context.getSharedPreferences("SleepInstrumentPrefs", android.content.Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // An open sheet keeps the address it loaded in onCreateView.
        prefs.edit().putString("device_address", address).apply();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 检查蓝牙状态
        if (!bluetoothController.isBluetoothSupported()) {
            // Each check below shows its toast, sets the status to 未连接 and returns before any
            // connection attempt.
            mainHandler.post(new ToastRunnable(this, "蓝牙未启用"));
            updateConnectionStatus(false);
            return;
        }
        
        if (!bluetoothController.isBluetoothEnabled()) {
            mainHandler.post(new ToastRunnable(this, "请先开启蓝牙"));
            updateConnectionStatus(false);
            return;
        }
        
        // 检查是否配置了睡眠仪地址
        if (deviceAddress == null || deviceAddress.isEmpty()) {
            mainHandler.post(new ToastRunnable(this, "未配置睡眠仪设备"));
            updateConnectionStatus(false);
            return;
        }
        
        // 检查BLUETOOTH_CONNECT权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_CONNECT is a runtime permission only from API level S, so older versions
            // skip this check.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != 
                    PackageManager.PERMISSION_GRANTED) {
                mainHandler.post(new ToastRunnable(this, "请授予蓝牙连接权限"));
                updateConnectionStatus(false);
                return;
            }
        }
        
        // 1. 标记连接中状态
        connecting = true;
        // Because connecting is already true, this shows 连接中... rather than 未连接.
        updateConnectionStatus(false);
        
        // 2. 初始化重试计数
        retryCount = 0;
        
        // 3. 调用BLE连接
        Log.d(TAG, TextHelper.newMessage("startConnection: sleepDeviceAddress=").append(deviceAddress).toString());
        TextHelper.logText(new StringBuilder().append("startConnection: massageChairAddress="), bluetoothController.connectedDevice != null ? 
                bluetoothController.connectedDevice.getAddress() : "null", TAG);
        
        // 关闭之前的GATT连接（如果存在）
        if (deviceAddress != null) {
            bluetoothController.closeGatt(deviceAddress);
        }
        
        // 获取蓝牙管理器和适配器
        BluetoothManager bluetoothManager = (BluetoothManager) requireContext().getSystemService(android.content.Context.BLUETOOTH_SERVICE);
        android.bluetooth.BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // getRemoteDevice throws IllegalArgumentException for a malformed address, and the checks
        // above only exclude null or empty ones.
        android.bluetooth.BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        bluetoothController.connectDevice(device, gattCallback, characteristicCallback);
    }

    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending toasts and 2000 ms reconnect runnables are cancelled first, so none of them runs
        // after the view is gone.
        mainHandler.removeCallbacksAndMessages(null);
        // 清理GATT连接
        if (deviceAddress != null && bluetoothController != null) {
            // Removes, by address, the same two listener objects that onViewCreated passed to
            // connectDevice.
            bluetoothController.removeConnectionListener(deviceAddress, gattCallback);
            bluetoothController.removeCharacteristicListener(deviceAddress, characteristicCallback);
            // 关闭GATT连接
            bluetoothController.closeGatt(deviceAddress);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // Obtained here so it is set before onViewCreated and onDestroyView use it. requireContext
        // is valid because onCreate runs after attachment.
        bluetoothController = BleManager.getInstance(requireContext());
    }
    
    /**
     * 清除已排队的任务，200ms后执行连接操作
     */
    public final void scheduleConnect() {
        // 移除旧的定时器
        mainHandler.removeCallbacksAndMessages(null);
        
        // Clearing the whole queue also cancels pending reconnects and toasts. Repeated calls
        // within 200 ms leave only the last SleepCommandRunnable to run.
        mainHandler.postDelayed(new SleepCommandRunnable(this), 200);
    }
    
    // 发送指令，失败时提示并缓存，待连接成功后重发
    public final void sendCommand(byte[] command) {
        // On a false return the command is cached, replacing any earlier one, so only the latest
        // failure is resent after connecting. A successful send leaves the cache untouched.
        if (!bluetoothController.sendDataToSleepInstrument(deviceAddress, command)) {
            mainHandler.post(new ToastRunnable(this, "发送失败"));
            pendingCommand = command;
        }
    }

    // 更新连接状态UI
    public final void updateConnectionStatus(boolean isConnected) {
        connected = isConnected;
        // connecting outranks isConnected when choosing the text, and connected is stored even
        // before the text view is bound.
        if (connectStatusText != null) {
            if (connecting) {
                connectStatusText.setText("连接中...");
                connectStatusText.setTextColor(getResources().getColor(R.color.colorWarning));
            } else if (isConnected) {
                connectStatusText.setText("已连接");
                connectStatusText.setTextColor(getResources().getColor(R.color.admin_green));
            } else {
                connectStatusText.setText("未连接");
                connectStatusText.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    // 更新强度显示
    public final void updateLevelText() {
        // Shows level as a plain number; requires levelText from onCreateView.
        levelText.setText(String.valueOf(level));
    }
}
