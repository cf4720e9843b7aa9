/*
 * Drives a BLE massage chair from one screen: a scanned QR code supplies the target MAC, and the
 * listener classes read and change the public fields shared here. Once connected, GattCallback
 * starts service discovery, stores the write characteristic of the 0000ae3a service in
 * writeCharacteristic, and turns on notifications for the notify characteristic through its 0x2902
 * descriptor. Device notifications are handed to DeviceResponseTask on the UI thread. GATT
 * callbacks run off the main thread, so every UI change is posted with runOnUiThread. disconnect()
 * closes the link and resets the shared state, and onDestroy calls it.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.MassageChairWriteNotFoundTask;
import app.ui.listener.CheckInFragment;
import app.ui.listener.TargetServiceMissingTask;
import app.ui.listener.MassageChairSeekBarListener;
import app.ui.listener.DisconnectToastTask;
import app.ui.listener.WriteFailureToastTask;
import app.ui.listener.DeviceResponseTask;
import app.ui.listener.ScanQrClickListener;
import app.ui.listener.ConnectDeviceClickListener;
import app.ui.listener.MassageChairPowerListener;
import app.ui.listener.MassageChairDisconnectReset;
import app.ui.listener.MassageChairDisconnectTask;
import app.ui.listener.MassageChairConnectTask;

import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按摩椅蓝牙控制Activity
 * 
 * 功能说明：
 * - 连接到指定MAC地址的按摩椅硬件设备
 * - 通过蓝牙发送命令控制按摩椅
 * - 支持开关控制和时间调节
 */
public class MassageChairActivity extends AppCompatActivity {

    // ==================== 常量定义 ====================
    public static final UUID serviceUuid = UUID.fromString("0000ae3a-0000-1000-8000-00805f9b34fb"); // 目标服务UUID

    // ==================== 蓝牙相关变量 ====================
    public String targetMac = ""; // 目标设备MAC地址 - 从二维码扫码获取

    /**
     * Stays null when the system returns no Bluetooth service; onCreate then treats Bluetooth as
     * unsupported.
     */
    public BluetoothManager bluetoothManager; // 蓝牙管理器
    /**
     * Null means the device has no Bluetooth adapter; onCreate then calls finish().
     */
    public BluetoothAdapter bluetoothAdapter; // 蓝牙适配器
    /**
     * No shown code assigns this; disconnect() closes it, sets it to null, and skips the close
     * when it is already null.
     */
    public BluetoothGatt gatt; // GATT连接对象
    /**
     * Set on a binder thread in onServicesDiscovered and cleared in disconnect(); null until the
     * write characteristic of the target service is found.
     */
    public BluetoothGattCharacteristic writeCharacteristic; // 写入特征值

    // ==================== UI组件 ====================
    public TextView connectionStatusView; // 连接状态显示
    public TextView targetMacView; // 目标MAC地址显示
    public Button connectButton; // 连接按钮
    public Button powerButton; // 电源按钮
    public SeekBar timeSeekBar; // 时间调节滑块
    public TextView timeValueView; // 时间值显示

    // ==================== 状态变量 ====================
    public boolean connected = false; // 连接状态标志
    public boolean servicesReady = false; // 服务就绪标志


    public int defaultTime = 5; // 默认时间

