/*
 * Runnable that puts the massage chair screen back in its disconnected state: it resets the status
 * text and connect button, disables the power button and clears servicesReady.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * 按摩椅断开连接重置任务
 * 
 * 负责在设备断开后重置UI状态
 */
public final class MassageChairDisconnectReset implements Runnable {


    public final MassageChairActivity activity;  // 按摩椅Activity引用

    public MassageChairDisconnectReset(MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MassageChairActivity activity = this.activity;
        
        // These calls touch views, so this must run on the UI thread.
        activity.connectionStatusView.setText("未连接");
        activity.connectButton.setText("连接设备");
        activity.connectButton.setEnabled(true);
        activity.powerButton.setEnabled(false);
        activity.powerButton.setText("开启电源");
        activity.servicesReady = false;
    }
}
