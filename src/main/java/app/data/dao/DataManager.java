package app.data.dao;

import android.content.Context;

import com.cyrivo.blsmy01.database.AppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Heart-rate storage for the chart and health report screens. Every task runs on the one
 * executor thread, which also owns lastSaveTime (the 30 s save throttle) and insertCount (the
 * purge counter).
 */
public class DataManager {
    private static volatile DataManager instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final HeartRateRecordDao heartRateRecordDao;
    public long lastSaveTime;
    public int insertCount;

    private DataManager(Context context) {
        heartRateRecordDao = AppDatabase.getInstance(context).getSettingDao();
    }

    public static DataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Receives the loaded records (a List of HeartRateRecord) on the executor thread.
     */
    public interface DataCallback {
        void onResult(Object result);
    }
}
