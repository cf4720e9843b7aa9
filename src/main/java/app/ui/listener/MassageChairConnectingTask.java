/*
 * Runnable that puts the massage chair screen into its connecting state by setting the status text
 * and disabling the connect button; it touches views, so it must run on the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * 连接中任务
 */
public final class MassageChairConnectingTask implements Runnable {
    public final MassageChairActivity activity;

    public MassageChairConnectingTask(MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        MassageChairActivity self = activity;
        self.connectionStatusView.setText("正在连接...");
        self.connectButton.setEnabled(false);
    }
}
