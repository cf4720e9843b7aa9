/*
 * Opens the reminder time picker at the activity's current hour and minute, and passes the picked
 * time to ReminderDialogCallback.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

import app.timepicker.TimePickerDialog;

/**
 * 提醒设置页「选时间」的点击监听：以当前时、分打开时间选择对话框。
 */
public final class ReminderDialogClickListener implements View.OnClickListener {

    public final ReminderSettingsActivity activity;

    public ReminderDialogClickListener(ReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hour and minute are read at click time, so the picker opens at the last stored value.
        ReminderSettingsActivity owner = activity;
        // 显示时间选择对话框
        TimePickerDialog dialog = new TimePickerDialog(
                owner,
                owner.hour,
                owner.minute,
                new ReminderDialogCallback(owner)
        );
        dialog.show();
    }
}
