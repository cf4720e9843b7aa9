/*
 * Task that loads the user's check-in timestamps for one year from the DAO, folds each to local
 * midnight of its day, and passes the distinct days to callback.onDatesLoaded on whatever thread
 * runs the task.
 */
package checkin.query;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * 获取指定年份的签到日期集合的任务
 */
public final class YearDatesTask implements Runnable {
    public final CheckInViewModel repository;
    public final int year;
    public final int userId;
    public final CheckInViewModel.DatesCallback callback;

    public YearDatesTask(CheckInViewModel repository, int year, int userId, CheckInViewModel.DatesCallback callback) {
        this.repository = repository;
        this.year = year;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        // MILLISECOND is cleared first, and the later set(year, ...) calls leave it at 0, so start
        // lands exactly on midnight.
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        long start = cal.getTimeInMillis();
        cal.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        long end = cal.getTimeInMillis() + 1000;
        List<Long> dates = repository.recordDao.getCheckInDatesByYear(userId, start, end);
        // The set removes duplicates: two check-ins at different times on the same day fold to one
        // midnight value.
        HashSet<Long> set = new HashSet<>();
        // 归一化到当天 0 点
        for (long d : dates) {
            Calendar cd = Calendar.getInstance();
            cd.setTimeInMillis(d);
            cd.set(Calendar.HOUR_OF_DAY, 0);
            cd.set(Calendar.MINUTE, 0);
            cd.set(Calendar.SECOND, 0);
            cd.set(Calendar.MILLISECOND, 0);
            set.add(cd.getTimeInMillis());
        }
        callback.onDatesLoaded(set);
    }
}
