package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

/**
 * {@link ReminderSettingsActivity} 的 {@link MessageEditDialog.OnMessageConfirmListener}。
 */
public final class ReminderSettingsCallback implements MessageEditDialog.OnMessageConfirmListener {
    public final ReminderSettingsActivity activity;

    public ReminderSettingsCallback(ReminderSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the edited message into the screen; Save stores it.
     */
    @Override
    public void onMessageConfirm(String message) {
        activity.message = message;
        activity.messageText.setText(message);
    }
}
