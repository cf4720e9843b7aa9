/*
 * A serializable health report for one user. It holds the generation time, usage totals, a
 * satisfaction score, five text sections, and heart-rate and blood-pressure figures. It stores
 * data only: each field has a plain getter and setter, with no validation and no computed values.
 * Unset numbers read as 0 and unset text as null. A report built by
 * DeviceCenterModel.createHealthReport, which sets none of the heart-rate or pressure fields,
 * therefore shows them all as 0.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.io.Serializable;

/**
 * 健康报告实体类
 * 用于存储用户的健康评估报告数据
 */
public class HealthReport implements Serializable {
    /**
     * Not set by DeviceCenterModel.createHealthReport, so reports built there keep id 0.
     */
    private int id;
    private int userId;
    /**
     * DeviceCenterModel.createHealthReport fills this from System.currentTimeMillis, that is,
     * milliseconds since the epoch.
     */
    private long generateTime; // 生成时间
    private String overallAssessment; // 整体健康评估
    private int totalSessions; // 总使用次数
    /**
     * Stored independently of totalSessions, so nothing here keeps the two consistent. The sample
     * report uses 30 sessions and 1500 minutes.
     */
    private int totalMinutes; // 总使用时长（分钟）
    /**
     * No range is enforced; the sample report sets 4.5.
     */
    private float satisfactionScore; // 满意度评分
    private String weeklySummary; // 本周健康总结

    private String monthlyTrend; // 本月健康趋势
    /**
     * Free text; the sample report packs several numbered items into one string separated by
     * newline characters, and improvementAreas follows the same form.
     */
    private String suggestions; // 健康建议

    private String improvementAreas; // 需要改进的健康方面

    /**
     * The only heart-rate figure stored as a float; the others are whole numbers.
     */
    private float heartRateVariability; // 心率变异性
    private int coveredDays; // 覆盖的天数

    /**
     * Average, minimum and maximum are set separately, and nothing checks that min is no more than
     * avg and avg no more than max.
     */
    private int avgHeartRate;
    private int minHeartRate;

    private int maxHeartRate;

    private int restingHeartRate; // 静息心率
    /**
     * Systolic and diastolic are stored as two independent ints, with no check that systolic is
     * the higher of the two.
     */
    private int systolic; // 收缩压
    private int diastolic; // 舒张压

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getCoveredDays() {
        return coveredDays;
    }

    public int getDiastolic() {
        return diastolic;
    }
    // Getters and Setters
    public long getGenerateTime() {
        return generateTime;
    }

    public float getHeartRateVariability() {
        return heartRateVariability;
    }
    public int getId() {
        return id;
    }
    public String getImprovementAreas() {
        return improvementAreas;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }
    public String getMonthlyTrend() {
        return monthlyTrend;
    }
    public String getOverallAssessment() {
        return overallAssessment;
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }
    public float getSatisfactionScore() {
        return satisfactionScore;
    }
    public String getSuggestions() {
        return suggestions;
    }
    public int getSystolic() {
        return systolic;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }
    public int getTotalSessions() {
        return totalSessions;
    }
    public int getUserId() {
        return userId;
    }
    public String getWeeklySummary() {
        return weeklySummary;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setCoveredDays(int coveredDays) {
        this.coveredDays = coveredDays;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public void setHeartRateVariability(float heartRateVariability) {
        this.heartRateVariability = heartRateVariability;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImprovementAreas(String improvementAreas) {
        this.improvementAreas = improvementAreas;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setMonthlyTrend(String monthlyTrend) {
        this.monthlyTrend = monthlyTrend;
    }

    public void setOverallAssessment(String overallAssessment) {
        this.overallAssessment = overallAssessment;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public void setSatisfactionScore(float satisfactionScore) {
        this.satisfactionScore = satisfactionScore;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void setTotalSessions(int totalSessions) {
        this.totalSessions = totalSessions;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeeklySummary(String weeklySummary) {
        this.weeklySummary = weeklySummary;
    }
}
