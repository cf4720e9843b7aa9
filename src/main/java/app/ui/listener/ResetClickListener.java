package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.manager.ReminderSettings;
import app.util.TextHelper;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

/**
 * Restores the reminder defaults: disabled, 20:00, the days value 127 and the default message,
 * and cancels the armed alarms.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final ReminderSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        ReminderSettingsActivity activity = this.activity;
        ReminderSettings reminder = activity.preferences;

        reminder.prefs.edit().putBoolean("reminder_enabled", false).apply();
        TextHelper.saveInt(reminder.prefs, "reminder_hour", 20);
        reminder.prefs.edit().putInt("reminder_minute", 0).apply();
        reminder.saveReminderDays(127);
        reminder.prefs.edit().putString("reminder_message", "该使用按摩设备放松一下了！").apply();
        // The default is off, so every alarm armed earlier is cancelled too.
        activity.reminderHelper.cancelReminders();

        // Reloaded after all the writes so the screen shows what was stored.
        activity.loadSettings();
        Toast.makeText(activity, "已重置为默认设置", Toast.LENGTH_SHORT).show();
    }

    public ResetClickListener(ReminderSettingsActivity activity) {
        this.activity = activity;
    }
}
