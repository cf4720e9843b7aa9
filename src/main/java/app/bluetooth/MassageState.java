package app.bluetooth;

/**
 * Holds status frame 1 as plain public fields. Nothing here parses or checks them, and
 * rawBytes may stay null.
 */
public class MassageState {

    // Fields follow status frame 1 in the parser's order (F0..F14); names without a known
    // meaning keep the frame position.
    // ================== F0 系统状态 ==================
    public boolean powerOn;              // 按摩椅电源
    public boolean pauseStatus;          // 暂停状态
    public boolean sleepMode;            // 睡眠模式
    public boolean safetyUnlocked;       // 安全解锁
    /**
     * sleepMode and sleepModeOn are separate flags; nothing here ties them together.
     */
    public boolean sleepModeOn;          // 休眠模式开启状态
    public boolean f0Bit7;
    // ================== F1 ==================
    public boolean timerActive;          // 定时功能
    public boolean voiceControlOn;       // 语音控制开关
    public boolean backHeating;          // 背部加热
    public boolean seatHeating;          // 座部加热
    public boolean waistHeating;         // 腰部加热
    public boolean legHeating;           // 腿部加热
    public boolean footHeating;          // 足部加热
    public boolean hipHeating;           // 臀部加热
    // ================== F2/F3 手法 ==================
    public boolean knead1;               // 揉捏
    public boolean knead2;
    public boolean knead3;
    public boolean beat1;                // 敲击
    public boolean beat2;
    public boolean tappingActive;        // 敲击按摩
    public boolean pinch;                // 推拿
    public boolean fingerKnead1;         // 指压
    public boolean fingerKnead2;
    public boolean kneadingHeadActive;   // 揉捏头部
    public boolean fingerKnead3;
    public boolean pat1;                 // 拍打
    public boolean pat2;
    // ================== F4 ==================
    public boolean armRollerActive;      // 臂部滚轮
    public boolean autoModeOn;           // 自动模式
    public boolean airPressureActive;    // 气压功能
    public boolean calfRollerActive;     // 小腿滚轮
    public boolean lowerBackRollerActive;// 下背滚轮
    public boolean stretchActive;        // 拉伸功能
    public boolean sidePressActive;      // 侧压功能
    public boolean footRollerActive;     // 足滚轮
    // ================== F5/F6 档位 ==================
    public int level4d;                  // 4D 档位
    public int strengthLevel;            // 力度
    public int airIntensity;             // 强度(气囊)
    public int speedLevel;               // 速度
    // ================== F7 人体检测 ==================
    public boolean humanDetecting;       // 人体检测中 (Bit0)
    public boolean humanDetected;        // 人体检测完成 (Bit1)
    public boolean shoulderAdjust;       // 肩部位置调整 (Bit2)
    // ================== F8 位置 ==================
    public boolean zeroGravityActive;    // 零重力
    public boolean backUpActive;
    public boolean backDownActive;
    public boolean legUpActive;
    public boolean legDownActive;
    public boolean footUpActive;
    public boolean footDownActive;
    // ================== F9-F11 工作程序 ==================
    public int programSequence;          // 程序序列
    public int motorXYZProgram;          // XYZ电机程序
    public int segmentPosition;          // 段位置
    // ================== F12 ==================
    public boolean backHeatingOn;        // 背部加热开启
    public boolean legKneadVisible;
    public boolean seatSensorOn;         // 座部传感器
    public boolean neckRollerActive;     // 颈部滚轮
    // ================== F13 ==================
    public int knockingSpeed;            // 敲击速度
    // ================== F14 气囊 ==================
    public boolean armsAirPush;
    public boolean buttAirPush;
    public boolean feetAirPush;
    public boolean leftHandAirActive;
    public boolean rightHandAirActive;
    public boolean buttAirActive;
    public boolean legAirActive;
    public boolean feetAirActive;

    // ================== 原始数据 ==================
    public byte[] rawBytes;                   // 原始数据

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
                ", airIntensity=" + airIntensity +
                ", knockingSpeed=" + knockingSpeed +
                ", programSequence=" + programSequence +
                ", motorXYZProgram=0x" + Integer.toHexString(motorXYZProgram) +
                '}';
    }
}
