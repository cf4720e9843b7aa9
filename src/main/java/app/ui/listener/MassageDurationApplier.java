/*
 * Runnable that applies a DeviceStatus to the massage control screen. It passes the status to the
 * view model when one exists, then converts the remaining minutes and seconds into total seconds
 * for the activity and any open timer dialog.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

import app.bluetooth.DeviceStatus;
import app.sleep.dialog.TimerSettingDialog;
import app.viewmodel.MassageChairViewModel;

/**
 * 按摩时长应用任务
 * 
 * 负责将设备状态中的时间信息应用到按摩设置
 */
public final class MassageDurationApplier implements Runnable {


    public final MassageControlActivity activity;  // 按摩控制Activity引用
    public final DeviceStatus status;               // 设备状态

    public MassageDurationApplier(MassageControlActivity activity, DeviceStatus status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void run() {
        MassageControlActivity activity = this.activity;
        DeviceStatus status = this.status;

        MassageChairViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.updateMotorStatus(status);
        }

        int minutes = status.remainingMinutes;
        int seconds = status.remainingSeconds;
        
        // 计算总秒数
        int totalSeconds = 0;
        // Example: 3 minutes 20 seconds gives 200; when both parts are zero or below, the total
        // stays 0.
        if (minutes > 0 || seconds > 0) {
            totalSeconds = (minutes * 60) + seconds;
        }

        // The remaining total is stored in elapsedSeconds as it is.
        activity.elapsedSeconds = totalSeconds;

        TimerSettingDialog timerDialog = activity.timerDialog;
        if (timerDialog != null) {
            timerDialog.setSeconds(totalSeconds);
        }
    }
}
