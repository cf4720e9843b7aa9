/*
 * Shows a toast on the MVVM massage chair activity when run, choosing LENGTH_LONG if longDuration
 * is set.
 */
package app.ui.listener;

/**
 * 在 UI 线程弹出 Toast；Activity 正在结束、已销毁或视图绑定为空时跳过。
 */
public final class ShowToastRunnable implements Runnable {

    private final com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity;
    private final String message;
    private final boolean longDuration;

    public ShowToastRunnable(
            com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity activity,
            String message,
            boolean longDuration) {
        this.activity = activity;
        this.message = message;
        this.longDuration = longDuration;
    }

    @Override
    public void run() {
        // The runnable may run after teardown; a finishing or destroyed activity, or a null
        // binding, means the message is silently dropped.
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.binding != null) {
            android.widget.Toast.makeText(activity, message,
                    longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
