/*
 * Holds the massage chair screen's state as LiveData and sends control frames to the chair over
 * Bluetooth. Status snapshots passed to updateMassageStatus and updateMotorStatus are copied into
 * fresh objects before being published. The connected value set through setConnected gates every
 * frame written by sendCommand and sendPause, and key helpers such as setSevenGood go through
 * sendCommand. A group of plain fields holds command bookkeeping that isActive reads and reset
 * clears.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;

import androidx.lifecycle.MutableLiveData;

import app.bluetooth.BleManager;
import app.bluetooth.DeviceStatus;
import app.bluetooth.MassageState;
import app.util.AppUtils;

/**
 * MVVM架构的ViewModel
 */
public class MassageChairViewModel extends androidx.lifecycle.AndroidViewModel {


    /**
     * Obtained in the constructor from BleManager.getInstance; frames are written through it only
     * while connected holds true.
     */
    public BleManager deviceLink;

    // 按摩椅状态
    public MutableLiveData<MassageChairState> stateLive = new MutableLiveData<>();

    // 连接状态：true=已连接, false=未连接
    public MutableLiveData<Boolean> connected = new MutableLiveData<>(false);

    // 连接状态文本
    public MutableLiveData<String> connectionStatus = new MutableLiveData<>("未连接");

    // 当前页面路由
    public MutableLiveData<String> currentPage = new MutableLiveData<>("主界面");

    // 按摩状态
    public MutableLiveData<MassageState> massageStatus = new MutableLiveData<>();

    // 马达状态（1-30功能字段）
    public MutableLiveData<DeviceStatus> motorStatus = new MutableLiveData<>();

    // 默认值
    public Integer defaultValue = -1;

    // 当前档位
    public Integer level = 1;

    // 辅助指标
    public Integer targetValue = defaultValue;

    /**
     * Seeded with level's value (1) when fields are initialized, just as targetValue copied
     * defaultValue (-1); assigning level later does not update it.
     */
    public MutableLiveData<Integer> levelLive = new MutableLiveData<>(level);

    /**
     * Of these plain fields only pendingCommand and isLocked are read in this class, by isActive.
     */
    public boolean isBusy = false;
    public boolean isWaiting = false;
    public boolean isCancelled = false;
    /**
     * -1 means nothing pending; any value from 0 up makes isActive true.
     */
    public int pendingCommand = -1;  // 待发送的指令
    public String lastCommand = null;
    public int retryCount = 0;
    public int selectedIndex = -1;
    public boolean isLocked = false;
    public String lastMessage = null;
    public int counter = 0;
    public String currentRoute = "home";
    // 状态文本（非检测页时由状态帧生成）
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    // 设备回传的工作模式（程序序号）
    public int mode = 0;

    public MassageChairViewModel(Application application) {
        super(application);
        
        // 获取BleManager实例
        deviceLink = BleManager.getInstance(application);
        
        // 初始化默认状态
        stateLive.setValue(new MassageChairState());
    }

    /**
     * 设置工作模式
     */
    public void setMode(int mode) {
        // Only stores the value; nothing is posted or sent to the chair.
        this.mode = mode;
    }

    /**
     * 后背加热 / 腰部波轮 / 腿式按摩：按键为开关切换，开与关发送同一指令，界面随设备回传的状态变化
     */
    public void setSevenGood(boolean on) {
        // on is not read here or in the two methods below: each call sends one fixed key (0x67,
        // 0x6F or 0x6E) with append byte 0x00.
        sendCommand((byte) 0x67, (byte) 0x00);
    }

    public void setSevenFast(boolean on) {
        sendCommand((byte) 0x6F, (byte) 0x00);
    }

    public void setSevenGentle(boolean on) {
        sendCommand((byte) 0x6E, (byte) 0x00);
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
        // postValue may be called from a Bluetooth callback thread, but the value is applied later
        // on the main thread, so a frame sent right after may still see the old value and be
        // dropped.
        connected.postValue(isConnected);
    }
    
    /**
     * 设置暂停状态
     */
    public void setPaused(boolean paused) {
        // Mutates the current state object in place and reposts the same instance; a null state
        // makes the call a no-op.
        MassageChairState state = stateLive.getValue();
        if (state != null) {
            state.setPaused(paused);
            stateLive.postValue(state);
        }
    }
    
    /**
     * 发送暂停指令
     */
    public void sendPause() {
        // Built and logged even when disconnected; it is written only when connected holds true.
        byte[] command = AppUtils.buildControlFrame((byte) 0x02,(byte) 0x00); // 0x02=暂停
        String message ="发送暂停指令: " + bytesToHex(command);
        Log.d("MassageChairViewModel", message);
        
        if (connected.getValue() != null && connected.getValue()) {
            deviceLink.writeData(command);
        }
    }
    
