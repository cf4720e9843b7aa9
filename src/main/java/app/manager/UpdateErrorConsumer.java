/*
 * Error handler for the version request that logs the throwable's message and passes it, with a
 * prefix, to the manager's listener, reading that listener at failure time so a null listener
 * means only the log remains.
 */
package app.manager;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class UpdateErrorConsumer implements Consumer {
    public final AppUpdateManager manager;

    public UpdateErrorConsumer(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Log.e("UpdateManager", "网络请求失败: " + error.getMessage());
        String errorMsg = "网络请求失败: " + error.getMessage();
        AppUpdateManager.UpdateListener listener = manager.listener;
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }
}
