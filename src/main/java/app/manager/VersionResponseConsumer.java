/*
 * Handles a successful version response by comparing the server's version code against the
 * built-in current code 4 and calling exactly one listener method. A higher code goes to
 * onUpdateAvailable2, unless it equals the code saved by ignoreVersion and the update is not
 * forced, in which case onNoUpdate2 is called. An equal or lower code also calls onNoUpdate2, and
 * a null response calls onError. The listener is read from the manager at each decision point, and
 * when it is null the outcome is only logged.
 */
package app.manager;

import android.content.Context;
import android.util.Log;

import com.cyrivo.blsmy01.network.ApiService;

import io.reactivex.functions.Consumer;

public final class VersionResponseConsumer implements Consumer {
    public final AppUpdateManager manager;

    public VersionResponseConsumer(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object obj) {
        ApiService.VersionResponse versionResponse = (ApiService.VersionResponse) obj;
        Log.d("UpdateManager", "版本信息响应成功");

        if (versionResponse == null) {
            Log.e("UpdateManager", "版本信息为null");
            AppUpdateManager.UpdateListener listener = manager.listener;
            if (listener != null) {
                listener.onError("获取版本信息失败");
            }
            return;
        }

        Log.d("UpdateManager", "版本信息: version=" + versionResponse.getVersion() +
            ", version_code=" + versionResponse.getVersion_code() +
            ", update_url=" + versionResponse.getUpdate_url());

        int latestVersionCode = versionResponse.getVersion_code();
        String latestVersion = versionResponse.getVersion();

        // 当前安装的版本
        String currentVersion = "1.6.0";
        // Only the codes are compared, and version names are just logged and passed on: a server
        // code of 5 takes the update path, while 4 or lower is treated as current.
        int currentVersionCode = 4;

        Log.d("UpdateManager", "版本比较: 当前版本=" + currentVersion + "(" + currentVersionCode + ")" +
            ", 最新版本=" + latestVersion + "(" + latestVersionCode + ")");

        AppUpdateManager.UpdateListener listener;
        if (latestVersionCode > currentVersionCode) {
            // 检查是否已忽略该版本
            if (!versionResponse.isForce_update()
                    && manager.context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
                            .getInt("ignored_version_code", -1) == latestVersionCode) {
                Log.d("UpdateManager", "用户已忽略版本 " + latestVersionCode + "，跳过更新提示");
                listener = manager.listener;
                if (listener == null) {
                    return;
                }
                listener.onNoUpdate2(currentVersion);
                return;
            }
            Log.d("UpdateManager", "发现新版本，准备显示更新对话框");
            listener = manager.listener;
            if (listener != null) {
                listener.onUpdateAvailable2(new AppUpdateManager.UpdateInfo(
                    currentVersion,
                    latestVersion,
                    latestVersionCode,
                    versionResponse.getUpdate_url(),
                    versionResponse.getChangelog(),
                    versionResponse.isForce_update()
                ));
                return;
            }
        } else {
            Log.d("UpdateManager", "当前已是最新版本");
            listener = manager.listener;
            if (listener != null) {
                listener.onNoUpdate2(currentVersion);
                return;
            }
        }
        // Reached only when the chosen branch found no listener; the skipped-version branch
        // returns earlier without logging this.
        Log.w("UpdateManager", "onUpdateListener为空，无法回调");
    }
}
