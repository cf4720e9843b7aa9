/*
 * Task that checks whether the user has any check-in record today. It builds the range from local
 * midnight to 24 hours later, queries the DAO held by CheckInViewModel, and posts the yes/no
 * result to the UI thread through the callback's owner. The callback must be a CheckInDayHolder,
 * because it is cast to one.
 */
package checkin.query;

import com.cyrivo.blsmy01.mvp.model.CheckInRecord;

import app.massage.ui.CheckInDayHolder;
import app.massage.ui.UpdateCheckInViewRunnable;

import java.util.Calendar;
import java.util.List;

/**
 * 查询当日签到记录的任务
 */
public final class DayRecordTask implements Runnable {
    public final CheckInViewModel repository;
    public final int userId;
    public final CheckInViewModel.RecordsCallback callback;

    public DayRecordTask(CheckInViewModel repository, int userId, CheckInViewModel.RecordsCallback callback) {
        this.repository = repository;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long start = cal.getTimeInMillis();
        long end = start + 86400000;

        List<CheckInRecord> list = repository.recordDao.getRecordsByDateRange(userId, start, end);
        // A null or empty list counts as no check-in today.
        boolean today = list != null && !list.isEmpty();
        // 使用回调更新 UI
        ((CheckInDayHolder) callback).owner.runOnUiThread(new UpdateCheckInViewRunnable(((CheckInDayHolder) callback).owner,today));
    }
}