    /**
     * 设置电源状态
     */
    public void setPower(boolean on) {
        MassageChairState state = stateLive.getValue();
        if (state != null) {
            state.setPower(on?1:0);
            stateLive.postValue(state);
        }
    }

    /**
     * 更新按摩状态（复制一份后发布）
     */
    public void updateMassageStatus(MassageState status) {
        // Start time for the duration log at the end.
        long startTime = System.currentTimeMillis();

        // Each field is copied into a new object; rawBytes copies only the array reference, so
        // later writes to that array show through in the published copy.
        MassageState newStatus=new MassageState();
        
        newStatus.powerOn = status.powerOn;
        newStatus.pauseStatus = status.pauseStatus;
        newStatus.sleepMode = status.sleepMode;
        newStatus.safetyUnlocked = status.safetyUnlocked;
        newStatus.sleepModeOn = status.sleepModeOn;
        newStatus.f0Bit7 = status.f0Bit7;
        newStatus.timerActive = status.timerActive;
        newStatus.voiceControlOn = status.voiceControlOn;
        newStatus.backHeating = status.backHeating;
        newStatus.seatHeating = status.seatHeating;
        newStatus.waistHeating = status.waistHeating;
        newStatus.legHeating = status.legHeating;
        newStatus.footHeating = status.footHeating;
        newStatus.hipHeating = status.hipHeating;
        newStatus.knead1 = status.knead1;
        newStatus.knead2 = status.knead2;
        newStatus.knead3 = status.knead3;
        newStatus.beat1 = status.beat1;
        newStatus.beat2 = status.beat2;
        newStatus.tappingActive = status.tappingActive;
        newStatus.pinch = status.pinch;
        newStatus.fingerKnead1 = status.fingerKnead1;
        newStatus.fingerKnead2 = status.fingerKnead2;
        newStatus.kneadingHeadActive = status.kneadingHeadActive;
        newStatus.fingerKnead3 = status.fingerKnead3;
        newStatus.pat1 = status.pat1;
        newStatus.pat2 = status.pat2;
        newStatus.armRollerActive = status.armRollerActive;
        newStatus.autoModeOn = status.autoModeOn;
        newStatus.airPressureActive = status.airPressureActive;
        newStatus.calfRollerActive = status.calfRollerActive;
        newStatus.lowerBackRollerActive = status.lowerBackRollerActive;
        newStatus.stretchActive = status.stretchActive;
        newStatus.sidePressActive = status.sidePressActive;
        newStatus.footRollerActive = status.footRollerActive;
        newStatus.level4d = status.level4d;
        newStatus.strengthLevel = status.strengthLevel;
        newStatus.airIntensity = status.airIntensity;
        newStatus.speedLevel = status.speedLevel;
        newStatus.humanDetecting = status.humanDetecting;
        newStatus.humanDetected = status.humanDetected;
        newStatus.shoulderAdjust = status.shoulderAdjust;
        newStatus.zeroGravityActive = status.zeroGravityActive;
        newStatus.backUpActive = status.backUpActive;
        newStatus.backDownActive = status.backDownActive;
        newStatus.legUpActive = status.legUpActive;
        newStatus.legDownActive = status.legDownActive;
        newStatus.footUpActive = status.footUpActive;
        newStatus.footDownActive = status.footDownActive;
        newStatus.programSequence = status.programSequence;
        newStatus.motorXYZProgram = status.motorXYZProgram;
        newStatus.segmentPosition = status.segmentPosition;
        newStatus.backHeatingOn = status.backHeatingOn;
        newStatus.legKneadVisible = status.legKneadVisible;
        newStatus.seatSensorOn = status.seatSensorOn;
        newStatus.neckRollerActive = status.neckRollerActive;
        newStatus.knockingSpeed = status.knockingSpeed;
        newStatus.armsAirPush = status.armsAirPush;
        newStatus.buttAirPush = status.buttAirPush;
        newStatus.feetAirPush = status.feetAirPush;
        newStatus.leftHandAirActive = status.leftHandAirActive;
        newStatus.rightHandAirActive = status.rightHandAirActive;
        newStatus.buttAirActive = status.buttAirActive;
        newStatus.legAirActive = status.legAirActive;
        newStatus.feetAirActive = status.feetAirActive;
        newStatus.rawBytes = status.rawBytes;
        // 人体检测完成：humanDetected=true
        if (newStatus.humanDetected) {
            // Logging only; humanDetected takes priority over humanDetecting when both are set.
            Log.d("MassageChairViewModel", "[ViewModel] updateStatusFrame1: humanDetected=true, timestamp=" + startTime);
            Log.i("MassageChairViewModel", "==========================================");
            Log.i("MassageChairViewModel", "========== 人体检测完成！！！ ==========");
            Log.i("MassageChairViewModel", "========== ViewModel层更新检测完成状态 ==========");
            Log.i("MassageChairViewModel", "==========================================");
        } else if (newStatus.humanDetecting) {
            Log.d("MassageChairViewModel", "[ViewModel] updateStatusFrame1: humanDetecting=true, timestamp=" + startTime);
        }
        
        // 直接更新massageStatus
        massageStatus.setValue(newStatus);

        // massageStatus is updated with setValue, so this method must run on the main thread, and
        // the measured time includes the observers that setValue notifies synchronously.
        long endTime = System.currentTimeMillis();
        Log.d("MassageChairViewModel", "[ViewModel] updateStatusFrame1: LiveData更新完成，耗时="+ (endTime - startTime) + "ms");
    }
    
