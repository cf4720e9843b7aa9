/*
 * On each click, sends a fixed command by passing the byte values 11 and 0 to the activity's
 * sendCommand.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 点击后向设备发送指令（11, 0）的监听。
 */
public final class SendCommandClickListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public SendCommandClickListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCommand((byte) 11, (byte) 0);
    }
}
