/*
 * Shows the connection-failed text on the massage chair screen and enables its connect button
 * again so the user can retry.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

public final class ConnectFailedUpdateTask implements Runnable {
    private final MassageChairActivity activity;

    public ConnectFailedUpdateTask(MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.connectionStatusView.setText("连接失败");
        this.activity.connectButton.setEnabled(true);
    }
}
