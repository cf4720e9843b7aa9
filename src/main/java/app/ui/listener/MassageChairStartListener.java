/*
 * Click listener that asks the MVVM massage chair screen to send a command with power byte 0x01
 * and a second byte of 0; sendCommand builds the frame.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 发送启动指令的点击监听器
 */
public final class MassageChairStartListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairStartListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        // power=0x01启动
        activity.sendCommand((byte) 0x01, (byte) 0);
    }
}
