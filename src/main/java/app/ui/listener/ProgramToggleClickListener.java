/*
 * Handles the status bar program entry. It records user activity first, then, with a running
 * program, reopens it unless the control fragment is already visible.
 */
package app.ui.listener;

import android.widget.Toast;

import app.massage.ui.MassageControlFragment;
import com.cyrivo.blsmy01.R;

/**
 * 状态栏程序入口的点击监听。
 *
 * <p>没有运行中的程序时 Toast 提示；当前页面不是控制页时恢复上一次的程序。
 */
public final class ProgramToggleClickListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity;

    public ProgramToggleClickListener(com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.recordUserActivity();
        // A null viewModel is treated like no active program, so the toast also shows before the
        // view model exists.
        if (activity.viewModel == null || !activity.viewModel.isActive()) {
            Toast.makeText(activity, activity.getString(R.string.mc_no_running_program), Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isControlPage = activity.findVisibleFragment() instanceof
                MassageControlFragment;
        if (!isControlPage) {
            activity.resumeLastProgram();
        }
    }
}
