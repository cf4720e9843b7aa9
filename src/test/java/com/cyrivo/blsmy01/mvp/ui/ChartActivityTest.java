/*
 * Tests ChartActivity against a DeviceStandIn sleep instrument, installed with power, level, timer
 * and elapsed time set in setUp. openConnected starts the screen, waits for the GATT link made on
 * another thread, lets the first 2 s poll be answered, and passes through DataManager's executor.
 * The tests then send FA status, FB PPG, FC average and unrecognised frames, through the
 * instrument or straight into the GATT callback. They check labels, charts, the 30-slot history
 * also kept in SharedPreferences, and heart-rate records read back through the DAO.
 */
package com.cyrivo.blsmy01.mvp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.databinding.ActivityHealthReportBinding;
import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.dao.DataManager;
import app.data.dao.SaveHeartRateTask;
import standin.device.DeviceStandIn;

/** The sleep instrument's chart screen, opened for an HLK device as the device center opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    static final String HLK = "C0:00:00:00:00:02";
    DeviceStandIn hlk;
    /**
     * The DataManager the screen uses. Tests submit DAO calls to its executor and change its
     * lastSaveTime and insertCount directly.
     */
    DataManager data;

    @Before
    public void setUp() {
        // Both singletons are cleared so getInstance builds new ones for this test. DataManager's
        // field is reset through ReflectionHelpers.
        AppDatabase.instance = null;
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null);
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        hlk = DeviceStandIn.sleepInstrument(HLK).install();
        hlk.hlkPower = 1;
        hlk.hlkLevel = 3;
        hlk.hlkTimer = 20;
        // A 20-minute timer with 5 minutes elapsed is what the screen is expected to show as 15
        // minutes remaining.
        hlk.hlkElapsed = 5;
    }

    /**
     * Advances the main looper's clock by ms and runs everything that falls due in that span,
     * including repeating polls.
     */
    static void idleFor(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    <T> T db(Callable<T> call) throws Exception {
        // Runs the call on DataManager's executor and blocks in get() for its result. The main
        // looper is then idled so results the screen posted back are delivered.
        T result = data.executor.submit(call).get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Intent as DeviceClickListener builds it; the screen connects and its first 2 s poll is answered. */
    ChartActivity openConnected() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("name", "HLK-Sleep").putExtra("address", HLK);
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        // Polls up to 500 times, 10 ms apart (about 5 s), until bluetoothGatt is set, because
        // connecting happens off the test thread.
        for (int i = 0; i < 500 && chart.bluetoothGatt == null; i++) Thread.sleep(10); // connectGatt runs on its own thread
        idleFor(2000);
        // An empty db call passes through the executor and idles the main looper, so the storing
        // started by the first poll has had its turn before tests read the database.
        db(() -> null);
        return chart;
    }

    static String text(ChartActivity chart, int id) { return ((TextView) chart.findViewById(id)).getText().toString(); }

    /**
     * Copies the ints to bytes, then overwrites the last byte with DeviceStandIn.sum over all
     * bytes before it. Callers therefore pass 0 in the checksum position, as in frame(0x55, 2, 1,
     * 0, ...).
     */
    static byte[] frame(int... bytes) {
        byte[] f = new byte[bytes.length];
        for (int i = 0; i < f.length; i++) f[i] = (byte) bytes[i];
        f[f.length - 1] = DeviceStandIn.sum(f, f.length - 1);
        return f;
    }

    /**
     * Y value of entry i in a line chart data set.
     */
    static float y(LineDataSet set, int i) { return set.getValues().get(i).getY(); }

    @Test
    public void connectsPollsAndShowsStoresAndDrawsWhatTheInstrumentSends() throws Exception {
        ChartActivity chart = openConnected();
        assertTrue(hlk.connected());
        // The first write must be the 55 02 01 status query, padded with zeros and closed by its
        // checksum.
        assertArrayEquals(frame(0x55, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0), hlk.writes().get(0));
        // FA: status
        assertEquals("已  开  机", text(chart, R.id.tv_power));
        assertEquals("3档", text(chart, R.id.tv_level));
        assertEquals("20 分钟", text(chart, R.id.tv_timing));
        assertEquals("15 分钟", text(chart, R.id.tv_remaintime));
        assertEquals("68 bpm", text(chart, R.id.tv_heart));
        // 68 bpm and 118/76 come from the status frame answering the first poll; exactly one
        // record is stored.
        List<HeartRateRecord> stored = db(data.heartRateRecordDao::getAll);
        assertEquals(1, stored.size());
        assertEquals(68, stored.get(0).getHeartRate());
        assertEquals(118, stored.get(0).getSystolic());
        assertEquals(76, stored.get(0).getDiastolic());
        // FB: five PPG samples land in the PPG chart (after the FA frame's own step)
        LineDataSet ppg = (LineDataSet) chart.ppgChart.getData().getDataSetByIndex(0);
        // Entries 10 and 14 hold the first and last of the instrument's five PPG samples, such as
        // 0x0810 and 0x08F0.
        assertEquals(0x0810, y(ppg, 10), 0);
        assertEquals(0x08F0, y(ppg, 14), 0);
        // Each PPG frame takes the next five of the 100 plotted slots; after slots 95..99 it wraps to 0..4
        android.bluetooth.BluetoothGattCharacteristic fb = new android.bluetooth.BluetoothGattCharacteristic(java.util.UUID.randomUUID(), 0, 0);
        // Calls gattCallback directly, without the instrument, so no poll or looper idle is needed
        // between frames. Each frame moves ppgIndex on by five.
        while (chart.ppgIndex < 95) {
            fb.setValue(frame(0xFB, 1, 8, 0x0A, 0, 0, 0, 0x0A, 0, 0, 0, 0x0A, 0, 0, 0, 0x0A, 0, 0x0A, 0, 0));
            chart.gattCallback.onCharacteristicChanged(chart.bluetoothGatt, fb);
        }
        // The first sample's bytes are 0x0B 0x0B, so reading 0x0B0B at entry 0 shows the next
        // frame wrapped to the start.
        fb.setValue(frame(0xFB, 1, 8, 0x0B, 0x0B, 0, 0, 0x0B, 0, 0, 0, 0x0B, 0, 0, 0, 0x0B, 0, 0x0B, 0, 0));
        chart.gattCallback.onCharacteristicChanged(chart.bluetoothGatt, fb);
        assertEquals(0x0B0B, y(ppg, 0), 0);
        // FC: three averages fill the last history slots and the heart-rate chart
        LineDataSet hr = (LineDataSet) chart.heartRateChart.getData().getDataSetByIndex(0);
        // Slot 29 also goes to HR_RECORD29 in the "HRrecord" preferences and to the average label,
        // which has a trailing space.
        assertEquals(69, y(hr, 29), 0);
        assertEquals(66, y(hr, 27), 0);
        assertEquals(69, chart.getSharedPreferences("HRrecord", Context.MODE_PRIVATE).getInt("HR_RECORD29", 0));
        assertEquals("69 ", text(chart, R.id.tv_heartaverage));
    }

    @Test
    public void powerLevelAndTimingButtonsSendControlFrames() throws Exception {
        ChartActivity chart = openConnected();
        // Each control frame carries the whole state: power, level and timer. The level change
        // keeps timer 20, and the timing change keeps level 4 while adding 5 minutes, to 25.
        chart.findViewById(R.id.bt_levelplus).performClick();
        assertArrayEquals(frame(0x55, 1, 5, 0, 1, 4, 20, 0, 0, 0, 0, 0), hlk.lastWrite());
        chart.findViewById(R.id.bt_timing).performClick();
        assertArrayEquals(frame(0x55, 1, 5, 0, 1, 4, 25, 0, 0, 0, 0, 0), hlk.lastWrite());
        // The frames are written during the click itself, but the labels are asserted only after
        // the looper has run.
        idleFor(100);
        assertEquals("4档", text(chart, R.id.tv_level));
        assertEquals("25 分钟", text(chart, R.id.tv_timing));
        chart.findViewById(R.id.bt_power).performClick();
        assertArrayEquals(frame(0x55, 1, 5, 0, 0, 4, 25, 0, 0, 0, 0, 0), hlk.lastWrite());
        idleFor(100);
        assertEquals("已  关  机", text(chart, R.id.tv_power));
        // Switched off, level and timing send nothing.
        int sent = hlk.writes().size();
        chart.findViewById(R.id.bt_levelplus).performClick();
        chart.findViewById(R.id.bt_timing).performClick();
        assertEquals(sent, hlk.writes().size());
    }

    /**
     * Walks the main looper's pending messages through the queue's mMessages and each message's
     * next field, using reflection, and counts those whose callback is r.
     */
    static int pending(Runnable r) {
        int n = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == r) n++;
        }
        return n;
    }

    @Test
    public void buttonPressesDoNotMultiplyTheTimerOrThePolling() throws Exception {
        ChartActivity chart = openConnected();
        // Four rounds of date up and down clicks, which must not post extra copies of
        // timerRunnable or start extra polls.
        for (int i = 0; i < 4; i++) {
            chart.findViewById(R.id.bt_dateup).performClick();
            chart.findViewById(R.id.bt_datedown).performClick();
        }
        int polls = hlk.writes().size();
        idleFor(4000);
        assertEquals(1, pending(chart.timerRunnable));
        // Over 4 s at one query per 2 s, exactly two new writes are expected. A second poll loop
        // would add more.
        assertEquals(polls + 2, hlk.writes().size());   // still one 55-02 query per 2 s
    }

    @Test
    public void framesWithABadChecksumOrUnknownHeaderAreIgnoredAndOddReadingsShowAPlaceholder() throws Exception {
        ChartActivity chart = openConnected();
        byte[] bad = hlk.hlkStatus();
        // Byte 5 is changed without recomputing the checksum, so the frame must be dropped and the
        // level must stay 3.
        bad[5] = 7;                                  // level 7 without fixing the checksum
        hlk.notify(bad);
        hlk.notify(frame(0x55, 1, 0, 0x30, 0));      // command ack: skipped
        // An FD frame must not touch the history, so slot 29 keeps its 69.
        hlk.notify(frame(0xFD, 1, 8, 3, 99, 99, 99, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        idleFor(10);
        assertEquals("3档", text(chart, R.id.tv_level));
        assertEquals(69, chart.heartRateRecords[29]);
        hlk.heartRate = 200;                         // out of the 31..179 shown range
        hlk.pushStatus();
        idleFor(10);
        assertEquals("--   bpm", text(chart, R.id.tv_heart));
    }

    @Test
    public void averageFramesShiftTheThirtySlotHistoryAndTheCursorWalksIt() throws Exception {
        ChartActivity chart = openConnected();                    // slots 27..29 = 66, 68, 69
        // With count 5 and values 50 to 54, the history shifts left by five. 66 moves from slot 27
        // to 22, 69 from slot 29 to 24, and the new values take slots 25 to 29.
        hlk.notify(frame(0xFC, 1, 8, 5, 50, 51, 52, 53, 54, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        idleFor(10);
        assertEquals(66, chart.heartRateRecords[22]);
        assertEquals(69, chart.heartRateRecords[24]);
        assertEquals(50, chart.heartRateRecords[25]);
        assertEquals(54, chart.heartRateRecords[29]);
        assertEquals(54, chart.getSharedPreferences("HRrecord", Context.MODE_PRIVATE).getInt("HR_RECORD29", 0));
        chart.findViewById(R.id.bt_dateup).performClick();      // slot 28: 53 after 52
        // tv_date shows the 1-based slot, so slot 28 reads 29. The trend label compares the slot
        // with the one before it.
        assertEquals("29 ", text(chart, R.id.tv_date));
        assertEquals("53 ", text(chart, R.id.tv_heartaverage));
        assertEquals("持平", text(chart, R.id.tv_sleepresult));
        for (int i = 0; i < 3; i++) chart.findViewById(R.id.bt_dateup).performClick();
        assertEquals("26 ", text(chart, R.id.tv_date));         // slot 25: 50 after 69
        assertEquals("变好", text(chart, R.id.tv_sleepresult));
        // Forty more presses stop at slot 0, shown as 1. bt_datalast jumps to slot 29, and
        // datedown cannot go past it.
        for (int i = 0; i < 40; i++) chart.findViewById(R.id.bt_dateup).performClick();
        assertEquals("1 ", text(chart, R.id.tv_date));
        chart.findViewById(R.id.bt_datalast).performClick();
        assertEquals("30 ", text(chart, R.id.tv_date));
        chart.findViewById(R.id.bt_datedown).performClick();
        assertEquals("30 ", text(chart, R.id.tv_date));
    }

    @Test
    public void samplesAreStoredAtMostEvery30sAndEvery200thPurgesRecordsOlderThan180Days() throws Exception {
        long now = System.currentTimeMillis();
        // Days are 86_400_000 ms. At 181 days this record is past the 180-day limit, while the
        // 179-day one must survive the purge.
        db(() -> data.heartRateRecordDao.insert(new HeartRateRecord(now - 181L * 86_400_000L, 70, 0, 0, 1, true)));
        db(() -> data.heartRateRecordDao.insert(new HeartRateRecord(now - 179L * 86_400_000L, 71, 0, 0, 1, true)));
        ChartActivity chart = openConnected();                   // stores one sample
        idleFor(2000);                                           // the next poll, within 30 s
        // Three records: the two seeded plus the one stored at open. The next poll is within 30 s
        // of it, so nothing is added.
        assertEquals(3, (int) db(() -> data.heartRateRecordDao.getAll().size()));
        // Moving lastSaveTime back 30 s makes the next sample eligible. With insertCount at 198,
        // this insert is the 199th and the following one the 200th.
        data.lastSaveTime -= 30_000;                             // 30 s later
        data.insertCount = 198;
        idleFor(2000);
        assertEquals(4, (int) db(() -> data.heartRateRecordDao.getAll().size()));
        data.lastSaveTime -= 30_000;                             // the 200th insert purges
        idleFor(2000);
        List<HeartRateRecord> left = db(data.heartRateRecordDao::getAll);
        // Five records minus the purged 181-day one leaves 4, the oldest being 71. insertCount
        // must be back to 0 and polling still running.
        assertEquals(4, left.size());
        assertEquals(71, left.get(0).getHeartRate());
        assertEquals(0, data.insertCount);
        assertTrue(chart.statusPolling);
    }

    @Test
    public void sleepAnalysisPageShowsTheStoredRecords() throws Exception {
        long now = System.currentTimeMillis();
        db(() -> data.heartRateRecordDao.insert(new HeartRateRecord(now - 120_000, 60, 0, 0, 1, true)));
        db(() -> data.heartRateRecordDao.insert(new HeartRateRecord(now - 60_000, 64, 0, 0, 1, true)));
        // A record with heart rate 0 and a false flag is seeded too. The chart later holds only
        // 60, 64 and 68, so that record is left out.
        db(() -> data.heartRateRecordDao.insert(new HeartRateRecord(now - 30_000, 0, 0, 0, 0, false)));
        ChartActivity chart = openConnected();                   // stores 68
        assertEquals(View.INVISIBLE, chart.resultPage.getVisibility());
        chart.findViewById(R.id.bt_sleepanalyze).performClick();
        db(() -> null);
        // The empty db call lets the loading started by bt_sleepanalyze run before the pages'
        // visibility and the chart are checked.
        assertEquals(View.VISIBLE, chart.resultPage.getVisibility());
        assertEquals(View.INVISIBLE, chart.controlPage.getVisibility());
        LineDataSet hr = (LineDataSet) chart.heartRateChart.getData().getDataSetByIndex(0);
        assertEquals(60, y(hr, 0), 0);
        assertEquals(64, y(hr, 1), 0);
        assertEquals(68, y(hr, 2), 0);
        assertEquals(3, hr.getEntryCount());
        assertEquals("3 ", text(chart, R.id.tv_date));
        assertEquals("68 ", text(chart, R.id.tv_heartaverage));
        // The trend label for the last entry compares 68 with the 64 before it.
        assertEquals("变差", text(chart, R.id.tv_sleepresult));
        chart.findViewById(R.id.bt_resultback).performClick();
        assertEquals(View.VISIBLE, chart.controlPage.getVisibility());
    }

    @Test
    public void healthReportButtonOpensTheReportBuiltFromTheStoredRecords() throws Exception {
        ChartActivity chart = openConnected();                   // stores 68 bpm, 118/76
        chart.findViewById(R.id.bt_health_report).performClick();
        Intent started = shadowOf(chart).getNextStartedActivity();
        // The Intent captured from the click is used to build HealthReportActivity. Its binding
        // must show the stored 118/76 reading, one session, and 68 bpm in the weekly summary.
        HealthReportActivity report = Robolectric.buildActivity(HealthReportActivity.class, started).setup().get();
        db(() -> null);
        ActivityHealthReportBinding b = report.binding;
        assertEquals("118/76", b.tvBloodPressure.getText().toString());
        assertEquals("1", b.tvTotalSessions.getText().toString());
        assertTrue(b.tvWeeklySummary.getText().toString().contains("68 bpm"));
    }
}
