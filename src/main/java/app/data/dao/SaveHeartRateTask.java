/*
 * Runnable that throttles, cleans up and stores one heart-rate and blood-pressure sample, then now
 * and then prunes old records. It shares state with other tasks through the DataManager's
 * lastSaveTime and insertCount fields, so tasks built from the same DataManager throttle and count
 * together. Exceptions are caught and logged rather than thrown to the executing thread.
 */
package app.data.dao;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;

import app.util.TextHelper;

public final class SaveHeartRateTask
implements Runnable {
    public final int diastolic;
    public final int heartRate;
    public final DataManager repository;
    public final int systolic;
    public final int touchState;

    public SaveHeartRateTask(DataManager dataManager, int systolic, int diastolic, int heartRate, int touchState) {
        this.repository = dataManager;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.heartRate = heartRate;
        this.touchState = touchState;
    }

    @Override
    public final void run() {
        DataManager dataManager = this.repository;
        int systolic = this.systolic;
        int diastolic = this.diastolic;
        int heartRate = this.heartRate;
        int touchState = this.touchState;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Store at most one sample every 30 seconds
            if (currentTimeMillis - dataManager.lastSaveTime < 30000L) {
                return;
            }
            // The time is recorded before the sample is built, so a sample that then fails to
            // insert still blocks saves for the next 30 seconds.
            dataManager.lastSaveTime = currentTimeMillis;
            // Out-of-range blood pressure values are stored as 0
            if (systolic < 60 || systolic > 250) {
                systolic = 0;
            }
            if (diastolic < 30 || diastolic > 200) {
                diastolic = 0;
            }
            int storedSystolic;
            int storedDiastolic;
            // A reversed pair is swapped, so 80/120 is stored as 120/80. Equal values such as
            // 100/100 also take this branch and come out unchanged. A zeroed value skips the swap,
            // so 300/90 becomes 0/90 and stays that way.
            if (systolic > 0 && diastolic > 0 && systolic <= diastolic) {
                Log.w("HRRecordRepository", "血压顺序异常，已交换: " + systolic + "/" + diastolic);
                storedSystolic = diastolic;
                storedDiastolic = systolic;
            } else {
                storedSystolic = systolic;
                storedDiastolic = diastolic;
            }
            // Validity depends only on the heart rate, through HeartRateRecord.isValidSample; the
            // blood-pressure values play no part.
            HeartRateRecord record = new HeartRateRecord(currentTimeMillis, heartRate, storedSystolic, storedDiastolic, touchState, HeartRateRecord.isValidSample(heartRate));
            dataManager.heartRateRecordDao.insert(record);
            Log.d("HRRecordRepository", "心率样本入库: hr=" + record.getHeartRate() + ", bp=" + record.getSystolic() + "/" + record.getDiastolic() + ", touch=" + touchState + ", valid=" + record.isValid());
            // Every 200 inserts, delete records older than 180 days
            if (++dataManager.insertCount >= 200) {
                dataManager.insertCount = 0;
                int deletedCount = dataManager.heartRateRecordDao.deleteRecordsBefore(currentTimeMillis - 15552000000L);
                if (deletedCount > 0) {
                    Log.d("HRRecordRepository", "已清理过期心率记录 " + deletedCount + " 条");
                }
            }
        }
        catch (Exception exception) {
            TextHelper.logError(exception, TextHelper.newBuilder("保存心率记录失败: "), "HRRecordRepository");
        }
    }
}
