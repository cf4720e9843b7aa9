/*
 * Runs the massage-chair control screen: it connects to the chair over Bluetooth LE, sends control
 * frames and turns incoming notification frames into view-model and UI updates. onCreate reads the
 * chair address from the launching intent, looks up a sleep-instrument address to decide whether
 * its icon is shown, installs the default MassageControlFragment and starts the connection through
 * the shared BleManager. Outgoing non-mode commands are recorded in pendingCommands and given a
 * five-second timeout task, and an ACK frame parsed in parseReceivedData clears them again. Parsed
 * frames are handed to the main thread via runOnUiThread, because parsing may run on whichever
 * thread delivers the data. onConfigurationChanged rebuilds the layout and restores the view from
 * the ViewModel, and onDestroy removes posted callbacks and detaches this screen's listener from
 * the BleManager.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityMassageControlBinding;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.model.MassageChairState;
import com.cyrivo.blsmy01.utils.DeviceStorageUtil;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseBindingActivity;
import app.bluetooth.AckFrame;
import app.bluetooth.BleManager;
import app.bluetooth.DeviceStatus;
import app.bluetooth.FaultFrame;
import app.bluetooth.MassageState;
import app.ui.listener.CommandTimeoutTask2;
import app.ui.listener.ConnectionStateTask;
import app.ui.listener.FaultDialogTask;
import app.ui.listener.GattConnectTask;
import app.ui.listener.MassageControlBackListener;
import app.ui.listener.MassageControlBackListener2;
import app.ui.listener.MassageControlBluetoothCallback;
import app.ui.listener.MassageControlCloseListener;
import app.ui.listener.MassageControlCommandRunnable;
import app.ui.listener.MassageControlDialogClick;
import app.ui.listener.MassageControlStateObserver;
import app.ui.listener.MassageControlStateRunnable;
import app.ui.listener.MassageControlStopListener;
import app.ui.listener.MassageControlTitleObserver;
import app.ui.listener.MassageDurationApplier;
import app.ui.listener.MassageStateObserver;
import app.ui.listener.MassageToastRunnable;
import app.ui.listener.PowerOnClickListener;
import app.ui.listener.SmyClickListener;
import app.sleep.dialog.SleepInstrumentDialog;
import app.sleep.dialog.TimerSettingDialog;
import app.massage.ui.MassageControlFragment;
import app.massage.ui.SleepInstrumentSheet;
import app.viewmodel.MassageChairViewModel;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the connection, command-tracking and timer state that the helper listeners and runnables
 * built with this activity read and change through its public fields.
 */
public class MassageControlActivity extends BaseBindingActivity<ActivityMassageControlBinding> {
    /**
     * Fragment index passed to MassageControlFragment.newInstance whenever onCreate or
     * onConfigurationChanged installs the control fragment.
     */
    public static final int DEFAULT_INDEX = 0;
    
    /**
     * Created lazily in connectDevice from BleManager.getInstance. It stays null if connectDevice
     * never runs, and sendCommand then shows "not connected".
     */
    public BleManager bleClient;
    /**
     * Chair address taken from the "address" intent extra. sendCommand refuses to send while it is
     * null or empty, and connectDevice returns at once if it is null.
     */
    public String deviceAddress;
    public String deviceName; // 设备名称
    
    // 发送命令追踪
    public Map<Byte, Long> pendingCommands = new HashMap<>();  // 命令码 -> 发送时间戳
    /**
     * Holds only the most recently scheduled timeout check, so removeCallbacks on it cancels that
     * one task and not any earlier ones still posted.
     */
    public Runnable timeoutRunnable;  // 超时检查任务
    
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean shouldKeepScreenOn() {
        return true;
    }

    /**
     * Obtained through ViewModelProvider, so the same instance survives the layout rebuild in
     * onConfigurationChanged and serves as the source for restoring the view.
     */
    public MassageChairViewModel viewModel;
    /**
     * Dismissed in onDestroy if it is still showing.
     */
    public AlertDialog dialog;

    /**
     * Supplies the saved device list that onCreate searches for a sleep instrument when the
     * preferences hold no address.
     */
    public DeviceStorageUtil storageUtil;
    
    // 睡眠仪控制弹窗
    public SleepInstrumentDialog controlDialog;
    
    /**
     * Single callback instance for this screen. It is passed to connectSingleDevice and assigned
     * to bleClient.characteristicListener, and onDestroy compares against it to detach only its
     * own listener.
     */
    public BleManager.CharacteristicListener bleListener;
    
    // 命令超时检查用的Handler
    public Handler handler = new Handler();
    
    // 计时器相关
    public int elapsedSeconds = 0; // 已过秒数
    
    /**
     * Timestamp fields kept for frame timing. Neither is read or written by the methods shown
     * here.
     */
    public long lastFrameTime = 0; // 上次收到帧的时间戳
    public long lastStateTime = 0; // 上次收到状态的时间戳
    
