/*
 * Task that sums the user's duration for one calendar year from the DAO and shows it on the UI
 * thread through the callback's owner. The callback must be a DurationHolder, because it is cast
 * to one.
 */
package checkin.query;

import app.massage.ui.DurationHolder;
import app.massage.ui.MinutesTextRunnable;

import java.util.Calendar;

/**
 * 获取指定年份总时长的任务
 */
public final class YearDurationTask implements Runnable {
    public final CheckInViewModel repository;
    public final int year;
    public final int userId;
    public final CheckInViewModel.DurationCallback callback;

    public YearDurationTask(CheckInViewModel repository, int year, int userId, CheckInViewModel.DurationCallback callback) {
        this.repository = repository;
        this.year = year;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        long start = cal.getTimeInMillis();
        cal.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        // end is one second past 31 December 23:59:59 with millis 0, so it equals the next year's
        // first midnight and covers the whole last second.
        long end = cal.getTimeInMillis() + 1000;

        long minutes = repository.recordDao.getDurationByYear(userId, start, end);
        // 使用回调更新 UI
        ((DurationHolder) callback).owner.runOnUiThread(new MinutesTextRunnable(((DurationHolder) callback).owner,minutes));
    }
}
