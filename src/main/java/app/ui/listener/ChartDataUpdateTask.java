/*
 * Runs on the UI thread to replace the chart's heart-rate series with the records delivered by the
 * data callback. It keeps at most the last heartRateRecords.length records, stores each as a byte
 * in the activity's buffer and as a chart Entry indexed from 0, then puts the entries into the
 * chart's first data set and redraws.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;
import com.cyrivo.blsmy01.mvp.ui.ChartActivity;
import com.github.mikephil.charting.data.Entry;

import java.util.Arrays;
import java.util.List;

/** DAO 回调：把心率记录写入图表 */
public final class ChartDataUpdateTask implements Runnable {
        private final ChartActivity activity;
        private final int count;
        private final List records;

        public ChartDataUpdateTask(ChartActivity activity, int count, List records) {
                this.activity = activity;
                this.count = count;
                this.records = records;
        }

        @Override
        public final void run() {
                ChartActivity a = this.activity;
                int c = this.count;
                List r = this.records;
                // latestRecord is the number of records actually shown, capped by the buffer size;
                // currentRecord is that number but at least 1, even when no records arrived.
                a.latestRecord = Math.min(c, a.heartRateRecords.length);
                ChartActivity a2 = this.activity;
                a2.currentRecord = Math.max(1, a2.latestRecord);
                Arrays.fill(this.activity.heartRateRecords, (byte) 0);
                this.activity.heartRateEntries.clear();
                // Skips older records when more arrive than fit: 150 records with a 100-slot
                // buffer give start 50, so records 50 to 149 fill slots 0 to 99.
                int start = Math.max(0, c - this.activity.heartRateRecords.length);
                for (int i = start; i < c; i++) {
                    int idx = i - start;
                    this.activity.heartRateRecords[idx] = (byte) ((HeartRateRecord) r.get(i)).getHeartRate();
                    // Masking with 0xFF reads the stored byte back as 0 to 255, so a rate of 200,
                    // held as -56, is plotted as 200.
                    this.activity.heartRateEntries.add(new Entry(idx, this.activity.heartRateRecords[idx] & 0xFF));
                }
                ChartActivity a3 = this.activity;
                a3.heartRateDataSet = (com.github.mikephil.charting.data.LineDataSet) a3.heartRateChart.getData().getDataSetByIndex(0);
                this.activity.heartRateDataSet.setValues(this.activity.heartRateEntries);
                this.activity.heartRateDataSet.notifyDataSetChanged();
                this.activity.heartRateDataSet.notifyDataSetChanged();
                this.activity.heartRateChart.getData().notifyDataChanged();
                this.activity.heartRateChart.notifyDataSetChanged();
                this.activity.heartRateChart.invalidate();
                this.activity.updateHeartRateView();
        }
}
