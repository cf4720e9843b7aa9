/*
 * Holds one massage session as plain fields: mode, intensity, body part, temperature, start and
 * end times, duration, notes and satisfaction level. Nothing ties the fields together. duration is
 * stored on its own, not computed from startTime and endTime, and no setter checks a range.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * One massage session on a device; rows of the massage_records table. Times are epoch
 * milliseconds.
 */
public class MassageRecord {
    /**
     * Ids here are int, unlike the long ids of Address and CartItem, so a value beyond
     * Integer.MAX_VALUE cannot be held.
     */
    private int id;
    private int deviceId;
    private String massageMode;
    private int intensity;
    private long startTime;
    private long endTime;
    /**
     * Its unit is not fixed here. endTime minus startTime is in milliseconds, for example start 0
     * and end 600000 gives 600000, which is ten minutes. A duration kept in seconds or minutes
     * will not equal that difference.
     */
    private int duration;
    private String notes;
    private int satisfactionLevel;
    private String bodyPart;
    private int temperature;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getMassageMode() {
        return massageMode;
    }

    public void setMassageMode(String massageMode) {
        this.massageMode = massageMode;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getSatisfactionLevel() {
        return satisfactionLevel;
    }

    public void setSatisfactionLevel(int satisfactionLevel) {
        this.satisfactionLevel = satisfactionLevel;
    }

    public String getBodyPart() {
        return bodyPart;
    }

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
