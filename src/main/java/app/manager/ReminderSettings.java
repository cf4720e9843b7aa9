/*
 * Saves the reminder day count to a separate private preference file without checking it, so zero
 * or negative values are stored as given.
 */
package app.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class ReminderSettings {
    public final SharedPreferences prefs;

    public ReminderSettings(Context context) {
        this.prefs = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE);
    }

    public void saveReminderDays(int days) {
        this.prefs.edit().putInt("reminder_days", days).apply();
    }
}
