/*
 * Task that counts the user's check-ins for one calendar year through the DAO and hands the number
 * to the UI thread through the callback's host. The callback must be a CheckInCountCallback,
 * because it is cast to one.
 */
package checkin.query;

import app.massage.ui.CheckInCountCallback;
import app.massage.ui.CountTextRunnable;

import java.util.Calendar;

/**
 * 获取指定年份签到次数的任务
 */
public final class YearCountTask implements Runnable {
    public final CheckInViewModel repository;
    public final int year;
    public final int userId;
    public final CheckInViewModel.CountCallback callback;

    public YearCountTask(CheckInViewModel repository, int year, int userId, CheckInViewModel.CountCallback callback) {
        this.repository = repository;
        this.year = year;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        // The range starts at 1 January 00:00:00.000 of the given year in the default time zone.
        cal.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long start = cal.getTimeInMillis();
        // set(year, ...) leaves MILLISECOND at the 0 set above, so end is 23:59:59.000 plus 1000
        // ms, exactly the next year's first midnight.
        cal.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        long end = cal.getTimeInMillis() + 1000; // 包含当天23:59:59

        int count = repository.recordDao.getCheckInCountByYear(userId, start, end);
        // 使用回调更新 UI
        ((CheckInCountCallback) callback).host.runOnUiThread(new CountTextRunnable(((CheckInCountCallback) callback).host,count));
    }
}
