/*
 * Ties TimePickerDialog's time-selection listener type to the reminder settings activity, which is
 * its only field.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

import app.timepicker.TimePickerDialog;

/**
 * 时间选择监听器
 */
public final class ReminderDialogCallback implements TimePickerDialog.OnTimeSelectedListener {
    public final ReminderSettingsActivity activity;

    public ReminderDialogCallback(ReminderSettingsActivity activity) {
        this.activity = activity;
    }
}
