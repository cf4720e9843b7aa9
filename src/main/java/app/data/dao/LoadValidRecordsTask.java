/*
 * Runnable that reads the valid heart-rate records through the DataManager's heartRateRecordDao
 * and hands the list to the callback, querying the database on whatever thread runs it.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;

import java.util.List;

public final class LoadValidRecordsTask
implements Runnable {
    public final DataManager.DataCallback callback;
    public final DataManager repository;

    public LoadValidRecordsTask(DataManager dataManager, DataManager.DataCallback dataCallback) {
        this.repository = dataManager;
        this.callback = dataCallback;
    }

    @Override
    public final void run() {
        DataManager dataManager = this.repository;
        DataManager.DataCallback dataCallback = this.callback;
        List<HeartRateRecord> list = dataManager.heartRateRecordDao.getValidRecords();
        // With a null callback the query still runs, but its result is discarded.
        if (dataCallback != null) {
            dataCallback.onResult(list);
        }
    }
}
