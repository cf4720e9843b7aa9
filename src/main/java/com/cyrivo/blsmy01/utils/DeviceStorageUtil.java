package com.cyrivo.blsmy01.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's saved devices as one JSON list in SharedPreferences ("device_storage").
 * Reads never return null: nothing saved gives an empty list.
 */
public class DeviceStorageUtil {
    private static final String PREFS_NAME = "device_storage";
    private static final String KEY_DEVICES = "saved_devices";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public DeviceStorageUtil(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public List<Device> getSavedDevices() {
        String json = prefs.getString(KEY_DEVICES, null);
        List<Device> devices = json == null ? null
                : gson.<List<Device>>fromJson(json, new TypeToken<List<Device>>() {}.getType());
        return devices != null ? devices : new ArrayList<>();
    }

    public List<Device> getDevices() {
        return getSavedDevices();
    }

    public List<Device> getDeviceList() {
        return getSavedDevices();
    }

    public List<Device> loadDevices() {
        return getSavedDevices();
    }

    /**
     * Replaces the stored list with the given one.
     */
    public void saveDevices(List<Device> devices) {
        prefs.edit().putString(KEY_DEVICES, gson.toJson(devices)).apply();
    }

    public void save(List<Device> devices) {
        saveDevices(devices);
    }

    /**
     * The saved device connected most recently (latest lastConnectTime; on a tie the later one in
     * the list), or null when none is saved.
     */
    public Device getLastDevice() {
        Device last = null;
        for (Device device : getSavedDevices()) {
            if (last == null || device.getLastConnectTime() >= last.getLastConnectTime()) {
                last = device;
            }
        }
        return last;
    }

    public Device getSavedDevice() {
        return getLastDevice();
    }
}
