/*
 * Runnable that reports a failed GATT write: it takes the activity from the GATT callback, turns
 * the status code into text with describeGattStatus and shows it in a short toast.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;
import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity.GattCallback;

public final class WriteFailureToastTask implements Runnable {
    public final GattCallback owner;
    public final int status;

    public WriteFailureToastTask(GattCallback gattCallback, int status) {
        this.owner = gattCallback;
        this.status = status;
    }

    @Override
    public final void run() {
        GattCallback gattCallback = this.owner;
        int status = this.status;
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(gattCallback.activity,
                new StringBuilder("数据写入失败: ").append(MassageChairActivity.describeGattStatus(gattCallback.activity, status)).toString(), 0).show();
    }
}