    /**
     * 活动创建回调
     * 初始化UI组件和蓝牙管理器
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or they would all return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_chair);

        // 初始化UI组件引用
        connectionStatusView = findViewById(R.id.tv_connection_status);
        targetMacView = findViewById(R.id.tv_target_mac);
        connectButton = findViewById(R.id.btn_connect);
        powerButton = findViewById(R.id.btn_power);
        timeSeekBar = findViewById(R.id.sb_time);
        timeValueView = findViewById(R.id.tv_time_value);

        // 初始化UI显示
        targetMacView.setText(targetMac);
        // Each listener gets the activity itself so it can read and change the public fields
        // above.
        connectButton.setOnClickListener(new ConnectDeviceClickListener(this));
        // 初始化扫码按钮
        View scanQrButton = findViewById(R.id.btn_scan_qr);
        scanQrButton.setOnClickListener(new ScanQrClickListener(this));
        // 初始化电源按钮和时间滑块
        powerButton.setOnClickListener(new MassageChairPowerListener(this));
        timeSeekBar.setOnSeekBarChangeListener(new MassageChairSeekBarListener(this));

        // 初始化蓝牙管理器
        Log.d("MassageChairActivity", "========== 初始化蓝牙管理器 ==========");
        // getSystemService can return null, so the adapter is fetched only when the manager
        // exists.
        bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
            Log.d("MassageChairActivity", "蓝牙管理器初始化成功");
        }
        
        // finish() does not end this method, so the permission check below still runs when the
        // adapter is missing.
        if (bluetoothAdapter == null) {
            Log.e("MassageChairActivity", "❌ 设备不支持蓝牙");
            Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_LONG).show();
            finish();
        } else {
            // When Bluetooth is off, the user is asked to enable it; the reply comes back with
            // request code 1, which onActivityResult does not act on.
            if (!bluetoothAdapter.isEnabled()) {
                Log.d("MassageChairActivity", "蓝牙未开启，请求开启蓝牙");
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1); // REQUEST_ENABLE = 1
            } else {
                Log.d("MassageChairActivity", "蓝牙已开启");
            }
            Log.d("MassageChairActivity", "========== 蓝牙初始化完成 ==========");
        }

        // 请求蓝牙权限
        Log.d("MassageChairActivity", "========== 检查蓝牙权限 ==========");
        // A missing BLUETOOTH_CONNECT grant is requested with code 1001, and the answer arrives in
        // onRequestPermissionsResult.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            Log.d("MassageChairActivity", "请求BLUETOOTH_CONNECT权限");
            androidx.core.app.ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                1001); // REQUEST_BLUETOOTH_PERMISSION
        } else {
            Log.d("MassageChairActivity", "BLUETOOTH_CONNECT权限已授予");
        }
        Log.d("MassageChairActivity", "========== 权限检查完成 ==========");
    }

    /**
     * These UUIDs are looked up only inside the service found by serviceUuid, not across the whole
     * device.
     */
    public static final UUID writeUuid = UUID.fromString("0000ae3b-0000-1000-8000-00805f9b34fb");
    public static final UUID notifyUuid  = UUID.fromString("0000ae3c-0000-1000-8000-00805f9b34fb");

