/*
 * A device entry that can pass between Android components as a Parcelable. It holds identity
 * fields, connection and binding flags, timestamps, a usage count and a location. writeToParcel,
 * the Parcel constructor and readFromParcel all handle the thirteen fields in one fixed order: id,
 * deviceId, deviceName, macAddress, deviceType, firmwareVersion, isConnected, isBound,
 * lastConnectTime, bindTime, usageCount, location, connecting. A Parcel stores values without
 * names, so adding or reordering a field means changing all three together. getName and isOnline
 * are aliases for getDeviceName and isConnected.
 */
package com.cyrivo.blsmy01.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable {
    private int id;
    private String deviceId; // 设备唯一标识
    private String deviceName; // 设备名称
    private String macAddress; // MAC地址
    private String deviceType; // 设备类型
    private String firmwareVersion; // 固件版本
    /**
     * isConnected and connecting are separate flags that this class never reconciles, so both can
     * be true at once.
     */
    private boolean isConnected; // 连接状态
    private boolean isBound; // 是否已绑定到当前用户
    private long lastConnectTime; // 最后连接时间
    private long bindTime; // 绑定时间
    private int usageCount; // 使用次数
    private String location; // 设备位置
    private boolean connecting; // 是否正在连接

    // 无参构造函数
    public Device() {}

    /**
     * Reads in exactly the order writeToParcel writes. Each boolean comes back from a single byte,
     * with any non-zero value read as true.
     */
    public Device(Parcel in) {
        id = in.readInt();
        deviceId = in.readString();
        deviceName = in.readString();
        macAddress = in.readString();
        deviceType = in.readString();
        firmwareVersion = in.readString();
        isConnected = in.readByte() != 0;
        isBound = in.readByte() != 0;
        lastConnectTime = in.readLong();
        bindTime = in.readLong();
        usageCount = in.readInt();
        location = in.readString();
        connecting = in.readByte() != 0;
    }

    /**
     * The Parcelable framework finds this static field by name to rebuild Device objects; newArray
     * lets it allocate typed arrays.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parceled content carries no file descriptors.
        return 0;
    }

    public long getBindTime() {
        return bindTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getId() {
        return id;
    }

    public long getLastConnectTime() {
        return lastConnectTime;
    }

    public String getLocation() {
        return location;
    }

    public String getMacAddress() {
        return macAddress;
    }


    /**
     * 获取设备名称
     * @return 设备名称
     */
    public String getName() {
        // Delegates to getDeviceName, so both getters always return the same field.
        return getDeviceName();
    }

    public int getUsageCount() {
        return usageCount;
    }

    public boolean isBound() {
        return isBound;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 检查设备是否在线
     * @return 是否在线
     */
    public boolean isOnline() {
        // Online means only the isConnected flag; a device that is still connecting reports false
        // here.
        return isConnected();
    }

    // 从Parcel读取数据
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        deviceId = in.readString();
        deviceName = in.readString();
        macAddress = in.readString();
        deviceType = in.readString();
        firmwareVersion = in.readString();
        isConnected = in.readByte() != 0;
        isBound = in.readByte() != 0;
        lastConnectTime = in.readLong();
        bindTime = in.readLong();
        usageCount = in.readInt();
        location = in.readString();
        connecting = in.readByte() != 0;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public void setBound(boolean bound) {
        isBound = bound;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(macAddress);
        dest.writeString(deviceType);
        dest.writeString(firmwareVersion);
        // Booleans are written as one byte each, 1 or 0, matching the != 0 test used when reading
        // them back.
        dest.writeByte((byte) (isConnected ? 1 : 0));
        dest.writeByte((byte) (isBound ? 1 : 0));
        dest.writeLong(lastConnectTime);
        dest.writeLong(bindTime);
        dest.writeInt(usageCount);
        dest.writeString(location);
        dest.writeByte((byte) (connecting ? 1 : 0));
    }
}
