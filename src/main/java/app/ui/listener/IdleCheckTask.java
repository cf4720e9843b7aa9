/*
 * Polls the massage chair screen once per second. When a program runs unpaused, no dialog is open,
 * and the visible page is not a control page, it returns to the last program after 20 seconds
 * without touches. If the device reports zero program sequence, motor program and segment
 * position, it resets the view model instead. Each run reposts itself on the activity's
 * idleHandler while that handler is non-null.
 */
package app.ui.listener;

import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.bluetooth.MassageState;
import app.massage.ui.AutoModePagerFragment;
import app.massage.ui.ManualModeFragment;
import app.massage.ui.MassageControlFragment;
import app.massage.ui.MassageWheelFragment;
import app.massage.ui.NeckMassageFragment;
import app.massage.ui.ShoulderDetectionFragment;
import app.massage.ui.WaistMassageFragment;
import app.viewmodel.MassageChairViewModel;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

// 空闲检查任务
public class IdleCheckTask implements Runnable {
        private final MassageChairMVVMActivity activity;

        public IdleCheckTask(MassageChairMVVMActivity activity) {
                this.activity = activity;
        }

        @Override
        public void run() {
                boolean isValidState = false;
                MassageChairMVVMActivity a = this.activity;
                // Every check needs an active view model and a bound activity that is neither
                // finishing nor destroyed; if any fails, the run goes straight to rescheduling.
                if (a.viewModel != null && a.viewModel.isActive() && !a.isFinishing() && !a.isDestroyed() && a.binding != null) {
                        boolean isPowerOn;
                        // Power state prefers the latest MassageState from the view model and
                        // falls back to the activity's isPowerOn only when no state has been
                        // posted yet.
                        if (a.viewModel != null && a.viewModel.massageStatus.getValue() != null) {
                                isPowerOn = a.viewModel.massageStatus.getValue().powerOn;
                        } else {
                                isPowerOn = a.isPowerOn();
                        }
                        if (isPowerOn) {
                                boolean isPaused = false;
                                if (a.viewModel != null) {
                                        MassageState state = a.viewModel.massageStatus.getValue();
                                        if (state != null) {
                                                isPaused = state.pauseStatus;
                                        }
                                }
                                // Counts as paused if either the state's pauseStatus or the
                                // activity's isPaused2 says so.
                                if (!isPaused) {
                                        isPaused = a.isPaused2();
                                }
                                if (!isPaused) {
                                    boolean isDialogShowing = a.isAnyDialogShowing();
                                    // While any dialog is showing, the run does nothing except
                                    // reschedule.
                                    if (!isDialogShowing) {
                                        // A null visible fragment also leaves isValidState false,
                                        // so nothing happens without a visible page.
                                        Fragment fragment = a.findVisibleFragment();
                                        // 已在控制类页面时不回跳
                                        if (fragment != null
                                                && !(fragment instanceof MassageControlFragment)
                                                && !(fragment instanceof ShoulderDetectionFragment)
                                                && !(fragment instanceof MassageWheelFragment)
                                                && !(fragment instanceof NeckMassageFragment)
                                                && !(fragment instanceof WaistMassageFragment)
                                                && !(fragment instanceof AutoModePagerFragment)
                                                && !(fragment instanceof ManualModeFragment)) {
                                            isValidState = true;
                                        }
                                    }
                                }
                        }
                }
                if (isValidState) {
                    MassageChairMVVMActivity mva = this.activity;
                    MassageChairViewModel viewModel = a.viewModel;
                    MassageState state = viewModel != null ? viewModel.massageStatus.getValue() : null;
                    // All three values at zero are treated as the device having stopped, so reset
                    // is called and no return to the control page happens.
                    if (state != null && state.programSequence == 0 && state.motorXYZProgram == 0 && state.segmentPosition == 0) {
                        Log.i("MassageChairMVVM", "设备已停止按摩，清除残留运行记录并取消自动回跳");
                        mva.viewModel.reset();
                    } else {
                        // Idle time is counted from lastTouchTime: a last touch 21000 ms ago
                        // passes the 20000 ms limit and resumes, while 19000 ms waits for a later
                        // run.
                        long idleMs = System.currentTimeMillis() - mva.lastTouchTime;
                        if (idleMs >= 20000L) {
                                Log.i("MassageChairMVVM", new StringBuilder().append("运行中的程序已 20 秒无操作，静默回到运行控制页: ").append(mva.viewModel.lastCommand).toString());
                                mva.resumeLastProgram();
                        }
                    }
                }
                // Rescheduling happens 1000 ms later whatever the outcome; a null idleHandler at
                // this point ends the loop.
                Handler handler = this.activity.idleHandler;
                if (handler != null) {
                    handler.postDelayed(this, 1000L);
                }
        }
}
