/*
 * A serializable record of one check-in: which user checked in, when, for how long, and with which
 * device, by name and address. Values come in through the five-argument constructor or through the
 * setters, with no validation.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.io.Serializable;

public class CheckInRecord implements Serializable {
    private int id;
    private int userId;
    private long checkInDate; // 打卡日期时间戳
    private long duration;    // 持续时长
    private String deviceName; // 使用的设备名称
    private String deviceAddress; // 设备地址

    // 无参构造函数
    public CheckInRecord() {
    }

    /**
     * id is not a parameter, so after either constructor it stays 0 until setId is called.
     */
    public CheckInRecord(int userId, long checkInDate, long duration, String deviceName, String deviceAddress) {
        this.userId = userId;
        this.checkInDate = checkInDate;
        this.duration = duration;
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    // Getters and Setters
    public long getCheckInDate() {
        return checkInDate;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setCheckInDate(long checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
