/*
 * Shows a short toast from any thread. Null context or message is ignored, and the work is posted
 * to a Handler on the main looper.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static Toast currentToast;

    public static Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程的Handler,用于切换Toast

    public static void showToast(final Context context, final String message) {
        if (context == null || message == null) { return; }

        mainHandler.post(new ShowToastRunnable(context, message, Toast.LENGTH_SHORT)); // 使用Handler在主线程中执行Toast
    }
}
