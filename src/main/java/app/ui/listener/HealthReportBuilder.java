/*
 * Turns the heart-rate records passed to onResult into a HealthReport, stores it on
 * HealthReportActivity and posts HealthReportRunnable to the UI thread. Records are first scanned
 * for the latest reading and blood pressure, then filtered by isValid and sorted. They are then
 * reduced into a HealthReportData with overall statistics, per-day averages, usage sessions and a
 * linear trend. The state set along the way (1 for statistics only, 2 or 3 once a trend exists)
 * picks which text branch fills the report. That state is also copied to the activity's
 * retryCount.
 */
package app.ui.listener;

import app.data.dao.DataManager.DataCallback;
import app.manager.HealthReportData;
import app.manager.HeartRateTimestampComparator;
import app.manager.Measurement;
import app.util.AppUtils;
import com.cyrivo.blsmy01.mvp.model.HealthReport;
import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;
import com.cyrivo.blsmy01.mvp.ui.HealthReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聚合心率记录数据，生成健康报告
 */
public class HealthReportBuilder implements DataCallback {
    /**
     * Receives the finished report and state, and its runOnUiThread carries out the last step.
     */
    public final HealthReportActivity activity;
    public HealthReportBuilder(HealthReportActivity activity) { this.activity = activity; }

