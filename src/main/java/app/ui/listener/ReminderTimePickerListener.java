/*
 * On click, opens a MessageEditDialog prefilled with the activity's current message and sets a
 * ReminderSettingsCallback as its listener before showing it, so the callback is in place for any
 * result.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

/**
 * 点击后弹出提醒消息编辑对话框
 */
public final class ReminderTimePickerListener implements View.OnClickListener {
    public final ReminderSettingsActivity activity;

    public ReminderTimePickerListener(ReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MessageEditDialog dialog = new MessageEditDialog(activity, activity.message);
        dialog.listener = new ReminderSettingsCallback(activity);
        dialog.show();
    }
}
