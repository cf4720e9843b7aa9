/*
 * Runnable that, when run, shows a long toast saying the connection failed and asking the user to
 * check the device and retry, taking its context from the held callback's activity field.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.ChartActivity;

/** Runnable that shows the connection failure toast for {@link ChartActivity.GattCallback}. */
public final class ChartConnectionErrorTask implements Runnable {
    public final ChartActivity.GattCallback callback;

    public ChartConnectionErrorTask(ChartActivity.GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.activity,
                "连接失败，请检查设备是否已断开并重新尝试",
                Toast.LENGTH_LONG).show();
    }
}