    // 为true时不启动计时器
    public boolean timerStopped = false;
    /**
     * Not read or written by the methods shown here.
     */
    public boolean sending = false;
    
    // Timer自动更新相关
    public Handler tickHandler;
    /**
     * Self-rescheduling tick created in startTickTimer and set back to null in stopTickTimer.
     */
    public Runnable tickRunnable;
    /**
     * Dialog whose displayed seconds the tick runnable refreshes, and only while it is showing.
     */
    public TimerSettingDialog timerDialog;
    
    // 故障相关
    public volatile String faultMessage = null; // 故障提示内容

    /**
     * 处理接收到的蓝牙数据
     */
    public static void parseReceivedData(MassageControlActivity activity, byte[] data) {
        // Start time and thread id are captured only for the debug logs below. They show which
        // thread delivered the data and how long parsing took.
        long parseStartTime = System.currentTimeMillis();
        long threadId = Thread.currentThread().getId();
        Log.d("MassageControl", "[蓝牙] parseReceivedData开始: dataLength=" + (data != null ? data.length : 0) + 
                            ", timestamp=" + parseStartTime + ", threadId=" + threadId);
        
        // 自动识别帧类型
        Object frame = AppUtils.parseFrame(data);
        // The end time is taken right after parseFrame, so the logged parse duration covers only
        // frame recognition and not the dispatch that follows.
        long parseEndTime = System.currentTimeMillis();
        
        // A null frame means parseFrame could not recognise or complete the bytes. Only a warning
        // is logged, and no state or pending command changes.
        if (frame != null) {
            // The frame type decides the action: ACKs update command tracking, MassageState and
            // DeviceStatus are forwarded to the UI thread, and FaultFrame updates or shows the
            // fault.
            if (frame instanceof AckFrame) {
                // ACK回复帧
                AckFrame ackFrame = (AckFrame) frame;
                // A successful ACK carries in keyValue the command code it answers. Removing that
                // key from pendingCommands lets sendCommand send the same command again.
                if (ackFrame.success) {
                    // 成功：停止该命令的超时检查
                    byte cmdCode = ackFrame.keyValue;
                    // The Byte key is autoboxed, so it matches the entry sendCommand stored for
                    // the same command byte.
                    activity.pendingCommands.remove(cmdCode);
                    if (activity.timeoutRunnable != null) {
                        activity.handler.removeCallbacks(activity.timeoutRunnable);
                    }
                    
                    // Post-ACK UI work runs on the main thread because this method may be called
                    // from a Bluetooth callback thread.
                    activity.runOnUiThread(new MassageControlCommandRunnable(activity, cmdCode));
                } else {
                    // 失败：显示错误提示
                    byte errorCode = ackFrame.errorCode;
                    // The error code is a signed byte, so 0xFF arrives as -1, 0xFE as -2 and 0xFD
                    // as -3. For example, errorCode -2 becomes 0xFE through & 0xFF in the log and
                    // selects the "device busy" case.
                    String errorMsg;
                    
                    // 详细错误信息
                    Log.e("MassageControl", "操作失败，错误码: 0x" + Integer.toHexString(errorCode & 0xFF));
                    
                    // 根据错误码提供具体的错误提示
                    switch (errorCode) {
                        // Each known code maps to a fixed message, and any other code falls to
                        // default, which shows its unsigned hex value. A code of 0x10, for
                        // example, would produce "操作失败，错误码: 0x10".
                        case -1: // 0xFF
                            errorMsg = activity.getString(R.string.device_rejected_command);
                            break;
                        case -2: // 0xFE
                            errorMsg = "设备忙，请稍后重试";
                            break;
                        case -3: // 0xFD
                            errorMsg = activity.getString(R.string.device_not_ready);
                            break;
                        default:
                            errorMsg = "操作失败，错误码: 0x" + Integer.toHexString(errorCode & 0xFF);
                            break;
                    }
                    
                    // showToast itself switches to the UI thread, so it can be called directly
                    // from this thread.
                    activity.showToast(errorMsg, true);
                    
                    // 清除该命令的超时检查
                    activity.pendingCommands.remove(ackFrame.keyValue);
                    // A failed ACK also ends tracking, so the command can be resent immediately
                    // instead of waiting for the timeout.
                    if (activity.timeoutRunnable != null) {
                        activity.handler.removeCallbacks(activity.timeoutRunnable);
                    }
                }
            } else if (frame instanceof MassageState) {
                // 设备状态帧
                MassageState state = (MassageState) frame;
                // Only the logging happens here; the state is applied later, on the main thread,
                // by MassageControlStateRunnable.
                Log.d("MassageControl", "[蓝牙] 收到状态帧1: humanDetected=" + state.humanDetected + 
                                    ", humanDetecting=" + state.humanDetecting + 
                                    ", powerOn=" + state.powerOn + ", 解析耗时=" + (parseEndTime - parseStartTime) + "ms");
                long handleStartTime = System.currentTimeMillis();
                long handleThreadId = Thread.currentThread().getId();
                Log.d("MassageControl", "[蓝牙] handleStatusFrame1开始: humanDetected=" + state.humanDetected + 
                                    ", humanDetecting=" + state.humanDetecting + 
                                    ", timestamp=" + handleStartTime + ", threadId=" + handleThreadId);
                // 切换到主线程更新UI
                activity.runOnUiThread(new MassageControlStateRunnable(activity, state));
            } else if (frame instanceof DeviceStatus) {
                // 设备状态帧
                DeviceStatus deviceStatus = (DeviceStatus) frame;
                // DeviceStatus frames are handed to MassageDurationApplier on the UI thread
                // without further checks here.
                activity.runOnUiThread(new MassageDurationApplier(activity, deviceStatus));
            } else if (frame instanceof FaultFrame) {
                // 故障帧
                FaultFrame faultFrame = (FaultFrame) frame;
                // Fault frames are logged at error level whatever their content, including the
                // no-fault case.
                Log.e("MassageControl", "[故障] 收到故障帧: " + faultFrame.toString());
                
                // 无故障时清除提示，有故障时显示故障弹窗
                if (!faultFrame.hasFault) {
                    // Clearing happens on the calling thread. The volatile modifier makes the null
                    // visible to the UI thread without extra locking.
                    activity.faultMessage = null;
                } else {
                    // The fault codes are formatted before switching threads, so FaultDialogTask
                    // receives a ready display string.
                    String displayMessage = faultFrame.formatFaultCodes();
                    activity.runOnUiThread(new FaultDialogTask(activity, displayMessage));
                }
            }
        } else {
            // Incomplete or unknown data is dropped without a retry or a request for more bytes.
            Log.w("MassageControl", "[蓝牙] parseReceivedData: 帧解析失败，数据可能不完整");
        }
    }

