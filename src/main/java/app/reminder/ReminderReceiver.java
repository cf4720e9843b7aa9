package app.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Random;

public class ReminderReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderScheduler scheduler = new ReminderScheduler(context);
        // A null or unknown type matches no branch below, so nothing is shown and no alarm is set
        // again.
        String type = intent.getStringExtra("reminder_type");
        // Without a "content" extra the reminder message saved in the settings is shown.
        String content = intent.hasExtra("content") ? intent.getStringExtra("content")
                : context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE).getString("reminder_message", null);
        
        Log.d("NotificationManager","接收到提醒广播，类型："+type);
        
        // 根据提醒类型显示不同通知
        if ("reminder_massage".equals(type)) {
            Log.d("NotificationManager","处理每日按摩提醒");
            // Alarms set by ReminderScheduler put no "content" extra: the saved message is shown,
            // and a random one only while none has been saved.
            if (content != null) {
                // 使用广播携带的内容
                scheduler.notificationHelper.showNotification("按摩提醒", content);
            } else {
                // 随机选择默认标题和内容
                String[] titles = {"按摩时间到", "放松一刻", "健康提醒", "该休息了"};
                String[] messages = {
                    "根据您的使用记录，建议您今天再次使用按摩设备放松身心。", 
                    "忙碌的一天结束了，用按摩来缓解疲劳吧！",
                    "定期按摩有助于改善睡眠质量，今晚试试？",
                    "久坐办公后，给自己来个肩颈按摩吧！"
                };
                
                // Title and message are picked independently, so any of the 16 pairs can appear.
                Random random = new Random();
                String title = titles[random.nextInt(titles.length)];
                String message = messages[random.nextInt(messages.length)];
                scheduler.notificationHelper.showNotification(title, message);
            }
        } else if ("reminder_exercise".equals(type)) {
            Log.d("NotificationManager","处理运动提醒");
            scheduler.notificationHelper.showNotification("运动提醒", "长时间久坐对身体不好，建议起身活动一下，配合按摩效果更佳。");
        } else if ("reminder_rest".equals(type)) {
            Log.d("NotificationManager","处理休息提醒");
            scheduler.notificationHelper.showNotification("休息提醒", "工作再忙也要注意休息，使用按摩设备放松一下，恢复精力。");
        }
        
        // 如果是每日按摩提醒，重新设置下一次提醒
        if ("reminder_massage".equals(type)) {
            Log.d("NotificationManager","重新设置下次每日提醒");
            // The next reminder uses the saved time, 20:00 when none is saved.
            android.content.SharedPreferences settings = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE);
            int hour = settings.getInt("reminder_hour", 20);  // 默认小时
            int minute = settings.getInt("reminder_minute", 0); // 默认分钟
            if (intent.hasExtra("day_of_week")) {
                // A weekly alarm re-arms the saved weekdays (bit 0 = Monday) in Calendar numbering,
                // as the settings screen does.
                int dayBits = settings.getInt("reminder_days", 127);
                int[] days = new int[Integer.bitCount(dayBits & 127)];
                for (int i = 0, n = 0; i < 7; i++) {
                    if ((dayBits & (1 << i)) != 0) days[n++] = (i + 1) % 7 + 1;
                }
                scheduler.scheduleWeekly(hour, minute, days);
                return;
            }
            scheduler.scheduleDailyReminder(hour, minute);
        }

    }
}
