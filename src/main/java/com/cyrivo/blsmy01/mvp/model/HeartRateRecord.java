/*
 * A single timestamped reading of heart rate and blood pressure, with a touch state and a validity
 * flag. The static isValidSample checks a raw heart-rate value against the inclusive range
 * MIN_VALID_HEART_RATE to MAX_VALID_HEART_RATE.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.io.Serializable;

/**
 * 心率记录实体类
 * 用于存储单次心率记录的完整信息（包括心率和血压数据）
 */
public class HeartRateRecord implements Serializable {
    /**
     * A long, and not among the constructor parameters, so it stays 0 until setId is called.
     */
    private long id;
    private long timestamp; // 记录时间戳

    private int heartRate; // 心率值 (BPM)
    private int systolic; // 收缩压
    private int diastolic; // 舒张压
    private int touchState; // 触摸状态

    /**
     * Set by whoever builds the record, and never derived from heartRate or from isValidSample.
     */
    private boolean valid; // 数据是否有效

    // 无参构造函数
    public HeartRateRecord() {
    }

    public HeartRateRecord(long timestamp, int heartRate, int systolic, int diastolic,
                           int touchState, boolean valid) {
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.touchState = touchState;
        this.valid = valid;
    }

    // Getters and Setters
    public int getDiastolic() {
        return diastolic;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public long getId() {
        return id;
    }

    public int getSystolic() {
        return systolic;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTouchState() {
        return touchState;
    }

    public boolean isValid() {
        return valid;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTouchState(int touchState) {
        this.touchState = touchState;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public static final int MIN_VALID_HEART_RATE = 30;


    public static final int MAX_VALID_HEART_RATE = 180;

    /**
     * Both bounds are inclusive: 30 and 180 pass, while 29 and 181 fail. Being static, it can
     * screen a raw value before any record exists.
     */
    public static boolean isValidSample(int value) {
        return value >= MIN_VALID_HEART_RATE && value <= MAX_VALID_HEART_RATE;
    }
}