    /**
     * Fallback route used by onConfigurationChanged when viewModel.currentRoute is null or empty.
     */
    public String defaultFragmentTag = "massage_control";

    @Override
    public void initView() {

    }

    // 睡眠仪地址
    public String savedDeviceAddress = null;
    /**
     * Decides whether ivSmy is visible. It is set once in onCreate and reused after a layout
     * rebuild.
     */
    public boolean hasSavedDevice = false;
    
    /**
     * The order matters: the ViewModel and listener are created before bindClickListeners uses
     * them, and the fragment is installed before the Bluetooth checks, so the UI appears even if
     * an early return skips the connection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything below reads binding and intent data, so the base class setup has to finish
        // first.
        super.onCreate(savedInstanceState);

        // 获取传递的设备信息
        Intent intent = getIntent();
        // Either extra may be absent. A missing address skips connection, and sendCommand later
        // reports it.
        deviceName = intent.getStringExtra("name");  // 保存设备名称
        deviceAddress = intent.getStringExtra("address");  // 保存设备地址

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(MassageChairViewModel.class);
        // Records the route that onConfigurationChanged uses to choose which fragment to recreate.
        viewModel.currentRoute = "massage_control";
        
        // 初始化Bluetooth监听器
        bleListener = new MassageControlBluetoothCallback(this);
        
        // 初始化StorageUtil
        storageUtil = new DeviceStorageUtil(this);
        
        // 检查是否存在睡眠仪
        hasSavedDevice = false;
        // Reset before both lookups so the result depends only on the preferences and device list
        // read now.
        savedDeviceAddress = null;
        
        // 从SleepInstrumentPrefs读取睡眠仪地址
        android.content.SharedPreferences prefs = getSharedPreferences("SleepInstrumentPrefs", android.content.Context.MODE_PRIVATE);
        // The empty-string default together with the isEmpty check treats a missing key the same
        // as a stored empty value.
        String addressFromPrefs = prefs.getString("device_address", "");
        // An address found in the preferences wins, and the device-list scan below is skipped.
        if (addressFromPrefs != null && !addressFromPrefs.isEmpty()) {
            savedDeviceAddress = addressFromPrefs;
            hasSavedDevice = true;
            Log.d("MassageControl", "从SleepInstrumentPrefs加载睡眠仪地址: " + savedDeviceAddress);
        }
        
        // 如果SharedPreferences中没有，从设备列表中查找
        if (!hasSavedDevice && storageUtil != null) {
            // The scan stops at the first device that counts as a sleep instrument, so with
            // several such devices only the earliest in the list is used.
            List<Device> devices = storageUtil.getDeviceList();
            // The intent is read again here, so the comparison uses the same "address" extra as
            // deviceAddress.
            String currentDeviceAddress = getIntent().getStringExtra("address");
            
            // A device counts as a sleep instrument when it has a device type and its name
            // contains "HLK". One whose MAC equals the chair address (case-insensitive) is
            // excluded.
            for (Device device : devices) {
                String deviceType = device.getDeviceType();
                String deviceId = device.getDeviceId();
                String macAddress = device.getMacAddress();
                String name = device.getDeviceName();
                
                // 检查是否是睡眠仪设备
                boolean isSleepDevice = deviceType != null && name.contains("HLK");
                
                // 跳过当前按摩椅设备
                if (isSleepDevice && currentDeviceAddress != null && macAddress != null && 
                    macAddress.equalsIgnoreCase(currentDeviceAddress)) {
                    // A device sharing the chair's address is treated as the chair itself, so the
                    // scan continues to the next entry.
                    Log.d("MassageControl", "跳过按摩椅地址: " + macAddress);
                    // Clearing the flag makes the if below skip this entry, so the loop goes on
                    // instead of breaking.
                    isSleepDevice = false;
                }
                
                // The MAC address is preferred. The device id is used only when the MAC is null or
                // empty, and if both are empty no address is stored.
                if (isSleepDevice) {
                    Log.d("MassageControl", "从设备列表识别到睡眠仪: name=" + name + 
                          ", deviceId=" + deviceId + ", macAddress=" + macAddress);
                    
                    // 保存睡眠仪地址
                    if (macAddress != null && !macAddress.isEmpty()) {
                        // Example: macAddress "AA:BB:..." is used even when deviceId is also set.
                        savedDeviceAddress = macAddress;
                    } else if (deviceId != null && !deviceId.isEmpty()) {
                        // Fallback when the MAC is missing: the device id is then stored as the
                        // address.
                        savedDeviceAddress = deviceId;
                    }
                    
                    // The found address is written back through SleepInstrumentSheet, so the next
                    // onCreate finds it in the preferences and skips this scan.
                    if (savedDeviceAddress != null && !savedDeviceAddress.isEmpty()) {
                        // Set only once an address is actually in hand, so the icon stays hidden
                        // for a matching device that has neither MAC nor id.
                        hasSavedDevice = true;
                        // 保存到SharedPreferences
                        SleepInstrumentSheet.saveDeviceAddress(this, savedDeviceAddress);
                        // Logged only when an address was actually saved.
                        Log.d("MassageControl", "睡眠仪地址已保存: " + savedDeviceAddress);
                    }
                    // The loop stops at the first sleep-instrument match even when it had no
                    // usable address.
                    break;
                }
            }
        }
        
        // 根据是否存在睡眠仪，控制图标显示/隐藏
        if (binding.ivSmy != null) {
            // The icon is shown only when an address was found, either in the preferences or in
            // the device list.
            binding.ivSmy.setVisibility(hasSavedDevice ? View.VISIBLE : View.GONE);
        }
        // Logs the result of both lookups together with the address, which may still be null.
        Log.d("MassageControl", "睡眠仪检查: " + (hasSavedDevice ? "存在" : "不存在") + 
              ", 地址: " + savedDeviceAddress);

        // Listeners and LiveData observers are attached before any Bluetooth callback can change
        // the ViewModel.
        bindClickListeners();

        // 默认显示手动模式
        MassageControlFragment fragment = MassageControlFragment.newInstance("手动模式", DEFAULT_INDEX);
        // Replacing under the tag "massage_control" matches the tag that onConfigurationChanged
        // uses when it swaps the fragment again.
        androidx.fragment.app.FragmentManager fragmentManager = 
            getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = 
            fragmentManager.beginTransaction();

        // replace removes whatever fragment currently sits in fragment_container before adding the
        // new one.
        transaction.replace(R.id.fragment_container, fragment, "massage_control");
        // The transaction is not added to the back stack, so Back leaves the activity rather than
        // removing the fragment.
        transaction.commit();

        // 连接到按摩椅
        if (deviceAddress != null && !deviceAddress.isEmpty()) {
            // A missing manager, a missing adapter or Bluetooth being off each shows a toast and
            // returns, leaving the screen open but not connected.
            try {
                // 初始化Bluetooth
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                // Checked before getAdapter is called on it.
                if (bluetoothManager == null) {
                    Log.e("MassageControl", getString(R.string.bluetooth_not_supported));
                    Toast.makeText(this, getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show();
                    return;
                }
                // getAdapter can return null on hardware without Bluetooth, which the next check
                // handles.
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                // Only a present and enabled adapter reaches connectDevice.
                if (bluetoothAdapter == null) {
                    Log.e("MassageControl", getString(R.string.bluetooth_not_supported));
                    Toast.makeText(this, getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!bluetoothAdapter.isEnabled()) {
                    Log.e("MassageControl", getString(R.string.bluetooth_off_reason));
                    Toast.makeText(this, getString(R.string.enable_bluetooth), Toast.LENGTH_SHORT).show();
                    return;
                }

                // 直接连接设备
                connectDevice(bluetoothAdapter);
            } catch (Exception e) {
                // Any exception during setup or connection start is reduced to a log entry and a
                // toast, so onCreate still finishes.
                Log.e("MassageControl", "初始化蓝牙失败", e);
                Toast.makeText(this, getString(R.string.bluetooth_init_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 没有设备地址，不尝试连接
            Log.d("MassageControl", "未设置设备地址，跳过蓝牙连接");
        }
    }

    /**
     * Either reuses an existing connection to deviceAddress or starts a new one. Connection events
     * are forwarded to the UI thread as ConnectionStateTask and GattConnectTask.
     */
    public final void connectDevice(BluetoothAdapter bluetoothAdapter) {
        // onCreate calls this only with a non-empty address, but the method checks for null itself
        // as well.
        if (deviceAddress == null) {
            Log.e("MassageControl", getString(R.string.device_address_empty));
            return;
        }

        // Any exception in the lookup or connect call ends with a "connection failed" status
        // instead of propagating.
        try {
            // The instance is created only once and reused on later calls.
            if (bleClient == null) {
                bleClient = BleManager.getInstance(this);
            }

            // 检查是否已经连接
            if (bleClient.isConnectedToDevice(deviceAddress)) {
                // 已连接，设置监听器，不需要重新连接
                viewModel.setConnected(true);
                // postValue is used so the status can be set from any thread.
                viewModel.connectionStatus.postValue(getString(R.string.connected));
                
                // 重新设置蓝牙监听器为本页面的监听器
                bleClient.characteristicListener = bleListener;
                
                // 确保特征值已设置
                BluetoothGatt gatt = bleClient.connectedGatt;
                // On an existing connection, notification setup is repeated so incoming frames
                // keep arriving after this screen replaces the listener.
                if (gatt != null) {
                    // setupCharacteristics also posts the ready status once the service and
                    // characteristics are found.
                    setupCharacteristics(gatt);
                }
                // Returning here skips the new connection, so an already-open link is never
                // connected twice.
                return;
            }
            
            // 更新连接状态
            viewModel.connectionStatus.postValue("正在连接...");
            
            // getRemoteDevice builds a device object from the address, and the null check handles
            // a failed lookup.
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
            // A failed lookup is reported through the status text only, and no toast is shown.
            if (device == null) {
                Log.e("MassageControl", getString(R.string.cannot_get_bluetooth_device));
                viewModel.connectionStatus.postValue(getString(R.string.connection_failed));
                return;
            }

            // 使用BleManager连接设备
            bleClient.connectSingleDevice(device, new BleManager.ConnectionListener() {
                // Raw GATT callbacks are wrapped in tasks and run on the main thread, so those
                // tasks can touch views and activity fields.
                @Override
                public void onConnectionStateChange2(android.bluetooth.BluetoothGatt gatt, int status, int newState) {
                    // The status and newState values are passed through unchanged for
                    // ConnectionStateTask to interpret.
                    runOnUiThread(new ConnectionStateTask(MassageControlActivity.this, status, newState, gatt));
                }

                // Service discovery results take the same route to the UI thread as state changes.
                @Override
                public void onServicesDiscovered2(BluetoothGatt gatt, int status) {
                    // GattConnectTask receives the gatt object along with the discovery status.
                    runOnUiThread(new GattConnectTask(MassageControlActivity.this, status, gatt));
                }
            }, bleListener);
        } catch (Exception e) {
            // Only the status text is updated here, with no toast.
            Log.e("MassageControl", "连接设备失败", e);
            viewModel.connectionStatus.postValue(getString(R.string.connection_failed));
        }
    }
    
