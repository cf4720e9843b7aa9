/*
 * One listener is created per day button, each with a fixed index. A click flips that day's flag
 * and restyles the same day with the new value.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;

public final class ReminderToggleListener implements View.OnClickListener {
    public final ReminderSettingsActivity activity;
    /**
     * Must be a valid index into dayStates, or the click throws ArrayIndexOutOfBoundsException.
     */
    public final int index;

    public ReminderToggleListener(ReminderSettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.dayStates[index] = !activity.dayStates[index];
        activity.updateDayStyle(index, activity.dayStates[index]);
    }
}
