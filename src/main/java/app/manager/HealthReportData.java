package app.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * The figures HealthReportBuilder aggregates from heart-rate records before it fills a
 * HealthReport. state: 0 no valid records, 1 data without a trend, 2 trend computed, 3 trend on
 * at least 7 days and 30 samples.
 */
public class HealthReportData {
    public int state;
    public int sampleCount;
    public int latestHeartRate;
    public int systolic;
    public int diastolic;
    public int avgHeartRate;
    public int minHeartRate;
    public int maxHeartRate;
    public float heartRateVariability;
    public int restingHeartRate;
    /** One entry per recorded day, in day order. */
    public List<Measurement> measurements = new ArrayList<>();
    public int coveredDays;
    public int totalSessions;
    public int totalMinutes;
    public float trendPercent;
    public String trend;
}
