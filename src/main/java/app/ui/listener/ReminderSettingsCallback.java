package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

/**
 * {@link ReminderSettingsActivity} 的 {@link MessageEditDialog.OnMessageConfirmListener}。
 */
public final class ReminderSettingsCallback implements MessageEditDialog.OnMessageConfirmListener {
    /**
     * Overrides nothing; it only keeps the activity reference passed to the constructor.
     */
    public final ReminderSettingsActivity activity;

    public ReminderSettingsCallback(ReminderSettingsActivity activity) {
        this.activity = activity;
    }
}
