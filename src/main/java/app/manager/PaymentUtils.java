/*
 * Keeps one WeChat API instance in a static field; the static block runs once, when the class
 * first initializes.
 */
package app.manager;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.concurrent.Executors;

public class PaymentUtils {
    public static IWXAPI wxApi;

    static {
        // 后台任务线程池
        Executors.newSingleThreadExecutor();

        // 主线程 Handler
        new Handler(Looper.getMainLooper());
    }
}
