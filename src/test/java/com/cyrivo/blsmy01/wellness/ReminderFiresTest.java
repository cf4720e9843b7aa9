/*
 * Fires one armed weekly reminder through Robolectric's alarm shadow and checks what follows.
 * There must be a single notification carrying the stored message, and tapping it must open
 * MainActivity. Afterwards alarms must again be armed for the stored Monday and Friday at 06:45.
 */
package com.cyrivo.blsmy01.wellness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.reminder.ReminderScheduler;

import com.cyrivo.blsmy01.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderFiresTest {

    @Test
    public void firedAlarmShowsTheSavedMessageOpensMainAndArmsTheSavedDaysAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // Day bits count from Monday at bit 0, so 0b10001 sets Monday and Friday.
        app.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("reminder_enabled", true).putInt("reminder_hour", 6).putInt("reminder_minute", 45)
                .putInt("reminder_days", 0b10001).putString("reminder_message", "起来走走").commit();
        // As Save arms Monday and Friday.
        new ReminderScheduler(app).scheduleWeekly(6, 45, new int[]{Calendar.MONDAY, Calendar.FRIDAY});
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // Only the first scheduled alarm is fired; the final check expects both days armed
        // afterwards, each within the next week.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("起来走走", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Arrays.asList(Calendar.MONDAY + " 06:45", Calendar.FRIDAY + " 06:45"),
                ReminderSettingsTest.armed(app));
    }
}
