package app.ui.listener;

import app.bluetooth.MassageState;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class MassageControlStateRunnable implements Runnable {
    public final MassageControlActivity activity;
    public final MassageState state;

    @Override
    public final void run() {
        MassageControlActivity activity = this.activity;
        MassageState state = this.state;
        // State and mode reach the view model before the mode view is redrawn; a null state throws
        // on state.programSequence.
        activity.viewModel.updateMassageStatus(state); // 更新 ViewModel 数据
        activity.viewModel.setMode(state.programSequence); // 更新 ViewModel 工作模式
        activity.updateModeView(state.programSequence); // 刷新界面
    }

    public MassageControlStateRunnable(MassageControlActivity massageControlActivity, MassageState state) {
        this.activity = massageControlActivity;
        this.state = state;
    }
}
