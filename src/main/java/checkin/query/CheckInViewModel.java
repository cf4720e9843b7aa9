package checkin.query;

import android.content.Context;

import com.cyrivo.blsmy01.database.AppDatabase;

import androidx.lifecycle.MutableLiveData;

import app.data.dao.CheckInRecordDao;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the record DAO that the query and insert tasks reach through repository.recordDao, and the
 * user they query for.
 */
public class CheckInViewModel {
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    // 用于指示当前是否正在保存
    public final MutableLiveData<Boolean> savingLiveData = new MutableLiveData<>();
    public final CheckInRecordDao recordDao;
    public final ExecutorService executor;
    public final int userId;

    public CheckInViewModel(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        recordDao = db.getOrderDao();
        // 单线程执行数据库任务
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        // Check-ins are the logged-in user's (user 1 while none is stored).
        userId = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getInt("user_id", 1);
    }

    /**
     * RecordsCallback, DurationCallback and CountCallback declare nothing; the tasks cast them to
     * concrete UI types.
     */
    public interface RecordsCallback {
    }

    public interface DurationCallback {
    }

    public interface DatesCallback {
        void onDatesLoaded(Set<Long> datesMillis);
    }

    public interface CountCallback {
    }
}