    /**
     * 检查设备是否开机
     */
    public final boolean isPowerOn() {
        // With no ViewModel or no state received yet, the device counts as off.
        if (viewModel == null) return false;
        // A null stateLive value means no state has been received yet.
        if (viewModel.stateLive.getValue() == null) return false;
        // The device counts as on only when the power field equals exactly 1; any other value
        // counts as off.
        return viewModel.stateLive.getValue().getPower() == 1;
    }

    /**
     * 发送控制命令
     * @param command 命令类型
     * @param value 参数值
     */
    public void sendCommand(byte command, byte value) {
        // 检查设备地址是否已设置
        if (deviceAddress == null || deviceAddress.isEmpty()) {
            // Reports through a toast on the UI thread, so this method can be called from any
            // thread.
            runOnUiThread(new MassageToastRunnable(this, "未设置设备地址，请先连接设备", true));
            return;
        }
        
        // The connection is checked against this chair's address specifically and not just any
        // open link.
        if (bleClient == null || !bleClient.isConnectedToDevice(deviceAddress)) {
            // Returns before anything is recorded, so a failed send attempt leaves no pending
            // entry.
            runOnUiThread(new MassageToastRunnable(this, "蓝牙未连接，请检查连接状态", true));
            return;
        }
        
        // 检查命令是否被锁定
        // 如果命令已被锁定，直接忽略，防止重复触发
        if (!isModeActive(command)) {
            // A non-mode command already awaiting its ACK is dropped. Example: a second tap of the
            // same command before the ACK arrives does nothing.
            if (pendingCommands.containsKey(command)) {
                // The repeated tap is neither written to the device nor given a new timeout.
                return; // 直接返回，不再重复发送
            }
            
            // 记录发送时间
            pendingCommands.put(command, System.currentTimeMillis());
        }
        
        // 构建并发送命令帧
        byte[] frame = AppUtils.buildControlFrame(command, value);
        // The frame is written even though the ACK is still outstanding. Tracking is undone only
        // by an ACK, by the timeout task, or by the clear in onDestroy.
        bleClient.writeData(frame);
        
        // 检查模式激活状态：模式命令（0x03-0x05）不设置超时检测
        if (!isModeActive(command)) {
            // 设置5秒超时检查
            timeoutRunnable = new CommandTimeoutTask2(this, command);
            // Only the newest task is kept in timeoutRunnable. An ACK for any command removes that
            // newest task, whichever command it belongs to.
            handler.postDelayed(timeoutRunnable, 5000);  // 5秒超时
        }
    }
    
