package app.viewmodel;

import android.app.Application;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;

import d.o.n;

import app.bluetooth.BleManager;
import app.bluetooth.DeviceStatus;
import app.bluetooth.MassageState;
import app.util.AppUtils;

/**
 * MVVM架构的ViewModel
 */
public class MassageChairViewModel extends d.o.a {


    /**
     * Shared BLE connection, set once in the constructor; sendPause and sendCommand write through
     * it.
     */
    public BleManager deviceLink;

    // 按摩椅状态
    public n<MassageChairState> stateLive = new n<>();

    // 连接状态：true=已连接, false=未连接
    public n<Boolean> connected = new n<>(false);

    // 连接状态文本
    public n<String> connectionStatus = new n<>("未连接");

    // 当前页面路由
    public n<String> currentPage = new n<>("主界面");

    // 按摩状态
    public n<MassageState> massageStatus = new n<>();

    // 马达状态（1-30功能字段）
    public n<DeviceStatus> motorStatus = new n<>();

    // 默认值
    public Integer defaultValue = -1;

    // 当前档位
    public Integer level = 1;

    // 辅助指标
    public Integer targetValue = defaultValue;

    /**
     * Takes level's value (1) at construction; no code in this class keeps it in step with later
     * changes to level.
     */
    public n<Integer> levelLive = new n<>(level);

    public boolean isBusy = false;
    public boolean isWaiting = false;
    public boolean isCancelled = false;
    /**
     * -1 means nothing is pending; isActive() counts any value of 0 or more as pending.
     */
    public int pendingCommand = -1;  // 待发送的指令
    public String lastCommand = null;
    public int retryCount = 0;
    public int selectedIndex = -1;
    public boolean isLocked = false;
    public String lastMessage = null;
    public int counter = 0;
    public String currentRoute = "home";

    /**
     * Publishes a fresh state so setPaused and setPower have an object to change; with no state
     * set, both calls do nothing.
     */
    public MassageChairViewModel(Application application) {
        super(application);
        
        // 获取BleManager实例
        deviceLink = BleManager.getInstance(application);
        
        // 初始化默认状态
        stateLive.i(new MassageChairState());
    }

    /**
     * 设置目标值
     */
    public void setTargetValue(int value) {
        this.targetValue = value;
    }
    
    /**
     * 设置连接状态
     */
    public void setConnected(boolean isConnected) {
        connected.j(isConnected);
    }
    
    /**
     * 设置暂停状态
     */
    public void setPaused(boolean paused) {
        // Changes the current state object in place and publishes the same instance again.
        MassageChairState state = stateLive.d();
        if (state != null) {
            state.setPaused(paused);
            stateLive.j(state);
        }
    }
    
    /**
     * 发送暂停指令
     */
    public void sendPause() {
        byte[] command = AppUtils.buildControlFrame((byte) 0x02,(byte) 0x00); // 0x02=暂停
        String message ="发送暂停指令: " + bytesToHex(command);
        Log.d("MassageChairViewModel", message);
        
        // A null connection value counts as disconnected, so the frame is only logged and then
        // dropped, not queued.
        if (connected.d() != null && connected.d()) {
            deviceLink.writeData(command);
        }
    }
    
    /**
     * 设置电源状态
     */
    public void setPower(boolean on) {
        MassageChairState state = stateLive.d();
        if (state != null) {
            // Power is stored as 1 for on and 0 for off.
            state.setPower(on?1:0);
            stateLive.j(state);
        }
    }

