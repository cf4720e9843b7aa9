/*
 * Shows a short toast saying the target service was not found, using the GATT callback's
 * MassageChairActivity as context.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

public final class TargetServiceMissingTask implements Runnable {
    public final MassageChairActivity.GattCallback outer;

    @Override
    public final void run() {
        Toast.makeText(outer.activity, "未找到目标服务", Toast.LENGTH_SHORT).show();
    }

    public TargetServiceMissingTask(MassageChairActivity.GattCallback outer) {
        this.outer = outer;
    }
}