    /**
     * 设置蓝牙特征值监听和相关设置
     */
    public final void setupCharacteristics(android.bluetooth.BluetoothGatt gatt) {
        // Without a GATT object the method returns before touching the ViewModel.
        if (gatt == null) {
            Log.e("MassageControl", "GATT对象为空，无法设置特征值");
            return;
        }
        
        // 查找服务
        android.bluetooth.BluetoothGattService service = gatt.getService(
            java.util.UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        );
        
        // A missing service is reported in the status text, and no notification is enabled.
        if (service == null) {
            Log.e("MassageControl", "无法找到服务");
            viewModel.connectionStatus.postValue("无法找到服务");
            return;
        }
        
        // 查找通知特征值（我们监听数据的特征值）
        android.bluetooth.BluetoothGattCharacteristic notifyChar = service.getCharacteristic(
            java.util.UUID.fromString("0734594a-a8e7-4b1a-a6b1-cd5243059a57")
        );
        
        // 查找写入特征值
        android.bluetooth.BluetoothGattCharacteristic writeChar = service.getCharacteristic(
            java.util.UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        );
        
        // Both characteristics must exist, even though only the notify one is configured below.
        if (notifyChar == null || writeChar == null) {
            Log.e("MassageControl", "无法找到必要的特征值");
            viewModel.connectionStatus.postValue("无法找到特征值");
            return;
        }
        
        // 启用通知监听
        if ((notifyChar.getProperties() & android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            // Enabling notification locally is not enough on its own; the descriptor write below
            // asks the remote device to start sending.
            gatt.setCharacteristicNotification(notifyChar, true);
            
            // Descriptor 0x2902 is where ENABLE_NOTIFICATION_VALUE is written.
            android.bluetooth.BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(
                java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
            );
            
            // If the descriptor is missing, the descriptor write is skipped, yet the status below
            // still reports ready.
            if (descriptor != null) {
                // setValue followed by writeDescriptor is the GATT call sequence that sends the
                // enable value to the device.
                descriptor.setValue(android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // The write starts asynchronously. Its result is not awaited before the ready
                // status is posted.
                gatt.writeDescriptor(descriptor);
            }
        }
        
        // 更新连接状态
        viewModel.connectionStatus.postValue("准备就绪，可以通信");
    }
    
    /**
     * Reads the current binding, so it must run again after any layout rebuild. It also registers
     * the LiveData observers with this activity as lifecycle owner.
     */
    public final void bindClickListeners(){

        // 主页按钮 - 返回首页
        binding.homeIcon.setOnClickListener(new MassageControlBackListener(this));

        // 返回按钮
        binding.backIcon.setOnClickListener(new MassageControlBackListener2(this));

        // 计时器按钮 - 弹出设置框
        binding.timerIcon.setOnClickListener(new MassageControlDialogClick(this));

        // 暂停按钮 - 切换按钮状态
        binding.pauseIcon.setOnClickListener(new MassageControlStopListener(this));

        // 设置按钮
        binding.settingsIcon.setOnClickListener(new MassageControlCloseListener(this));

        // 电源按钮
        binding.powerIcon.setOnClickListener(new PowerOnClickListener(this));

        // SMY图标
        binding.ivSmy.setOnClickListener(new SmyClickListener(this));

        // 绑定观察者
        viewModel.connected.observe(this, new MassageControlStateObserver(this));
        
        // Title changes in the ViewModel drive the page title through MassageControlTitleObserver.
        viewModel.currentPage.observe(this, new MassageControlTitleObserver(this));
        
        // 绑定状态变化 - 从蓝牙数据更新UI
        viewModel.stateLive.observe(this, new MassageStateObserver(this));
    }

    /**
     * Mode commands are exempt from duplicate blocking and timeout tracking in sendCommand.
     */
    public final boolean isModeActive(byte cmd) {
        // Masking avoids sign issues: (byte)0x04 gives 4 and matches, while (byte)0xFC gives 252
        // and does not.
        int unsigned = cmd & 0xFF;
        // Only the three codes 0x03, 0x04 and 0x05 count as mode commands.
        return unsigned == 0x03 || unsigned == 0x04 || unsigned == 0x05;
    }
    
    /**
     * 显示Toast提示（线程安全）
     */
    public final void showToast(String message, boolean isError) {
        // runOnUiThread runs the toast at once on the main thread, or queues it from any other
        // thread.
        runOnUiThread(new MassageToastRunnable(this, message, isError));
    }

    /**
     * 启动Timer计时器（每秒更新）
     */
    public final void startTickTimer() {
        // 如果Timer已暂停，不启动
        if (timerStopped) {
            // While timerStopped is true the call does nothing, and any tick already running keeps
            // going.
            return;
        }
        
        // 停止已有的Timer（避免重复启动）
        stopTickTimer();
        
        // 创建Timer Handler
        tickHandler = new Handler();
        // The tick only shows the current elapsedSeconds value in the dialog; this runnable never
        // changes the counter.
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // 更新弹窗显示的计时（如果弹窗正在显示）
                if (timerDialog != null && timerDialog.isShowing()) {
                    // Updates are skipped while the dialog is closed, but the tick keeps
                    // rescheduling itself.
                    timerDialog.setSeconds(elapsedSeconds);
                }
                
                // 每秒执行一次
                if (tickHandler != null) {
                    // The null check lets stopTickTimer end the loop even when it runs while a
                    // tick is executing.
                    tickHandler.postDelayed(this, 1000);
                }
            }
        };
        
        // 立即执行一次，然后每秒重复
        tickHandler.post(tickRunnable);
    }
    
