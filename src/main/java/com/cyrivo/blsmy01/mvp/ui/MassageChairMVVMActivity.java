/*
 * Runs the massage-chair control screen. It connects to the chair over BLE, sends control frames,
 * parses the replies and swaps fragments between the home, detection, massage-control and settings
 * pages. onCreate sets up the ViewModel, the characteristic listener and the click listeners,
 * shows the home page, then connects through initBluetooth, connectDevice and
 * setupGattCharacteristics. Outgoing commands pass through sendKeyCommand and sendCommand, which
 * store a per-key timestamp and timeout task; handleReceivedFrame clears these when an ack arrives
 * and passes status, device and fault frames to UI-thread tasks. The route is kept in both
 * currentPage and viewModel.currentRoute so that onConfigurationChanged can rebuild the views and
 * reopen the same page.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityMassageChairMvvmBinding;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.model.MassageChairState;
import com.cyrivo.blsmy01.utils.DeviceStorageUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.bluetooth.AckFrame;
import app.bluetooth.BleManager;
import app.bluetooth.DeviceStatus;
import app.bluetooth.FaultFrame;
import app.bluetooth.MassageState;
import app.ui.listener.CommandTimeoutTask;
import app.ui.listener.ConnectionStateObserver;
import app.ui.listener.ConnectionWatchdog;
import app.ui.listener.MassageChairFaultDialogRunnable;
import app.ui.listener.MassageChairOnClickListener;
import app.ui.listener.IdleCheckTask;
import app.ui.listener.MassageChairBackListener;
import app.ui.listener.MassageChairConnectionTask;
import app.ui.listener.MassageChairDialogClickListener;
import app.ui.listener.MassageChairGattCallback;
import app.ui.listener.MassageChairMvvmClickListener;
import app.ui.listener.MassageChairPowerListener2;
import app.ui.listener.MassageChairRefreshRunnable;
import app.ui.listener.MassageChairStartListener;
import app.ui.listener.MassageChairStateObserver;
import app.ui.listener.MassageChairStateUpdateTask;
import app.ui.listener.MassageChairStatusUpdateTask;
import app.ui.listener.MassageChairTitleObserver;
import app.ui.listener.MassageChairTouchListener;
import app.ui.listener.MassageDialogClickListener;
import app.ui.listener.MassageDialogDismissListener;
import app.ui.listener.PowerToggleClickListener;
import app.ui.listener.ProgramToggleClickListener;
import app.ui.listener.ServiceDiscoveryTask;
import app.ui.listener.ShowToastRunnable;
import app.ui.listener.StopClick;
import app.sleep.dialog.PowerOffDialog;
import app.sleep.dialog.SleepInstrumentDialog;
import app.sleep.dialog.TimerSettingDialog;
import app.massage.ui.HomeFragment2;
import app.massage.ui.MassageControlFragment;
import app.massage.ui.SettingsFragment;
import app.massage.ui.ShoulderDetectionFragment;
import app.massage.ui.SleepInstrumentSheet;
import app.viewmodel.MassageChairViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The base class supplies the binding field that every UI method here reads.
 * onConfigurationChanged replaces it with a fresh inflation, and onDestroy sets it to null as its
 * last step.
 */
public class MassageChairMVVMActivity extends app.base.BaseBindingActivity<ActivityMassageChairMvvmBinding>
{

    /**
     * Seconds value that startTimer pushes to the timer dialog once a second. Code in this class
     * only reads it and never increments it.
     */
    public int elapsedTime = 0;
    public long startTime = 0L;
    public long lastDetectionTime = 0L;
    /**
     * When true, startTimer returns before it creates a handler, so no tick loop starts.
     */
    public boolean timerDisabled = false;

    /**
     * Local copy of the route. onConfigurationChanged falls back to it when viewModel.currentRoute
     * is null or empty. The values set in this class are home, detection, massage_control and
     * settings.
     */
    public String currentPage = "home"; // 初始化为首页
    public long lastTouchTime = 0L;
    public boolean commandSent = false;

    public int programIndex = 0; // 当前程序索引
    /**
     * Set when the posture dialog is created. Together with the dialog's isShowing check it stops
     * showPostureAlert from building a second dialog. Code in this class never sets it back to
     * false; the dismiss listener receives this activity.
     */
    public boolean postureDialogShown = false; // 起身提示是否显示
    /**
     * Counts consecutive showPostureAlert(false) calls while the dialog is visible. Reaching 3
     * dismisses the dialog, and any true call resets the count to 0.
     */
    public int postureCheckCount = 0; // 提示显示时的持续检测计数
    /**
     * Runs the timeout tasks posted by sendCommand. The per-key task map and the per-key timestamp
     * map below it are synchronized maps, because handleReceivedFrame changes them on whichever
     * thread calls it.
     */
    public Handler mainHandler = new Handler();
    // 指令超时任务
    public Runnable commandTimeoutTask;
    // 各指令的超时任务，key=指令key
    private final Map<Byte, Runnable> commandTimeoutTasks = Collections.synchronizedMap(new HashMap<>());

    // 指令下发时间戳（毫秒），key=指令key，value=时间戳
    public Map<Byte, Long> commandTimestamps = Collections.synchronizedMap(new HashMap<>());
    // 指令防重复时间（毫秒），防止短期内重复发送同一指令
    private static final long COMMAND_DEBOUNCE_TIME = 5000; // 5秒
    public boolean reconnecting = false;

    /**
     * Volatile because handleReceivedFrame clears it on the receiving thread whenever a fault
     * frame reports no fault.
     */
    public volatile String lastErrorMessage = null; // 上一次的错误信息
    public int retryCount = 0;

    public boolean deviceFound = false;
    /**
     * Filled by checkSleepInstrument from the stored sleep instrument's MAC, or from its device id
     * when the MAC is empty. It is null whenever deviceFound is false.
     */
    public String deviceMacAddress = null; // 存储睡眠仪MAC地址

    // 最近一次收到状态帧的时间
    public volatile long lastDataTime = 0L;
    // 防夹警告弹窗：警告解除后连续计数；程序结束判定：空闲计数与是否在运行
    public int dialogHideCount = 0;
    public int retryAttempts = 0;
    public boolean reconnectScheduled = false;
    public long lastFrameTime = 0L;
    public boolean readyNoticeShown = false;
    public int reconnectCount = 0;

    // ================== 蓝牙连接相关 ==================
    public String deviceName;
    /**
     * Chair address from the launching intent's address extra. connectDevice stops early when it
     * is null, and checkSleepInstrument skips the stored device with this same address.
     */
    public String deviceAddress;
    /**
     * Obtained lazily through BleManager.getInstance in connectDevice, so it stays null until a
     * connection attempt gets past the Bluetooth checks in initBluetooth.
     */
    public BleManager bleManager;
    /**
     * Built anew for each fresh connection in connectDevice; both of its callbacks hand their work
     * to the UI thread as task objects. onDestroy detaches it and sets it to null.
     */
    public BleManager.ConnectionListener gattCallback;
    /**
     * Created in onCreate before initBluetooth runs, because connectDevice and reuseConnection
     * both register it with the BleManager.
     */
    public BleManager.CharacteristicListener stateCallback;

    // ================== 定时与检测任务 ==================
    public Handler timerHandler;
    /**
     * Self-reposting one-second tick created by startTimer. stopTimer sets both timer fields to
     * null, which ends the loop.
     */
    public Runnable timerTask;
    public Handler idleHandler;
    /**
     * Posted 1000 ms after onCreate on idleHandler, which is kept in a field so onDestroy can
     * remove the task.
     */
    public Runnable idleCheckTask;
    // 启动后的连接检测任务
    public Handler startupHandler;
    /**
     * Connection watchdog posted 5000 ms after onCreate. onDestroy removes it if it is still
     * pending.
     */
    public Runnable startupTask;

