/*
 * Saves the reminder screen on click, then schedules or cancels reminders. The enabled flag, hour,
 * minute and message go to shared preferences through separate apply calls, and the seven day
 * flags are folded into a bitmask. When reminders are enabled, the selected days choose a daily or
 * a weekly schedule through the activity's reminder helper. A toast reports each outcome.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

/**
 * 提醒设置保存按钮的点击事件监听器
 */
public final class ReminderSaveListener implements View.OnClickListener {
    public final ReminderSettingsActivity activity;

    public ReminderSaveListener(ReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean enabled = activity.enabledSwitch.isChecked();
        activity.preferences.prefs.edit().putBoolean("reminder_enabled", enabled).apply();
        activity.preferences.prefs.edit().putInt("reminder_hour", activity.hour).apply();
        activity.preferences.prefs.edit().putInt("reminder_minute", activity.minute).apply();
        activity.preferences.prefs.edit().putString("reminder_message", activity.message).apply();

        int days = 0;
        for (int i = 0; i < 7; i++) {
            if (activity.dayStates[i]) {
                // Bit i stands for day index i; for example, Monday and Wednesday (i = 0 and 2)
                // give 0b101 = 5.
                days |= 1 << i;
            }
            // 逐位更新已保存的星期掩码
            int savedDays = activity.preferences.prefs.getInt("reminder_days", 127);
            int bit = 1 << i;
            activity.preferences.saveReminderDays(activity.dayStates[i] ? bit | savedDays : ~bit & savedDays);
        }
        activity.preferences.saveReminderDays(days);

        if (enabled) {
            try {
                int h = activity.hour;
                int m = activity.minute;
                // 使用有效的天数，防止0值
                java.util.ArrayList<Integer> days2 = new java.util.ArrayList<>();
                // Days are passed in Calendar numbering (Monday i = 0 -> 2, ..., Sunday i = 6 -> 1).
                // With no day selected, the daily reminder is used.
                for (int i = 0; i < 7; i++) {
                    // For example, i = 5 gives (5 + 1) % 7 + 1 = 7.
                    if (activity.dayStates[i]) days2.add((i + 1) % 7 + 1);
                }
                if (days2.isEmpty()) {
                    activity.reminderHelper.scheduleDailyReminder(h, m);
                } else {
                    int[] daysArr = new int[days2.size()];
                    for (int i = 0; i < days2.size(); i++) daysArr[i] = days2.get(i);
                    activity.reminderHelper.scheduleWeekly(h, m, daysArr);
                }
                android.widget.Toast.makeText(activity, "提醒设置已保存", android.widget.Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                android.widget.Toast.makeText(activity, "设置提醒失败，请检查权限", android.widget.Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.reminderHelper.cancelReminders();
            android.widget.Toast.makeText(activity, "提醒已关闭", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
