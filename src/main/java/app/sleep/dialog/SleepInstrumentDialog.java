/*
 * Builds and runs a modal control panel for one BLE sleep device at a fixed address: it connects
 * through the shared BleManager, turns button and switch input into 12-byte command frames, and
 * reads status notifications back into the same fields the controls edit. State is held in plain
 * fields (power, level, timer, three echoed extras, connection flags) that the UI listeners, the
 * BLE callbacks and the delayed handler tasks all read and write. Every delayed step runs on one
 * main-looper Handler, and clearing that Handler also cancels queued status queries, writes and
 * retries. Callers should call release() when done so the listeners are removed and auto-reconnect
 * is turned back on.
 */
package app.sleep.dialog;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.bluetooth.BleManager;

import com.cyrivo.blsmy01.R;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class SleepInstrumentDialog {
    private static final String TAG = "SleepInstrumentDialog";

    public Dialog dialog;
    public TextView levelText;
    public Switch powerSwitch;
    public TextView statusText;
    public TextView connectButton;
    /**
     * Bound to the main looper, so every toast and delayed write runs on the UI thread whatever
     * thread called post.
     */
    public final Handler handler;
    public final BleManager bleManager;
    public final Context context;

    /**
     * Defaults until the first valid status frame overwrites them. Each value goes out as one
     * byte, so only the low 8 bits reach the device: for example, level 256 is sent as 0 and -1 as
     * 0xFF.
     */
    public int level = 1;
    public int timer = 15;
    /**
     * Never changed by the controls. They are copied from bytes 13–15 of each status frame and
     * sent back unchanged as bytes 7–9 of the next command.
     */
    public int extraA = 0;
    public int extraB = 0;
    public int extraC = 0;
    /**
     * Shared by the switch listener and the status parser. The switch listener compares against it
     * to decide whether a change came from the user.
     */
    public boolean powerOn = false;
    public boolean connected = false;
    public boolean connecting = false;
    public final String deviceAddress;
    /**
     * A single slot holding the most recent frame that BleManager refused to send. A later failure
     * overwrites it, and it is resent once on the next connected state.
     */
    public byte[] pendingCommand = null;
    /**
     * Counts retries after a failed connection. startConnection resets it to zero, so
     * retryConnection saves it and restores it around that call.
     */
    public int retryCount = 0;

    public SleepInstrumentDialog(Context context, String deviceAddress) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.deviceAddress = deviceAddress;
        this.bleManager = BleManager.getInstance(context);

        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sleep_instrument);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // The shorter screen side sets the width, so rotating does not widen the dialog: on a
            // 1080×2400 screen the width is (int)(1080 × 0.85) = 918 px.
            int minDimension = Math.min(screenWidth, screenHeight);
            params.width = (int) (minDimension * 0.85);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        levelText = dialog.findViewById(R.id.tv_current_level);
        powerSwitch = dialog.findViewById(R.id.sw_power);
        statusText = dialog.findViewById(R.id.tv_connect_status);
        connectButton = dialog.findViewById(R.id.btn_connect);

        // Run before any listener is attached, so setChecked here cannot fire the switch listener
        // and send a command.
        updateSwitch();
        updateLevelText();
        updateTimerText();
        updateButtons();
        updateConnectionUi(false);

        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());

        // The same button does both jobs, chosen by the connected flag that updateConnectionUi
        // keeps up to date.
        connectButton.setOnClickListener(v -> {
            if (connected) {
                bleManager.disconnectDevice(deviceAddress);
                updateConnectionUi(false);
            } else {
                startConnection();
            }
        });

        // After a device status frame, setChecked fires this listener again. powerOn already holds
        // the new value by then, so the equality check stops the device's own state from being
        // sent back to it. While disconnected, only the local flag changes.
        powerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connected) {
                if (powerOn != isChecked) {
                    powerOn = isChecked;
                    sendCommandDelayed();
                }
            } else {
                powerOn = isChecked;
            }
        });

        // All four step buttons do nothing unless connected and powered. Each press restarts the
        // 200 ms debounce, so several fast taps produce one frame.
        dialog.findViewById(R.id.btn_level_minus).setOnClickListener(v -> {
            if (connected && powerOn) {
                level--;
                updateLevelText();
                sendCommandDelayed();
            }
        });

        dialog.findViewById(R.id.btn_level_plus).setOnClickListener(v -> {
            if (connected && powerOn) {
                level++;
                updateLevelText();
                sendCommandDelayed();
            }
        });

        dialog.findViewById(R.id.btn_timer_minus).setOnClickListener(v -> {
            if (connected && powerOn) {
                timer--;
                updateTimerText();
                sendCommandDelayed();
            }
        });

        dialog.findViewById(R.id.btn_timer_plus).setOnClickListener(v -> {
            if (connected && powerOn) {
                timer++;
                updateTimerText();
                sendCommandDelayed();
            }
        });

        Log.d(TAG, "autoConnectOnOpen: address=" + deviceAddress);
        // Checks run in order and the first failure shows its message. The BLUETOOTH_CONNECT
        // permission check only applies on API 31 and later.
        if (!bleManager.isBluetoothSupported()) {
            showMessage("蓝牙未启用");
        } else if (!bleManager.isBluetoothEnabled()) {
            showMessage("请先开启蓝牙");
        } else if (deviceAddress == null || deviceAddress.isEmpty()) {
            showMessage("设备地址无效");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            showMessage("请授予蓝牙连接权限");
        } else {
            startConnection();
            // Return early so the updateConnectionUi(false) below does not clear connected, which
            // startConnection may already have set to true when it reuses a live link.
            return;
        }
        updateConnectionUi(false);
    }

    /**
     * Posts through the main-looper handler, so it works from BLE callback threads too.
     */
    private void showMessage(String message) {
        handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public final void showStatusMessage(String status) {
        handler.post(() -> Toast.makeText(context, status, Toast.LENGTH_SHORT).show());
    }

    /**
     * Also writes the connected field, so callers use it to change state as well as redraw. While
     * connecting is true, the "searching" text wins over isConnected, but the button label still
     * follows the connected flag.
     */
    public final void updateConnectionUi(boolean isConnected) {
        this.connected = isConnected;
        if (statusText != null) {
            final int textColor;
            if (connecting) {
                statusText.setText("正在搜索...");
                textColor = context.getResources().getColor(R.color.colorWarning);
            } else if (isConnected) {
                statusText.setText("已连接");
                textColor = context.getResources().getColor(R.color.admin_green);
            } else {
                statusText.setText("设备未连接，请先配对");
                textColor = context.getResources().getColor(R.color.red);
            }
            statusText.setTextColor(textColor);
        }
        if (connectButton != null) {
            connectButton.setText(connected ? "断开" : "连接设备");
            connectButton.setBackground(context.getResources().getDrawable(
                    connected ? R.drawable.btn_round_red : R.drawable.btn_round_green_light));
        }
    }

    public final void updateButtons() {
        boolean enabled = connected && powerOn;
        TextView btnLevelMinus = dialog.findViewById(R.id.btn_level_minus);
        TextView btnLevelPlus = dialog.findViewById(R.id.btn_level_plus);
        TextView btnTimerMinus = dialog.findViewById(R.id.btn_timer_minus);
        TextView btnTimerPlus = dialog.findViewById(R.id.btn_timer_plus);
    }

    public final void updateLevelText() {
        levelText.setText(String.valueOf(level));
    }

    public final void updateTimerText() {
        TextView timerValue = dialog.findViewById(R.id.tv_current_timer_value);
        if (timerValue != null) {
            timerValue.setText(timer + "分钟");
        }
    }

    /**
     * setChecked fires the switch listener if the value changes. Callers must set powerOn first,
     * as handleDeviceResponse does.
     */
    public final void updateSwitch() {
        if (powerSwitch != null) {
            powerSwitch.setChecked(powerOn);
        }
    }

    /**
     * Drops the request with a toast when not connected. Nothing is saved to pendingCommand on
     * this path; only writeData saves frames.
     */
    public final void sendCommand() {
        Log.d(TAG, "sendCommand: isConnected=" + connected);
        if (!connected) {
            Log.e(TAG, "sendCommand: 设备未连接");
            showMessage("设备未连接");
            return;
        }

        // Frame layout: bytes 0–3 are a fixed header, then power, level, timer, the three extras,
        // a zero byte, and a checksum in byte 11.
        byte[] command = new byte[12];
        command[0] = (byte) 0x55;
        command[1] = (byte) 0x01;
        command[2] = (byte) 0x05;
        command[3] = (byte) 0x00;
        command[4] = (byte) (powerOn ? 1 : 0);
        command[5] = (byte) level;
        command[6] = (byte) timer;
        command[7] = (byte) extraA;
        command[8] = (byte) extraB;
        command[9] = (byte) extraC;
        command[10] = (byte) 0x00;

        // The checksum is the low 8 bits of the sum of bytes 0–10. For example, 55 01 05 00 01 03
        // 0F 00 00 00 00 sums to 110, so byte 11 is 0x6E.
        int checksum = 0;
        for (int i = 0; i < command.length - 1; i++) {
            checksum += (command[i] & 0xFF);
        }
        command[11] = (byte) checksum;

        Log.d(TAG, "发送指令: power=" + (powerOn ? 1 : 0) + ", level=" + level + ", timing=" + timer +
                ", checksum=" + (command[11] & 0xFF));

        writeData(command);

        // Sends the four-byte query 500 ms after the command. Another sendCommandDelayed within
        // that time clears this task, so only the last command in a burst is followed by a query.
        handler.postDelayed(() -> {
            byte[] queryCommand = new byte[]{(byte) 0xF5, (byte) 0x01, (byte) 0x05, (byte) 0x00};
            writeData(queryCommand);
            Log.d(TAG, "发送状态查询指令");
        }, 500);
    }

    /**
     * Only a false return from BleManager counts as a failure. A write that is accepted but fails
     * later shows up in onCharacteristicWrite2 instead.
     */
    public final void writeData(byte[] command) {
        boolean success = bleManager.sendDataToSleepInstrument(deviceAddress, command);
        Log.d(TAG, "sendCommandData: " + success);
        if (!success) {
            showMessage("发送失败，请重试");
            pendingCommand = command;
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener and
     * characteristicCallback both exist before the constructor calls startConnection.
     */
    public BleManager.ConnectionListener gattCallback = new SleepInstrumentCallback();

    public class SleepInstrumentCallback implements BleManager.ConnectionListener {
        public final SleepInstrumentDialog dialog = SleepInstrumentDialog.this;
        /**
         * Runs for every connection change passed to gattCallback. Both branches clear connecting,
         * so the status text leaves the "searching" state.
         */
        @Override
        public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange: status=" + status + ", newState=" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "设备连接成功，等待服务发现");
                connecting = false;
                connected = true;
                updateConnectionUi(true);
                
                // 发送缓存的指令
                if (pendingCommand != null) {
                    Log.d(TAG, "发送缓存指令");
                    // The slot is cleared before the write, so if the resend fails, writeData
                    // stores the frame again instead of leaving a stale copy.
                    byte[] cached = pendingCommand;
                    pendingCommand = null;
                    writeData(cached);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "设备断开连接");
                connecting = false;
                connected = false;
                updateConnectionUi(false);
                
                // 处理连接失败的特定错误码
                if (status == 133 || status == 1004) {
                    // Only status 133 or 1004 schedules a retry. Any other disconnect just leaves
                    // the dialog disconnected.
                    Log.e(TAG, "BLE连接失败 (status=" + status + ")，准备重试连接");
                    // 限制重试次数
                    if (retryCount < MAX_RETRY_COUNT) {
                        retryCount++;
                        Log.d(TAG, "重试连接，次数: " + retryCount);
                        // A retry starts at least 2.5 s after the failure: 2000 ms here plus 500
                        // ms in retryConnection.
                        handler.postDelayed(() -> retryConnection(), 2000);
                    } else {
                        Log.e(TAG, "重试次数已达上限，放弃连接");
                        connecting = false;
                        updateConnectionUi(false);
                        showMessage("连接失败，请稍后重试");
                    }
                }
            }
        }

        /**
         * This path subscribes to notifications and then sends the four-byte query 500 ms after
         * subscribeNotifications has queued its descriptor write.
         */
        @Override
        public void onServicesDiscovered2(BluetoothGatt gatt, int status) {
            Log.d(TAG, "onServicesDiscovered: status=" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                showMessage("服务发现完成");
                subscribeNotifications(gatt);
                handler.postDelayed(() -> {
                    byte[] powerCommand = new byte[]{(byte) 0xF5, (byte) 0x01, (byte) 0x05, (byte) 0x00};
                    writeData(powerCommand);
                    Log.d(TAG, "发送开机指令");
                }, 500);
            } else {
                Log.e(TAG, "服务发现失败，状态码: " + status);
                showMessage("服务发现失败");
            }
        }
    }


    /**
     * Registered through connectDevice, or through addCharacteristicListener when startConnection
     * reuses a live link. Incoming notifications reach handleDeviceResponse from here.
     */
    public BleManager.CharacteristicListener characteristicCallback = new BleManager.CharacteristicListener() {
        @Override
        public void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            Log.d(TAG, "收到设备响应: " + Arrays.toString(data));
            handleDeviceResponse(data);
        }

        @Override
        public void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only logs the frame on success. A failure here shows a toast but does not fill
            // pendingCommand.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] data = characteristic.getValue();
                Log.d(TAG, "指令发送成功: " + Arrays.toString(data));
            } else {
                Log.e(TAG, "指令发送失败，状态码: " + status);
                showMessage("指令发送失败");
            }
        }

        @Override
        public void onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // 处理描述符写入
            Log.d(TAG, "描述符写入完成，状态码: " + status);
        }
    };

    /**
     * Two frame types are recognised by their first bytes. Anything shorter than 3 bytes, or with
     * another header, is ignored.
     */
    private void handleDeviceResponse(byte[] data) {
        if (data == null || data.length < 3) {
            return;
        }
        Log.d(TAG, "收到设备数据: " + Arrays.toString(data));
        
        if (data[0] == (byte) 0xFA && data[1] == (byte) 0x01 && data[2] == (byte) 0x05) {
            Log.d(TAG, "收到设备状态数据（状态查询响应或实时推送）");
            
            // Status frames shorter than 17 bytes are ignored without a log line.
            if (data.length >= 17) {
                // Byte 16 must equal the low 8 bits of the sum of bytes 0–15, the same rule
                // sendCommand uses for its own frame. If it does not match, the frame is dropped.
                int checksumSum = 0;
                for (int i = 0; i < 16; i++) {
                    checksumSum += (data[i] & 0xFF);
                }
                int calculatedChecksum = checksumSum & 0xFF;
                int receivedChecksum = data[16] & 0xFF;
                
                if (calculatedChecksum == receivedChecksum) {
                    int powerFlag = data[4] & 0xFF;
                    int levelFlag = data[5] & 0xFF;
                    int timingFlag = data[6] & 0xFF;
                    // Byte 7 is parsed only for the log. It is not stored or shown.
                    int remainTime = data[7] & 0xFF;
                    
                    extraA = data[13] & 0xFF;
                    extraB = data[14] & 0xFF;
                    extraC = data[15] & 0xFF;
                    
                    Log.d(TAG, "设备状态: power=" + powerFlag + ", level=" + levelFlag + 
                          ", timing=" + timingFlag + ", remainTime=" + remainTime);
                    
                    // The fields must be updated before updateSwitch so the switch listener sees
                    // no change and does not send a command back.
                    powerOn = (powerFlag == 1);
                    level = levelFlag;
                    timer = timingFlag;
                    
                    updateSwitch();
                    updateLevelText();
                    updateTimerText();
                    updateButtons();
                    
                    showStatusMessage(String.format("设备状态：%s，档位%d，定时%d分钟",
                            powerOn ? "开机" : "关机", level, timer));
                } else {
                    Log.e(TAG, "数据校验失败，忽略");
                }
            }
        } else if (data[0] == (byte) 0x55 && data[1] == (byte) 0x01) {
            // Only 5-byte acknowledgements are read, and byte 3 equal to 0 is logged as success.
            // Nothing else depends on this result.
            Log.d(TAG, "收到设备确认响应");
            if (data.length == 5) {
                int result = data[3] & 0xFF;
                Log.d(TAG, "设备响应结果: " + (result == 0x00 ? "成功" : "失败"));
            }
        }
    }

    /**
     * Clears every pending handler task (debounced commands, queries and retries), unregisters
     * both listeners and turns auto-reconnect back on, since startConnection turned it off.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (deviceAddress != null && bleManager != null) {
            bleManager.removeConnectionListener(deviceAddress, gattCallback);
            bleManager.removeCharacteristicListener(deviceAddress, characteristicCallback);
            bleManager.setAutoReconnect(deviceAddress, true);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Debounces input with a 200 ms delay. Clearing all handler callbacks also drops a queued
     * status query or a scheduled retryConnection.
     */
    public final void sendCommandDelayed() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::sendCommand, 200);
    }

    /**
     * Tries characteristic fff1 first and falls back to fff2. Any exception is caught and logged,
     * so callers continue to their delayed query either way.
     */
    public final void subscribeNotifications(BluetoothGatt gatt) {
        try {
            // 先尝试通知特征
            BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
            if (service != null) {
                BluetoothGattCharacteristic notifyChar = service.getCharacteristic(
                        UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                
                if (notifyChar != null) {
                    Log.d(TAG, "订阅通知特征: " + notifyChar.getUuid().toString());
                    Log.d(TAG, "setCharacteristicNotification: " + gatt.setCharacteristicNotification(notifyChar, true));
                    
                    // 0x2902 is the standard Client Characteristic Configuration descriptor.
                    // Writing ENABLE_NOTIFICATION_VALUE to it asks the device to push
                    // notifications, in addition to the local setCharacteristicNotification call.
                    BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(
                            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        Log.d(TAG, "写入描述符成功");
                    } else {
                        Log.e(TAG, "未找到描述符");
                    }
                } else {
                    // 如果通知特征不存在，尝试使用写入特征订阅
                    Log.e(TAG, "未找到通知特征 0000fff1-0000-1000-8000-00805f9b34fb，尝试使用写入特征");
                    BluetoothGattCharacteristic writeChar = service.getCharacteristic(
                            UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
                    
                    if (writeChar != null) {
                        Log.d(TAG, "订阅通知特征: " + writeChar.getUuid().toString());
                        Log.d(TAG, "setCharacteristicNotification: " + gatt.setCharacteristicNotification(writeChar, true));
                        
                        BluetoothGattDescriptor descriptor = writeChar.getDescriptor(
                                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            gatt.writeDescriptor(descriptor);
                            Log.d(TAG, "写入描述符成功");
                        } else {
                            Log.e(TAG, "未找到描述符");
                        }
                    } else {
                        Log.e(TAG, "未找到任何特征");
                        Log.e(TAG, "服务 0000fff0-0000-1000-8000-00805f9b34fb 的可用特征:");
                        // When neither characteristic exists, the ones the service does offer are
                        // logged, with no subscription made.
                        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                            Log.e(TAG, "  - " + c.getUuid().toString());
                        }
                    }
                }
            } else {
                Log.e(TAG, "未找到服务: 0000fff0-0000-1000-8000-00805f9b34fb");
                Log.e(TAG, "可用服务列表:");
                for (BluetoothGattService s : gatt.getServices()) {
                    Log.e(TAG, "  - " + s.getUuid().toString());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "订阅通知时发生异常: " + e.getMessage(), e);
        }
    }

    /**
     * Caps the retries for status 133/1004 disconnects at three, after which the user sees a
     * failure toast.
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Takes one of three paths: reuse a connected GATT that already has services; close a
     * connected GATT with no services or a stale one; or open a new connection.
     */
    public final void startConnection() {
        connecting = true;
        updateConnectionUi(false);
        // Resetting here means a user-started connect always gets a full set of retries.
        retryCount = 0;
        Log.d(TAG, "startConnection: sleepDeviceAddress=" + deviceAddress);
        
        // 关闭该设备的自动重连
        bleManager.setAutoReconnect(deviceAddress, false);
        
        BluetoothGatt gatt = bleManager.getBluetoothGatt(deviceAddress);
        boolean isDeviceConnected = bleManager.isConnectedToDevice(deviceAddress);
        
        // 检查 GATT 连接状态和服务是否已发现
        if (gatt != null && isDeviceConnected) {
            // The reuse path registers only characteristicCallback. gattCallback is passed in only
            // through connectDevice below.
            List<BluetoothGattService> services = gatt.getServices();
            if (services != null && !services.isEmpty()) {
                Log.d(TAG, "设备已连接且服务已发现(" + services.size() + "个服务)，复用现有连接");
                connecting = false;
                connected = true;
                updateConnectionUi(true);
                bleManager.addCharacteristicListener(deviceAddress, characteristicCallback);
                // 订阅通知
                subscribeNotifications(gatt);
                handler.postDelayed(() -> {
                    byte[] powerCommand = new byte[]{(byte) 0xF5, (byte) 0x01, (byte) 0x05, (byte) 0x00};
                    writeData(powerCommand);
                    Log.d(TAG, "发送开机指令");
                }, 500);
                return;
            }
            // 设备已连接但服务未发现
            Log.w(TAG, "设备已连接但服务未发现，通过BLEManager重新注册监听器触发服务发现");
            // The link is closed rather than kept, and control falls through to the new-connection
            // code. The stale-GATT branch below is skipped because isDeviceConnected is true.
            bleManager.closeGatt(deviceAddress);
        }
        
        // 如果 GATT 存在但设备未连接（stale GATT），关闭后重连
        if (gatt != null && !isDeviceConnected) {
            Log.w(TAG, "startConnection: GATT 存在但设备未连接(" + deviceAddress + ")，关闭旧 GATT 后重新连接");
            try {
                gatt.disconnect();
                gatt.close();
            } catch (Exception e) {
                Log.e(TAG, "关闭失效的旧 GATT 失败: " + e.getMessage());
            }
            // The GATT is closed directly and also through BleManager, so BleManager no longer
            // hands back the old object.
            bleManager.closeGatt(deviceAddress);
        }
        
        // 新连接：通过 BluetoothManager 获取设备后连接
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Reached on both the connected-without-services path and the stale path, as well as when
        // no GATT existed.
        if (btManager == null || btManager.getAdapter() == null) {
            Log.e(TAG, "startConnection: BluetoothManager 不可用");
            connecting = false;
            updateConnectionUi(false);
            showMessage("蓝牙未启用");
            return;
        }
        android.bluetooth.BluetoothDevice device = btManager.getAdapter().getRemoteDevice(deviceAddress);
        bleManager.connectDevice(device, gattCallback, characteristicCallback);
        // connectDevice put a fresh entry whose auto-reconnect is on again: off, so 断开 stays down.
        bleManager.setAutoReconnect(deviceAddress, false);
    }

    /**
     * Closes any old GATT first so the next connect starts from a fresh object, then reconnects
     * after 500 ms.
     */
    private void retryConnection() {
        if (deviceAddress != null) {
            // 关闭旧的GATT连接
            BluetoothGatt oldGatt = bleManager.getBluetoothGatt(deviceAddress);
            if (oldGatt != null) {
                try {
                    oldGatt.disconnect();
                    oldGatt.close();
                    Log.d(TAG, "retryConnection: 已关闭旧GATT");
                } catch (Exception e) {
                    Log.e(TAG, "retryConnection: 关闭旧GATT失败: " + e.getMessage());
                }
            }
            
            // 延迟后重新连接
            bleManager.closeGatt(deviceAddress);
            handler.postDelayed(() -> {
                // startConnection sets retryCount to 0. Restoring the saved value keeps the count
                // growing, so the MAX_RETRY_COUNT limit can be reached.
                int attempts = retryCount;
                startConnection();
                retryCount = attempts;
            }, 500);
        }
    }
}