    /**
     * 停止Timer计时器
     */
    public final void stopTickTimer() {
        // Both references are cleared only when both exist, so a second call does nothing.
        if (tickHandler != null && tickRunnable != null) {
            // Removes the pending tick so no further update is scheduled.
            tickHandler.removeCallbacks(tickRunnable);
            // Clearing the handler is what the running tick checks before it reposts itself.
            tickHandler = null;
            tickRunnable = null;
        }
    }
    
    /**
     * 更新连接状态显示
     */
    public final void updateConnectionStatus(boolean connected) {
        // Null checks allow for layouts that lack one of the two status views.
        if (binding.connectionStatus != null) {
            // The connected state picks both the text and the background drawable.
            binding.connectionStatus.setText(connected ? getString(R.string.connected) : getString(R.string.disconnected));
            binding.connectionStatus.setBackgroundResource(connected ? R.drawable.status_bg_green : R.drawable.status_bg_grey);
        }
        
        // 更新左上角连接状态显示
        if (binding.tvConnectionStatus != null) {
            // The second status view shows the same text, colored by state instead.
            binding.tvConnectionStatus.setText(connected ? getString(R.string.connected) : getString(R.string.disconnected));
            // getColor(int) on Resources is used without a theme argument.
            binding.tvConnectionStatus.setTextColor(getResources().getColor(
                    connected ? R.color.colorSuccess : R.color.colorError));
        }
    }