    /**
     * 更新按摩状态（复制一份后发布）
     */
    public void updateMassageStatus(MassageState status) {
        // status must not be null. Every field is copied into a new object, so later changes
        // through the caller's reference do not reach the published one; a field added to
        // MassageState must be copied here, or it arrives with its default value.
        long startTime = System.currentTimeMillis();

        MassageState newStatus=new MassageState();
        
        newStatus.value01 = status.value01;
        newStatus.value02 = status.value02;
        newStatus.value03 = status.value03;
        newStatus.value04 = status.value04;
        newStatus.value05 = status.value05;
        newStatus.value06 = status.value06;
        newStatus.value07 = status.value07;
        newStatus.value08 = status.value08;
        newStatus.value09 = status.value09;
        newStatus.value10 = status.value10;
        newStatus.value11 = status.value11;
        newStatus.value12 = status.value12;
        newStatus.value13 = status.value13;
        newStatus.value14 = status.value14;
        newStatus.value15 = status.value15;
        newStatus.value16 = status.value16;
        newStatus.value17 = status.value17;
        newStatus.value18 = status.value18;
        newStatus.value19 = status.value19;
        newStatus.value20 = status.value20;
        newStatus.value21 = status.value21;
        newStatus.value22 = status.value22;
        newStatus.value23 = status.value23;
        newStatus.value24 = status.value24;
        newStatus.value25 = status.value25;
        newStatus.value26 = status.value26;
        newStatus.value27 = status.value27;
        newStatus.value28 = status.value28;
        newStatus.value29 = status.value29;
        newStatus.value30 = status.value30;
        newStatus.value31 = status.value31;
        newStatus.value32 = status.value32;
        newStatus.value33 = status.value33;
        newStatus.value34 = status.value34;
        newStatus.value35 = status.value35;
        newStatus.value36 = status.value36;
        newStatus.value37 = status.value37;
        newStatus.value38 = status.value38;
        newStatus.value39 = status.value39;
        newStatus.humanDetecting = status.humanDetecting;
        newStatus.humanDetected = status.humanDetected;
        newStatus.value42 = status.value42;
        newStatus.value43 = status.value43;
        newStatus.value44 = status.value44;
        newStatus.value45 = status.value45;
        newStatus.value46 = status.value46;
        newStatus.value47 = status.value47;
        newStatus.value48 = status.value48;
        newStatus.value49 = status.value49;
        newStatus.value50 = status.value50;
        newStatus.value51 = status.value51;
        newStatus.value52 = status.value52;
        newStatus.value53 = status.value53;
        newStatus.value54 = status.value54;
        newStatus.value55 = status.value55;
        newStatus.value56 = status.value56;
        newStatus.value57 = status.value57;
        newStatus.value58 = status.value58;
        newStatus.value59 = status.value59;
        newStatus.value60 = status.value60;
        newStatus.value61 = status.value61;
        newStatus.value62 = status.value62;
        newStatus.value63 = status.value63;
        newStatus.value64 = status.value64;
        newStatus.value65 = status.value65;
        newStatus.value66 = status.value66;
        // 人体检测完成：humanDetected=true
        if (newStatus.humanDetected) {
            // humanDetected is checked first, so a frame with both flags set logs only the
            // finished detection.
            Log.d("MassageChairViewModel", "[ViewModel] updateStatusFrame1: humanDetected=true, timestamp=" + startTime);
            Log.i("MassageChairViewModel", "==========================================");
            Log.i("MassageChairViewModel", "========== 人体检测完成！！！ ==========");
            Log.i("MassageChairViewModel", "========== ViewModel层更新检测完成状态 ==========");
            Log.i("MassageChairViewModel", "==========================================");
        } else if (newStatus.humanDetecting) {
            Log.d("MassageChairViewModel", "[ViewModel] updateStatusFrame1: humanDetecting=true, timestamp=" + startTime);
        }
        
        // 直接更新massageStatus
        massageStatus.i(newStatus);

        // The elapsed time covers the copy, the logging and the publish call.
        long endTime = System.currentTimeMillis();
        Log.d("MassageChairViewModel", "[ViewModel] updateStatusFrame1: LiveData更新完成，耗时="+ (endTime - startTime) + "ms");
    }
    
    /**
     * 更新马达状态
     */
    public void updateMotorStatus(DeviceStatus status) {
        // Same field-by-field copy as updateMassageStatus. The sixth field is named
        // motorYCoordinate and is the only one logged; a new DeviceStatus field must also be
        // copied here.
        DeviceStatus newStatus = new DeviceStatus();
        newStatus.value01 = status.value01;
        newStatus.value02 = status.value02;
        newStatus.value03 = status.value03;
        newStatus.value04 = status.value04;
        newStatus.value05 = status.value05;

        newStatus.motorYCoordinate = status.motorYCoordinate;
        newStatus.value07 = status.value07;
        newStatus.value08 = status.value08;
        newStatus.value09 = status.value09;
        newStatus.value10 = status.value10;
        newStatus.value11 = status.value11;
        newStatus.value12 = status.value12;
        newStatus.value13 = status.value13;
        newStatus.value14 = status.value14;
        newStatus.value15 = status.value15;
        newStatus.value16 = status.value16;
        newStatus.value17 = status.value17;
        newStatus.value18 = status.value18;
        newStatus.value19 = status.value19;
        newStatus.value20 = status.value20;
        newStatus.value21 = status.value21;
        newStatus.value22 = status.value22;
        newStatus.value23 = status.value23;
        newStatus.value24 = status.value24;
        newStatus.value25 = status.value25;
        newStatus.value26 = status.value26;
        newStatus.value27 = status.value27;
        newStatus.value28 = status.value28;
        newStatus.value29 = status.value29;
        newStatus.value30 = status.value30;
        motorStatus.i(newStatus);
        String message = "[ViewModel] updateStatusFrame2: motorYCoordinate=" + newStatus.motorYCoordinate;
        Log.d("MassageChairViewModel", message);
    }

    // 发送自定义指令
    public void sendCommand(byte keyValue, byte appendValue) {
        // 使用 AppUtils 构建指令帧
        byte[] command = AppUtils.buildControlFrame(keyValue, appendValue);

        // With a byte argument, %02X prints the unsigned form, e.g. (byte) 0xA5 prints A5 rather
        // than a negative value.
        String message = String.format("发送自定义指令: 键值=0x%02X, 附带键值=0x%02X, 指令=%s", keyValue, appendValue, bytesToHex(command));
        Log.d("MassageChairViewModel", message);

        if (connected.d() != null && connected.d()) {
            deviceLink.writeData(command);
        }
    }

    /**
     * Builds uppercase hex with single spaces, e.g. {0x02, 0x00} gives "02 00"; trim drops the
     * trailing space.
     */
    public final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    // 是否有待发送的指令或处于锁定状态
    public boolean isActive() {
        return pendingCommand >= 0 || isLocked;
    }

    // 重置指令相关状态
    public void reset() {
        // isBusy, isWaiting, isCancelled, lastMessage, counter and currentRoute keep their values.
        pendingCommand = -1;
        lastCommand = null;
        retryCount = 0;
        selectedIndex = -1;
        isLocked = false;
    }

}
