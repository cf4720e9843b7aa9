/*
 * Shows one toast at a time: it cancels whichever toast ToastUtils last stored and replaces it
 * with a new one. ToastUtils posts it to the main thread, where it runs.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastRunnable implements Runnable { // 在UI线程显示Toast的Runnable

    public final Context context;

    public final String message;

    public final int duration;

    @Override
    public final void run() {
        final Context context = this.context; // local context
        final String message = this.message; // local message
        final int duration = this.duration; // local duration
        try {
            if (ToastUtils.currentToast != null) {
                ToastUtils.currentToast.cancel(); // 取消上一个Toast
            }
            // Stored back into the shared field so the next run can cancel this toast; any
            // exception is printed and swallowed.
            ToastUtils.currentToast = Toast.makeText(context.getApplicationContext(), message, duration);
            ToastUtils.currentToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShowToastRunnable(final Context context, final String message, final int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }
}
