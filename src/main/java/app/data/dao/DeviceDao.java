/*
 * Declares storage operations for Device rows, with lookups by three kinds of key: a MAC address
 * string, a string deviceId and an int id. Deletion takes an int, while the connection-status
 * update takes the string deviceId, so callers must pass the matching key kind.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.List;

public interface DeviceDao {
    
    /**
     * 插入设备
     */
    void insert(Device device);
    
    /**
     * 更新设备
     */
    void update(Device device);
    
    /**
     * 删除设备
     */
    void deleteDevice(int deviceId);
    
    /**
     * 根据MAC地址查询设备
     */
    Device getDeviceByMacAddress(String macAddress);
    
    /**
     * 查询所有已绑定的设备
     */
    List<Device> getBoundDevices();
    
    /**
     * 查询所有已连接的设备
     */
    List<Device> getConnectedDevices();

    /**
     * 根据deviceId查询设备
     */
    Device getDeviceByDeviceId(String deviceId);

    /**
     * 根据ID查询设备
     */
    Device getDeviceById(int id);

    /**
     * 更新设备连接状态
     */
    void updateDeviceConnectionStatus(String deviceId, boolean isConnected);
}
