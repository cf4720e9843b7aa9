/*
 * Arms the massage reminder as exact alarms that broadcast to ReminderReceiver. It sets either one
 * daily alarm under request code 1001 or one weekly alarm per chosen weekday under 2000 plus the
 * day. Each alarm fires once, and the receiver re-arms the next one after showing its
 * notification. Both scheduling methods call cancelReminders first, which clears codes 1001, 1002
 * and 2001 to 2007, so switching between daily and weekly modes leaves only the newly set alarms.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.cyrivo.blsmy01.database.AppDatabase;

import app.data.dao.MassageDao;

import java.util.Arrays;
import java.util.Calendar;

public class ReminderScheduler {
    public final Context context;
    public final AlarmManager alarmManager;
    public final MassageDao dao;
    public final NotificationHelper notificationHelper;

    public ReminderScheduler(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Building a NotificationHelper also registers the notification channels on Android O and
        // later.
        this.notificationHelper = new NotificationHelper(context);
        this.dao = AppDatabase.getInstance(context).getSleepDao();
    }



    public final PendingIntent getBroadcastIntent(Intent intent, int requestCode) {
        // With FLAG_UPDATE_CURRENT, a PendingIntent with the same request code and a matching
        // intent keeps its identity while its extras are replaced. Extras play no part in that
        // match, which lets cancelReminders cancel with bare intents.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

public void scheduleDailyReminder(int hour, int minute) {
    cancelReminders(); // the weekly alarms (2000 + day) too, not 1001 alone
    Intent intent = new Intent(context, ReminderReceiver.class);
    intent.putExtra("reminder_type", "reminder_massage");
    PendingIntent pendingIntent = getBroadcastIntent(intent, 1001);
    
    // 取消可能存在的旧警报
    alarmManager.cancel(pendingIntent);
    
    // 设置下次触发时间
    Calendar calendar = Calendar.getInstance();
    long currentTimeMillis = System.currentTimeMillis();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    
    // 如果设置的时间已经过去，设为明天
    long alarmTime = calendar.getTimeInMillis();
    // Equal times count as passed. Example: 20:00 requested at 21:30 is already past today, so the
    // alarm moves to 20:00 tomorrow; requested at 19:00 it stays today.
    if (alarmTime <= currentTimeMillis) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        alarmTime = calendar.getTimeInMillis();
    }

        long delta = alarmTime - currentTimeMillis;
        // Splits the wait for the log. Example: 95,400,000 ms gives 1 day, 2 hours and 30 minutes.
        long days = delta / (24 * 60 * 60 * 1000);
        long hours = (delta % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (delta % (60 * 60 * 1000)) / (60 * 1000);
        
        Log.d("NotificationManager", "设置每日健康提醒：" 
            + hour + ":" + minute 
            + "，下次提醒时间：" + calendar.get(Calendar.YEAR) + "-"
            + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
            + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE)
            + "，距离现在：" + days + "天" + hours + "小时" + minutes + "分钟");

        // The second PendingIntent in AlarmClockInfo is what the system opens when the user taps
        // the shown alarm. Here it opens the app's launch activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+使用setAlarmClock
            Intent showIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setAlarmClock alarms fire exactly even in Doze, and the system shows them to the
            // user as an upcoming alarm.
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(
                alarmTime,
                showIntent == null ? null : PendingIntent.getActivity(context, 1001, showIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
            );
            alarmManager.setAlarmClock(alarmClockInfo, pendingIntent);
            Log.d("NotificationManager","使用setAlarmClock设置提醒（Android 12+）");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6-11使用setExactAndAllowWhileIdle
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            Log.d("NotificationManager","使用setExactAndAllowWhileIdle设置提醒");
        } else {
            // 旧版本使用setExact
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            Log.d("NotificationManager","使用setExact设置提醒");
        }
    }

    public void scheduleWeekly(int hour, int minute, int[] daysOfWeek) {
        // An empty day list clears all reminders and arms none.
        if (daysOfWeek.length == 0) {
            cancelReminders();
            return;
        }
        
        // 取消之前设置的提醒
        cancelReminders();
        
        // Days use Calendar numbering, 1 for Sunday to 7 for Saturday, so their request codes fall
        // in 2001 to 2007, the range cancelReminders clears. A repeated day reuses its code and
        // replaces the earlier alarm.
        for (int day : daysOfWeek) {
            Intent intent = new Intent(context, ReminderReceiver.class);
            intent.putExtra("reminder_type", "reminder_massage");
            // The day_of_week extra tells ReminderReceiver to re-arm the weekly set rather than a
            // daily alarm.
            intent.putExtra("day_of_week", day);
            PendingIntent pendingIntent = getBroadcastIntent(intent, 2000 + day);
    
            Calendar calendar = Calendar.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
    
            // 设置基本时间（小时和分钟）
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            
            // 计算日期偏移量
            // day: 1=周日,2=周一,...,7=周六
            // Calendar.DAY_OF_WEEK: 1=周日,2=周一,...,7=周六
            int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Example: today is Wednesday (4) and the target is Monday (2), so (2 - 4 + 7) % 7 = 5
            // and the alarm is five days ahead; adding 7 before the modulo keeps the result
            // non-negative.
            int dayOffset = (day - todayDayOfWeek + 7) % 7;
    
            // 如果今天就是目标星期且时间已过，则设置为下周
            if (dayOffset == 0 && calendar.getTimeInMillis() <= currentTimeMillis) {
                // The target day is today but its time has passed, so the alarm moves a full week
                // ahead.
                dayOffset = 7;
            }
            
            // 应用偏移量
            if (dayOffset > 0) {
                // Adding to DAY_OF_MONTH rolls over into the next month or year as needed.
                calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
            }
            
            long alarmTime = calendar.getTimeInMillis();
    
            // Weekly alarms use exact wakeups on every version, including Android 12 and later,
            // where the daily alarm uses setAlarmClock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
            
            Log.d("NotificationManager","设置星期" + day + "提醒：" 
                + calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
                + " " + hour + ":" + minute);
        }
        
        Log.d("NotificationManager","设置按星期重复提醒：" + hour + ":" + minute + "，星期：" 
            + Arrays.toString(daysOfWeek));
    }
    
    /**
     * The intents built here carry no extras but still match the armed alarms, because extras are
     * ignored when PendingIntents are compared. Cancelling a code with no alarm does nothing.
     */
    public void cancelReminders() {
        // 取消主提醒
        Intent intent = new Intent(context, ReminderReceiver.class);
        PendingIntent pendingIntent = getBroadcastIntent(intent, 1001);
        alarmManager.cancel(pendingIntent);

        // 取消请求码为1002的提醒
        Intent weeklyIntent = new Intent(context, ReminderReceiver.class);
        PendingIntent weeklyPendingIntent = getBroadcastIntent(weeklyIntent, 1002);
        alarmManager.cancel(weeklyPendingIntent);

        // 取消按星期设置的提醒（请求码 2000 + 星期）
        for (int day = 1; day <= 7; day++) {
            alarmManager.cancel(getBroadcastIntent(new Intent(context, ReminderReceiver.class), 2000 + day));
        }
    }
}
