/*
 * Forwards each check change of the reminder switch to the settings activity, passing the new
 * checked state to updateEnabledState.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

public final class ReminderToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ReminderSettingsActivity activity;

    public ReminderToggleListener2(ReminderSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateEnabledState(isChecked);
    }
}
