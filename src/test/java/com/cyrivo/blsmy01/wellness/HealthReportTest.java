/*
 * Checks the health report screen. Heart-rate records go into DataManager's DAO on its executor,
 * HealthReportActivity is built from the user center's intent, and the figures and texts bound to
 * its views are compared with expected values. Two paths are used: a full load of the stored
 * records, and build(), which hands a list straight to HealthReportBuilder.onResult and reads back
 * the report. The second path tests session splitting and the trend thresholds.
 */
package com.cyrivo.blsmy01.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.data.dao.DataManager;
import app.ui.listener.HealthReportBuilder;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityHealthReportBinding;
import com.cyrivo.blsmy01.mvp.model.HealthReport;
import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;
import com.cyrivo.blsmy01.mvp.ui.HealthReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthReportTest {
    private DataManager data;

    @Before
    public void noRecords() throws Exception {
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // Deletes every record timed before Long.MAX_VALUE, so rows from another test never reach
        // these figures; get() waits for the delete to finish.
        data.executor.submit(() -> data.heartRateRecordDao.deleteRecordsBefore(Long.MAX_VALUE)).get();
    }

    /** 09:00 plus minutes, daysAgo days before today. */
    private static long at(int daysAgo, int minutes) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Seconds and milliseconds are zeroed so minute offsets are exact: at(0, 3) is today at
        // 09:03:00.000.
        return c.getTimeInMillis() + minutes * 60_000L;
    }

    private ActivityHealthReportBinding openFromUserCenter() throws Exception {
        Intent intent = UserCenterEntry.tap(R.id.ll_health_report);
        HealthReportActivity activity = Robolectric.buildActivity(HealthReportActivity.class, intent).setup().get();
        // Waiting on an empty executor task and then idling the main looper lets the screen's load
        // finish and its result reach the views.
        data.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.binding;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void reportShowsTheStoredHeartRateFigures() throws Exception {
        // Three days, four samples a minute apart each day (80, 76, 72 bpm); the first and the
        // latest carry a blood pressure.
        int[] dayRate = {80, 76, 72};
        for (int d = 0; d < 3; d++) {
            for (int m = 0; m < 4; m++) {
                boolean first = d == 0 && m == 0;
                boolean last = d == 2 && m == 3;
                // Oldest day first: d = 0 is two days ago at 80 bpm and d = 2 is today at 72 bpm;
                // only the very first and very last samples carry a pressure.
                HeartRateRecord r = new HeartRateRecord(at(2 - d, m), dayRate[d],
                        last ? 118 : first ? 130 : 0, last ? 76 : first ? 85 : 0, 1, true);
                data.executor.submit(() -> data.heartRateRecordDao.insert(r)).get();
            }
        }
        // An invalid sample is left out of every figure.
        HeartRateRecord invalid = new HeartRateRecord(at(1, 30), 200, 0, 0, 0, false);
        data.executor.submit(() -> data.heartRateRecordDao.insert(invalid)).get();

        ActivityHealthReportBinding shown = openFromUserCenter();

        // The average is (80+76+72)/3 = 76, the minimum 72 and the maximum 80; the invalid 200 bpm
        // sample would raise the maximum if it were counted.
        assertEquals("76 bpm", text(shown.tvAvgHeartRate));
        assertEquals("72 bpm", text(shown.tvMinHeartRate));
        assertEquals("80 bpm", text(shown.tvMaxHeartRate));
        assertEquals("3.3", text(shown.tvHrv));
        assertEquals("76 bpm", text(shown.tvRestingHeartRate));
        // The latest reading, today's last sample, wins over the earlier 130/85.
        assertEquals("118/76", text(shown.tvBloodPressure));
        // Each day's samples sit one minute apart and form one session spanning 3 minutes, giving
        // 3 sessions and 9 minutes.
        assertEquals("3", text(shown.tvTotalSessions));
        assertEquals("9 分钟", text(shown.tvTotalMinutes));
        assertTrue(text(shown.tvOverallAssessment), text(shown.tvOverallAssessment).startsWith("近 3 天共使用 3 次（约 9 分钟）"));
        // Going from the first day's 80 bpm to today's 72 bpm is a change of -10.0%.
        assertTrue(text(shown.tvMonthlyTrend), text(shown.tvMonthlyTrend).contains("整体变化 -10.0%。静息心率下降"));
        assertEquals(View.VISIBLE, shown.cardHeartRate.getVisibility());
        assertEquals(View.VISIBLE, shown.layoutMonthly.getVisibility());
    }

    @Test
    public void withoutRecordsTheReportShowsItsEmptyState() throws Exception {
        ActivityHealthReportBinding shown = openFromUserCenter();
        assertTrue(text(shown.tvOverallAssessment).startsWith("暂无数据"));
        assertEquals("-- bpm", text(shown.tvAvgHeartRate));
        assertEquals("--", text(shown.tvBloodPressure));
        assertEquals(View.GONE, shown.cardHeartRate.getVisibility());
        assertEquals(View.GONE, shown.layoutMonthly.getVisibility());
    }

    /** Builds a report from these records the way the screen does. */
    private HealthReport build(List<HeartRateRecord> records) throws Exception {
        HealthReportActivity activity = Robolectric.buildActivity(HealthReportActivity.class).setup().get();
        data.executor.submit(() -> { }).get();  // its own (empty) load is done
        // The records go straight to the builder without touching the database; the report it
        // produces is read back from the activity.
        new HealthReportBuilder(activity).onResult(records);
        return activity.report;
    }

    @Test
    public void aGapOfMoreThanTwoMinutesStartsANewSession() throws Exception {
        List<HeartRateRecord> records = new ArrayList<>();
        long t = at(0, 0);
        records.add(new HeartRateRecord(t, 70, 0, 0, 1, true));
        records.add(new HeartRateRecord(t + 120_000L, 70, 0, 0, 1, true));            // exactly 2 min: same session
        records.add(new HeartRateRecord(t + 120_000L + 120_001L, 70, 0, 0, 1, true)); // over 2 min: new session
        HealthReport report = build(records);
        assertEquals(2, report.getTotalSessions());
        // The first session spans 2 minutes and the lone third sample adds none, so the total is 2
        // minutes.
        assertEquals(2, report.getTotalMinutes());
    }

    /** Five samples yesterday at 100 bpm and five today at the given rate. */
    private String trendFor(int today) throws Exception {
        List<HeartRateRecord> records = new ArrayList<>();
        for (int m = 0; m < 5; m++) {
            records.add(new HeartRateRecord(at(1, m), 100, 0, 0, 1, true));
        }
        for (int m = 0; m < 5; m++) {
            records.add(new HeartRateRecord(at(0, m), today, 0, 0, 1, true));
        }
        return build(records).getMonthlyTrend();
    }

    @Test
    public void aChangeOfTwoPercentOrMoreIsATrend() throws Exception {
        // Against yesterday's 100 bpm, 98 is -2% and counts as a fall, 99 and 101 (±1%) stay flat,
        // and 102 is +2% and counts as a rise, so the 2% boundary itself counts as a trend.
        assertTrue(trendFor(98).endsWith("静息心率下降通常与休息状态改善有关，可继续保持规律使用。"));
        assertTrue(trendFor(99).endsWith("静息心率整体平稳。"));
        assertTrue(trendFor(101).endsWith("静息心率整体平稳。"));
        assertTrue(trendFor(102).endsWith("静息心率上升可能与疲劳、作息或测量时机有关，建议关注休息情况。"));
    }
}