    /**
     * 刷新界面：按当前状态重画暂停与电源图标；工作模式已由 ViewModel 保存，本页无单独的模式视图。
     */
    public final void updateModeView(int mode) {
        // Reads state directly from the ViewModel, so it returns quietly when no state exists yet.
        MassageChairState state = viewModel != null ? viewModel.stateLive.getValue() : null;
        // A missing state is treated as not paused.
        updatePauseIcon(state != null && state.isPaused());
        // Power comes from isPowerOn, which also treats a missing state as off.
        updatePowerIcon(isPowerOn());
    }

    /**
     * 更新暂停图标：true=paused icon, false=running icon。
     */
    public final void updatePauseIcon(boolean isPaused) {
        // Skipped if the layout has no pause icon.
        if (binding.pauseIcon != null) {
            // The icon shows the action available next: play while paused, pause while running.
            binding.pauseIcon.setImageResource(isPaused ? R.drawable.ic_play : R.drawable.ic_pause);
        }
    }

    /**
     * 更新电源按钮颜色
     * @param isOn true表示开机（绿色），false表示关机
     */
    public final void updatePowerIcon(boolean isOn) {
        // Skipped if the layout has no power icon.
        if (binding.powerIcon != null) {
            // Tints the icon green when on and with the secondary text color when off.
            binding.powerIcon.setColorFilter(getResources().getColor(
                    isOn ? R.color.admin_green : R.color.colorTextSecondary));
        }
    }
    
    /**
     * 设置电源状态并更新显示
     */
    public final void setPowerState(boolean isOn) {
        // The icon is updated immediately instead of waiting for a LiveData round trip.
        if (viewModel != null) {
            viewModel.setPower(isOn);
        }
        // Runs even when viewModel is null, so the icon still reflects the requested state.
        updatePowerIcon(isOn);
    }

