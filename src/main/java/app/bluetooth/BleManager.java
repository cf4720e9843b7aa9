/*
 * Manages Bluetooth LE scanning, GATT connections to one or more devices keyed by MAC address,
 * writes to fixed characteristics, and hands GATT events to registered listeners. Scanning uses
 * the legacy LeScan API and is stopped by a task posted on mainHandler after SCAN_PERIOD.
 * Connections are opened by connectDevice, which uses the per-address pool and a connect timeout,
 * or by connectSingleDevice, which also fills the single-device fields; both share one
 * gattCallback. That callback updates connectionInfos through notifyConnectionState and forwards
 * each event to the per-address listener lists and to the single-device listeners. When a device
 * disconnects with auto reconnect enabled, scheduleReconnect posts retries with a doubling delay
 * until MAX_RECONNECT_COUNT is reached.
 */
package app.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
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
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two routing models share this instance: the per-address maps (connectionInfos,
 * connectionListeners, characteristicListeners, timeoutTasks) and the single-device fields
 * connectedDevice, connectedGatt, connectionListener and characteristicListener. Every GATT
 * callback is offered to both, and the single-device listeners are called only when the event's
 * address equals connectedDevice's address.
 */
public class BleManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to an
     * instance whose construction is not yet visible to another thread.
     */
    public static volatile BleManager instance;
    /**
     * Always the application context, taken in the constructor, so the shared instance does not
     * hold on to whatever Activity first called getInstance.
     */
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothManager bluetoothManager;
    /**
     * Single-device GATT used by writeData and disconnectCurrent; connectSingleDevice sets it,
     * while connectDevice leaves it untouched.
     */
    public BluetoothGatt connectedGatt;
    /**
     * Address reference for the single-device listeners: callbacks compare the event's device
     * address with this one before calling connectionListener or characteristicListener.
     */
    public BluetoothDevice connectedDevice;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;

    // 扫描相关
    public boolean scanning;
    /**
     * Every delayed task in this class (scan stop, connect timeout, GATT close, device removal,
     * reconnect) is posted here, so all of them run on the main thread in due-time order.
     */
    public Handler mainHandler;
    /**
     * Milliseconds before the posted stop task ends a scan started by startScan.
     */
    private static final long SCAN_PERIOD = 10000; // 10秒扫描超时
    /**
     * Cleared at the start of every startScan call, so it never carries devices over from an
     * earlier scan.
     */
    public List<BluetoothDevice> scannedDevices = new ArrayList<>();
    /**
     * Kept as a field because stopLeScan must receive the same callback object that startLeScan
     * was given, or the scan is not stopped.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback;
    /**
     * Set by startScan after any previous scan is stopped, and cleared by stopScan.
     */
    public ScanListener scanListener;
    /**
     * Scan results and failures; startScan reports 1001, 1002 or 1003 through onScanError and then
     * returns without scanning.
     */
    public interface ScanListener {
        void onDeviceFound(BluetoothDevice device);
        void onDevicesFound(List<BluetoothDevice> devices);
        void onScanError(int errorCode);
    }
    // 连接超时配置（默认10秒）
    private static final long CONNECT_TIMEOUT = 10000;

    // 多设备连接池
    public Map<String, DeviceConnectionInfo> connectionInfos = new HashMap<>();


    // 各设备的监听器映射表，以设备地址为键
    public Map<String, List<ConnectionListener>> connectionListeners = new HashMap<>();
    /**
     * Per-address characteristic listeners; the read, write, changed and descriptor callbacks
     * iterate the list for the event's address after calling the single-device listener.
     */
    public Map<String, List<CharacteristicListener>> characteristicListeners = new HashMap<>();

    // 连接超时回调Map
    public Map<String, Runnable> timeoutTasks = new HashMap<>();

    /**
     * Single-device connection listener, called by notifyConnectionState and onServicesDiscovered
     * only for events from connectedDevice.
     */
    public ConnectionListener connectionListener;
    /**
     * Single-device characteristic listener, called before the per-address list in each
     * characteristic and descriptor callback, again only for connectedDevice.
     */
    public CharacteristicListener characteristicListener;

    // 自动重连设置
    public boolean autoReconnect = true;
    /**
     * Retry limit checked in scheduleReconnect: attempts are allowed while retryCount is 0 to 4,
     * so a device gets at most five scheduled reconnects before failure is reported.
     */
    private static final int MAX_RECONNECT_COUNT = 5;
    /**
     * scheduleReconnect appends the address on every attempt, so it can appear several times; the
     * List.remove calls elsewhere drop only one occurrence each.
     */
    public List<String> reconnectingAddresses = new ArrayList<>();

    // Service UUID
    private static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    // 写入特征值UUID
    private static final String WRITE_CHARACTERISTIC_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    // 睡眠仪写入特征值UUID
    private static final String SLEEP_WRITE_CHARACTERISTIC_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * 多设备连接信息类
     */
    public class DeviceConnectionInfo {
        /**
         * The device this entry was created for; scheduleReconnect needs it to report failure and
         * to reconnect.
         */
        public BluetoothDevice device;
        /**
         * GATT client returned by connectGatt; connect paths close it before replacing the entry,
         * and closeGatt sets it to null.
         */
        public BluetoothGatt gatt;
        /**
         * Holds BluetoothProfile/BluetoothGatt STATE_* values; notifyConnectionState overwrites it
         * with every newState the stack reports, and the connect paths read it to decide whether
         * to reuse the entry.
         */
        public int state;
        /**
         * Filled only when discovery succeeds, so null means either not yet discovered or
         * discovery failed; connectDevice replays onServicesDiscovered2 from it for late callers.
         */
        public List<BluetoothGattService> services; // 缓存服务列表
        /**
         * Per-device gate checked together with the manager-wide autoReconnect flag; a reconnect
         * is scheduled only when both are true.
         */
        public boolean autoReconnect = true;
        /**
         * Number of reconnects already scheduled; it sets the backoff delay in scheduleReconnect
         * and is reset to 0 by each new connect and by resetReconnectCount.
         */
        public int retryCount = 0;

        /**
         * A new entry starts disconnected with no GATT; callers set gatt and STATE_CONNECTING
         * right after creating it.
         */
        public DeviceConnectionInfo(BluetoothDevice device) {
            this.device = device;
            this.state = BluetoothGatt.STATE_DISCONNECTED;
        }
    }
    
    // 获取单例实例
    public static BleManager getInstance(Context context) {
        // Double-checked locking: the unsynchronized check keeps later calls cheap, and the check
        // inside the lock stops two threads from both constructing. The context argument only
        // matters on the first call; later calls ignore it.
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Public, so code can also create separate instances that do not share state with the one from
     * getInstance.
     */
    public BleManager(Context context) {
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter can return null on hardware without Bluetooth; isBluetoothSupported and
        // isBluetoothEnabled test for that instead of this constructor.
        bluetoothAdapter = bluetoothManager.getAdapter();
    }



    // ==================== 扫描相关接口 ====================

    /**
     * 开始扫描蓝牙设备
     * @param listener 扫描监听器
     */
    @SuppressLint("MissingPermission")
    public void startScan(ScanListener listener) {
        // Restarting stops the running scan first; stopScan also clears scanListener, which is why
        // the new listener is assigned only afterwards.
        if (scanning) {
            stopScan();
        }
        
        this.scanListener = listener;
        // The list is cleared even when one of the checks below fails, so a failed start still
        // drops earlier results.
        scannedDevices.clear();
        
        // 检查蓝牙是否可用
        if (!isBluetoothSupported()) {
            // Checks run in order support, enabled, permission, so a caller gets exactly one error
            // code, the first that applies; with no listener the failure is silent.
            if (scanListener != null) {
                scanListener.onScanError(1001); // 设备不支持蓝牙
            }
            return;
        }
        
        if (!isBluetoothEnabled()) {
            if (scanListener != null) {
                scanListener.onScanError(1002); // 蓝牙未启用
            }
            return;
        }
        
        // 检查权限
        boolean hasPermission = true;
        // BLUETOOTH_SCAN is a runtime permission only from Android 12 (API 31); on older versions
        // hasPermission stays true and no check is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        }
        
        if (!hasPermission) {
            if (scanListener != null) {
                scanListener.onScanError(1003); // 缺少扫描权限
            }
            return;
        }
        
        // 使用传统的LeScan方法
        BluetoothAdapter.LeScanCallback leScanCallback = this.leScanCallback = new LeScanResultAdapter(this);
        
        // 开始扫描
        scanning = true;
        // scanning is already true at this point, so a stopScan triggered from a callback or the
        // timeout task sees an active scan and can stop it.
        bluetoothAdapter.startLeScan(leScanCallback);
        
        // 设置扫描超时
        mainHandler.postDelayed(new StopScanRunnable(this, leScanCallback), SCAN_PERIOD);
    }

    /**
     * 停止扫描蓝牙设备
     */
    @SuppressLint("MissingPermission")
    public void stopScan() {
        // Does nothing when no scan is running, so repeated calls and calls from the timeout after
        // a manual stop are harmless.
        if (scanning && bluetoothAdapter != null) {
            // 附加检查，确保权限已获取
            boolean hasPermission = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            }
            
            // Without BLUETOOTH_SCAN on Android 12+ the method returns before touching state, so
            // scanning stays true and scanListener stays set.
            if (!hasPermission) {
                return;
            }
            
            // Uses the stored field, the same object startScan passed to startLeScan.
            bluetoothAdapter.stopLeScan(leScanCallback);
            scanning = false;
            // Dropping the listener here means startScan must assign its new listener after any
            // stopScan call.
            scanListener = null;
        }
    }

    // ==================== 连接相关接口 ====================

    /**
     * 连接到指定设备
     * @param device 要连接的设备
     * @param listener 连接监听器
     */
    @SuppressLint("MissingPermission")
    public void connectSingleDevice(BluetoothDevice device, ConnectionListener listener, CharacteristicListener characteristicListener) {
        // device must not be null here; unlike connectDevice there is no null check before
        // getAddress.
        String deviceAddress = device.getAddress();
        
        // 优化检查逻辑，避免重复连接
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        // An existing entry is reused only when it is connected and still has a GATT; an entry in
        // any other state falls through and is replaced by a fresh connection below.
        if (info != null) {
            // 设备已连接，复用现有连接
            if (info.state == BluetoothGatt.STATE_CONNECTED && info.gatt != null) {
                android.util.Log.d("BLEManager", "设备已连接，复用现有连接: " + deviceAddress);
                // 更新当前连接的设备信息
                connectedDevice = device;
                // Reusing a connection also makes it the single-device target, so writeData and
                // disconnectCurrent act on this device from now on.
                connectedGatt = info.gatt;
                connectionListener = listener;
                this.characteristicListener = characteristicListener;
                // 直接更新监听器
                addConnectionListener(deviceAddress, listener);
                // Both listeners go into the per-address lists as well as the single-device
                // fields, and the caller is told at once that the device is connected with
                // GATT_SUCCESS.
                addCharacteristicListener(deviceAddress, characteristicListener);
                // 通知连接状态回调
                listener.onConnectionStateChange2(info.gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                return;
            }
        }
        
        // 向后兼容
        connectedDevice = device;
        // The single-device fields are set before the permission check so the failure path below
        // can report through connectionListener.
        connectionListener = listener;
        this.characteristicListener = characteristicListener;
        
        // 权限检查: Android 12+需要BLUETOOTH_CONNECT权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            // On Android 12+ a missing BLUETOOTH_CONNECT is reported as status 1003 with a null
            // GATT and STATE_DISCONNECTED, and no connection is attempted.
            boolean hasConnectPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            if (!hasConnectPermission) {
                if (connectionListener != null) {
                    connectionListener.onConnectionStateChange2(null, 1003, BluetoothProfile.STATE_DISCONNECTED);
                }
                return;
            }
        }
  
        try {
            // 如果已有GATT连接，先确保关闭
            if (info != null && info.gatt != null) {
                // Each connectGatt call creates a new client; closing the previous one releases it
                // before the new entry replaces it in connectionInfos.
                try {
                    info.gatt.close();
                } catch (Exception e) {
                    Log.e("BLEManager", "关闭旧GATT连接时发生异常: " + e.getMessage());
                }
            }
            
            // A manual connect supersedes a pending reconnect, so one occurrence of the address is
            // dropped from the reconnect list.
            reconnectingAddresses.remove(deviceAddress);
            
            // autoConnect false asks for a direct connection attempt; the result is stored both as
            // the single-device GATT and in the new pool entry.
            BluetoothGatt gatt = connectedGatt = device.connectGatt(context, false, gattCallback);
            
            // 保存连接信息
            DeviceConnectionInfo newInfo = new DeviceConnectionInfo(device);
            newInfo.gatt = gatt;
            newInfo.state = BluetoothGatt.STATE_CONNECTING;
            // A fresh entry resets the backoff, re-enables per-device auto reconnect and drops any
            // cached services from the old entry. This path posts no connect timeout.
            newInfo.retryCount = 0;
            
            // Listeners are not added to the per-address maps on this path, so events reach them
            // only through the single-device fields while this device is connectedDevice.
            connectionInfos.put(deviceAddress, newInfo);
            
        } catch (Exception e) {
            // Any exception from closing or connecting is reported as status 1004 with a null GATT
            // and STATE_DISCONNECTED.
            android.util.Log.e("BLEManager", "连接设备时发生异常: " + e.getMessage());
            if (connectionListener != null) {
                connectionListener.onConnectionStateChange2(null, 1004, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    }
    /**
     * Pool-based connect: reuses a connected or connecting entry, otherwise opens a new GATT,
     * registers the listeners for the address and arms a CONNECT_TIMEOUT task. The single-device
     * fields are not changed, so writeData and the single-device listeners do not see this device
     * unless it is also connectedDevice.
     */
    public void connectDevice(BluetoothDevice device, ConnectionListener listener, CharacteristicListener characteristicListener) {
        // 保持方法名以兼容旧代码，但内部实现改为多设备支持
        if (device == null) {
            // A null device is only logged; no listener is called.
            Log.e("BLEManager", "connectDevice: device is null");
            return;
        }
        
        String deviceAddress = device.getAddress();
        
        // 优化检查逻辑，避免重复连接
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        if (info != null) {
            // 设备已连接且连接状态有效，复用现有连接
            if (info.state == BluetoothGatt.STATE_CONNECTED && info.gatt != null) {
                // For a connected entry, a still-pending timeout is cancelled so it cannot fire
                // against a working connection.
                android.util.Log.d("BLEManager", "设备已连接，复用现有连接: " + deviceAddress);
                
                // 取消之前可能存在的超时任务
                cancelConnectTimeout(deviceAddress);
                
                // 直接更新监听器
                addConnectionListener(deviceAddress, listener);
                // Listeners are added without checking for duplicates, so calling connectDevice
                // repeatedly with the same listener makes it receive each later event once per
                // call.
                addCharacteristicListener(deviceAddress, characteristicListener);
                
                // 通知连接状态回调
                if (listener != null) {
                    // Late callers get the events they missed replayed: connected first, then
                    // services discovered if services are cached or the GATT already has them.
                    listener.onConnectionStateChange2(info.gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                    
                    // 检查服务是否已发现
                    if (info.services != null && !info.services.isEmpty()) {
                            // 如果服务已发现，直接触发onServicesDiscovered回调
                            listener.onServicesDiscovered2(info.gatt, BluetoothGatt.GATT_SUCCESS);
                            // The cached list is set only after successful discovery, so a
                            // non-empty cache means GATT_SUCCESS can be replayed.
                            Log.d("BLEManager", "设备已发现服务，触发 onServicesDiscovered: " + deviceAddress);
                        
                         } else {
                     // 服务可能未初始化，尝试重新获取服务列表
                             if (info.gatt.getServices() != null && !info.gatt.getServices().isEmpty()) {
                                                     // 更新服务列表
                                                    info.services = info.gatt.getServices();
                                                     // 触发服务发现完成事件
                                                    listener.onServicesDiscovered2(info.gatt, BluetoothGatt.GATT_SUCCESS);
                                                    // Falls back to the GATT's own service list when
                                                    // nothing was cached, and caches it for the next
                                                    // caller; if both are empty only the connected event
                                                    // is replayed.
                                                    Log.d("BLEManager", "从GATT获取服务列表，触发 onServicesDiscovered: " + deviceAddress);
                                                    } 
                                                 }

                                                 }

                
                // Returns without touching the connection, the timeout or the single-device
                // fields.
                return;
            } 
            // 设备正在连接中，复用连接过程
            else if (info.state == BluetoothGatt.STATE_CONNECTING) {
                // A connect already in progress is joined rather than restarted: the existing GATT
                // and its timeout keep running and the new listeners get the outcome.
                android.util.Log.d("BLEManager", "设备正在连接中，复用等待: " + deviceAddress);
                // 更新监听器
                addConnectionListener(deviceAddress, listener);
                addCharacteristicListener(deviceAddress, characteristicListener);
                // Entries in STATE_DISCONNECTED or STATE_DISCONNECTING get past this point and are
                // replaced by a new connection.
                return;
            }
        }
        
        // 权限检查: Android 12+需要BLUETOOTH_CONNECT权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            // On Android 12+ a missing BLUETOOTH_CONNECT is reported as status 1003 with a null
            // GATT; no entry is created and no listener is registered.
            boolean hasConnectPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            if (!hasConnectPermission) {
                if (listener != null) {
                    listener.onConnectionStateChange2(null, 1003, BluetoothProfile.STATE_DISCONNECTED);
                }
                return;
            }
        }
        
        try {
            // 如果已有GATT连接，先确保关闭
            if (info != null && info.gatt != null) {
                try {
                    // The old client is closed before connectGatt so the new entry does not leave
                    // it registered.
                    info.gatt.close();
                } catch (Exception e) {
                    Log.e("BLEManager", "关闭旧GATT连接时发生异常: " + e.getMessage());
                }
            }
            
            // Drops one occurrence of the address from the reconnect list, since this call now
            // owns the connection attempt.
            reconnectingAddresses.remove(deviceAddress);
            
            // 连接到GATT服务器
            BluetoothGatt gatt = device.connectGatt(context, false, gattCallback);
            
            DeviceConnectionInfo newInfo = new DeviceConnectionInfo(device);
            newInfo.gatt = gatt;
            // STATE_CONNECTING is what lets a second connectDevice call for this address join this
            // attempt instead of starting another.
            newInfo.state = BluetoothGatt.STATE_CONNECTING;
            newInfo.retryCount = 0;
            System.currentTimeMillis();
            
            // The new entry replaces any earlier one, resetting retryCount, per-device
            // autoReconnect and cached services.
            connectionInfos.put(deviceAddress, newInfo);
            
            // 设置监听器
            if (listener != null) {
                // Listeners are registered only after connectGatt has returned, so a connect that
                // throws leaves no registration behind.
                addConnectionListener(deviceAddress, listener);
            }
            
            if (characteristicListener != null) {
                addCharacteristicListener(deviceAddress, characteristicListener);
            }
            
            android.util.Log.d("BLEManager", "发起设备连接: " + deviceAddress);
            
            // 取消之前可能存在的超时任务
            cancelConnectTimeout(deviceAddress);
            
            // 设置新的连接超时任务
            ConnectTimeoutRunnable timeoutTask = new ConnectTimeoutRunnable(this, deviceAddress);
            // Stored under the address so cancelConnectTimeout, and notifyConnectionState through
            // it, can remove exactly this task when the device connects or disconnects.
            timeoutTasks.put(deviceAddress, timeoutTask);
            // With CONNECT_TIMEOUT of 10000 ms the task comes due ten seconds after this call
            // unless cancelled first.
            mainHandler.postDelayed(timeoutTask, CONNECT_TIMEOUT);
            
        } catch (Exception e) {
            // Exceptions are reported as status 1004 with a null GATT; the entry may already be in
            // the map if the exception came after the put.
            android.util.Log.e("BLEManager", "连接设备时发生异常: " + e.getMessage());
            if (listener != null) {
                listener.onConnectionStateChange2(null, 1004, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    }

    /**
     * 取消连接超时任务
     * @param deviceAddress 设备地址
     */
    public final void cancelConnectTimeout(String deviceAddress) {
        // Removes the task from both the map and the handler; for an address with no pending task
        // it does nothing.
        Runnable timeoutTask = timeoutTasks.remove(deviceAddress);
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            android.util.Log.d("BLEManager", "已取消设备连接超时: " + deviceAddress);
        }
    }

    /**
     * 断开指定设备的连接
     * @param deviceAddress 设备地址
     */
    @SuppressLint("MissingPermission")
    public void disconnectDevice(String deviceAddress) {
        // Unknown or null addresses are ignored, including devices connected only through the
        // single-device fields.
        if (deviceAddress == null || !connectionInfos.containsKey(deviceAddress)) {
            return;
        }
        
        // Only disconnect is requested: the entry stays in connectionInfos and the GATT is not
        // closed here, so its state changes when the stack reports the disconnect.
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        BluetoothGatt gatt = info.gatt;
        if (gatt != null) {
            try {
                // Per-device autoReconnect is not touched, so the disconnect callback may schedule
                // a reconnect; disconnectAll switches it off first to avoid that.
                gatt.disconnect();
            } catch (Exception e) {
                android.util.Log.e("BLEManager", "断开设备 " + deviceAddress + " 连接时发生异常: " + e.getMessage());
            }
        }
        
        // 清理当前设备状态
        // connectedDevice stays, so a later reconnect of this address restores connectedGatt
        // (ReconnectRunnable) and its callbacks reach the legacy listeners again.
        if (connectedDevice != null && connectedDevice.getAddress().equals(deviceAddress)) {
            // Only the single-device GATT reference is cleared, which stops writeData for this
            // device at once.
            connectedGatt = null;
        }
    }

    /**
     * 断开所有设备连接
     */
    @SuppressLint("MissingPermission")
    public void disconnectAll() {
        // Clears the whole reconnect list before disconnecting.
        reconnectingAddresses.clear();
        
        // 断开所有设备连接
        List<String> deviceAddresses = new ArrayList<>(connectionInfos.keySet());
        // Iterates a copy of the keys so entries removed while disconnecting cannot disturb the
        // loop.
        for (String address : deviceAddresses) {
            // Turning per-device auto reconnect off before disconnecting means the later
            // STATE_DISCONNECTED callback fails the autoReconnect check and schedules no retry.
            setAutoReconnect(address, false);
            // A disconnect request alone; closing and state updates follow from the callbacks.
            disconnectDevice(address);
        }
        
        // 断开当前设备（向后兼容）
        disconnectCurrent();
    }
    
    /**
     * 断开当前设备的连接（向后兼容方法）
     */
    @SuppressLint("MissingPermission")
    public void disconnectCurrent() {
        // Acts only while connectedGatt is still set; disconnectDevice clears it for the matching
        // address, so after disconnectAll this runs only for a single-device GATT not cleared by
        // the loop.
        if (connectedGatt != null) {
            try {
                connectedGatt.disconnect();
                // Closing right after the disconnect request releases the client immediately
                // instead of waiting for the callback.
                connectedGatt.close();
            } catch (Exception e) {
                android.util.Log.e("BLEManager", "断开连接时发生异常: " + e.getMessage());
            } finally {
                // Runs even when disconnect or close throws, so the single-device reference and
                // the pool entry are always cleared on this path.
                connectedGatt = null;
                // 从连接池中移除
                BluetoothDevice device = connectedDevice;
                if (device != null) {
                    String deviceAddress = device.getAddress();
                    // With the entry gone, a later disconnect callback for this address finds no
                    // info and so schedules no reconnect.
                    connectionInfos.remove(deviceAddress);
                }
            }
        }
    }

    // ==================== 数据传输相关接口 ====================

    /**
     * 获取指定设备的蓝牙GATT实例（用于底层操作）
     * @return BluetoothGatt实例，如果未找到连接则返回null
     */
   public BluetoothGatt getBluetoothGatt(String deviceAddress) {
       // A null address is logged and returns null.
       if (deviceAddress == null) {
           Log.e("BLEManager", "getBluetoothGatt: deviceAddress is null");
           return null;
       }
       
       // 从连接池中查找
       DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
       // A pool entry wins over the single-device fallback even when its gatt is null, so the
       // result can be null for a known address.
       if (info != null) {
           Log.d("BLEManager", "getBluetoothGatt [" + deviceAddress + "]: from map, gatt=" + (info.gatt != null) + ", state=" + info.state);
           return info.gatt;
       }
       
       // 向后兼容处理 - 检查单设备情况
       if (connectedDevice != null && connectedDevice.getAddress().equals(deviceAddress)) {
           // The fallback is used only when the address has no pool entry and matches
           // connectedDevice.
           Log.d("BLEManager", "getBluetoothGatt [" + deviceAddress + "]: from single device, gatt=" + (connectedGatt != null));
           return connectedGatt;
       }
       
        // Null tells callers such as sendDataToSleepInstrument that no connection is known for
        // this address.
        Log.e("BLEManager", "getBluetoothGatt [" + deviceAddress + "]: 未找到设备的连接");
        return null;
    }
    
    /**
     * 向指定设备的睡眠仪发送数据
     * @param deviceAddress 设备地址
     * @param data 要发送的数据（字节数组）
     * @return 是否调用了发送方法
     */
    @SuppressLint("MissingPermission")
    public boolean sendDataToSleepInstrument(String deviceAddress, byte[] data) {
        // 检查参数有效性
        if (deviceAddress == null || data == null || data.length == 0) {
            // Null address, null data and an empty array are all rejected with false before any
            // GATT lookup.
            Log.e("BLEManager", "sendDataToSleepInstrument: 参数无效");
            return false;
        }
        
        // 获取指定设备的GATT连接
        android.bluetooth.BluetoothGatt gatt = getBluetoothGatt(deviceAddress);
        // The GATT comes from getBluetoothGatt, so both pool connections and the single-device
        // connection can be written to.
        if (gatt == null)
        {
            Log.e("BLEManager", "sendDataToSleepInstrument: 未找到设备[" + deviceAddress + "]的连接");
            return false;
        }

        // false unless writeCharacteristic returns true; every early return and any exception
        // leave it false.
        boolean isSuccess = false;
        try {
            Log.d("BLEManager", "sendDataToSleepInstrument: gatt=true, data.length=" + data.length);
            
            // getService reads the services already discovered on this GATT, so before discovery
            // completes this returns null and the write is refused.
            android.bluetooth.BluetoothGattService service = gatt.getService(java.util.UUID.fromString(SERVICE_UUID));
            if (service == null) {
                Log.e("BLEManager", "sendDataToSleepInstrument: 未找到服务 0000fff0");
                
                // 列出所有可用服务便于调试
                java.util.List<android.bluetooth.BluetoothGattService> services = gatt.getServices();
                // On a missing service the UUIDs that are present are logged, which shows whether
                // discovery ran and what the device offers.
                Log.e("BLEManager", "sendDataToSleepInstrument: 可用服务列表:");
                for (android.bluetooth.BluetoothGattService srv : services)
                {
                    Log.e("BLEManager", "  - " + srv.getUuid().toString());
                }
                return false;
            }

            // The sleep-instrument path writes to SLEEP_WRITE_CHARACTERISTIC_UUID, while writeData
            // uses WRITE_CHARACTERISTIC_UUID in the same service.
            android.bluetooth.BluetoothGattCharacteristic characteristic = service.getCharacteristic(java.util.UUID.fromString(SLEEP_WRITE_CHARACTERISTIC_UUID));
            if (characteristic == null)
            {
                Log.e("BLEManager", "sendDataToSleepInstrument: 未找到睡眠仪写入特征 0000fff2");
                
                // 列出服务下的所有特征值便于调试
                java.util.List<android.bluetooth.BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                Log.e("BLEManager", "sendDataToSleepInstrument: 服务 " + service.getUuid() + " 的可用特征:");
                for (android.bluetooth.BluetoothGattCharacteristic chr : characteristics) {
                    Log.e("BLEManager", "  - " + chr.getUuid().toString() + " (properties=" + chr.getProperties() + ")");
                }
                return false;
            }

            // The properties bitmask is only logged; the write uses the characteristic's current
            // write type.
            int properties = characteristic.getProperties();

            Log.d("BLEManager", "sendDataToSleepInstrument: 找到特征, properties=" + properties);
            
            // 设置数据内容
            characteristic.setValue(data);

            // 检查权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The permission check comes after setValue, so a refused call still leaves the
                // new value stored on the characteristic object.
                if (androidx.core.app.ActivityCompat.checkSelfPermission(this.context, android.Manifest.permission.BLUETOOTH_CONNECT) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    Log.e("BLEManager", "sendDataToSleepInstrument: 没有蓝牙连接权限");
                    return false;
                }
            }
            
            // 写入数据
            boolean result = gatt.writeCharacteristic(characteristic);
            // true only means the stack accepted the request; the outcome arrives later through
            // onCharacteristicWrite and the characteristic listeners.
            isSuccess = (result);
            Log.d("BLEManager", "发送睡眠仪数据: " + bytesToHex(data) + ", 成功: " + isSuccess);
        } catch (Exception e) {
            Log.e("BLEManager", "发送睡眠仪数据时发生异常: " + e.getMessage(), e);
        }
        
        // Callers get false for invalid input, a missing GATT, service or characteristic, missing
        // permission, a rejected write or an exception.
        return isSuccess;
  }


    // 获取连接状态，如果未连接则返回false
    public boolean isConnectedToDevice(String deviceAddress) {
        // A null address is never considered connected.
        if (deviceAddress == null) {
            return false;
        }
        
        // 从连接池中查找
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        // A pool entry decides alone: only STATE_CONNECTED counts, so connecting or disconnecting
        // entries report false.
        if (info != null) {
            boolean connected = info.state == BluetoothGatt.STATE_CONNECTED;
            Log.d("BLEManager", "isConnectedToDevice [" + deviceAddress + "]: from map, state=" + info.state + ", result=" + connected);
            return connected;
        }
        
        // 向后兼容处理
        boolean isConnected = connectedDevice != null && connectedGatt != null;
        // Without a pool entry, the single-device fields count as connected when both are set and
        // the address matches; this does not check the GATT's actual state.
        if (isConnected && connectedDevice != null) {
            isConnected = connectedDevice.getAddress().equals(deviceAddress);
            Log.d("BLEManager", "isConnectedToDevice [" + deviceAddress + "]: from single device, result=" + isConnected);
        } else {
            Log.d("BLEManager", "isConnectedToDevice [" + deviceAddress + "]: not found, result=false");
        }
        
        // false also covers an address known to neither the pool nor the single-device fields.
        return isConnected;
    }
    

    
    /**
     * 将字节数组转换为十六进制字符串
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public final String bytesToHex(byte[] bytes) {
        // Null becomes the literal text "null" so log lines never throw.
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Formatting a negative byte with %X prints its unsigned value, so bytes {0x0A,
            // (byte)0xFF} give "0A FF " before trimming.
            sb.append(String.format("%02X ", b));
        }
        // trim drops the trailing space; an empty array gives an empty string.
        return sb.toString().trim();
    }

    // ==================== 内部逻辑和回调 ====================

    /**
     * GATT回调
     */
    public final BluetoothGattCallback gattCallback = new BleGattCallback();

    /**
     * Single callback object shared by every connectGatt call in this class; each handler finds
     * its device by the GATT's address and dispatches from there.
     */
    public class BleGattCallback extends BluetoothGattCallback {
        public final BleManager this$0 = BleManager.this;
        /**
         * Connection changes are first passed to notifyConnectionState, which updates state,
         * cancels timeouts and notifies listeners; only then does this method start discovery or
         * handle the disconnect.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Events with a null GATT or device are logged and dropped, since there is no address
            // to route them by.
            if (gatt == null) {
                android.util.Log.e("BLEManager", "onConnectionStateChange: gatt is null");
                return;
            }
            
            BluetoothDevice device = gatt.getDevice();
            if (device == null) {
                android.util.Log.e("BLEManager", "onConnectionStateChange: device is null");
                return;
            }
            
            String deviceAddress = device.getAddress();
            android.util.Log.d("BLEManager", "onConnectionStateChange for device " + deviceAddress + ": status=" + status + ", newState=" + newState);
            
            // Activity中的监听器由 notifyConnectionState 统一调用
            
            // 直接处理设备的连接状态变化
            notifyConnectionState(device, gatt, status, newState);
            
            // 处理服务发现
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 连接成功后发现服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                    // Without BLUETOOTH_CONNECT on Android 12+ discovery is not started, so
                    // listeners get the connected event but never onServicesDiscovered2.
                    boolean hasConnectPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
                    if (!hasConnectPermission) {
                        // 没有权限，无法发现服务
                        return;
                    }
                }

                // 发现服务
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Both the global and the per-device auto reconnect flags must be true;
                // disconnectAll and setAutoReconnect clear the per-device one.
                android.util.Log.d("BLEManager", "设备断开连接: " + deviceAddress);
                
                // 更新连接信息
                DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
                // When the entry has already been removed, for example by disconnectCurrent or
                // closeGatt, no reconnect is scheduled.
                if (info != null) {
                    info.state = BluetoothProfile.STATE_DISCONNECTED;
                    // 检查是否需要自动重连
                    if (autoReconnect && info.autoReconnect) {
                    	// The shortest retry delay is 1000 ms, so the close task posted below for
                    	// 500 ms comes due on the main handler before the first reconnect runs.
                    	scheduleReconnect(deviceAddress);
                }
            }
                
                // 安全地关闭GATT连接
                mainHandler.postDelayed(new GattCloseRunnable(this, deviceAddress), 500);
            }
        }

        /**
         * Successful discovery caches the service list on the pool entry; the single-device
         * listener is called first, then the per-address listeners, whether or not discovery
         * succeeded.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (gatt == null) {
                android.util.Log.e("BLEManager", "onServicesDiscovered: gatt is null");
                return;
            }
            
            BluetoothDevice device = gatt.getDevice();
            if (device == null) {
                android.util.Log.e("BLEManager", "onServicesDiscovered: device is null");
                return;
            }
            
            String deviceAddress = device.getAddress();
            android.util.Log.d("BLEManager", "onServicesDiscovered for device " + deviceAddress + ": status=" + status);
            
            // 保存服务列表到连接信息中
            DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
            // Only GATT_SUCCESS updates the cache, so a failed discovery keeps whatever list the
            // entry already held.
            if (info != null && status == BluetoothGatt.GATT_SUCCESS) {
                info.services = gatt.getServices();
                Log.d("BLEManager", "已保存服务列表到 DeviceConnectionInfo: " + deviceAddress + ", serviceCount=" + (info.services != null ? info.services.size() : 0));
            }
            
            // 调用Activity中的监听器
            if (connectionListener != null && connectedDevice != null && 
                connectedDevice.getAddress().equals(deviceAddress)) {
                // Called with the raw status, so listeners must check status themselves before
                // using services.
                connectionListener.onServicesDiscovered2(gatt, status);
            }
            
            // 再次缓存服务列表并调用为特定设备注册的监听器
            String address = device.getAddress();
            // Re-reads the entry and stores the list again before calling the per-address
            // listeners.
            DeviceConnectionInfo connectionInfo = connectionInfos.get(address);
            if (connectionInfo != null && status == BluetoothGatt.GATT_SUCCESS) {
                connectionInfo.services = gatt.getServices();
            }
            // containsKey is reliable here because the remove methods drop an address's list once
            // it becomes empty.
            if (connectionListeners.containsKey(address)) {
                for (ConnectionListener listener : connectionListeners.get(address)) {
                    if (listener != null) {
                        listener.onServicesDiscovered2(gatt, status);
                    }
                }
            }
            
            // On failure, a task for this address is posted to run after 1000 ms; listeners have
            // already been told of the failed status by then.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                android.util.Log.e("BLEManager", "服务发现失败，状态码: " + status);
                
                // 延迟处理服务发现失败的设备
                mainHandler.postDelayed(new DeviceRemovalRunnable(this, deviceAddress), 1000);
            }
        }

        /**
         * Same two-stage dispatch as the other characteristic callbacks: the single-device
         * listener when the address matches connectedDevice, then each non-null per-address
         * listener.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (gatt == null) {
                android.util.Log.e("BLEManager", "onCharacteristicRead: gatt is null");
                return;
            }
            
            BluetoothDevice device = gatt.getDevice();
            if (device == null) {
                android.util.Log.e("BLEManager", "onCharacteristicRead: device is null");
                return;
            }
            
            String deviceAddress = device.getAddress();
            android.util.Log.d("BLEManager", "onCharacteristicRead for device " + deviceAddress + ": status=" + status + ", characteristic=" + characteristic.getUuid());
            
            // 调用Activity中的监听器
            if (characteristicListener != null && connectedDevice != null && 
                connectedDevice.getAddress().equals(deviceAddress)) {
                characteristicListener.onCharacteristicRead2(gatt, characteristic, status);
            }
            
            // 调用为特定设备注册的监听器
            String address = device.getAddress();
            if (characteristicListeners.containsKey(address)) {
                for (CharacteristicListener listener : characteristicListeners.get(address)) {
                    if (listener != null) {
                        listener.onCharacteristicRead2(gatt, characteristic, status);
                    }
                }
            }
        }

        /**
         * Reports the completion of a write started by writeData or sendDataToSleepInstrument;
         * status is forwarded unchanged to both listener groups.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (gatt == null) {
                android.util.Log.e("BLEManager", "onCharacteristicWrite: gatt is null");
                return;
            }
            
            BluetoothDevice device = gatt.getDevice();
            if (device == null) {
                android.util.Log.e("BLEManager", "onCharacteristicWrite: device is null");
                return;
            }
            
            String deviceAddress = device.getAddress();
            android.util.Log.d("BLEManager", "onCharacteristicWrite for device " + deviceAddress + ": status=" + status + ", characteristic=" + characteristic.getUuid());
            
            // 调用Activity中的监听器
            if (characteristicListener != null && connectedDevice != null && 
                connectedDevice.getAddress().equals(deviceAddress)) {
                characteristicListener.onCharacteristicWrite2(gatt, characteristic, status);
            }
            
            // 调用为特定设备注册的监听器
            String address = device.getAddress();
            if (characteristicListeners.containsKey(address)) {
                for (CharacteristicListener listener : characteristicListeners.get(address)) {
                    if (listener != null) {
                        listener.onCharacteristicWrite2(gatt, characteristic, status);
                    }
                }
            }
        }

        /**
         * Incoming notifications: the payload is parsed only for logging, then the same
         * characteristic object is passed to the single-device listener and the per-address
         * listeners.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // 记录接收时间和线程
            long currentTimeMillis = System.currentTimeMillis();
            // The thread id and receive time are logged so the time spent in the listener can be
            // compared against arrival.
            long threadId = Thread.currentThread().getId();
            
            if (gatt == null) {
                android.util.Log.e("BLEManager", "onCharacteristicChanged: gatt is null");
                return;
            }
            
            BluetoothDevice device = gatt.getDevice();
            if (device == null) {
                android.util.Log.e("BLEManager", "onCharacteristicChanged: device is null");
                return;
            }
            
            String deviceAddress = device.getAddress();
            // The value is read once for logging; listeners read it again from the characteristic
            // they receive.
            byte[] data = characteristic.getValue();
            
            // 记录收到数据的基本信息
            android.util.Log.d("BLEManager", "[蓝牙接收] onCharacteristicChanged: device=" + deviceAddress 
                + ", dataLength=" + (data != null ? data.length : 0) 
                + ", timestamp=" + currentTimeMillis
                + ", threadId=" + threadId);
            
            // 解析睡眠仪数据帧
            if (data != null && data.length > 0) {
                // 记录原始数据的十六进制表示
                android.util.Log.d("BLEManager", "[蓝牙接收] 原始数据: " + bytesToHex(data));
                
                // 验证数据格式
                if (data.length >= 2) {
                    // Frames shorter than two bytes skip the frame log entirely; byte 0 is logged
                    // as the header and byte 1 picks the label.
                    byte frameHeader = data[0];
                    byte frameType = data[1];
                    
                    // 根据帧类型记录日志
                    String frameTypeDesc;
                    switch (frameType) {
                        case (byte)0xB0:
                            frameTypeDesc = "响应帧";
                            break;
                        case (byte)0xB1:
                            frameTypeDesc = "状态帧1";
                            break;
                        case (byte)0xB2: 
                            frameTypeDesc = "状态帧2";
                            break;
                        case (byte)0xB8:
                            frameTypeDesc = "故障帧";
                            break;
                        default:
                            // Unknown types are logged as unsigned hex without padding, so a type
                            // byte of 0x05 appears as "5".
                            frameTypeDesc = "未知(" + Integer.toHexString(frameType & 0xFF) + ")";
                            break;
                    }
                    android.util.Log.d("BLEManager", "[蓝牙接收] 帧类型: " + frameTypeDesc + ", 帧头=0x" + Integer.toHexString(frameHeader & 0xFF));
                    
                    // 特别检测人体检测状态的变化
                    if (frameType == (byte)0xB1 && data.length >= 12) {
                        // Only frames whose byte 1 equals (byte)0xB1 and whose length is at least
                        // 12 get this check; bit 0 of byte 10 sets isDetecting and bit 1 sets
                        // humanDetected, so a value of 0x03 sets both and 0x02 sets only
                        // humanDetected.
                        byte detectionStatus = data[10];
                        boolean isDetecting = (detectionStatus & 0x01) == 0x01;
                        boolean humanDetected = (detectionStatus & 0x02) == 0x02;
                        
                        android.util.Log.d("BLEManager", "[蓝牙接收] 人体检测状态: detecting=" + isDetecting + ", detected=" + humanDetected);
                        
                        // Only a set humanDetected bit produces the banner; the flags change
                        // nothing in the dispatch below.
                        if (humanDetected) {
                            // 人体检测完成，记录更详细的日志
                            android.util.Log.i("BLEManager", "==========================================");
                            android.util.Log.i("BLEManager", "========== 人体检测完成！！！ ==========");
                            android.util.Log.i("BLEManager", "========== 设备已确认人体检测完成 ==========");
                            android.util.Log.i("BLEManager", "==========================================");
                        }
                    }
                }
            }
            
            // 调用Activity中的监听器
            if (characteristicListener != null && connectedDevice != null && 
                    connectedDevice.getAddress().equals(deviceAddress)) {           
                android.util.Log.d("BLEManager", "[蓝牙接收] 准备通知Activity处理数据");
                long notifyStartTime = System.currentTimeMillis();
                // The listener runs on this callback's thread, and the logged durations show how
                // long it held it up.
                characteristicListener.onCharacteristicChanged2(gatt, characteristic);
                long notifyEndTime = System.currentTimeMillis();
                android.util.Log.d("BLEManager", "[蓝牙接收] Activity通知完成，通知耗时=" 
                    + (notifyEndTime - notifyStartTime) + "ms, 总耗时=" 
                    + (notifyEndTime - currentTimeMillis) + "ms");
            } else {
                // 记录为什么无法通知Activity
                String reason = characteristicListener == null ? "特征值监听器为null，数据无法传递给Activity！请检查是否调用了registerCharacteristicListener()" : 
                                (connectedDevice == null ? "已连接设备为null，数据无法传递给Activity！" : "设备地址不匹配: connected=" + 
                                connectedDevice.getAddress() + ", received=" + deviceAddress);
                // The warning names which of the three conditions failed: no single-device
                // listener, no connectedDevice, or a different address.
                android.util.Log.w("BLEManager", reason);
            }
            
            // 调用为特定设备注册的监听器
            String address = device.getAddress();
            // Per-address listeners are called even when the single-device listener was skipped,
            // so connectDevice users still get notifications.
            if (characteristicListeners.containsKey(address)) {
                for (CharacteristicListener listener : characteristicListeners.get(address)) {
                    if (listener != null) {
                        listener.onCharacteristicChanged2(gatt, characteristic);
                    }
                }
            }
        }

        /**
         * Descriptor write results follow the same routing as characteristic events: the matching
         * single-device listener first, then the per-address list.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (gatt == null) {
                android.util.Log.e("BLEManager", "onDescriptorWrite: gatt is null");
                return;
            }
            
            BluetoothDevice device = gatt.getDevice();
            if (device == null) {
                android.util.Log.e("BLEManager", "onDescriptorWrite: device is null");
                return;
            }
            
            String deviceAddress = device.getAddress();
            android.util.Log.d("BLEManager", "onDescriptorWrite for device " + deviceAddress + ": status=" + status + ", descriptor=" + descriptor.getUuid());
            
            // 调用Activity中的监听器
            if (characteristicListener != null && connectedDevice != null && 
                connectedDevice.getAddress().equals(deviceAddress)) {
                characteristicListener.onDescriptorWrite2(gatt, descriptor, status);
            }
            
            // 调用为特定设备注册的监听器
            String address = device.getAddress();
            if (characteristicListeners.containsKey(address)) {
                for (CharacteristicListener listener : characteristicListeners.get(address)) {
                    if (listener != null) {
                        listener.onDescriptorWrite2(gatt, descriptor, status);
                    }
                }
            }
        }
    }
    
    /**
     * 通知连接状态变化
     */
    public final void notifyConnectionState(BluetoothDevice device, BluetoothGatt gatt, int status, int newState) {
        // Used both by the GATT callback and by scheduleReconnect; the latter passes a null GATT,
        // so listeners must accept a null gatt argument.
        if (device == null) return;
        
        String deviceAddress = device.getAddress();
        
        // 更新连接信息
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        if (info != null) {
            // Every reported state is stored, including connecting and disconnecting, which
            // connectDevice relies on to join or replace attempts.
            info.state = newState;
        }
        
        // 清理连接成功后的超时任务
        if (newState == BluetoothProfile.STATE_CONNECTED || newState == BluetoothProfile.STATE_DISCONNECTED) {
            // A connect timeout is cancelled when the attempt ends either way, connected or
            // disconnected, so it can only fire for attempts still pending.
            cancelConnectTimeout(deviceAddress);
        }
        
        // 调用为特定设备注册的监听器
        List<ConnectionListener> listeners = connectionListeners.get(deviceAddress);
        // Per-address listeners are called before the single-device listener, in the order they
        // were added.
        if (listeners != null) {
            for(ConnectionListener listener : listeners) {
                if(listener != null) {
                    listener.onConnectionStateChange2(gatt, status, newState);
                }
            }
        }
        
        // 兼容旧版本的监听器调用
        if (connectionListener != null && connectedDevice != null && 
            connectedDevice.getAddress().equals(deviceAddress)) {
            // A listener registered both ways for the same address is called twice.
            connectionListener.onConnectionStateChange2(gatt, status, newState);
        }
    }

    /**
     * 检查设备是否支持蓝牙
     * @return 是否支持蓝牙
     */
    public boolean isBluetoothSupported() {
        // False when the BluetoothManager had no adapter at construction.
        return bluetoothAdapter != null;
    }
    
    /**
     * 检查蓝牙是否已启用
     * @return 蓝牙是否已启用
     */
    public boolean isBluetoothEnabled() {
        // Enabled state is read on each call, so it reflects the radio at that moment.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
    
    /**
     * 向当前连接的设备发送数据
     *
     */
    @SuppressLint("MissingPermission")
    public void writeData(byte[] data) {
        // Writes only to the single-device GATT; devices connected with connectDevice alone are
        // not reachable here.
        if (connectedGatt == null) {
            Log.e("BLEManager", "没有连接的设备，无法发送数据");
            return;
        }
        
        // 检查数据有效性
        if (data.length == 0) {
            // data must not be null; only an empty array is rejected with a log.
            Log.e("BLEManager", "发送数据为空");
            return;
        }
        // Exceptions are logged and swallowed, and the result of the write is only logged, so
        // callers cannot tell whether the request was accepted.
        try {
            // 获取服务
            BluetoothGattService service = connectedGatt.getService(java.util.UUID.fromString(SERVICE_UUID));
            // A null service usually means discovery has not completed yet on connectedGatt.
            if (service == null) {
                Log.e("BLEManager", "未找到服务");
                return;
            }
            
            // 获取写入特征值
            BluetoothGattCharacteristic characteristic = 
                    service.getCharacteristic(java.util.UUID.fromString(WRITE_CHARACTERISTIC_UUID));
            if (characteristic == null) {
                Log.e("BLEManager", "未找到写入特征");
                return;
            }
            
            // The value is set before the permission check, as in sendDataToSleepInstrument.
            characteristic.setValue(data);
            // 检查是否有蓝牙连接权限 (针对Android 12+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12+ the write is refused without BLUETOOTH_CONNECT.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("BLEManager", "没有蓝牙连接权限");
                    return;
                }
            }
            // 执行写入操作
            boolean result = connectedGatt.writeCharacteristic(characteristic);
            // true here only means the request was queued; completion arrives through
            // onCharacteristicWrite.
            Log.d("BLEManager", "发送数据: " + bytesToHex(data) + ", 成功: " + result);
        } catch (Exception e) {
            Log.e("BLEManager", "发送数据时发生异常: " + e.getMessage());
        }
    }

    
    /**
     * 添加连接状态变化监听器
     * @param deviceAddress 设备地址
     * @param listener 连接状态监听器
     */
    public void addConnectionListener(String deviceAddress, ConnectionListener listener) {
        // Null address or listener is ignored.
        if (deviceAddress == null || listener == null) {
            return;
        }
        
        // Creates the list on first use; the same listener added twice is stored twice and called
        // once per copy.
        connectionListeners.computeIfAbsent(deviceAddress, k -> new java.util.ArrayList<>()).add(listener);
    }
    
    /**
     * 移除连接状态变化监听器
     * @param deviceAddress 设备地址
     * @param listener 连接状态监听器
     */
    public void removeConnectionListener(String deviceAddress, ConnectionListener listener) {
        // Unknown addresses and null arguments are ignored.
        if (deviceAddress == null || listener == null || !connectionListeners.containsKey(deviceAddress)) {
            return;
        }
        
        // List.remove drops only the first matching copy, so a listener added twice needs two
        // removals.
        connectionListeners.get(deviceAddress).remove(listener);
        // Dropping the empty list keeps containsKey in the callbacks meaningful.
        if (connectionListeners.get(deviceAddress).isEmpty()) {
            connectionListeners.remove(deviceAddress);
        }
    }
    
    /**
     * 添加特征值变化监听器
     * @param deviceAddress 设备地址
     * @param listener 特征值监听器
     */
    public void addCharacteristicListener(String deviceAddress, CharacteristicListener listener) {
        // Null address or listener is ignored.
        if (deviceAddress == null || listener == null) {
            return;
        }
        
        // Same duplicate rule as addConnectionListener: each add stores another copy.
        characteristicListeners.computeIfAbsent(deviceAddress, k -> new java.util.ArrayList<>()).add(listener);
    }
    
    /**
     * 移除特征值变化监听器
     * @param deviceAddress 设备地址
     * @param listener 特征值监听器
     */
    public void removeCharacteristicListener(String deviceAddress, CharacteristicListener listener) {
        // Unknown addresses and null arguments are ignored.
        if (deviceAddress == null || listener == null || !characteristicListeners.containsKey(deviceAddress)) {
            return;
        }
        
        // Removes one copy of the listener per call.
        characteristicListeners.get(deviceAddress).remove(listener);
        // An empty list is removed from the map so callbacks skip the address.
        if (characteristicListeners.get(deviceAddress).isEmpty()) {
            characteristicListeners.remove(deviceAddress);
        }
    }
    

    
    /**
     * 安全关闭GATT连接
     * @param deviceAddress 设备地址
     */
    @SuppressWarnings("unused")
    @SuppressLint("MissingPermission")
    public void closeGatt(String deviceAddress) {
        // Ignores addresses with no pool entry.
        if (deviceAddress == null || !connectionInfos.containsKey(deviceAddress)) {
            return;
        }
        
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        
        // An entry whose gatt is already null is left in the map untouched.
        if (info.gatt != null) {
            try {
                // After close no further callbacks arrive for this client, so the cleanup below is
                // the last state change for it.
                info.gatt.close();
            } catch (Exception e) {
                android.util.Log.e("BLEManager", 
                        "关闭设备 " + deviceAddress + " GATT时发生异常: " + e.getMessage());
            } finally {
                // 清理连接信息
                info.gatt = null;
                info.state = BluetoothProfile.STATE_DISCONNECTED;
                info.services = null;
                // The entry is removed even if close threw, which also prevents a later
                // scheduleReconnect for this address.
                connectionInfos.remove(deviceAddress);
                reconnectingAddresses.remove(deviceAddress);
                
                // 清理单设备兼容模式的引用
                if (connectedDevice != null && connectedDevice.getAddress().equals(deviceAddress)) {
                    // Unlike disconnectDevice, this also clears connectedDevice and both
                    // single-device listeners, ending single-device routing for the address.
                    connectedGatt = null;
                    connectedDevice = null;
                    connectionListener = null;
                    characteristicListener = null;
                }
            }
        }
    }

    /**
     * 连接状态回调接口
     */
    public interface ConnectionListener {
        /**
         * Receives the raw discovery status; with a non-success status the services on gatt should
         * not be relied on.
         */
        void onServicesDiscovered2(BluetoothGatt gatt, int status);
        /**
         * gatt is null for the failure reports with status 1003, 1004 and 1007; otherwise status
         * is the stack's value.
         */
        void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState);
    }
    
    /**
     * 特征值变化回调接口
     */
    public interface CharacteristicListener {
        /**
         * Completion of a characteristic write for the device the listener was registered for.
         */
        void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
        void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
        void onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
        /**
         * Called for each notification, after the payload has been logged.
         */
        void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    }

    /**
     * 设置设备自动重连状态
     * @param deviceAddress 设备地址
     * @param enabled 是否启用自动重连
     */
    public void setAutoReconnect(String deviceAddress, boolean enabled) {
        // Only existing entries are changed; each connect creates a new entry with auto reconnect
        // on, so this must be called after connecting to have effect.
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        if (info != null) {
            info.autoReconnect = enabled;
            android.util.Log.d("BLEManager", "设备 " + deviceAddress + " 的自动重连功能 " + 
                    (enabled ? "已开启" : "已关闭"));
        }
    }

    /**
     * 重置设备重连计数
     * @param deviceAddress 设备地址
     */
    public void resetReconnectCount(String deviceAddress) {
        // With retryCount back at 0 the next scheduled reconnect waits 1000 ms.
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        if (info != null) {
            info.retryCount = 0;
            Log.d("BLEManager", "设备 " + deviceAddress + " 的重连计数已重置");
        }
    }

    /**
     * 调度设备重连任务
     * @param deviceAddress 设备地址
     */
    public final void onReconnectFailed(String deviceAddress) {
        // Each call schedules another attempt and advances retryCount, so repeated failures walk
        // the backoff until the limit.
        scheduleReconnect(deviceAddress);
    }

    /**
     * Posts one reconnect attempt with exponential backoff: with retryCount 0, 1, 2, 3, 4 the
     * delay is 1000, 2000, 4000, 8000 and 16000 ms.
     */
    public final void scheduleReconnect(String deviceAddress) {
        DeviceConnectionInfo info = connectionInfos.get(deviceAddress);
        // No entry means there is no device to reconnect, as after disconnectCurrent or closeGatt.
        if (info == null || info.device == null) {
            android.util.Log.e("BLEManager", "无法重连：设备信息不存在");
            return;
        }
        
        // At the limit listeners get status 1007 with a null GATT and STATE_DISCONNECTED; the
        // entry, its retryCount and its GATT are left as they are.
        if (info.retryCount >= MAX_RECONNECT_COUNT) {
            android.util.Log.d("BLEManager", "设备重连次数超过限制: " + deviceAddress);
            // 通知应用重连失败
            notifyConnectionState(info.device, null, 1007, BluetoothProfile.STATE_DISCONNECTED);
            // No further attempt is scheduled until retryCount is reset or a new connect replaces
            // the entry.
            return;
        }
        
        // 计算重连延迟（指数退避，最长30秒）
        long delay = Math.min((1 << info.retryCount) * 1000L, 30000L);
        
        // The log shows the attempt number as retryCount + 1, e.g. "1/5" for the first attempt.
        android.util.Log.d("BLEManager", "计划在 " + delay + "ms 后重连设备: " + deviceAddress +
                " (尝试次数: " + (info.retryCount + 1) + "/" + MAX_RECONNECT_COUNT + ")");
        
        // 记录当前正在重连的设备
        reconnectingAddresses.add(deviceAddress);
        
        // 安排重连任务
        info.retryCount++;
        System.currentTimeMillis();
        // retryCount has already been incremented, so the task gets the updated entry, and the
        // next failure waits twice as long.
        mainHandler.postDelayed(new ReconnectRunnable(this, deviceAddress, info), delay);
    }
    
	}
