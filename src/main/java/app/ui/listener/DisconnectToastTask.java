/*
 * Shows a toast saying the connection dropped, with the GATT status code turned into readable text
 * by MassageChairActivity.describeGattStatus.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * 在主线程以 Toast 显示连接断开及其状态码描述的 Runnable。
 */
public final class DisconnectToastTask implements Runnable {
    /**
     * Callback whose activity provides both the context for the status text and the context for
     * the toast.
     */
    public final MassageChairActivity.GattCallback owner;
    public final int status;

    public DisconnectToastTask(MassageChairActivity.GattCallback owner, int status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void run() {
        MassageChairActivity.GattCallback o = owner;
        int s = status;
        String statusDescription = MassageChairActivity.describeGattStatus(o.activity, s);

        Toast.makeText(o.activity, "连接断开: " + statusDescription, Toast.LENGTH_SHORT).show();
    }
}
