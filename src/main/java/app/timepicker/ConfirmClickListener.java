/*
 * On confirm, copies the picked hour and minute into the reminder screen, refreshes its time text,
 * and closes the dialog.
 */
package app.timepicker;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

import app.ui.listener.ReminderDialogCallback;

public final class ConfirmClickListener implements View.OnClickListener { // 确认按钮点击事件监听器
    public final TimePickerDialog dialog;

    @Override
    public final void onClick(final View v) {
        if (dialog.listener != null) {
            final int hour = dialog.hourPicker.getValue() + TimePickerDialog.ZERO;
            final int minute = dialog.minutePicker.getValue() + TimePickerDialog.ZERO;

            // Callback to Activity
            final ReminderSettingsActivity activity = ((ReminderDialogCallback) dialog.listener).activity;
            activity.hour = hour;
            activity.minute = minute;
            activity.updateTimeText();
        }

        // Runs whether or not a listener was set.
        dialog.dismiss();
    }

    public ConfirmClickListener(final TimePickerDialog dialog) {
        this.dialog = dialog;
    }
}
