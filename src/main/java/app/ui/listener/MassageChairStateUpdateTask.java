/*
 * Runnable that applies one received MassageState to MassageChairMVVMActivity: it writes power,
 * pause and program data into the view model, refreshes the program, area, timer and button views,
 * syncs the status text, and shows or closes the anti-pinch warning dialog. Three pieces of
 * activity state carry over between runs: dialogHideCount for closing the dialog, retryAttempts
 * with reconnectScheduled for detecting program end, and retryCount holding the last seen program
 * sequence. Results therefore depend on the order of runs.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import app.bluetooth.MassageState;
import app.massage.ui.MassageControlFragment;
import app.massage.ui.MassageWheelFragment;
import app.massage.ui.ShoulderDetectionFragment;
import app.viewmodel.MassageChairViewModel;

/** Runnable that applies a received {@link MassageState} to {@link MassageChairMVVMActivity}. */
public final class MassageChairStateUpdateTask implements Runnable {
    public final MassageChairMVVMActivity activity;
    public final MassageState state;

    public MassageChairStateUpdateTask(MassageChairMVVMActivity activity, MassageState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        MassageChairMVVMActivity mc = this.activity;
        MassageState s = this.state;
        // 如果Activity已经被销毁或正在销毁，不执行UI更新操作
        if (mc.isFinishing() || mc.isDestroyed()) {
            return;
        }

        if (mc.binding == null) {
            return;
        }

        // 更新MVVM ViewModel中的按摩状态
        mc.viewModel.updateMassageStatus(s);

        // 更新电源状态
        mc.viewModel.setPower(s.powerOn);

        // 更新暂停状态
        mc.viewModel.setPaused(s.pauseStatus);

        // 当电源关闭时，清除所有状态
        if (!s.powerOn) {
            // Power off resets the view model after the power and pause values were written; a
            // sequence back at 0 while pendingCommand is not negative also resets it.
            mc.viewModel.reset();
        }
        // 当程序结束时（电源开启但程序序号归零），清除当前程序状态
        else if (s.programSequence == 0 && mc.viewModel.pendingCommand >= 0) {
            mc.viewModel.reset();
        }

        // 获取按摩程序XYZ代码信息
        s.describeMotorProgram();
        int primaryCode = s.motorXYZProgram;

        // Code 0 only refreshes program info. Example: code 33 picks the tuina label, so
        // updateProgramInfo and updateProgramDetail both run; an unlisted code such as 50 leaves
        // the label null and skips the detail update.
        if (primaryCode == 0) {
            mc.getString(R.string.mc_standby);
            mc.updateProgramInfo();
        } else {
            String programLabel;
            switch (primaryCode) {
                case 17:
                    programLabel = mc.getString(R.string.mc_kneading_1);
                    break;
                case 33:
                    programLabel = mc.getString(R.string.mc_tuina);
                    break;
                case 161:
                    programLabel = mc.getString(R.string.mc_neck_tuina);
                    break;
                case 177:
                    programLabel = mc.getString(R.string.mc_shoulder_tuina);
                    break;
                case 197:
                    programLabel = mc.getString(R.string.mc_upper_back_kneading);
                    break;
                case 209:
                    programLabel = mc.getString(R.string.mc_waist_tuina);
                    break;
                default:
                    programLabel = null;
                    break;
            }
            mc.updateProgramInfo();
            // 已知程序代码时才更新程序详情
            if (programLabel != null) {
                mc.updateProgramDetail();
            }
        }

        // 根据XYZ代码设置按摩部位信息
        if (app.util.AppUtils.isCodeGroupC(primaryCode)) {
            // The groups are tested in order C, D, B, then high priority; only the first match
            // updates the area, and a code in none of them leaves it untouched.
            mc.getString(R.string.mc_area_full_back);
            mc.updateMassageArea();
        } else if (app.util.AppUtils.isCodeGroupD(primaryCode)) {
            mc.getString(R.string.mc_area_neck_shoulder);
            mc.updateMassageArea();
        } else if (app.util.AppUtils.isCodeGroupB(primaryCode)) {
            mc.getString(R.string.mc_area_back);
            mc.updateMassageArea();
        } else if (app.util.AppUtils.isHighPriorityCode(primaryCode)) {
            mc.getString(R.string.mc_area_waist);
            mc.updateMassageArea();
        }

        // 更新电源状态图标
        mc.setPowerIcon(s.powerOn);
        // These refreshes run on every state, whatever branches ran above.
        mc.updateStatusIndicators();
        mc.updateTimerDisplay();
        mc.updateControlButtons();

        // 非检测页时同步状态文本
        if (mc.viewModel != null) {
            // Status text syncs unless the visible fragment is a detection or wheel page; a null
            // fragment passes this check.
            Fragment visibleFragment = mc.findVisibleFragment();
            if (!(visibleFragment instanceof ShoulderDetectionFragment)
                    && !(visibleFragment instanceof MassageWheelFragment)) {
                String statusText = mc.buildStatusText(s);
                // Written only when non-null and different from statusText.getValue(), so repeated
                // identical states cause no extra write.
                if (statusText != null && !statusText.equals(mc.viewModel.statusText.getValue())) {
                    mc.viewModel.statusText.postValue(statusText);
                }
            }
        }

        // 检测到防夹警告时弹出确认对话框
        if (s.stretchActive || s.kneadingHeadActive) {
            // Any active warning resets the hide counter, so the closing countdown starts over.
            mc.dialogHideCount = 0;
            // A dialog is built only while commandSent is false and none is showing; this method
            // sets commandSent but never clears it, so later warnings add no dialog until other
            // code clears it.
            if (!mc.commandSent && (mc.errorDialog == null || !mc.errorDialog.isShowing())) {
                String warningType;
                if (s.stretchActive && s.kneadingHeadActive) {
                    warningType = "警告：伸缩/小腿防夹";
                } else if (s.stretchActive) {
                    warningType = "警告：伸缩防夹";
                } else if (s.kneadingHeadActive) {
                    warningType = "警告：小腿防夹";
                } else {
                    warningType = "警告";
                }
                String warningMessage = "在腿部周围检测到物体。\n检查没有问题时，点击“确定”按钮。\n点击按钮后，再次设置程序。";

                // 显示确认对话框
                mc.errorDialog = app.util.AppUtils.showConfirmDialog(
                        mc,
                        warningType,
                        warningMessage,
                        "确定",
                        null,
                        null
                );
                // Back press and outside taps do not close it; the countdown below closes it from
                // code.
                mc.errorDialog.setCancelable(false);

                // 点击弹窗外部不关闭弹窗
                mc.errorDialog.setCanceledOnTouchOutside(false);

                // 监听弹窗关闭事件
                mc.errorDialog.setOnDismissListener(new DialogDismissListener(mc));

                // 防止重复弹窗
                mc.commandSent = true;

                // 立即重置隐藏计数，确保新显示的Dialog完整显示3次循环
                mc.dialogHideCount = 0;

                // show must come before getButton, because AlertDialog creates its buttons when
                // shown; replacing the button listener also removes the default dismiss on tap.
                mc.errorDialog.show();

                // 设置确定按钮点击事件
                Button confirmButton = mc.errorDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (confirmButton != null) {
                    confirmButton.setOnClickListener(new SendCommandClickListener(mc));
                }
            }
        }
        // 警告解除后需要连续3次循环才关闭Dialog
        else {
            Dialog dialog = mc.errorDialog;
            // The counter advances only while the dialog is showing. Example: three warning-free
            // states in a row count 1, 2, 3, and the third dismisses the dialog and resets the
            // count; a warning in between sets it back to 0.
            if (dialog != null && dialog.isShowing() && ++mc.dialogHideCount >= 3) {
                // 重置计数
                mc.dialogHideCount = 0;
                mc.errorDialog.dismiss();
            }
        }

        // 程序结束（程序序号、XYZ代码、分段位置均为0）连续8次后，清除运行记录
        if (!mc.isFinishing() && !mc.isDestroyed()) {
            MassageChairViewModel viewModel = mc.viewModel;
            if (viewModel != null) {
                // Pause restarts the end count without touching reconnectScheduled.
                if (s.pauseStatus) {
                    mc.retryAttempts = 0;
                } else if (s.programSequence == 0 && s.motorXYZProgram == 0 && s.segmentPosition == 0) {
                    // Zero states count only after a running state has set reconnectScheduled.
                    // Example: running, then eight zero states count 1 to 8; the eighth clears the
                    // flag and resets, and further zero states do nothing.
                    if (mc.reconnectScheduled && ++mc.retryAttempts >= 8) {
                        mc.reconnectScheduled = false;
                        mc.retryAttempts = 0;

                        // 清除MVVM ViewModel中的按摩状态，重置UI为默认状态
                        viewModel.reset();
                        Log.i("MassageChairMVVM", "程序已结束，已清除运行记录");

                        // 程序结束后主动回到App主界面
                        if (mc.findVisibleFragment() instanceof MassageControlFragment && !mc.isAnyDialogShowing()) {
                            Log.i("MassageChairMVVM", "程序结束后主动回到主界面");
                            mc.clearBackStack();
                            mc.showHomeFragment();
                        }
                    }
                } else {
                    // Any non-zero sequence, code or segment marks a running program and restarts
                    // the count.
                    mc.reconnectScheduled = true;
                    mc.retryAttempts = 0;
                }
            }
        }

        // 设备侧启动程序（seq 1~24）时，App 同步打开检测页
        int seq = s.programSequence;
        // retryCount holds the last sequence, so a repeated sequence opens nothing; 0 followed by
        // 3 again counts as a change and can open the page again.
        if (seq != mc.retryCount) {
            mc.retryCount = seq;
            if (seq > 0 && seq <= 24) {
                Fragment cur = mc.findVisibleFragment();
                // When the current page or a dialog blocks the jump, the new sequence is still
                // recorded, so the same sequence is not retried.
                if (!(cur instanceof MassageControlFragment)
                    && !(cur instanceof ShoulderDetectionFragment)
                    && !(cur instanceof MassageWheelFragment)
                    && !mc.isAnyDialogShowing()) {
                    String name = mc.getProgramName(seq);
                    if (name != null) {
                        Log.i("MassageChairMVVM",
                                "检测到设备侧启动程序 seq=" + seq + "（" + name
                                + "），App 同步进入按摩流程");
                        // Example: seq 5 passes 124 as the third argument.
                        mc.openDetectionPage(name, -1, seq + 119);
                    }
                }
            }
        }
    }
}
