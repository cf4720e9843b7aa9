package app.bluetooth;

/**
 * Holds status frame 1 as plain public fields. Nothing here parses or checks them, and
 * rawStatusBytes may stay null.
 */
public class MassageState {

    // ================== 系统状态 ==================
    public boolean powerOn;              // 按摩椅电源
    public boolean pauseStatus;          // 暂停状态
    public boolean sleepMode;            // 睡眠模式
    /**
     * sleepMode and sleepModeOn are separate flags; nothing here ties them together.
     */
    public boolean sleepModeOn;          // 休眠模式开启状态
    public boolean safetyUnlocked;       // 安全解锁
    public boolean humanDetected;        // 人体侦测
    public boolean timerActive;          // 定时功能
    public boolean voiceControlOn;       // 语音控制开关

    // ================== 加热功能 ==================
    public boolean backHeating;          // 背部加热
    public boolean seatHeating;          // 座部加热
    public boolean waistHeating;         // 腰部加热
    public boolean legHeating;           // 腿部加热
    public boolean footHeating;          // 足部加热
    public boolean hipHeating;           // 臀部加热
    public boolean shoulderHeating;      // 肩部加热
    public boolean neckHeating;          // 颈部加热

    // ================== 特殊按摩功能 ==================
    public boolean negativeIonMassage;   // 负离子按摩
    public boolean shiatsuActive;        // 指压按摩
    public boolean rollingActive;        // 揉捏按摩
    public boolean tappingActive;        // 敲击按摩
    public boolean cuppingActive;        // 拔罐按摩
    public boolean beatingActive;        // 捶打按摩
    public boolean pressMassageActive;   // 推压按摩
    public boolean kneadingHeadActive;   // 揉捏头部

    // ================== 特殊功能 ==================
    public boolean legRestActive;        // 腿托功能
    public boolean footKneading;         // 脚部揉捏
    public boolean handRollerActive;     // 手部滚轮
    public boolean armRollerActive;      // 臂部滚轮
    public boolean autoModeOn;           // 自动模式
    public boolean airPressureActive;    // 气压功能
    public boolean calfRollerActive;     // 小腿滚轮
    public boolean lowerBackRollerActive;// 下背滚轮

    // ================== 伸展与压力 ==================
    public boolean stretchActive;        // 拉伸功能
    public boolean sidePressActive;      // 侧压功能
    public boolean footRollerActive;     // 足滚轮
    public boolean zeroGravityMode;      // 零重力模式
    public boolean autoProgramActive;    // 自动程序
    public boolean bodyScanActive;       // 人体扫描
    public boolean bodyScanComplete;     // 人体扫描完成

    // ================== 设备状态 ==================
    public boolean doorOpen;             // 舱门打开
    public boolean musicPlaying;         // 音乐播放
    public boolean legRestIn;            // 腿托收回
    public boolean chairTiltActive;      // 椅子倾斜
    public boolean remoteConnected;      // 遥控器连接
    public boolean shoulderRollerActive; // 肩部滚轮
    public boolean upperBackRollerActive;// 上背滚轮

    // ================== 传感器状态 ==================
    public boolean pressureSensorOn;     // 压力传感器
    public boolean seatSensorOn;         // 座部传感器
    public boolean neckRollerActive;     // 颈部滚轮
    public boolean chairMoving;          // 椅子前后移动
    public boolean leftMotorOn;          // 左电机
    public boolean rightMotorOn;         // 右电机
    public boolean middleMotorOn;        // 中电机
    public boolean shiatsuPlatformMoved; // 指压面板移动

    // ================== 其他功能 ==================
    public boolean ankleRollerActive;    // 踝部滚轮
    public boolean hipKneading;          // 臀部揉捏
    public boolean waistKneading;        // 腰部揉捏

    // ================== 工作程序 ==================
    public int programSequence;          // 程序序列
    public int segmentPosition;          // 段位置
    public int massageSpeed;             // 按摩速度
    public int motorXYZProgram;          // XYZ电机程序

    // ================== 扩展功能 ==================
    public int rollerSpeed;              // 滚轮速度
    public int lumbarSupportLevel;       // 腰托强度
    public int airbagIntensity;          // 气囊强度
    public int knockingSpeed;            // 敲击速度

    // ================== 原始数据 ==================
    public byte[] rawStatusBytes;             // 原始数据

    // ================== BE 电机手动程序解析 ==================

    /**
     * 将 motorXYZProgram 的数值映射为可读的手法名称。
     */
    public String describeMotorProgram() {
        // Matches on the whole value, so a code in the same group but not listed, such as 0x13,
        // falls to default. Reserved (预留) codes still get names.
        switch (motorXYZProgram) {
            case 0x00: return "无 XYZ 手动程序";
            case 0x11: return "揉捏 1 (全背 4D 揉捏)";
            case 0x12: return "揉捏 2 (预留)";
            case 0x21: return "推拿 (全背 4D 推拿)";
            case 0x28: return "瑞典 1 (预留)";
            case 0x29: return "瑞典 2 (预留)";
            // From here, the high nibble picks the body area in these names: A neck, B shoulder, C
            // upper back, D lower back.
            case 0xA1: return "颈部推拿 1";
            case 0xA3: return "颈部揉抚 1";
            case 0xB1: return "肩部推拿 1";
            case 0xB5: return "肩部指压 1";
            case 0xC1: return "上背部推拿上";
            case 0xC2: return "上背部推拿下";
            case 0xC5: return "上背部揉捏 1";
            case 0xC7: return "上背部指压 2";
            case 0xD1: return "下背部推拿上";
            case 0xD2: return "下背部推拿下";
            case 0xD5: return "下背部揉捏 1";
            case 0xD8: return "下背部指压 1";
            // Shows the value in unpadded hex, e.g. 0x13 gives "未知手法 (0x13)". A negative value
            // prints eight digits, e.g. -1 gives "ffffffff".
            default:   return "未知手法 (0x" + Integer.toHexString(motorXYZProgram) + ")";
        }
    }

    @Override
    public String toString() {
        // Prints only a subset. Most flags, the speed fields and rawStatusBytes are left out, so
        // logs cannot show them.
        return "StatusFrame1{" +
                "powerOn=" + powerOn +
                ", pauseStatus=" + pauseStatus +
                ", sleepMode=" + sleepMode +
                ", sleepModeOn=" + sleepModeOn +
                ", safetyUnlocked=" + safetyUnlocked +
                ", humanDetected=" + humanDetected +
                ", backHeating=" + backHeating +
                ", airbagIntensity=" + airbagIntensity +
                ", knockingSpeed=" + knockingSpeed +
                ", programSequence=" + programSequence +
                ", motorXYZProgram=0x" + Integer.toHexString(motorXYZProgram) +
                '}';
    }
}