    /**
     * Adds a left-to-right slide animation to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        // 返回
        super.onBackPressed();
        // Must follow super.onBackPressed, because the transition applies to the finish that call
        // triggers.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Handles the change in place by rebuilding the views instead of recreating the activity, so
     * Bluetooth state and fields are kept.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The base class is updated before the views are replaced.
        super.onConfigurationChanged(newConfig);
        
        // 重建布局以适应屏幕方向变化
        binding = ActivityMassageControlBinding.inflate(getLayoutInflater());
        // The old views are dropped, so every listener and view state has to be applied again
        // below.
        setContentView(binding.getRoot());
        
        // 重新绑定点击监听器（确保重建后的UI也能响应点击）
        bindClickListeners();

        // 恢复睡眠仪图标显示状态
        binding.ivSmy.setVisibility(hasSavedDevice ? View.VISIBLE : View.GONE);

        // 恢复UI状态
        if (viewModel != null) {
            // 恢复标题
            if (viewModel.currentPage.getValue() != null) {
                // The title is restored from the ViewModel.
                binding.titleText.setText(viewModel.currentPage.getValue());
            }
            
            // 恢复连接状态
            boolean connected = viewModel.connected.getValue() != null && 
                    viewModel.connected.getValue();
            // A missing connected value counts as disconnected.
            updateConnectionStatus(connected);

            
            // 恢复暂停和电源状态
            if (viewModel.stateLive.getValue() != null) {
                // Restores the pause and power icons from the last received state; with no state
                // they keep the new layout's defaults.
                MassageChairState state = viewModel.stateLive.getValue();
                // Same mapping as updatePauseIcon: paused shows the play icon.
                updatePauseIcon(state.isPaused());
                
                // 更新电源图标颜色
                boolean isOn = state.getPower() == 1;
                // The same equals-1 rule as isPowerOn decides the color.
                updatePowerIcon(isOn);
            }
        }
        
        // 根据当前路由重新显示Fragment
        String currentRoute = viewModel.currentRoute;
        // An unset route falls back to defaultFragmentTag, which is the "massage_control" case.
        if (currentRoute == null || currentRoute.isEmpty()) {
            // The fallback makes the switch below take the "massage_control" branch.
            currentRoute = defaultFragmentTag;
        }
        
        // Both branches install a fresh MassageControlFragment under the same tag. Only the
        // "massage_control" route keeps the current title.
        switch (currentRoute) {
            // Keeps the title shown before rotation, falling back to "手动模式" when none is stored.
            case "massage_control":
                // Read from the ViewModel, so it survives the layout rebuild.
                String currentTitle = viewModel.currentPage.getValue();
                // Example: a stored title stays as it is, and a null title becomes "手动模式".
                String fragmentTitle = currentTitle != null ? currentTitle : "手动模式";
                
                // Pops one back-stack entry synchronously before the replace is committed.
                getSupportFragmentManager().popBackStackImmediate();
                
                // A new fragment is built instead of reusing the old one, so it binds to the new
                // container.
                MassageControlFragment portraitFragment = 
                    MassageControlFragment.newInstance(fragmentTitle, 
                                                                            DEFAULT_INDEX);
                // Taken again from the activity after the pop.
                androidx.fragment.app.FragmentManager portraitFragmentManager = 
                    getSupportFragmentManager();
                // Uses the same container and tag as onCreate.
                androidx.fragment.app.FragmentTransaction transaction = 
                    portraitFragmentManager.beginTransaction();
                // replace swaps out whatever fragment survived in the rebuilt container.
                transaction.replace(R.id.fragment_container, portraitFragment, "massage_control");
                // commit schedules the change asynchronously.
                transaction.commit();
                // Stops at the end of the route branch.
                break;
            // Other routes reset to the default title without popping the back stack.
            default:
                // 默认显示手动模式
                MassageControlFragment defaultFragment = 
                    MassageControlFragment.newInstance("手动模式", DEFAULT_INDEX);
                androidx.fragment.app.FragmentManager defaultFragmentManager = 
                    getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction defaultTransaction = 
                    defaultFragmentManager.beginTransaction();
                defaultTransaction.replace(R.id.fragment_container, defaultFragment, "massage_control");
                defaultTransaction.commit();
                break;
        }
    }

    /**
     * Tears down everything that could outlive the screen: posted checks, the BleManager listener,
     * the tick loop, command tracking and the open dialog.
     */
    @Override
    public void onDestroy() {
        // The cleanup below runs after the base class has been destroyed.
        super.onDestroy();
        
        // 移除handler中的超时回调，避免内存泄漏
        if (handler != null) {
            // This removes the check referenced by timeoutRunnable, and then every other check
            // still posted on this handler.
            if (timeoutRunnable != null) {
                // Targets only the latest timeout task, which the call below also covers.
                handler.removeCallbacks(timeoutRunnable);
            }
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        
        // 解除本页面在蓝牙单例上的监听器
        if (bleClient != null && bleClient.characteristicListener == bleListener) {
            // The listener is cleared only if it is still this screen's, so a listener installed
            // since by another screen stays in place.
            bleClient.characteristicListener = null;
        }
        
        // 停止Timer计时器
        stopTickTimer();
        
        // 清理其他回调
        pendingCommands.clear();
        
        // 清理弹窗引用
        if (dialog != null && dialog.isShowing()) {
            // Only a dialog that is showing needs dismissing.
            dialog.dismiss();
        }
        // The reference is always cleared, whether or not the dialog was showing.
        dialog = null;
    }

}
