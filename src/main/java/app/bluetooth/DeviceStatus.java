/*
 * Holds the parsed fields of status frame 2: motor movement and position, massage head
 * temperatures, remaining time, health indices, button and sensor flags, and the raw frame.
 * Nothing here parses or checks values. Every field keeps its Java default of false, 0 or null
 * until something sets it.
 */
package app.bluetooth;

/**
 * 状态帧2 解析结果
 */
public class DeviceStatus {

    // ================== 设备附加控制按钮 ==================
    public boolean ledLightButton;       // LED灯光按钮
    /**
     * A plain int with no range or unit applied here.
     */
    public int motorYCoordinate;         // 电机Y坐标
    /**
     * The four motor direction flags are independent booleans, so nothing here prevents up and
     * down from both being true.
     */
    public boolean motorUp;              // 电机上升
    public boolean motorDown;            // 电机下降
    public boolean motorNarrow;          // 电机收窄
    public boolean motorWide;            // 电机展宽

    // ================== 温度监测 ==================
    public int leftMassageHeadTemp;      // 左按摩头温度
    /**
     * Stored as given, like the left head temperature; no unit conversion happens here.
     */
    public int rightMassageHeadTemp;     // 右按摩头温度

    // ================== 高级健康监测 ==================
    public int remainingMinutes;         // 按摩剩余时间(分钟)
    /**
     * Stored separately from remainingMinutes; toString prints both without combining them.
     */
    public int remainingSeconds;         // 按摩剩余时间(秒)

    /**
     * vitalityIndex and painIndex are ints with no bounds enforced here.
     */
    public int vitalityIndex;            // 活力值
    public int painIndex;                // 疼痛指数
    /**
     * The four pain-site flags are independent, so any combination can be set at the same time.
     */
    public boolean neckPain;             // 颈痛
    public boolean innerShoulderPain;    // 内肩痛
    public boolean outerShoulderPain;    // 外肩痛
    public boolean scapulaPain;          // 肩胛痛

    // ================== 底部按钮 ==================
    public boolean leftUp;
    /**
     * Each bottom-button flag is set on its own, with no rule here that makes paired up and down
     * buttons exclusive.
     */
    public boolean leftDown;
    public boolean bothUp;
    public boolean bothDown;
    public boolean rightUp;
    public boolean rightDown;
    /**
     * The numbered rub variants are separate flags, so both variants of a rub can be true at once.
     */
    public boolean shoulderInnerRub1;
    public boolean shoulderInnerRub2;
    public boolean shoulderOuterRub1;
    public boolean shoulderOuterRub2;

    /** 负离子 */
    public boolean negativeIon;

    /** 站立传感器 */
    public boolean standUpSensor;

    /** 零重力伸展 */
    public boolean zeroGravityExtend;

    /** 原始帧数据 */
    public byte[] rawBytes;

    // ================== 方法 ==================

    @Override
    public String toString() {
        // Prints every field except rawBytes, which may be null.
        return "StatusFrame2{" +
                "motorUp=" + motorUp +
                ", motorDown=" + motorDown +
                ", motorNarrow=" + motorNarrow +
                ", motorWide=" + motorWide +
                ", ledLightButton=" + ledLightButton +
                ", motorYCoordinate=" + motorYCoordinate +
                ", leftMassageHeadTemp=" + leftMassageHeadTemp +
                ", rightMassageHeadTemp=" + rightMassageHeadTemp +
                ", remainingMinutes=" + remainingMinutes +
                ", remainingSeconds=" + remainingSeconds +
                ", vitalityIndex=" + vitalityIndex +
                ", painIndex=" + painIndex +
                ", neckPain=" + neckPain +
                ", innerShoulderPain=" + innerShoulderPain +
                ", outerShoulderPain=" + outerShoulderPain +
                ", scapulaPain=" + scapulaPain +
                ", leftUp=" + leftUp +
                ", leftDown=" + leftDown +
                ", bothUp=" + bothUp +
                ", bothDown=" + bothDown +
                ", rightUp=" + rightUp +
                ", rightDown=" + rightDown +
                ", shoulderInnerRub1=" + shoulderInnerRub1 +
                ", shoulderInnerRub2=" + shoulderInnerRub2 +
                ", shoulderOuterRub1=" + shoulderOuterRub1 +
                ", shoulderOuterRub2=" + shoulderOuterRub2 +
                ", negativeIon=" + negativeIon +
                ", standUpSensor=" + standUpSensor +
                ", zeroGravityExtend=" + zeroGravityExtend +
                '}';
    }
}
