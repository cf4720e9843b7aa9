package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/** Runnable that shows the "write characteristic not found" toast for {@link MassageChairActivity.GattCallback}. */
public final class MassageChairWriteNotFoundTask implements Runnable {
    public final MassageChairActivity.GattCallback callback;

    public MassageChairWriteNotFoundTask(MassageChairActivity.GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Uses callback.activity as the toast context; the activity is read when run() executes,
        // not at construction.
        Toast.makeText(this.callback.activity, "未找到写特征", Toast.LENGTH_SHORT).show();
    }
}
