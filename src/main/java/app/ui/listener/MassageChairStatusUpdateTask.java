/*
 * Applies one device status snapshot to the massage chair screen: it pushes motor state into the
 * view model, refreshes the power, mode, program, timer, control and button views, shows the
 * posture alert, and may switch the page title to a shoulder-rub label. It reads and writes the
 * activity's fields directly and calls LiveData setValue, so it must run on the main thread.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;

import app.bluetooth.DeviceStatus;
import app.massage.ui.MassageWheelFragment;
import app.massage.ui.ShoulderDetectionFragment;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairStatusUpdateTask implements Runnable {
    public final MassageChairMVVMActivity activity;
    public final DeviceStatus status;

    public MassageChairStatusUpdateTask(MassageChairMVVMActivity activity, DeviceStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void run() {
        // Returns early when the activity is finishing, destroyed or has no binding, because every
        // later step touches its views.
        if (activity.isFinishing() || activity.isDestroyed() || activity.binding == null) {
            return;
        }
        
        if (activity.viewModel != null) {
            activity.viewModel.updateMotorStatus(status);
        }
        
        boolean anyMotorOn = status.motorUp || status.motorDown || status.motorNarrow || status.motorWide;
        
        // 更新状态显示
        activity.refreshPowerState();
        activity.refreshModeState();
        activity.refreshProgramState();
        
        // 更新时间显示
        int deviceElapsedTime = 0;
        // The stored value is the device's remaining time in seconds, e.g. 2 minutes 30 seconds
        // gives 150; when neither part is positive it stays 0.
        if (status.remainingMinutes > 0 || status.remainingSeconds > 0) {
            deviceElapsedTime = status.remainingMinutes * 60 + status.remainingSeconds;
        }
        // The same seconds value goes to the activity field and to an open timer dialog before the
        // timer views are refreshed.
        activity.elapsedTime = deviceElapsedTime;
        if (activity.timerDialog != null) {
            activity.timerDialog.setSeconds(deviceElapsedTime);
        }

        activity.refreshTimerViews();
        activity.refreshControlViews();
        activity.refreshButtonStates();

        activity.showPostureAlert(status.standUpSensor);

        if (activity.viewModel != null) {
            Fragment fragment = activity.findVisibleFragment();
            // The title override is skipped while the shoulder detection or massage wheel fragment
            // is visible.
            if (!(fragment instanceof ShoulderDetectionFragment) && !(fragment instanceof MassageWheelFragment)) {
                boolean innerActive = status.shoulderInnerRub1 || status.shoulderInnerRub2;
                boolean outerActive = status.shoulderOuterRub1 || status.shoulderOuterRub2;
                String desiredSubtitle = null;
                // Inner rub wins when both inner and outer flags are set; with neither set, the
                // current page is left unchanged.
                if (innerActive) {
                    desiredSubtitle = activity.getString(R.string.mc_manual_shoulder_inner_rub);
                } else if (outerActive) {
                    desiredSubtitle = activity.getString(R.string.mc_manual_shoulder_outer_rub);
                }
                // setValue is called only when the text differs, so observers are not notified
                // with an identical title.
                if (desiredSubtitle != null && !desiredSubtitle.equals(activity.viewModel.currentPage.getValue())) {
                    activity.viewModel.currentPage.setValue(desiredSubtitle);
                }
            }
        }
    }
}