    /** 客户端配置特征（用于启用通知） */
    public static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Only the QR scan reply is handled here; the Bluetooth-enable request started in onCreate
     * uses code 1 and is passed to super only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code leaves targetMac unchanged.
        if (requestCode == 1002 && resultCode == RESULT_OK) { // 1002: 扫码请求码
            if (data != null) {
                // The scanner returns its decoded text in the "SCAN_RESULT" extra.
                String rawResult = data.getStringExtra("SCAN_RESULT");
                Log.d("MassageChairActivity", "二维码扫描结果: " + rawResult);

                // Stays null for a null or empty result or when no MAC pattern matches, and the
                // else branch below then shows an error.
                String macAddress = null;
                if (rawResult != null && !rawResult.isEmpty()) {
                    // The first colon- or dash-separated six-pair MAC anywhere in the scan text is
                    // taken, upper-cased and given colons, so "id=aa-bb-cc-dd-ee-ff;x" gives
                    // "AA:BB:CC:DD:EE:FF". Mixed separators such as "AA:BB-CC:DD:EE:FF" also
                    // match.
                    Pattern pattern = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");
                    Matcher matcher = pattern.matcher(rawResult);
                    if (matcher.find()) {
                        // group(0) is the whole match, so any text before or after the MAC is
                        // dropped.
                        macAddress = matcher.group(0).toUpperCase().replace('-', ':');
                    }
                }

                // targetMac changes only on a match, so a failed scan keeps the previous address.
                if (macAddress != null) {
                    this.targetMac = macAddress;
                    this.targetMacView.setText(this.targetMac);
                    Toast.makeText(this, "MAC地址已更新: " + this.targetMac, Toast.LENGTH_SHORT).show();
                    Log.d("MassageChairActivity", "MAC地址已更新为: " + this.targetMac);
                } else {
                    Toast.makeText(this, "无法识别的MAC地址格式", Toast.LENGTH_SHORT).show();
                    Log.e("MassageChairActivity", "无法识别的MAC地址格式: " + rawResult);
                }
            }
        }
    }

    /** GATT连接回调处理器 */
    public final BluetoothGattCallback gattCallback = new GattCallback();

    /**
     * Callbacks arrive on a Bluetooth binder thread; each UI effect is wrapped in a task and
     * posted with runOnUiThread.
     */
    public class GattCallback extends BluetoothGattCallback {
        /**
         * Most posted tasks receive this callback rather than the activity, and this field gives
         * them the enclosing activity.
         */
        public final MassageChairActivity activity = MassageChairActivity.this;

        /**
         * 连接状态变化回调
         * 
         * 状态码说明：
         * - BluetoothProfile.STATE_CONNECTED (2): 已连接
         * - BluetoothProfile.STATE_DISCONNECTED (0): 已断开
         * - BluetoothProfile.STATE_CONNECTING (1): 连接中
         * - BluetoothProfile.STATE_DISCONNECTING (3): 断开中
         * 
         * GATT状态码说明：
         * - GATT_SUCCESS (0): 成功
         * - 133: 连接超时
         * - GATT_INSUFFICIENT_AUTHENTICATION (5): 认证不足
         * - GATT_INSUFFICIENT_ENCRYPTION (15): 加密不足
         * - GATT_READ_NOT_PERMITTED (2): 读取不允许
         * - GATT_WRITE_NOT_PERMITTED (3): 写入不允许
         * - GATT_REQUEST_NOT_SUPPORTED (6): 请求不支持
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Connection success is judged only by newState; status is logged but not checked on
            // the connect path.
            super.onConnectionStateChange(g, status, newState);
            
            Log.d("MassageChairActivity", "========== 连接状态变化 ==========");
            Log.d("MassageChairActivity", "status=" + status + ", newState=" + newState);
            Log.d("MassageChairActivity", "状态说明: " + (newState == BluetoothProfile.STATE_CONNECTED ? "已连接 (STATE_CONNECTED)" : 
                                                        newState == BluetoothProfile.STATE_DISCONNECTED ? "已断开 (STATE_DISCONNECTED)" :
                                                        newState == BluetoothProfile.STATE_CONNECTING ? "连接中 (STATE_CONNECTING)" :
                                                        newState == BluetoothProfile.STATE_DISCONNECTING ? "断开中 (STATE_DISCONNECTING)" : "未知状态: " + newState));
            Log.d("MassageChairActivity", "状态码说明: " + describeGattStatus(MassageChairActivity.this, status));
            
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 连接成功
                Log.d("MassageChairActivity", "✅ 蓝牙连接成功");
                // The UI task is queued before discovery starts; discoverServices returns at once
                // and its result comes to onServicesDiscovered.
                runOnUiThread(new MassageChairConnectTask(this, g));
                Log.d("MassageChairActivity", "🔍 开始发现服务...");
                g.discoverServices();
                
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 连接断开
                Log.d("MassageChairActivity", "❌ 蓝牙连接断开");
                // The UI reset task is posted on every disconnect, whatever the status.
                runOnUiThread(new MassageChairDisconnectTask(this, status));
                
                // A clean disconnect (status 0) shows no toast; any other status, for example 133,
                // also gets a toast with the code.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    Log.e("MassageChairActivity", "连接断开原因: status=" + status + " (" + describeGattStatus(MassageChairActivity.this, status) + ")");
                    runOnUiThread(new DisconnectToastTask(this, status));
                }
            }
        }

        /**
         * 服务发现完成回调
         * 查找目标服务和特征值，并启用通知
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            super.onServicesDiscovered(g, status);
            
            Log.d("MassageChairActivity", "========== 服务发现完成 ==========");
            Log.d("MassageChairActivity", "status=" + status + " (" + describeGattStatus(MassageChairActivity.this, status) + ")");
            
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.e("MassageChairActivity", "❌ 服务发现失败: status=" + status + " (" + describeGattStatus(MassageChairActivity.this, status) + ")");
                // On failed discovery the method returns before any characteristic lookup, so
                // writeCharacteristic keeps its old value.
                runOnUiThread(new CheckInFragment(this, status));
                return;
            }

            Log.d("MassageChairActivity", "✅ 服务发现成功");
            
            // 列出所有发现的服务
            List<BluetoothGattService> services = g.getServices();
            Log.d("MassageChairActivity", "发现服务数量: " + services.size());
            for (BluetoothGattService service : services) {
                Log.d("MassageChairActivity", "服务UUID: " + service.getUuid().toString());
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    Log.d("MassageChairActivity", "  特征UUID: " + characteristic.getUuid().toString() + 
                          ", 属性: " + describeProperties(MassageChairActivity.this, characteristic.getProperties()));
                }
            }
            
            // 获取目标服务
            BluetoothGattService service = g.getService(serviceUuid);
            // Returning here also skips the notification setup, and writeCharacteristic is left
            // unchanged.
            if (service == null) {
                Log.e("MassageChairActivity", "❌ 未找到目标服务: " + serviceUuid);
                runOnUiThread(new TargetServiceMissingTask(this));
                return;
            }
            
            Log.d("MassageChairActivity", "✅ 找到目标服务: " + serviceUuid);

            // 获取写特征值
            writeCharacteristic = service.getCharacteristic(writeUuid);
            if (writeCharacteristic == null) {
                Log.e("MassageChairActivity", "❌ 未找到写特征: " + writeUuid);
                runOnUiThread(new MassageChairWriteNotFoundTask(this));
            } else {
                Log.d("MassageChairActivity", "✅ 找到写特征: " + writeUuid);
                Log.d("MassageChairActivity", "写特征属性: " + describeProperties(MassageChairActivity.this, writeCharacteristic.getProperties()));
            }

            // 启用通知特征
            BluetoothGattCharacteristic notifyCharacteristic = service.getCharacteristic(notifyUuid);
            if (notifyCharacteristic != null) {
                Log.d("MassageChairActivity", "✅ 找到通知特征: " + notifyUuid);
                
                // On Android 12 and later, if the result is not PERMISSION_GRANTED, this logs and
                // returns. Notifications then stay off, while the write characteristic found above is kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && androidx.core.content.ContextCompat.checkSelfPermission(MassageChairActivity.this,Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("MassageChairActivity", "❌ 缺少BLUETOOTH_CONNECT权限，无法启用通知");
                    return;
                }
                
                // 启用本地通知
                g.setCharacteristicNotification(notifyCharacteristic, true);
                
                // 写入客户端配置描述符以启用设备端通知
                BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(descriptorUuid);
                if (descriptor != null) {
                    // ENABLE_NOTIFICATION_VALUE asks for notifications, not indications.
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // The returned boolean is ignored; the outcome is only logged later in
                    // onDescriptorWrite.
                    g.writeDescriptor(descriptor);
                    Log.d("MassageChairActivity", "✅ 通知特征已启用");
                } else {
                    Log.e("MassageChairActivity", "❌ 未找到描述符");
                }
            } else {
                Log.e("MassageChairActivity", "❌ 未找到通知特征: " + notifyUuid);
            }
        }

        /**
         * 特征值写入完成回调
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(g, characteristic, status);
            
            Log.d("MassageChairActivity", "========== 数据写入完成 ==========");
            
            // Successful writes are only logged, and only failures reach the user as a toast.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("MassageChairActivity", "✅ 数据写入成功");
            } else {
                Log.e("MassageChairActivity", "❌ 数据写入失败: status=" + status + " (" + describeGattStatus(MassageChairActivity.this, status) + ")");
                runOnUiThread(new WriteFailureToastTask(this, status));
            }
        }

        /**
         * 描述符写入完成回调
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Logging only; a failed descriptor write does not change any state or UI.
            super.onDescriptorWrite(g, descriptor, status);
            Log.d("MassageChairActivity", "描述符写入完成: status=" + status + " (" + describeGattStatus(MassageChairActivity.this, status) + ")");
        }

        /**
         * 特征值变化回调（接收设备发送的数据）
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            super.onCharacteristicChanged(g, c);
            
            // The bytes are always logged, with null shown as "null" by bytesToHex.
            byte[] data = c.getValue();
            Log.d("MassageChairActivity", "========== 收到设备数据 ==========");
            Log.d("MassageChairActivity", "📥 数据: " + bytesToHex(data));
            
            // 处理设备返回的数据
            if (data != null && data.length > 0) {
                // The activity is passed here, while other tasks get the callback; null or empty
                // payloads are not forwarded.
                runOnUiThread(new DeviceResponseTask(MassageChairActivity.this, data));
            }
        }
    }

    /**
     * 描述GATT状态码
     */
    public static String describeGattStatus(MassageChairActivity activity, int status) {
        // Listed codes map to fixed labels and any other code falls to default, for example 8
        // gives "未知状态码: 8". The label for 133 is this method's own choice, as no constant is used
        // for it.
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "成功 (GATT_SUCCESS)";
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return "加密不足 (GATT_INSUFFICIENT_ENCRYPTION)";
            case 133:
                return "连接超时 (GATT_CONNECTION_TIMEOUT)";
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return "读取不允许 (GATT_READ_NOT_PERMITTED)";
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return "写入不允许 (GATT_WRITE_NOT_PERMITTED)";
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return "认证不足 (GATT_INSUFFICIENT_AUTHENTICATION)";
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return "请求不支持 (GATT_REQUEST_NOT_SUPPORTED)";
            default:
                return "未知状态码: " + status;
        }
    }

    /**
     * 描述特征值属性
     */
    public static String describeProperties(MassageChairActivity activity, int properties) {
        // The known flags are tested in a fixed order, and any other bit is ignored. For example,
        // 0x0A (READ 0x02 | WRITE 0x08) gives "READ WRITE", and 0 gives an empty string.
        StringBuilder sb = new StringBuilder();
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) sb.append("READ ");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) sb.append("WRITE ");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) sb.append("WRITE_NO_RESPONSE ");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) sb.append("NOTIFY ");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) sb.append("INDICATE ");
        return sb.toString().trim();
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    public final String bytesToHex(byte[] bytes) {
        // Each byte becomes two uppercase hex digits followed by a space, and the last space is
        // trimmed. For example, {0x0A, (byte) 0xFF} gives "0A FF", since %X formats a negative
        // byte as its unsigned value. An empty array gives "".
        if (bytes == null) return "null";
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X ", b));
        }
        return hex.toString().trim();
    }

    /**
     * 断开蓝牙连接
     */
    public final void disconnect() {
        // gatt.disconnect() runs before close(), and gatt is set to null so a second call skips
        // both.
        Log.d("MassageChairActivity", "========== 断开连接 ==========");
        
        if (gatt != null) {
            Log.d("MassageChairActivity", "断开GATT连接");
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        
        // connected and writeCharacteristic are reset even when there was no gatt, so the UI never
        // keeps a stale writable link.
        connected = false;
        writeCharacteristic = null;
        
        // Posted through runOnUiThread because disconnect() may be called from any thread.
        runOnUiThread(new MassageChairDisconnectReset(this));
        
        Log.d("MassageChairActivity", "✅ 已断开连接");
    }

    /**
     * 活动销毁回调
     * 清理蓝牙资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first, and disconnect() then releases the GATT link.
        disconnect();
        Log.d("MassageChairActivity", "Activity销毁，资源已释放");
    }

    /**
     * 权限请求结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1001 matches the request made in onCreate; since only one permission was requested, only
        // grantResults[0] is checked.
        if (requestCode == 1001) {
            String message;
            int duration;
            
            // An empty result array, which occurs when the request is interrupted, counts as a
            // denial and gets the long toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                message = "权限已授予";
                duration = Toast.LENGTH_SHORT;
                Log.d("MassageChairActivity", "✅ 权限请求成功");
            } else {
                message = "需要蓝牙权限才能使用此功能";
                duration = Toast.LENGTH_LONG;
                Log.e("MassageChairActivity", "❌ 权限请求失败");
            }
            
            Toast.makeText(this, message, duration).show();
        }
    }
}
