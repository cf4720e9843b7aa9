package app.ui.listener;

import app.sleep.dialog.TimerSettingDialog;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

/**
 * The selected minutes appear only in the message. The countdown is restarted from a cleared
 * state.
 */
public final class TimerSetListener implements TimerSettingDialog.MinutesListener {
    public final MassageControlActivity activity;

    public TimerSetListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMinutesSelected(int minutes) {
        // The start time and finished flag are cleared before the stop and restart, so
        // startTickTimer does not resume a previous run.
        activity.lastFrameTime = 0L;
        activity.timerStopped = false;
        activity.stopTickTimer();
        String message = String.format("定时任务已设置为 %d 分钟", minutes);
        activity.runOnUiThread(new MassageToastRunnable(activity, message, false));
        activity.startTickTimer();
    }
}
