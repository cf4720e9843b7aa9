/*
 * Device-center model whose createHealthReport builds a health report filled with fixed sample
 * values and delivers it asynchronously.
 */
package com.cyrivo.blsmy01.mvp.model;

import app.contract.HealthReportContract;

/**
 * 设备中心模型层
 * 负责设备相关的数据管理和业务逻辑
 */
public class DeviceCenterModel implements HealthReportContract {

    public void connectDevice(String deviceAddress, FetchCallback callback) {

    }

    /**
     * Returns at once. The listener is called later on a newly started thread, not on the caller's
     * thread, so a listener that updates views must switch to the main thread itself. Only userId
     * and the generation time vary between calls.
     */
    public void createHealthReport(int userId, ReportCallback listener) {
        // 模拟获取健康报告数据
        
        // 创建健康报告对象
        final HealthReport report = new HealthReport();
        report.setUserId(userId);
        // Stamped when the report is built, before the delay, so it is about one second earlier
        // than delivery.
        report.setGenerateTime(System.currentTimeMillis());
        report.setOverallAssessment("总体评估：您的健康状况良好，睡眠质量有所提高，建议继续保持良好的生活习惯。");
        report.setTotalSessions(30);
        report.setTotalMinutes(1500);
        report.setSatisfactionScore(4.5f);
        report.setWeeklySummary("本周您使用设备10次，平均每次使用30分钟，睡眠质量得到明显改善，建议继续保持。");
        report.setMonthlyTrend("本月您的健康状况呈现上升趋势，睡眠质量提高了20%，建议继续保持规律的使用习惯。");
        report.setSuggestions("1. 建议增加使用频率，每周至少使用5次\n2. 保持规律的作息时间\n3. 结合适当的运动，提高健康水平");
        report.setImprovementAreas("1. 睡眠质量仍有提升空间\n2. 建议增加使用时长\n3. 注意保持适当的强度设置");
        
        // 模拟异步加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    // With a null listener, the report is built and then dropped without notice.
                    if (listener != null) {
                        listener.onReportLoaded(report);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError("获取健康报告失败");
                    }
                }
            }
        }).start();
    }

    public void disconnectDevice(String deviceAddress) {

    }

    public void getMassageRecords(int userId, SubmitCallback callback) {

    }

    public void startDeviceScan(ExportCallback callback) {

    }

    public void stopDeviceScan() {

    }
}
