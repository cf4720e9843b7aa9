/*
 * Drives ReminderSettingsActivity through its switch, time picker, day cards, message editor, Save
 * and Reset, then checks the stored reminder_settings preferences and the alarms left with
 * AlarmManager. armed() turns the scheduled alarms into sorted "day HH:mm" strings. For each alarm
 * it also asserts that it fires within the next week, targets ReminderReceiver and shows only an
 * activity intent. ReminderFiresTest reuses armed().
 */
package com.cyrivo.blsmy01.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.reminder.ReminderReceiver;
import app.timepicker.TimePickerDialog;
import app.ui.listener.MessageEditDialog;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderSettingsTest {

    private ReminderSettingsActivity open() {
        Intent intent = UserCenterEntry.tap(R.id.ll_reminder_settings);
        // Confirms that the user center's tap leads to this screen before the screen is built from
        // that intent.
        assertEquals(ReminderSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReminderSettingsActivity.class, intent).setup().get();
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("reminder_settings", Context.MODE_PRIVATE);
    }

    /** Day of week, hour and minute of each alarm armed on this context, e.g. "2 07:30" for Monday. */
    static List<String> armed(Context context) {
        List<String> out = new ArrayList<>();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Each alarm must fire strictly after now and no more than seven days ahead.
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
            assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 7 * 86_400_000L);
            assertEquals(ReminderReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            // Tapping the shown alarm opens the app; it does not fire the reminder early.
            assertTrue(alarm.showIntent == null || shadowOf(alarm.showIntent).isActivityIntent());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(alarm.triggerAtTime);
            // Example: Monday at 7:30 gives "2 07:30", since Calendar.MONDAY is 2.
            out.add(String.format("%d %02d:%02d", c.get(Calendar.DAY_OF_WEEK), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)));
        }
        // Days are the single digits 1 to 7, so plain string order is day-of-week order, with
        // Sunday (1) first.
        out.sort(null);
        return out;
    }

    @Test
    public void turningOnPickingTimeDaysAndMessageSavesAndArmsEachDay() {
        ReminderSettingsActivity activity = open();
        // Switches reminders on so that Save arms alarms.
        activity.binding.switchReminderEnabled.performClick();

        activity.binding.cardTimeSetting.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.hourPicker.setValue(7);
        picker.minutePicker.setValue(30);
        // Confirming the picker copies 7 and 30 to the screen, which shows them zero-padded.
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("07:30", activity.binding.tvReminderTime.getText().toString());

        // All seven days are on by default: leave Monday and Wednesday.
        activity.binding.cardTuesday.performClick();
        activity.binding.cardThursday.performClick();
        activity.binding.cardFriday.performClick();
        activity.binding.cardSaturday.performClick();
        activity.binding.cardSunday.performClick();

        activity.binding.tvReminderMessage.performClick();
        MessageEditDialog editor = (MessageEditDialog) ShadowDialog.getLatestDialog();
        editor.input.setText("起来走走");
        // Pressing back on the editor applies the typed text, and the idle lets the update reach
        // the screen.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("起来走走", activity.binding.tvReminderMessage.getText().toString());

        activity.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = settings();
        assertTrue(prefs.getBoolean("reminder_enabled", false));
        assertEquals(7, prefs.getInt("reminder_hour", -1));
        assertEquals(30, prefs.getInt("reminder_minute", -1));
        // Bit 0 is Monday and bit 2 is Wednesday, giving 0b101 = 5.
        assertEquals(0b101, prefs.getInt("reminder_days", -1));
        assertEquals("起来走走", prefs.getString("reminder_message", null));
        List<String> expected = new ArrayList<>();
        expected.add(Calendar.MONDAY + " 07:30");
        expected.add(Calendar.WEDNESDAY + " 07:30");
        assertEquals(expected, armed(activity));
    }

    @Test
    public void eachWeekdayBitArmsItsCalendarDay() {
        ReminderSettingsActivity activity = open();
        activity.binding.switchReminderEnabled.performClick();
        int[] calendarDays = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        for (int i = 0; i < 7; i++) {
            // The day cards run from Monday to Sunday, matching calendarDays, and each click
            // toggles one day.
            activity.dayCards[i].performClick();  // all seven off
        }
        for (int i = 0; i < 7; i++) {
            activity.dayCards[i].performClick();
            activity.binding.btnSave.performClick();
            // Bit i stands for the i-th card, so Sunday, the seventh card, is 1 << 6 = 64.
            assertEquals(1 << i, settings().getInt("reminder_days", -1));
            List<String> expected = new ArrayList<>();
            // No time was picked, so the default 20:00 is used.
            expected.add(calendarDays[i] + " 20:00");
            assertEquals(expected, armed(activity));
            // Toggled off again so that the next round saves exactly one day.
            activity.dayCards[i].performClick();
        }
        activity.binding.btnSave.performClick();  // no day after Sunday's weekly alarm: the daily one alone
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // With no day selected, one alarm is still armed; firing it re-arms a single alarm whose
        // intent carries no day_of_week extra.
        assertEquals(1, armed(activity).size());
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, armed(activity).size());
        assertFalse(shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent().hasExtra("day_of_week"));
    }

    @Test
    public void turningOffOrResetCancelsEveryAlarmAndResetRestoresDefaults() {
        ReminderSettingsActivity activity = open();
        activity.binding.switchReminderEnabled.performClick();
        activity.binding.btnSave.performClick();
        // All seven days are on by default, so Save arms one alarm per day.
        assertEquals(7, armed(activity).size());
        activity.binding.switchReminderEnabled.performClick();
        activity.binding.btnSave.performClick();
        assertEquals(0, armed(activity).size());
        assertFalse(settings().getBoolean("reminder_enabled", true));

        activity.binding.switchReminderEnabled.performClick();
        activity.binding.cardSunday.performClick();
        // Sets the hour field directly, skipping the picker.
        activity.hour = 6;
        activity.binding.btnSave.performClick();
        // Sunday is off, which leaves six alarms.
        assertEquals(6, armed(activity).size());
        activity.binding.btnReset.performClick();
        assertEquals(0, armed(activity).size());
        SharedPreferences prefs = settings();
        assertFalse(prefs.getBoolean("reminder_enabled", true));
        assertEquals(20, prefs.getInt("reminder_hour", -1));
        // 127 is 0b1111111, meaning all seven day bits are set.
        assertEquals(127, prefs.getInt("reminder_days", -1));
        assertFalse(activity.binding.switchReminderEnabled.isChecked());
        assertEquals("20:00", activity.binding.tvReminderTime.getText().toString());
    }
}