    @Override
    public void onResult(Object data) {
        // Unchecked cast: data must be a List of HeartRateRecord or null, and any other type
        // throws ClassCastException here.
        List<HeartRateRecord> heartRateRecords = (List<HeartRateRecord>) data;

        // 使用独立数据类封装聚合结果
        HealthReportData reportData = new HealthReportData();

        // Null or empty input skips all aggregation, so the report is built from HealthReportData
        // as constructed and the switch uses whatever state it starts with.
        if (heartRateRecords != null && !heartRateRecords.isEmpty()) {
            // 过滤并聚合心率数据
            ArrayList<HeartRateRecord> validRecords = new ArrayList<>();
            // Starting at Long.MIN_VALUE means the first non-null record always counts as the
            // latest so far.
            long latestRecordTime = Long.MIN_VALUE;

            for (HeartRateRecord record : heartRateRecords) {
                if (record == null) continue;

                // Because the test is >=, the last record in list order wins among records that
                // share the newest timestamp. This pass covers all non-null records, valid or not.
                if (record.getTimestamp() >= latestRecordTime) {
                    // 记录最新数据
                    latestRecordTime = record.getTimestamp();
                    record.getTimestamp();
                    reportData.latestHeartRate = record.getHeartRate();

                    // 记录血压数据（如果存在）
                    if (record.getSystolic() > 0 && record.getDiastolic() > 0) {
                        reportData.systolic = record.getSystolic();
                        reportData.diastolic = record.getDiastolic();
                    }
                }

                // Only records passing isValid feed the statistics below, while the latest heart
                // rate above can come from a record that fails it.
                if (record.isValid()) {
                    validRecords.add(record);
                }
            }

            if (!validRecords.isEmpty()) {
                // 按时间排序
                Collections.sort(validRecords, new HeartRateTimestampComparator());

                reportData.sampleCount = validRecords.size();
                // State 1 means statistics exist but there is no trend yet. The trend block below
                // can raise it to 2 or 3.
                reportData.state = 1; // 已就绪

                // 计算心率统计
                int sumHr = 0;
                // The extremes start at opposite ends so the first value replaces both. The list
                // is non-empty here.
                int minHr = Integer.MAX_VALUE;
                int maxHr = Integer.MIN_VALUE;
                ArrayList<Integer> hrValues = new ArrayList<>(validRecords.size());

                for (HeartRateRecord record : validRecords) {
                    int hr = record.getHeartRate();
                    hrValues.add(hr);
                    sumHr += hr;
                    if (hr < minHr) minHr = hr;
                    if (hr > maxHr) maxHr = hr;
                }

                // Uses float division and then rounding, e.g. 71 and 72 give 71.5, which rounds to
                // 72.
                reportData.avgHeartRate = Math.round((float) sumHr / hrValues.size());
                reportData.minHeartRate = minHr;
                reportData.maxHeartRate = maxHr;

                // 计算心率变异性（标准差）
                reportData.heartRateVariability = 0f;
                // Population standard deviation around the rounded average, and a single sample
                // keeps 0. Example: 60, 70 and 80 with average 70 give variance 200 / 3 ≈ 66.7 and
                // a deviation of ≈ 8.2.
                if (hrValues.size() >= 2) {
                    double var = 0.0;
                    for (int v : hrValues) {
                        var += Math.pow(v - reportData.avgHeartRate, 2);
                    }
                    var /= hrValues.size();
                    reportData.heartRateVariability = (float) Math.sqrt(var);
                }

                // 按天分组计算日均值
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dateFmt = new SimpleDateFormat("MM-dd", Locale.getDefault());

                long lastDayStart = Long.MIN_VALUE;
                ArrayList<Integer> dayValues = new ArrayList<>();
                app.manager.Measurement currentDay = null;

                // Each timestamp is truncated to local midnight. A new day start closes the
                // previous day's values into a Measurement averaged by AppUtils.updateAverage.
                // This relies on the sort above keeping one day's records adjacent, because a day
                // split across the list would be added as several measurements.
                for (HeartRateRecord record : validRecords) {
                    cal.setTimeInMillis(record.getTimestamp());
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    long dayStartTimestamp = cal.getTimeInMillis();

                    if (dayStartTimestamp != lastDayStart) {
                        if (currentDay != null) {
                            AppUtils.updateAverage(currentDay, dayValues);
                            reportData.measurements.add(currentDay);
                        }
                        lastDayStart = dayStartTimestamp;
                        dayValues = new ArrayList<>();
                        currentDay = new app.manager.Measurement();
                        currentDay.timestamp = dayStartTimestamp;
                        dateFmt.format(new Date(dayStartTimestamp));
                    }
                    dayValues.add(record.getHeartRate());
                }

                // The last open day is never closed inside the loop, so it is flushed here.
                if (currentDay != null) {
                    AppUtils.updateAverage(currentDay, dayValues);
                    reportData.measurements.add(currentDay);
                }

                // There is one Measurement per day start, so this counts the distinct days seen.
                reportData.coveredDays = reportData.measurements.size();

                // 计算静息心率
                if (reportData.measurements.size() >= 2) {
                    int sum = 0;
                    for (app.manager.Measurement m : reportData.measurements) sum += m.value;
                    reportData.restingHeartRate = Math.round((float) sum / reportData.measurements.size());
                } else if (!reportData.measurements.isEmpty()) {
                    reportData.restingHeartRate = reportData.measurements.get(0).value;
                } else {
                    reportData.restingHeartRate = AppUtils.percentile(hrValues, 0.10f);
                }

                // 计算总测量次数和时长（相邻记录间隔超过 2 分钟视为新的一次使用）
                long totalMillis = 0L;

                // A gap over 120000 ms starts a new session and adds the finished session's span
                // to totalMillis. Example: times 0 s, 60 s, 300 s and 360 s have a 240 s gap,
                // which gives two sessions of 60 s each, so 2 minutes in total.
                long lastTs = validRecords.get(0).getTimestamp();
                int sessionCount = 1;
                long sessionStartTs = lastTs;

                for (int i = 1; i < validRecords.size(); i++) {
                    long ts = validRecords.get(i).getTimestamp();
                    long gap = ts - lastTs;

                    if (gap > 120000L) {
                        sessionCount++;
                        totalMillis = lastTs - sessionStartTs + totalMillis;
                        sessionStartTs = ts;
                    }
                    lastTs = ts;
                }

                reportData.totalSessions = sessionCount;
                // The still-open final session is added here, and the sum is rounded to whole
                // minutes.
                reportData.totalMinutes = (int) Math.round((lastTs - sessionStartTs + totalMillis) / 60000.0);
                // Close records can round to 0 minutes. Since validRecords is non-empty, this sets
                // the value to 1.
                if (reportData.totalMinutes == 0) {
                    reportData.totalMinutes = Math.min(validRecords.size(), 1);
                }

                // 计算趋势：按日均值做线性回归，换算为相对首日的百分比变化
                if (reportData.coveredDays >= 2 && reportData.sampleCount >= 10) {
                    int n = reportData.measurements.size();
                    double sumX = 0.0, sumY = 0.0, sumXY = 0.0, sumX2 = 0.0;

                    // x is the day's index, not its date, so gaps between recorded days are
                    // ignored. The least-squares slope is (n·Σxy − Σx·Σy) / (n·Σx² − (Σx)²).
                    for (int i = 0; i < n; i++) {
                        double xVal = i;
                        double yVal = reportData.measurements.get(i).value;
                        sumX += xVal;
                        sumY += yVal;
                        sumXY += yVal * xVal;
                        sumX2 += xVal * xVal;
                    }

                    double slope = 0.0;
                    double denom = sumX2 * n - sumX * sumX;
                    if (denom != 0.0) {
                        slope = (n * sumXY - sumX * sumY) / denom;
                    }

                    int first = reportData.measurements.get(0).value;
                    float trendPercent = 0f;
                    if (first > 0 && n > 1) {
                        // This is the change along the fitted line from the first to the last
                        // index, relative to the first day's value. Example: daily 70, 68, 66 give
                        // slope −2, change −4 and a trend of ≈ −5.7%, labelled 下降.
                        double change = slope * (n - 1);
                        trendPercent = (float) (change / first * 100.0);
                    }

                    reportData.trendPercent = trendPercent;
                    // The threshold is ±2%: −2 or below is falling, 2 or above is rising, and
                    // anything between is steady.
                    if (trendPercent <= -2.0f) {
                        reportData.trend = "下降";
                    } else if (trendPercent >= 2.0f) {
                        reportData.trend = "上升";
                    } else {
                        reportData.trend = "平稳";
                    }

                    // State 3 needs at least 7 days and 30 samples, and anything less is state 2.
                    boolean enough = reportData.coveredDays >= 7 && reportData.sampleCount >= 30;
                    reportData.state = enough ? 3 : 2;
                }
            }
        }

        // 构建报告
        HealthReport report = new HealthReport();
        // The generate time is the wall clock at build time, not the time of any record.
        report.setGenerateTime(System.currentTimeMillis());

        // 填充健康指标
        report.setAvgHeartRate(reportData.avgHeartRate);
        report.setMaxHeartRate(reportData.maxHeartRate);
        report.setMinHeartRate(reportData.minHeartRate);
        report.setHeartRateVariability(reportData.heartRateVariability);
        report.setRestingHeartRate(reportData.restingHeartRate);
        report.setSystolic(reportData.systolic);
        report.setDiastolic(reportData.diastolic);
        report.setCoveredDays(reportData.coveredDays);
        report.setTotalSessions(reportData.totalSessions);
        report.setTotalMinutes(reportData.totalMinutes);

        // Case 0 gives the no-data text and case 1 gives measured values without a trend. States
        // 2, 3 and any other value share the full text.
        switch (reportData.state) {
            case 0:
                report.setSatisfactionScore(0.0f);
                report.setOverallAssessment("暂无数据。请连接设备并完成一次测量，报告会随采集数据自动生成。");
                report.setWeeklySummary("");
                report.setMonthlyTrend("");
                report.setSuggestions("");
                report.setImprovementAreas("");
                break;
            case 1:
                report.setSatisfactionScore(0.0f);
                report.setOverallAssessment("已完成 " + reportData.coveredDays + " 天记录（累计使用 " + reportData.totalSessions +
                        " 次、约 " + reportData.totalMinutes + " 分钟）。数据量还不足以判断变化趋势，以下为使用期间的实测结果。");
                report.setWeeklySummary("最近一次测量：心率 " + reportData.latestHeartRate + " bpm。" +
                        AppUtils.buildBloodPressureNote(reportData));
                report.setMonthlyTrend("累计覆盖 2 天以上才会给出变化趋势，当前已覆盖 " + reportData.coveredDays + " 天。");

                StringBuilder advice = new StringBuilder();
                advice.append("1. 每次使用保持 15 分钟以上，并确保电极与皮肤接触良好");
                advice.append("\n2. 尽量每天固定时段使用，便于形成可比对的记录");
                advice.append("\n3. 累计覆盖 ").append(2).append(" 天以上后，本页会自动给出变化趋势");
                report.setSuggestions(advice.toString());
                report.setImprovementAreas(AppUtils.buildAdvice(reportData));
                break;
            case 2:
            case 3:
            // Precondition: measurements holds at least one day, which states 2 and 3 guarantee
            // because both require coveredDays ≥ 2.
            default:
                report.setSatisfactionScore(0.0f);

                StringBuilder assessment = new StringBuilder();
                assessment.append("近 ").append(reportData.coveredDays).append(" 天共使用 ").append(reportData.totalSessions)
                        .append(" 次（约 ").append(reportData.totalMinutes).append(" 分钟）：")
                        .append("使用期间平均心率 ").append(reportData.avgHeartRate)
                        .append(" bpm，静息心率 ").append(reportData.restingHeartRate).append(" bpm（");
                // Resting-rate bands: 0 or below is no data, below 50 is low, 50 to 80 is common
                // and above 80 is high.
                if (reportData.restingHeartRate <= 0) {
                    assessment.append("暂无数据");
                } else if (reportData.restingHeartRate < 50) {
                    assessment.append("偏低，常见于长期运动人群");
                } else if (reportData.restingHeartRate <= 80) {
                    assessment.append("处于常见静息范围");
                } else {
                    assessment.append("偏高，建议结合测量时机观察");
                }
                assessment.append("）。");
                assessment.append(AppUtils.buildBloodPressureNote(reportData));
                report.setOverallAssessment(assessment.toString());

                String weeklySummary;
                if (reportData.measurements.size() < 2) {
                    weeklySummary = "记录天数不足，暂不做对比。";
                } else {
                    // The window runs from the latest day start back 6 calendar days, 7 days
                    // inclusive. Example: a latest day of the 10th gives a window starting the
                    // 4th, and days on or after that count as recent.
                    long latestTimestamp = reportData.measurements.get(reportData.measurements.size() - 1).timestamp;
                    Calendar weekCal = Calendar.getInstance();
                    weekCal.setTimeInMillis(latestTimestamp);
                    weekCal.add(Calendar.DAY_OF_YEAR, -6);
                    long weekStartTimestamp = weekCal.getTimeInMillis();

                    ArrayList<Integer> recentWeek = new ArrayList<>();
                    ArrayList<Integer> otherValues = new ArrayList<>();

                    for (app.manager.Measurement m : reportData.measurements) {
                        if (m.timestamp >= weekStartTimestamp) {
                            recentWeek.add(m.value);
                        } else {
                            otherValues.add(m.value);
                        }
                    }

                    // When every day falls inside the window, there is nothing earlier to compare,
                    // so only the resting rate is shown.
                    if (recentWeek.isEmpty() || otherValues.isEmpty()) {
                        weeklySummary = "最近 7 个记录日静息心率 " +
                                reportData.restingHeartRate + " bpm，暂无更早的记录可对比。";
                    } else {
                        int recentAvg = AppUtils.average(recentWeek);
                        int otherAvg = AppUtils.average(otherValues);
                        int diff = recentAvg - otherAvg;
                        // The sign of recent minus earlier picks falling, rising or flat, and the
                        // text prints the absolute difference.
                        String trend = diff < 0 ? "下降" : diff > 0 ? "上升" : "持平";

                        weeklySummary = "最近 7 个记录日的静息心率平均 " +
                                recentAvg + " bpm，更早记录日为 " + otherAvg + " bpm，相比" +
                                trend + " " + Math.abs(diff) + " bpm。";
                    }
                }
                report.setWeeklySummary(weeklySummary);

                Measurement firstMeasurement = reportData.measurements.get(0);
                Measurement lastMeasurement = reportData.measurements.get(reportData.measurements.size() - 1);

                // The bpm values are the first and last daily averages, while the percentage comes
                // from the regression, so the two need not agree exactly.
                String trendText = "静息心率由首日 " + firstMeasurement.value + " bpm 变化到最近 " +
                        lastMeasurement.value + " bpm，整体变化 " +
                        String.format(Locale.getDefault(), "%.1f", reportData.trendPercent) + "%。";

                StringBuilder monthly = new StringBuilder(trendText);
                if ("下降".equals(reportData.trend)) {
                    monthly.append("静息心率下降通常与休息状态改善有关，可继续保持规律使用。");
                } else if ("上升".equals(reportData.trend)) {
                    monthly.append("静息心率上升可能与疲劳、作息或测量时机有关，建议关注休息情况。");
                } else {
                    monthly.append("静息心率整体平稳。");
                }
                report.setMonthlyTrend(monthly.toString());

                StringBuilder tips = new StringBuilder();
                int tipCount = 1;

                // tipCount increments after each tip, so the lines stay numbered 1, 2, 3 whether
                // or not the coverage tip is added.
                if ("上升".equals(reportData.trend)) {
                    tips.append(tipCount++).append(". 近期静息心率上升，建议保证睡眠时长并适当减少连续使用时间");
                } else if ("下降".equals(reportData.trend)) {
                    tips.append(tipCount++).append(". 静息心率较此前下降，保持当前的作息与使用频率即可");
                } else {
                    tips.append(tipCount++).append(". 静息心率保持平稳，继续保持规律的使用与作息习惯");
                }

                if (reportData.coveredDays < 7) {
                    tips.append("\n").append(tipCount++).append(". 目前覆盖 ").append(reportData.coveredDays)
                            .append(" 天，建议连续记录 ").append(7).append(" 天以上以提升趋势可信度");
                }

                tips.append("\n").append(tipCount++).append(". 测量前静坐 5 分钟，可减少测量时机对结果的影响");
                report.setSuggestions(tips.toString());
                report.setImprovementAreas(AppUtils.buildAdvice(reportData));
                break;
        }

        // The report is assigned before the runnable is posted, so the UI step sees it.
        activity.report = report;

        // 保存状态并切回主线程更新 UI
        activity.retryCount = reportData.state;
        activity.runOnUiThread(new HealthReportRunnable(this));
    }
}