    // ================== ViewModel ==================
    public MassageChairViewModel viewModel;
    public DeviceStorageUtil deviceStorage;
    /**
     * The three observer fields keep the registered instances so that bindClickListeners can
     * unregister them before registering new ones after a configuration change.
     */
    private ConnectionStateObserver connectedObserver;
    private MassageChairTitleObserver titleObserver;
    private MassageChairStateObserver stateObserver;

    // ================== UI控件相关 ==================
    public TimerSettingDialog timerDialog;
    /**
     * isAnyDialogShowing checks all six dialog fields. onDestroy dismisses and clears the three
     * AlertDialogs.
     */
    public PowerOffDialog pauseDialog;
    public SleepInstrumentDialog loadingDialog;
    public AlertDialog errorDialog;
    public AlertDialog postureDialog;
    public AlertDialog warningDialog;

    @Override
    public void onBackPressed()
    {
        // The activity time is refreshed before the dispatcher handles the back press, so the idle
        // logic treats going back as user activity.
        recordUserActivity(); // 记录用户操作
        getOnBackPressedDispatcher().onBackPressed();
        // With no back-stack entries left, the screen counts as the home page again: the title and
        // both route fields are reset to home.
        if (viewModel != null && getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
            updateTitle(getString(R.string.main_interface));
            currentPage = "home";
            viewModel.currentRoute = "home";
        }
        // 设置返回动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // 重新创建binding对象并重新设置视图
        binding = ActivityMassageChairMvvmBinding.inflate(getLayoutInflater());
        // The new root must be set as the content view before bindClickListeners attaches
        // listeners to the new views.
        setContentView(binding.getRoot());

        // 重新绑定点击监听器
        bindClickListeners();

        //强制检查
        checkSleepInstrument();

        // 根据ViewModel中的状态更新UI控件
        if (viewModel != null && viewModel.currentPage.getValue() != null)
        {
            // Restores the title straight from the ViewModel value instead of waiting for the
            // re-registered observer to deliver it.
            binding.titleText.setText(viewModel.currentPage.getValue());
        }
        // A missing connected value counts as disconnected. For example, before the first
        // connection attempt the status shows as disconnected.
        updateConnectionStatus(viewModel != null && viewModel.connected.getValue() != null && viewModel.connected.getValue());
        // Pause and power icons are restored from the last state in stateLive; a power value of 1
        // colours the power icon as on.
        if (viewModel != null && viewModel.stateLive.getValue() != null)
        {
            MassageChairState s = viewModel.stateLive.getValue();
            setPauseIcon(s.isPaused());
            setPowerIcon(s.getPower() == 1);
        }

        //根据最后的导航状态，重新加载UI
        String routeToRestore = viewModel.currentRoute;
        if (routeToRestore == null || routeToRestore.isEmpty())
        {
            // 如果ViewModel中的路由丢失，使用本地记录的页面作为备份
            routeToRestore = currentPage;
        }

        // Each case rebuilds the page for the saved route. Unknown values fall to the default case
        // and show the home page.
        switch (routeToRestore)
        {
            // Detection is reopened on an emptied back stack as a single entry named detection, so
            // back from it returns to an empty stack.
            case "detection":
                clearBackStack();
                String position = viewModel.lastMessage;
                ShoulderDetectionFragment detectionFragment = new ShoulderDetectionFragment();
                androidx.fragment.app.FragmentTransaction detectionTx = getSupportFragmentManager().beginTransaction();
                detectionTx.replace(R.id.fragment_container, detectionFragment, "detection");
                detectionTx.addToBackStack("detection");
                detectionTx.commit();
                break;

            case "home":
                clearBackStack();
                showHomeFragment();
                break;

            case "massage_control":
                // The program name comes from the current title. A fixed manual-mode label is used
                // when no title was ever posted.
                String currentProgramName = viewModel.currentPage.getValue();
                if (currentProgramName == null)
                    currentProgramName = "手动模式";

                // The whole back stack is popped and any leftover massage_control fragment is
                // removed. executePendingTransactions forces the removal to finish before a new
                // instance is added under the same tag.
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0)
                {
                    // 1：连同该条目一起弹出
                    fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                Fragment old = fm.findFragmentByTag("massage_control");
                if (old != null)
                {
                    androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
                    tx.remove(old);
                    tx.commit();
                    fm.executePendingTransactions();
                }

                // 创建并显示手动模式页面
                MassageControlFragment massageFragment = MassageControlFragment.newInstance(currentProgramName, 0);
                // Rebuilt with counter 0, whatever counter was used when the page was first
                // opened.
                androidx.fragment.app.FragmentTransaction massageTx = getSupportFragmentManager().beginTransaction();
                massageTx.replace(R.id.fragment_container, massageFragment, "massage_control");
                massageTx.addToBackStack(null);
                massageTx.commit();
                break;
            // Settings is pushed onto whatever back stack survived the change, whereas the
            // detection and home cases clear the stack first.
            case "settings":
                showSettingsPage();
                break;
            default:
                showHomeFragment();
                break;
        }
        // 配置改变后，记录一次活跃时刻
        recordUserActivity();
    }

    // ================== 空方法 ==================
    @Override
    public void initData()
    {
    }

    @Override
    public void initListener()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 获取传入的设备信息
        Intent data = getIntent();
        // The name and address extras identify the chair. The address may be null, in which case
        // connectDevice logs and returns without connecting.
        deviceName = data.getStringExtra("name");
        deviceAddress = data.getStringExtra("address");

        // 初始化核心组件
        viewModel = new ViewModelProvider(this).get(MassageChairViewModel.class);
        // Created before initBluetooth further down, because connectDevice passes this listener to
        // connectSingleDevice.
        stateCallback = new MassageChairGattCallback(this);
        deviceStorage = new DeviceStorageUtil(this);

        // 强制检查
        checkSleepInstrument();

        // 绑定点击监听器
        bindClickListeners();

        // 初始化并加载主页Fragment
        showHomeFragment();

        // 在所有核心组件准备好之后，启动蓝牙连接
        initBluetooth();

        // 轻触检测
        lastTouchTime = System.currentTimeMillis();
        // The decor-view touch listener receives this activity. It is attached only when a window
        // and a decor view exist.
        if (getWindow() != null && getWindow().getDecorView() != null)
        {
            getWindow().getDecorView().setOnTouchListener(new MassageChairTouchListener(this));
        }
        // Idle checking first runs one second after creation, on a handler kept in a field so
        // onDestroy can cancel it.
        idleHandler = new Handler();
        idleCheckTask = new IdleCheckTask(this);
        idleHandler.postDelayed(idleCheckTask, 1000);