    /**
     * 更新马达状态
     */
    public void updateMotorStatus(DeviceStatus status) {
        // Same copy-then-publish pattern as updateMassageStatus, also with setValue and so also
        // main-thread only; rawBytes again shares the caller's array.
        DeviceStatus newStatus = new DeviceStatus();
        newStatus.motorUp = status.motorUp;
        newStatus.motorDown = status.motorDown;
        newStatus.motorNarrow = status.motorNarrow;
        newStatus.motorWide = status.motorWide;
        newStatus.ledLightButton = status.ledLightButton;

        newStatus.motorYCoordinate = status.motorYCoordinate;
        newStatus.leftMassageHeadTemp = status.leftMassageHeadTemp;
        newStatus.rightMassageHeadTemp = status.rightMassageHeadTemp;
        newStatus.remainingMinutes = status.remainingMinutes;
        newStatus.remainingSeconds = status.remainingSeconds;
        newStatus.vitalityIndex = status.vitalityIndex;
        newStatus.painIndex = status.painIndex;
        newStatus.neckPain = status.neckPain;
        newStatus.innerShoulderPain = status.innerShoulderPain;
        newStatus.outerShoulderPain = status.outerShoulderPain;
        newStatus.scapulaPain = status.scapulaPain;
        newStatus.leftUp = status.leftUp;
        newStatus.leftDown = status.leftDown;
        newStatus.bothUp = status.bothUp;
        newStatus.bothDown = status.bothDown;
        newStatus.rightUp = status.rightUp;
        newStatus.rightDown = status.rightDown;
        newStatus.shoulderInnerRub1 = status.shoulderInnerRub1;
        newStatus.shoulderInnerRub2 = status.shoulderInnerRub2;
        newStatus.shoulderOuterRub1 = status.shoulderOuterRub1;
        newStatus.shoulderOuterRub2 = status.shoulderOuterRub2;
        newStatus.negativeIon = status.negativeIon;
        newStatus.standUpSensor = status.standUpSensor;
        newStatus.zeroGravityExtend = status.zeroGravityExtend;
        newStatus.rawBytes = status.rawBytes;
        motorStatus.setValue(newStatus);
        String message = "[ViewModel] updateStatusFrame2: motorYCoordinate=" + newStatus.motorYCoordinate;
        Log.d("MassageChairViewModel", message);
    }

    // 发送自定义指令
    public void sendCommand(byte keyValue, byte appendValue) {
        // 使用 AppUtils 构建指令帧
        byte[] command = AppUtils.buildControlFrame(keyValue, appendValue);

        // %02X prints a byte as two unsigned hex digits, so (byte)0xFF logs as 0xFF, not a
        // sign-extended value.
        String message = String.format("发送自定义指令: 键值=0x%02X, 附带键值=0x%02X, 指令=%s", keyValue, appendValue, bytesToHex(command));
        Log.d("MassageChairViewModel", message);

        // A null or false connected value drops the frame after logging, with no error and no
        // queueing.
        if (connected.getValue() != null && connected.getValue()) {
            deviceLink.writeData(command);
        }
    }

    /**
     * Joins each byte as two uppercase hex digits separated by spaces and trims the trailing
     * space: {0x02, (byte)0xFF} gives "02 FF", an empty array gives an empty string, and a null
     * array throws NullPointerException.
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
        // pendingCommand 0 counts as active because only the -1 sentinel means none; isLocked
        // alone also makes it true.
        return pendingCommand >= 0 || isLocked;
    }

    // 重置指令相关状态
    public void reset() {
        // Restores the initial values of these five fields; isBusy, isWaiting, isCancelled,
        // lastMessage, counter and currentRoute keep their current values.
        pendingCommand = -1;
        lastCommand = null;
        retryCount = 0;
        selectedIndex = -1;
        isLocked = false;
    }

}
