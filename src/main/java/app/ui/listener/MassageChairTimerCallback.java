/*
 * Applies a choice from the timer dialog to the massage chair screen: it clears lastDataTime and
 * timerDisabled, stops and restarts the timer, and toasts whether the timer was cleared or set.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import java.util.Objects;

import app.sleep.dialog.TimerSettingDialog.MinutesListener;

public final class MassageChairTimerCallback implements MinutesListener {
    public final MassageChairMVVMActivity activity;

    @Override
    public final void onMinutesSelected(int minutes) {
        MassageChairMVVMActivity activity = this.activity;
        Objects.requireNonNull(activity);
        activity.lastDataTime = 0L;
        activity.timerDisabled = false;
        activity.stopTimer();
        
        String message;
        // Zero or a negative value picks the cleared message; 30, for example, is formatted into
        // mc_timer_set_to.
        if (minutes <= 0) {
            message = activity.getString(R.string.mc_timer_cleared_end);
        } else {
            message = activity.getString(R.string.mc_timer_set_to, minutes);
        }
        
        activity.showToast(message);
        activity.startTimer();
    }

    public MassageChairTimerCallback(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }
}