        // 启动连接检测
        startupHandler = new Handler();
        // The watchdog gets five seconds for the initial connection attempt before it first runs.
        startupTask = new ConnectionWatchdog(this);
        startupHandler.postDelayed(startupTask, 5000);

    }

    /**
     * 资源释放逻辑
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // 1. 解绑蓝牙监听器
        if (bleManager != null)
        {
            if (deviceAddress != null)
            {
                // Only this activity's listeners are detached for the chair address; the
                // connection itself is not closed. This lets a later connectDevice find it still
                // connected and take the reuseConnection path.
                bleManager.removeConnectionListener(deviceAddress, gattCallback);
                bleManager.removeCharacteristicListener(deviceAddress, stateCallback);
            }

            // 清空全局监听器引用
            bleManager.connectionListener = null;
            bleManager.characteristicListener = null;
            gattCallback = null;
            stateCallback = null;
        }

        // 2. 移除所有延时任务
        if (mainHandler != null && commandTimeoutTask != null)
        {
            mainHandler.removeCallbacks(commandTimeoutTask);
        }
        // stopTimer also sets the timer fields to null, so a tick already queued cannot post
        // itself again.
        stopTimer();
        if (idleHandler != null && idleCheckTask != null)
        {
            idleHandler.removeCallbacks(idleCheckTask);
            idleHandler = null;
            idleCheckTask = null;
        }

        // 3. 移除启动后的连接检测任务
        if (startupHandler != null && startupTask != null)
        {
            startupHandler.removeCallbacks(startupTask);
        }
        // Both fields are set to null even when only one of them was set.
        startupHandler = null;
        startupTask = null;

        // 4. 清理内存中的数据
        commandTimestamps.clear();

        // 5. 关闭可能存在的对话框
        if (errorDialog != null && errorDialog.isShowing())
        {
            errorDialog.dismiss();
        }
        errorDialog = null;
        if (postureDialog != null && postureDialog.isShowing())
        {
            postureDialog.dismiss();
        }
        postureDialog = null;
        if (warningDialog != null && warningDialog.isShowing())
        {
            warningDialog.dismiss();
        }
        warningDialog = null;

        // binding is released after the dialogs above are dismissed, as the last step of teardown.
        binding = null;
    }

    //打开起身提示对话框
    public final void showPostureAlert(boolean isGood)
    {
        // A true argument opens the dialog and resets the counter. A false argument counts towards
        // closing a dialog that is already open and does nothing otherwise.
        if (isGood)
        {
            // 需要起身：重置计数器
            postureCheckCount = 0;

            // Both the flag and isShowing are checked, so a repeated true call while the dialog is
            // up only resets postureCheckCount.
            if (!postureDialogShown && (postureDialog == null || !postureDialog.isShowing()))
            {
                // 创建对话框
                postureDialog = app.util.AppUtils.showConfirmDialog(
                    this,
                    "起身提示",
                    "检测到您需要起身！\n按摩已停止！\n是否继续？",
                    "是，继续",
                    "不，关闭",
                    null);

                // Not cancelable by back press or an outside touch, so it closes through its
                // buttons or through the dismiss in the false branch.
                postureDialog.setCancelable(false);
                postureDialog.setCanceledOnTouchOutside(false);

                // The dismiss listener receives this activity; it runs on both a button close and
                // the automatic dismiss after three normal readings.
                postureDialog.setOnDismissListener(new MassageDialogDismissListener(this));

                postureDialogShown = true;
                postureCheckCount = 0;

                // 显示对话框
                postureDialog.show();

                // 对话框显示后再设置按钮的点击监听
                Button btnPositive = postureDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Button listeners are attached after show, because getButton returns null before
                // the dialog is shown. Setting them on the buttons replaces the dialog's default
                // close-on-click, so these listeners decide whether it closes.
                if (btnPositive != null)
                {
                    btnPositive.setOnClickListener(
                        new MassageChairPowerListener2(this));
                }

                Button btnNegative = postureDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (btnNegative != null)
                {
                    btnNegative.setOnClickListener(
                        new MassageChairStartListener(this));
                }
            }

        }
        else
        {
            // --- 角度正常时 ---
            // 只有当对话框是显示状态时，才进行逻辑处理
            if (postureDialog != null && postureDialog.isShowing())
            {
                // Example: three false calls in a row while visible give counts 1, 2 and 3, and
                // the third dismisses the dialog and resets the count to 0. A true call in between
                // starts the count again.
                postureCheckCount++;
                if (postureCheckCount >= 3)
                {
                    // 内部变量重置为0
                    postureCheckCount = 0;
                    postureDialog.dismiss();
                }
            }
        }
    }

    /**
     * 查找当前可见的Fragment（从栈顶开始）
     */
    public final Fragment findVisibleFragment()
    {
        // Scans from the end of the manager's fragment list and returns the first fragment that is
        // added, not hidden, and has a view actually on screen. Returns null when no fragment
        // qualifies.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--)
        {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && !fragment.isHidden())
            {
                View view = fragment.getView();
                if (view != null && view.isShown())
                {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Covers the six dialog fields held here and any DialogFragment, such as a bottom sheet, that
     * is added and whose dialog is showing.
     */
    public final boolean isAnyDialogShowing()
    {
        // 检查传统对话框
        if (timerDialog != null && timerDialog.isShowing()) return true;
        if (pauseDialog != null && pauseDialog.isShowing()) return true;
        if (loadingDialog != null && loadingDialog.isShowing()) return true;
        if (errorDialog != null && errorDialog.isShowing()) return true;
        if (postureDialog != null && postureDialog.isShowing()) return true;
        if (warningDialog != null && warningDialog.isShowing()) return true;

        // 检查对话框类 Fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments())
        {
            if (fragment instanceof androidx.fragment.app.DialogFragment)
            {
                androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) fragment;
                if (sheet.isAdded() && sheet.getDialog() != null && sheet.getDialog().isShowing()) return true;
            }
        }
        return false;
    }

// ================== 蓝牙连接逻辑 ==================

    /**
     * 检查睡眠仪设备
     */
    public final void checkSleepInstrument()
    {
        // 每次重新检测前,重置状态(为下次刷新准备)
        deviceFound = false;
        // Both results are reset first, so a device deleted from storage since the last check is
        // no longer reported.
        deviceMacAddress = null;

        // Called from onCreate, onResume and onConfigurationChanged. Storage is created here when
        // it is not yet set.
        if (deviceStorage == null)
        {
            deviceStorage = new DeviceStorageUtil(this);
        }
        List<Device> devices = deviceStorage.getDevices();
        Device sleepInstrumentDevice = null;

        // 获取Intent中传递的设备地址(当前连接的按摩椅地址)
        String connectedDeviceAddress = getIntent().getStringExtra("address");

        // The first stored device that looks like a sleep instrument wins. A device qualifies when
        // its name contains HLK or its type equals sleep_instrument ignoring case, unless its MAC
        // matches the chair address from the intent.
        for (Device device : devices)
        {
            String deviceId = device.getMacAddress();
            String updatedDevice = device.getDeviceName();
            String deviceType = device.getDeviceType();

            boolean isSleep = (updatedDevice != null && updatedDevice.contains("HLK")) ||
                "sleep_instrument".equalsIgnoreCase(deviceType);

            // 排除当前已连接的按摩椅设备
            if (isSleep)
            {
                // A stored entry that qualifies by name or type but carries the chair's own MAC is
                // skipped, and the loop moves on to the next device.
                if (connectedDeviceAddress != null && deviceId != null
                    && deviceId.equalsIgnoreCase(connectedDeviceAddress))
                {
                    Log.d("MassageChairMVVM", "跳过按摩椅地址: " + deviceId);
                    isSleep = false; // 排除这个设备
                }
            }

            if (isSleep)
            {
                sleepInstrumentDevice = device;
                break;
            }
        }

        if (sleepInstrumentDevice != null)
        {
            // The MAC is preferred and the device id is the fallback. When both are empty,
            // deviceFound stays false even though a matching device was found.
            String macAddress = sleepInstrumentDevice.getMacAddress();
            String deviceId = sleepInstrumentDevice.getDeviceId();
            String deviceName = sleepInstrumentDevice.getDeviceName();

            // 优先使用MAC地址
            if (macAddress != null && !macAddress.isEmpty())
            {
                deviceMacAddress = macAddress;
            }
            else if (deviceId != null && !deviceId.isEmpty())
            {
                deviceMacAddress = deviceId;
            }

            // 确认设备地址有效
            if (deviceMacAddress != null && !deviceMacAddress.isEmpty())
            {
                // The chosen address is also saved through SleepInstrumentSheet, so the sheet and
                // this screen refer to the same device.
                deviceFound = true;
                // 同步保存睡眠仪地址
                SleepInstrumentSheet.saveDeviceAddress(this, deviceMacAddress);
                Log.d("MassageChairMVVM",
                    "从设备列表识别到睡眠仪: name=" + deviceName + ", macAddress=" + deviceMacAddress);
            }
        }
        else
        {
            // 当设备列表找不到睡眠仪时,清除SharedPreferences中的旧地址
            String oldCachedAddress = getSharedPreferences("SleepInstrumentPrefs",
                Context.MODE_PRIVATE).getString("device_address", "");
            // The cached address is overwritten with an empty string only when a non-empty one was
            // stored.
            if (oldCachedAddress != null && !oldCachedAddress.isEmpty())
            {
                Log.w("MassageChairMVVM",
                    "设备列表中找不到睡眠仪，清除缓存的旧地址: " + oldCachedAddress);
                SleepInstrumentSheet.saveDeviceAddress(this, "");
            }

            deviceFound = false;
            deviceMacAddress = null;
        }

        // UI更新
        if (binding.ivSmy != null)
        {
            // The sleep-instrument icon is visible only when a usable address was found; otherwise
            // it is removed from the layout.
            binding.ivSmy.setVisibility(deviceFound ? View.VISIBLE : View.GONE);
        }
        Log.d("MassageChairMVVM",
            "睡眠仪检查: " + (deviceFound ? "存在" : "不存在") + ", 地址: " + deviceMacAddress);
    }

    /**
     * 连接设备
     */
    public final void connectDevice(BluetoothAdapter adapter)
    {
        // A null chair address stops here, before the BleManager is created.
        if (deviceAddress == null)
        {
            Log.e("MassageChairMVVM", getString(R.string.device_address_empty));
            return;
        }
        try
        {
            if (bleManager == null)
            {
                // The manager is created on the first call. When it already reports the chair as
                // connected, the existing link is reused and no new connection or callback is
                // made.
                bleManager = BleManager.getInstance(this);
            }
            // 情况1：已经连接
            if (bleManager.isConnectedToDevice(deviceAddress))
            {
                // 完全复用之前的连接
                reuseConnection();
                return; // 直接返回，不需要下面的代码
            }

            // 情况2：没有连接或连接断开，才开始新的连接
            viewModel.connectionStatus.postValue("正在连接...");

            // getRemoteDevice throws for a malformed address. That exception reaches the catch
            // below, which posts connection_failed.
            BluetoothDevice device = adapter.getRemoteDevice(deviceAddress);
            if (device == null)
            {
                Log.e("MassageChairMVVM", getString(R.string.cannot_get_bluetooth_device));
                viewModel.connectionStatus.postValue(getString(R.string.connection_failed));
                return;
            }

            // 设置统一的gattCallback，专门负责服务发现和特征值配置
            gattCallback = new BleManager.ConnectionListener()
            {
                // Both callbacks come from the Bluetooth stack and are forwarded to the UI thread
                // as task objects carrying the status, the new state and the gatt.
                @Override
                public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState)
                {
                    // 处理连接状态变化
                    runOnUiThread(new MassageChairConnectionTask(MassageChairMVVMActivity.this, status, newState, gatt));
                }
                @Override
                public void onServicesDiscovered2(BluetoothGatt gatt, int status)
                {
                    // 服务发现完成后，在主线程上处理
                    runOnUiThread(new ServiceDiscoveryTask(MassageChairMVVMActivity.this,status,gatt));
                }
            };

            // 连接设备，并传入连接监听器和特征值监听器
            bleManager.connectSingleDevice(device, gattCallback, stateCallback);
        }
        catch (Exception e)
        {
            // Any exception during setup is logged and reported to the status text; it is not
            // passed on to the caller.
            Log.e("MassageChairMVVM", "连接设备失败", e);
            viewModel.connectionStatus.postValue(getString(R.string.connection_failed));
        }
    }

    public final void forceReconnect()
    {
        try
        {
            // Disconnect errors are logged and ignored, so the status reset and the delayed
            // refresh below still take place.
            if (bleManager != null && deviceAddress != null)
            {
                bleManager.disconnectDevice(deviceAddress);
            }
        }
        catch (Exception e2)
        {
            Log.e("MassageChairMVVM", "强制重连前断开失败", e2);
        }
        viewModel.setConnected(false);
        viewModel.connectionStatus.postValue("正在重新连接...");
        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread such as the UI thread. The refresh runs 800 ms later.
        new Handler().postDelayed(new MassageChairRefreshRunnable(MassageChairMVVMActivity.this), 800);
    }

    public final void reuseConnection()
    {
        // 1. 从缓存获取GATT对象
        BluetoothGatt gatt = null;
        if (deviceAddress != null)
        {
            // A cached connection supplies a GATT only when its state equals 2. Any other state is
            // handled like a missing connection.
            BleManager.DeviceConnectionInfo connection = bleManager.connectionInfos.get(deviceAddress);
            if (connection != null && connection.state == 2)
            {
                gatt = connection.gatt;
            }
        }

        // Without a GATT, the screen is marked disconnected and asks the user to reconnect; no new
        // connection attempt starts from here.
        if (gatt == null)
        {
            // 理论上不应该发生，但要处理
            Log.w("MassageChairMVVM", "复用连接失败：共享GATT为空，标记为未连接");
            viewModel.setConnected(false);
            viewModel.connectionStatus.postValue("连接已失效，请重新连接设备");
            return;
        }

        // 2. 更新UI
        viewModel.connectionStatus.postValue("正在同步设备...");

        // 3. 确保监听器存在
        if (deviceAddress != null)
        {
            // The characteristic listener is registered again, because an earlier onDestroy
            // removes it while leaving the link open.
            bleManager.addCharacteristicListener(deviceAddress, stateCallback);
        }
        else
        {
            // Without an address, the listener goes into the manager's single global field instead
            // of the per-address registry.
            bleManager.characteristicListener = stateCallback;
        }

        // 4. 直接进入特征值设置
        setupGattCharacteristics(gatt);
    }

    /**
     * 设置GATT特征值（统一入口）
     */
    public final void setupGattCharacteristics(BluetoothGatt gatt)
    {
        // 检查gatt对象是否有效
        if (gatt == null)
        {
            // A null gatt marks the screen disconnected. Each early return below does the same
            // with its own status text.
            Log.e("MassageChairMVVM", "GATT对象为空，无法设置特征值");
            viewModel.setConnected(false);
            viewModel.connectionStatus.postValue(getString(R.string.connection_failed));
            return;
        }
        // 获取服务
        BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        // The service is looked up by UUID on the gatt passed in, so service discovery must have
        // finished first, either through ServiceDiscoveryTask or through an earlier connection.
        if (service == null)
        {
            Log.e("MassageChairMVVM", "无法找到服务");
            viewModel.setConnected(false);
            viewModel.connectionStatus.postValue("无法找到服务");
            return;
        }

        // 获取特征值
        BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString("0734594a-a8e7-4b1a-a6b1-cd5243059a57"));
        // The notify and write characteristics must both exist. The write characteristic is looked
        // up only to confirm it is there, since sending goes through bleManager.writeData.
        BluetoothGattCharacteristic write = service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));

        if (notify == null || write == null)
        {
            Log.e("MassageChairMVVM", "无法找到必要的特征值");
            viewModel.setConnected(false);
            viewModel.connectionStatus.postValue("无法找到特征值");
            return;
        }

        // 启用通知
        if ((notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)
        {
            // setCharacteristicNotification only routes notifications locally. Writing
            // ENABLE_NOTIFICATION_VALUE to the standard 0x2902 client configuration descriptor is
            // what asks the device to start sending them.
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null)
            {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // The descriptor write completes asynchronously; the ready status below is posted
                // without waiting for its result.
                gatt.writeDescriptor(descriptor);
            }
        }

        // 全部完成，更新状态
        viewModel.setConnected(true);
        // Connected is set once both characteristics exist, whether or not the notify
        // characteristic advertised notifications.
        viewModel.connectionStatus.postValue("准备就绪，可以通信");
    }

    /**
     * 更新连接状态UI
     *
     * @param connected 是否连接
     */
    public final void updateConnectionStatus(boolean connected)
    {
        // 更新新的连接状态显示
        if (binding.connectionStatus != null)
        {
            // The layout may hold one or both status views, and each is updated only when the
            // binding has it.
            binding.connectionStatus.setText(connected ? getString(R.string.connected) : getString(R.string.disconnected));
            binding.connectionStatus.setBackgroundResource(connected ? R.drawable.status_bg_green : R.drawable.status_bg_grey);
        }

        // 更新旧的连接状态显示以兼容
        if (binding.tvConnectionStatus != null)
        {
            binding.tvConnectionStatus.setText(connected ? getString(R.string.connected) : getString(R.string.disconnected));
            binding.tvConnectionStatus.setTextColor(getResources().getColor(connected ? R.color.colorSuccess : R.color.colorError));
        }
    }

    /**
     * 更新标题和保存当前页面状态。
     */
    public void updateTitle(String message)
    {
        // Without a ViewModel nothing is posted, and the title does not change.
        if (viewModel == null)
            return;
        // 从LiveData获取当前状态对象
        MassageState currentStatus = viewModel.massageStatus.getValue();
        // When the latest status frame decodes to a program or technique, that label replaces the
        // message. For example, with programSequence 3 the title becomes that program's name even
        // if another name was passed in.
        String liveTitle = null;
        if (currentStatus != null)
        {
            // 调用辅助方法，获取最精确的标题
            liveTitle = getManualLabel(currentStatus);
        }
        // 如果实时计算出了标题，就用它；否则，用传入的默认消息
        String title = (liveTitle != null) ? liveTitle : message;
        // postValue delivers the title on the main thread later. If several titles are posted
        // quickly, only the last may reach the observer.
        viewModel.currentPage.postValue(title);
    }

    @Override
    public void initView()
    {
    }

    /**
     * 记录用户的每一次操作，更新最后操作时间
     */
    public final void recordUserActivity()
    {
        // Wall-clock milliseconds. The navigation methods, the back press, resume, configuration
        // changes and every ACTION_DOWN refresh it.
        lastTouchTime = System.currentTimeMillis();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // 按下时记录一次用户活动
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Only ACTION_DOWN counts, so a single gesture records one timestamp however many move
            // events follow.
            recordUserActivity();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 点击监听器与LiveData观察者的绑定逻辑。
     */
    public final void bindClickListeners()
    {
        // 顶部导航图标的点击事件
        binding.homeIcon.setOnClickListener(new MassageChairOnClickListener(MassageChairMVVMActivity.this));
        // Each listener receives this activity and acts through its public fields and methods.
        // They must be set again after a re-inflation, because the old views are gone.
        binding.backIcon.setOnClickListener(new MassageChairBackListener(MassageChairMVVMActivity.this));
        binding.timerIcon.setOnClickListener(new MassageDialogClickListener(MassageChairMVVMActivity.this));
        binding.pauseIcon.setOnClickListener(new StopClick(MassageChairMVVMActivity.this));
        binding.settingsIcon.setOnClickListener(new MassageChairMvvmClickListener(MassageChairMVVMActivity.this));
        binding.powerIcon.setOnClickListener(new PowerToggleClickListener(MassageChairMVVMActivity.this));
        binding.ivSmy.setOnClickListener(new MassageChairDialogClickListener(MassageChairMVVMActivity.this));

        // 标题文字的点击事件
        binding.titleText.setOnClickListener(new ProgramToggleClickListener(MassageChairMVVMActivity.this));

        // ViewModel中的LiveData观察逻辑
        if (connectedObserver != null)
        {
            // The three observers are always created together, so checking one shows that all were
            // registered. Removing them prevents duplicate callbacks after a configuration change.
            viewModel.connected.removeObserver(connectedObserver);
            viewModel.currentPage.removeObserver(titleObserver);
            viewModel.stateLive.removeObserver(stateObserver);
        }
        connectedObserver = new ConnectionStateObserver(MassageChairMVVMActivity.this);
        titleObserver = new MassageChairTitleObserver(MassageChairMVVMActivity.this);
        stateObserver = new MassageChairStateObserver(MassageChairMVVMActivity.this);
        // The observers are tied to this activity's lifecycle, so LiveData stops delivering to
        // them once the activity is destroyed.
        viewModel.connected.observe(this, connectedObserver);
        viewModel.currentPage.observe(this, titleObserver);
        viewModel.stateLive.observe(this, stateObserver);
    }

    /**
     * 统一显示首页的逻辑
     */
    public final void showHomeFragment()
    {
        // 记录用户活动
        recordUserActivity();
        // 更新当前页面状态
        currentPage = "home";
        viewModel.currentRoute = "home";
        FragmentManager fm = getSupportFragmentManager();

        // 如果已存在 home fragment,先移除
        Fragment old = fm.findFragmentByTag("home");
        // The old home fragment is removed and the removal executed at once, so the new fragment
        // can take the home tag without a duplicate.
        if (old != null)
        {
            androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
            tx.remove(old);
            tx.commit();
            fm.executePendingTransactions();
        }

        // 添加新的 HomeFragment
        HomeFragment2 homeFragment = new HomeFragment2();
        androidx.fragment.app.FragmentTransaction addTx = fm.beginTransaction();
        // Not added to the back stack, so home is the base page that back navigation ends on.
        addTx.replace(R.id.fragment_container, homeFragment, "home");
        addTx.commit();

        // 更新顶部标题
        updateTitle(getString(R.string.main_interface));
    }

    /**
     * 按摩控制界面跳转方法。
     */
    public final void openMassageControl(String programName, int counter)
    {
        // 记录用户活动
        recordUserActivity();
        // 更新当前页面状态
        currentPage = "massage_control";
        viewModel.currentRoute = "massage_control";
        // The title may become a label decoded from the latest status frame instead of
        // programName; see updateTitle.
        updateTitle(programName);
        // 创建按摩控制Fragment
        MassageControlFragment fragment = MassageControlFragment.newInstance(programName, counter);
        // 弹出当前返回栈
        getSupportFragmentManager().popBackStackImmediate();
        // 添加新的 MassageControlFragment
        FragmentManager fm = getSupportFragmentManager();
        // The immediate pop above removes the top entry first, for example the detection page. The
        // control page takes its place, so back returns to the page below it.
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(R.id.fragment_container, fragment, "massage_control");
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * 统一发送按键指令。
     *
     * @param key            指令 key
     * @param value          指令 value
     * @param programName    程序名称
     * @param currentCounter 当前信息
     */
    public void sendKeyCommand(byte key, byte value, String programName, int currentCounter)
    {
        // Masking turns the signed byte into the range 0 to 255. For example, byte 0x80 is -128
        // and becomes 128.
        int safeKey = key & 0xFF;
        boolean shouldSkipStartup = false;
        if (isProgramCode(safeKey))
        {
            if (viewModel != null)
            {
                // pendingCommand is set by openDetectionPage when a program starts with a person
                // detected. Tapping the same program again skips the send and only reopens the
                // control page. A negative pendingCommand never matches.
                int confirmedKey = viewModel.pendingCommand; // 这是已确认的运行中程序的 key
                if (confirmedKey >= 0 && confirmedKey == (safeKey & 0xFF))
                {
                    shouldSkipStartup = true;
                }
            }
        }
        if (shouldSkipStartup)
        {
            // 跳过启动指令，直接打开运行控制界面
            Log.i("MassageChairMVVM", "重复点击正在运行的程序 key=" + safeKey + "（" + programName + "），跳过启动指令，直接回到运行控制页");
            // The early return also skips the debounce in sendCommand, so reopening a running
            // program shows no wait toast.
            openMassageControl(programName, currentCounter);
            return;
        }
        // 发送指令
        sendCommand(key, value);
        // 跳转到检测界面（人体已检测到时直接进入控制界面）
        openDetectionPage(programName, currentCounter, safeKey);
    }

// ================== 蓝牙通信核心方法 ==================

    /**
     * 发送控制指令（统一入口）
     */
    public void sendCommand(byte key, byte value)
    {
        // When not connected, a toast is shown and nothing is recorded, so the debounce window
        // does not start.
        if (bleManager == null || !bleManager.isConnectedToDevice(deviceAddress))
        {
            String msg = getString(R.string.mc_bt_not_connected);
            showToast(msg, true);
            return;
        }
        // 检查防重复
        if (!isStatusOnlyKey(key))
        {
            // Debounce example: the same key sent 1200 ms after the last send leaves 3800 ms,
            // which gives 3 in the wait message. At 4800 ms elapsed, 200 / 1000 is 0, and the
            // minimum of 1 applies.
            Long lastTime = commandTimestamps.get(key);
            if (lastTime != null)
            {
                long elapsed = System.currentTimeMillis() - lastTime;
                if (elapsed < COMMAND_DEBOUNCE_TIME)
                {
                    long remaining = (COMMAND_DEBOUNCE_TIME - elapsed) / 1000;
                    Object[] objs = new Object[]{Math.max(1, remaining)};
                    String msg = getString(R.string.mc_cmd_processing_wait, objs);
                    showToast(msg, true);
                    return;
                }
                // An expired timestamp is replaced with the current time, so the 5-second window
                // restarts with each accepted send.
                commandTimestamps.remove(key);
            }
            commandTimestamps.put(key, System.currentTimeMillis());
        }

        // 构建指令帧
        byte[] data = app.util.AppUtils.buildControlFrame(key, value);

        // 发送指令
        bleManager.writeData(data);
        Log.i("MassageChairMVVM", "[指令] 已下发 key=0x" + Integer.toHexString(key & 0xFF) + (isStatusOnlyKey(key) ? "（档位/定时类，只回状态帧）" : "，等待响应帧"));

        // Status-only keys get neither a debounce entry nor a timeout task. The timeout reuses
        // COMMAND_DEBOUNCE_TIME, so an unanswered command times out as its debounce window closes.
        if (!isStatusOnlyKey(key))
        {
            // 启动超时检测
            commandTimeoutTask = new CommandTimeoutTask(MassageChairMVVMActivity.this, key);
            commandTimeoutTasks.put(key, commandTimeoutTask);
            // The field keeps only the latest timeout task. Each key's task is also kept in
            // commandTimeoutTasks, so an ack cancels the task posted for its own key.
            mainHandler.postDelayed(commandTimeoutTask, COMMAND_DEBOUNCE_TIME);
        }
    }

    /** 档位/定时类指令：只回状态帧，不做防重复和超时检测 */
    public final boolean isStatusOnlyKey(byte key)
    {
        // Seven key values are exempt from debounce and timeout; the byte is masked first so the
        // comparison uses 0 to 255.
        int k = key & 0xFF;
        return k == 0x48 || k == 0x2D || k == 0x2A || k == 0x35 || k == 3 || k == 4 || k == 5;
    }

    /** 按摩程序指令：启动类 0x78-0x8F */
    public final boolean isProgramCode(int keyCode) {
        // The four ranges join into one span, 0x78 to 0x8F, which is 120 to 143. For example, 0x8C
        // passes, while 0x90 and 0x48 do not.
        int k = keyCode & 0xFF;
        return (k >= 0x78 && k <= 0x87) || (k >= 0x88 && k <= 0x8B) || k == 0x8C || (k >= 0x8D && k <= 0x8F);
    }


    /**
     * 处理接收到的数据帧：解析后按帧类型分别处理
     */
    public static void handleReceivedFrame(MassageChairMVVMActivity activity, byte[] rawData)
    {
        // Static, with the activity passed in. The bookkeeping below runs on the calling thread,
        // and every view change is posted through runOnUiThread.
        long time = System.currentTimeMillis();
        long thread = Thread.currentThread().getId();
        Log.d("MassageChairMVVM", "[蓝牙] parseReceivedData开始: dataLength="
                + (rawData != null ? rawData.length : 0)
                + ", timestamp=" + time
                + ", threadId=" + thread);

        // Null or empty input is dropped before parsing.
        if (rawData == null || rawData.length == 0)
        {
            Log.w("MassageChairMVVM", "[蓝牙] parseReceivedData: 数据为空，忽略");
            return;
        }

        Object frame;
        try
        {
            // A parse exception or a null result drops the data. Any result that matches none of
            // the four frame classes below falls through without effect.
            frame = app.util.AppUtils.parseFrame(rawData);
        }
        catch (Exception e)
        {
            Log.e("MassageChairMVVM", "[蓝牙] parseReceivedData: 帧解析异常", e);
            return;
        }
        long parseTime = System.currentTimeMillis();

        if (frame == null)
        {
            Log.w("MassageChairMVVM", "[蓝牙] parseReceivedData: 帧解析失败，数据可能不完整");
            return;
        }

        // 1. 【指令】响应帧
        if (frame instanceof AckFrame)
        {
            AckFrame ack = (AckFrame) frame;
            // A successful ack updates power or pause state on the UI thread, then releases the
            // debounce and timeout for its key.
            if (ack.success)
            {
                byte key = ack.keyValue;
                Log.i("MassageChairMVVM", "[指令] 收到成功响应 key=0x" + Integer.toHexString(key & 0xFF));

                // 开机/关机回执（图标与状态更新派发到主线程执行）
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Keys 12 and 13 set power on and off directly. Key 1 takes the power flag
                        // from the newest status frame, or inverts the current state when no
                        // status frame has arrived yet.
                        if (key == 12)
                        {
                            activity.applyPowerState(true);  // 使用安全方法更新状态
                        }
                        else if (key == 13)
                        {
                            activity.applyPowerState(false); // 使用安全方法更新状态
                        }
                        // 处理开关机(0x01)的回执
                        else if (key == 1)
                        {
                            boolean newPowerState;
                            MassageChairViewModel viewModel = activity.viewModel;
                            if (viewModel == null || viewModel.massageStatus == null || viewModel.massageStatus.getValue() == null)
                            {
                                // 没有状态帧时，取当前开关机状态的反值
                                newPowerState = !activity.isPowerOn();
                            }
                            else
                            {
                                // 使用最新状态帧中的开关机状态
                                MassageChairViewModel latestModel = activity.viewModel;
                                if (latestModel != null && latestModel.massageStatus != null && latestModel.massageStatus.getValue() != null)
                                {
                                    newPowerState = activity.viewModel.massageStatus.getValue().powerOn;
                                }
                                else
                                {
                                    newPowerState = activity.isPowerOn();
                                }
                            }
                            activity.applyPowerState(newPowerState);
                        }
                        else if (key == 2)
                        {
                            // 暂停回执：状态取反
                            boolean newPauseState = !activity.isPaused2();
                            // Key 2 inverts the paused flag read from stateLive. With no state,
                            // paused counts as false, so the ack sets it to true.
                            if (activity.viewModel != null) activity.viewModel.setPaused(newPauseState);
                            activity.setPauseIcon(newPauseState);
                        }
                    }
                });

                // 标记该命令已响应
                activity.commandTimestamps.remove(key);
                // Removing the timeout here cancels only the task posted for this key.
                Runnable timeoutTask = activity.commandTimeoutTasks.remove(key);
                // Clearing both the timestamp and the timeout for this key lets the same command
                // be sent again at once.
                if (timeoutTask != null)
                {
                    activity.mainHandler.removeCallbacks(timeoutTask);
                }
                // 开关机相关响应到达后，同时清除开关机指令的防重记录和超时任务
                if (key == 1 || key == 12 || key == 13)
                {
                    // Any of keys 1, 12 or 13 also clears the debounce entry and timeout left by
                    // key 1, so a power command is released whichever of these replies arrives.
                    activity.commandTimestamps.remove((byte) 1);
                    Runnable powerTimeoutTask = activity.commandTimeoutTasks.remove((byte) 1);
                    if (powerTimeoutTask != null)
                    {
                        activity.mainHandler.removeCallbacks(powerTimeoutTask);
                    }
                }
            }
            else
            {
                // 失败响应
                byte errorCode = ack.errorCode;
                Log.e("MassageChairMVVM", "操作失败，错误码: 0x" + Integer.toHexString(errorCode & 0xFF));
                String errorMsg;
                // 0xFF, 0xFE and 0xFD have their own messages. Any other code is shown in hex; for
                // example, 0x05 appears as 5.
                switch (errorCode)
                {
                    case (byte) 0xFF:
                        errorMsg = activity.getString(R.string.device_rejected_command);
                        break;
                    case (byte) 0xFE:
                        errorMsg = "设备忙，请稍后重试";
                        break;
                    case (byte) 0xFD:
                        errorMsg = activity.getString(R.string.device_not_ready);
                        break;
                    default:
                        errorMsg = "操作失败，错误码: 0x" + Integer.toHexString(errorCode & 0xFF);
                        break;
                }
                activity.showToast(errorMsg, true);
                // A failed ack clears every debounce entry, so the user can retry any command
                // immediately.
                activity.commandTimestamps.clear();
            }
            return;
        }

        // 2. 【状态】按摩状态帧
        if (frame instanceof MassageState)
        {
            MassageState s1 = (MassageState) frame;
            // 收到状态帧后立即打印诊断日志
            Log.d("MassageChairMVVM", "[蓝牙] 收到状态帧1: humanDetected=" + s1.humanDetected
                    + ", humanDetecting=" + s1.humanDetecting + ", powerOn=" + s1.powerOn
                    + ", 解析耗时=" + (parseTime - time) + "ms");

            // lastDataTime is written on the receiving thread and read elsewhere, so the field is
            // declared volatile.
            activity.lastDataTime = System.currentTimeMillis();
            long handleTime = System.currentTimeMillis();
            long handleThread = Thread.currentThread().getId();
            Log.d("MassageChairMVVM", "[蓝牙] handleStatusFrame1开始: humanDetected=" + s1.humanDetected
                    + ", humanDetecting=" + s1.humanDetecting
                    + ", timestamp=" + handleTime
                    + ", threadId=" + handleThread);
            // 所有 UI 更新派发到主线程执行
            activity.runOnUiThread(new MassageChairStateUpdateTask(activity, s1));
            return;
        }

        // 3. 【状态】设备状态帧
        if (frame instanceof DeviceStatus)
        {
            DeviceStatus status2 = (DeviceStatus) frame;
            // 派发任务
            activity.runOnUiThread(new MassageChairStatusUpdateTask(activity, status2));
            return;
        }

        // 4. 【故障】处理故障帧
        if (frame instanceof FaultFrame)
        {
            FaultFrame fault = (FaultFrame) frame;
            Log.e("MassageChairMVVM", "[故障] 收到故障帧: " + fault);

            // 无故障时，直接清理错误信息
            if (!fault.hasFault)
            {
                // A frame reporting no fault only clears lastErrorMessage; no dialog is shown or
                // dismissed.
                activity.lastErrorMessage = null;
                return;
            }

            // 有故障，显示错误信息
            String errorMsg = fault.formatFaultCodes();
            // The fault codes are formatted on the receiving thread, and the dialog task runs on
            // the UI thread.
            activity.runOnUiThread(new MassageChairFaultDialogRunnable(activity, errorMsg));
        }
    }

    /**
     * 判断当前是否开机状态
     */
    public final boolean isPowerOn()
    {
        // Power counts as on only when stateLive holds a state whose power value is 1; a missing
        // state reads as off.
        return viewModel != null && viewModel.stateLive.getValue() != null
            && viewModel.stateLive.getValue().getPower() == 1;
    }

    /**
     * 判断当前是否暂停状态
     */
    public final boolean isPaused2()
    {
        if (viewModel != null && viewModel.stateLive.getValue() != null)
        {
            // A missing state reads as not paused.
            return viewModel.stateLive.getValue().isPaused();
        }
        return false;
    }

    /**
     * 设置开关机状态并更新 UI
     */
    public final void applyPowerState(boolean newPowerState)
    {
        // Keeps the ViewModel and the icon in step; with no ViewModel only the icon changes.
        if (viewModel != null) viewModel.setPower(newPowerState);
        setPowerIcon(newPowerState);
    }

    /**
     * 设置开关机图标的颜色
     *
     * @param isOn 是否开机
     */
    public final void setPowerIcon(boolean isOn)
    {
        // Green when on and the secondary text colour when off, applied as a colour filter on the
        // existing icon.
        if (binding.powerIcon != null)
        {
            // 根据开关机状态，改变图标的颜色
            binding.powerIcon.setColorFilter(isOn
                    // 开机时显示绿色
                    ? getResources().getColor(R.color.admin_green)
                    // 关机时保持默认颜色
                    : getResources().getColor(R.color.colorTextSecondary));
        }
    }

    /**
     * 设置暂停图标
     *
     * @param isPaused 是否暂停
     */
    public final void setPauseIcon(boolean isPaused)
    {
        // The play icon shows while paused and the pause icon while running.
        if (binding.pauseIcon != null)
            binding.pauseIcon.setImageResource(isPaused ? R.drawable.ic_play : R.drawable.ic_pause);
    }

    /**
     * 打开检测页面的方法
     *
     * @param programName 程序名称
     * @param counter     计数器
     */
    public void openDetectionPage(String programName, int counter, int programKey)
    {
        // 如果人体已在检测范围内，直接进入运行控制页
        MassageState latest = viewModel.massageStatus.getValue();
        // A person already detected skips the detection page: the program key, name and counter
        // are stored as the running program, and the control page opens directly.
        if (latest != null && latest.humanDetected)
        {
            if (programKey > 0 && isProgramCode(programKey))
            {
                // sendKeyCommand reads pendingCommand for its repeat-tap check, and
                // resumeLastProgram reads lastCommand and retryCount to reopen the page.
                viewModel.pendingCommand = programKey & 0xFF;
                viewModel.lastCommand = programName;
                viewModel.retryCount = counter;
                // selectedIndex is reset to -1 here, whereas the detection path below stores the
                // program key in it.
                viewModel.selectedIndex = -1;
                viewModel.isLocked = false;
            }
            openMassageControl(programName, counter);
            return;
        }
        // 更新路由
        currentPage = "detection";
        viewModel.currentRoute = "detection";
        // lastMessage and counter carry the program to the detection page.
        viewModel.lastMessage = programName;
        viewModel.counter = counter;
        // 仅在程序key有效且为启动类程序码时才写入selectedIndex，防止档位/定时等key污染selectedIndex
        if (programKey > 0 && isProgramCode(programKey))
        {
            // Only start-type program codes are stored. A key such as 0x48 fails isProgramCode and
            // leaves selectedIndex unchanged.
            viewModel.selectedIndex = programKey & 0xFF;
        }
        // 创建并显示检测页面的Fragment
        ShoulderDetectionFragment fragment = new ShoulderDetectionFragment();
        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.fragment_container, fragment, "detection");
        // Added to the back stack, so the pop in openMassageControl later removes this detection
        // entry.
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * 显示设置页面的方法
     */
    public final void showSettingsPage()
    {
        // 记录用户活动
        recordUserActivity();
        // 更新当前页面状态
        currentPage = "settings";
        // Settings is pushed onto the back stack, so back returns to the page that opened it.
        viewModel.currentRoute = "settings";
        SettingsFragment settingsFragment = new SettingsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(R.id.fragment_container, settingsFragment, "settings");
        tx.addToBackStack(null);
        tx.commit();
    }

    // ================== 工具方法 ==================

    /**
     * 根据状态帧解码当前程序或手法的名称。
     *
     * @param status 解码来源
     * @return 程序名称，无法识别时返回 null
     */
    public final String getManualLabel(MassageState status)
    {
        // A recognised program sequence takes priority over decoding a manual technique.
        String programName = getProgramName(status.programSequence);
        if (programName != null)
        {
            return programName;
        }

        int massageCode = status.motorXYZProgram;
        int motorType = status.segmentPosition;

        // The segment position is checked before the motor code, so positions 3 to 6 decide the
        // label whatever motorXYZProgram holds.
        if (motorType == 5 || motorType == 6)
        {
            return getString(R.string.mc_manual_4d_tapping);
        }

        if (motorType == 3 || motorType == 4)
        {
            return getString(R.string.mc_manual_4d_shiatsu_12);
        }

        // Example: programSequence 0 is unknown and segmentPosition 2 matches neither pair, so
        // motorXYZProgram 33 returns the tuina label. A code of 50 returns null, and updateTitle
        // then falls back to its message.
        switch (massageCode)
        {
            case 17:
            case 197:
            case 213:
                return getString(R.string.mc_manual_4d_kneading);
            case 33:
                return getString(R.string.mc_manual_4d_tuina);
            case 161:
                return getString(R.string.mc_manual_4d_tuina_neck);
            case 163:
                return getString(R.string.mc_manual_4d_kneading_neck);
            case 177:
                return getString(R.string.mc_manual_4d_tuina_shoulder);
            case 181:
                return getString(R.string.mc_manual_4d_shiatsu_shoulder);
            case 193:
                return getString(R.string.mc_manual_4d_tuina_up);
            case 194:
            case 210:
                return getString(R.string.mc_manual_4d_tuina_down);
            case 199:
            case 216:
                return getString(R.string.mc_manual_4d_shiatsu);
            default:
                return null;
        }
    }

    /**
     * 获取程序名称的方法。
     *
     * @param programId 程序ID
     * @return 程序名称，未知ID时返回 null
     */
    public final String getProgramName(int programId)
    {
        // Ids 1 to 24 map to string resources; 0, negative ids and anything above 24 return null.
        switch (programId)
        {
            case 1:
                return getString(R.string.mc_male_fitness);
            case 2:
                return getString(R.string.mc_program_fast_relief);
            case 3:
                return getString(R.string.mc_program_swing_sleep);
            case 4:
                return getString(R.string.mc_program_thai_stretch);
            case 5:
                return getString(R.string.mc_program_waist_back);
            case 6:
                return getString(R.string.mc_program_deep);
            case 7:
                return getString(R.string.mc_program_dream);
            case 8:
                return getString(R.string.mc_program_golf);
            case 9:
                return getString(R.string.mc_program_pilates);
            case 10:
                return getString(R.string.mc_program_move);
            case 11:
                return getString(R.string.mc_program_relax);
            case 12:
                return getString(R.string.mc_program_release);
            case 13:
                return getString(R.string.mc_program_tcm);
            case 14:
                return getString(R.string.mc_program_sport);
            case 15:
                return getString(R.string.mc_program_wake);
            case 16:
                return getString(R.string.mc_program_sleep);
            case 17:
                return getString(R.string.mc_program_neck_gentle);
            case 18:
                return getString(R.string.mc_program_neck_focus);
            case 19:
                return getString(R.string.mc_program_neck_gather_left);
            case 20:
                return getString(R.string.mc_program_neck_gather_right);
            case 21:
                return getString(R.string.mc_program_waist_focus);
            case 22:
                return getString(R.string.mc_program_sport_recovery);
            case 23:
                return getString(R.string.mc_program_back_focus);
            case 24:
                return getString(R.string.mc_program_full_relax);

        }
        return null;
    }

    public final void showToast(String string)
    {
        // Posted through runOnUiThread, so it can be called from any thread. The two-argument form
        // passes its boolean on to ShowToastRunnable unchanged.
        runOnUiThread(new ShowToastRunnable(MassageChairMVVMActivity.this, string, false));
    }

    public final void showToast(String string, boolean str)
    {
        runOnUiThread(new ShowToastRunnable(MassageChairMVVMActivity.this, string, str));
    }

    /**
     * 启动计时器：每秒把计时秒数同步到定时对话框。
     */
    public final void startTimer()
    {
        // 如果计时器已被禁用，则直接返回
        if (timerDisabled)
        {
            return;
        }
        // 确保任何已有的计时器都被停止
        stopTimer();
        // The stopTimer call above ensures a single tick loop. The first tick runs right away
        // through post, then every 1000 ms.
        timerHandler = new Handler();
        timerTask = new Runnable()
        {
            @Override
            public void run()
            {
                // The dialog is updated only while it is showing; the loop keeps running while it
                // is hidden.
                if (timerDialog != null && timerDialog.isShowing())
                {
                    // Dialog 自己管理自己的UI，我们只负责告诉它新的时间
                    timerDialog.setSeconds(elapsedTime);
                }
                // 确保Handler还存在时才继续调度
                if (timerHandler != null)
                {
                    // Checking timerHandler before posting again lets stopTimer end the loop.
                    timerHandler.postDelayed(this, 1000);
                }
            }
        };
        timerHandler.post(timerTask);
    }

    /**
     * 停止计时器的逻辑。
     */
    public final void stopTimer()
    {
        // Does nothing unless both fields are set. Afterwards, startTimer creates a fresh handler
        // and task.
        if (timerHandler != null && timerTask != null)
        {
            timerHandler.removeCallbacks(timerTask);
            timerHandler = null;
            timerTask = null;
        }
    }

    // 弹出返回栈中的所有条目
    public final void clearBackStack()
    {
        // Popping to the first entry inclusive empties the whole stack. The pop is queued, and a
        // transaction committed right after it runs after the pop.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0)
        {
            // 1：连同该条目一起弹出
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // ================== 生命周期 ==================

    @Override
    public void onResume()
    {
        // 1. 必须先调用父类的方法
        super.onResume();
        // 1. 调用核心检查逻辑
        checkSleepInstrument();
        // 2. 记录一次用户活动（表示我刚回来）
        recordUserActivity();
    }

    /**
     * These update and refresh hooks have empty bodies in this class.
     */
    public final void updateProgramInfo()
    {
    }

    public final void updateProgramDetail()
    {
    }

    public final void updateMassageArea()
    {
    }

    public final void updateStatusIndicators()
    {
    }

    public final void updateTimerDisplay()
    {
    }

    public final void updateControlButtons()
    {
    }

    public final void refreshPowerState()
    {
    }

    public final void refreshModeState()
    {
    }

    public final void refreshProgramState()
    {
    }

    public final void refreshTimerViews()
    {
    }

    public final void refreshControlViews()
    {
    }

    public final void refreshButtonStates()
    {
    }

    /**
     * 初始化蓝牙并连接设备
     */
    /**
     * 状态文本：当前程序或手法名称，无法识别时为 null
     */
    public final String buildStatusText(MassageState status)
    {
        // Same result as getManualLabel, so it returns null when neither a program nor a technique
        // is recognised.
        return getManualLabel(status);
    }

    /**
     * Stops with a short toast at the first failed check (no manager, no adapter, or adapter off),
     * so connectDevice runs only with an enabled adapter.
     */
    public final void initBluetooth()
    {
        try
        {
            BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (btManager == null)
            {
                Log.e("MassageChairMVVM", getString(R.string.bluetooth_not_supported));
                Toast.makeText(this, getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show();
                return;
            }

            BluetoothAdapter adapter = btManager.getAdapter();
            if (adapter == null)
            {
                Log.e("MassageChairMVVM", getString(R.string.bluetooth_not_supported));
                Toast.makeText(this, getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!adapter.isEnabled())
            {
                Log.e("MassageChairMVVM", getString(R.string.bluetooth_off_reason));
                Toast.makeText(this, getString(R.string.enable_bluetooth), Toast.LENGTH_SHORT).show();
                return;
            }

            // 所有检查通过后，才开始连接
            connectDevice(adapter);

        }
        catch (Exception e)
        {
            // Any exception while obtaining the manager or adapter is caught here and shown as a
            // toast.
            Log.e("MassageChairMVVM", "初始化蓝牙失败", e);
            Toast.makeText(this, getString(R.string.bluetooth_init_failed), Toast.LENGTH_SHORT).show();
        }
    }

    //检测后返回上次的程序页
    public final void resumeLastProgram()
    {
        // Reopens the control page only when openDetectionPage earlier stored a non-empty
        // lastCommand; the stored counter is reused.
        if (viewModel == null) return;
        String programName = viewModel.lastCommand;
        int counter = viewModel.retryCount;
        if (programName != null && !programName.isEmpty())
        {
            openMassageControl(programName, counter);
        }
    }
}
