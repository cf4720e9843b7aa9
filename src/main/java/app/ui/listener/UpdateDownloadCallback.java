/*
 * Receives the update dialog's two outcomes for the splash screen. Confirming starts a background
 * APK download and shows a toast chosen by the returned id. For a non-forced update, both outcomes
 * then continue startup by calling loadRemoteConfig.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;
import app.manager.AppUpdateManager;
import app.sleep.dialog.UpdateDialog;

/**
 * 更新对话框的回调：确认时后台下载新版本，取消时忽略该版本并继续启动。
 */
public class UpdateDownloadCallback implements UpdateDialog.UpdateListener {
    public final SplashActivity activity;
    public final AppUpdateManager.UpdateInfo downloadInfo;

    public UpdateDownloadCallback(SplashActivity activity, AppUpdateManager.UpdateInfo downloadInfo) {
        this.activity = activity;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onUpdate() {
        AppUpdateManager instance = AppUpdateManager.getInstance(activity);
        AppUpdateManager.UpdateInfo highest = downloadInfo;
        long id = instance.downloadApk(highest.updateUrl, highest.latestVersion);
        String msg;
        int length;
        
        // downloadApk signals failure with a negative id, which gets the short invalid-link toast;
        // zero or more counts as a started download.
        if (id >= 0) {
            msg = "新版本正在后台下载，请查看通知栏进度";
            length = Toast.LENGTH_LONG;
        } else {
            msg = "下载失败：下载链接无效";
            length = Toast.LENGTH_SHORT;
        }
        Toast.makeText(activity, msg, length).show();
        // The download runs in the background, so a non-forced update lets startup continue.
        if (!downloadInfo.forceUpdate) {
            activity.loadRemoteConfig();
        }
    }

    @Override
    public void onCancel() {
        // Cancelling a forced update does nothing here, so startup does not continue; cancelling
        // an optional one records its version code as ignored before continuing.
        if (!downloadInfo.forceUpdate) {
            AppUpdateManager instance = AppUpdateManager.getInstance(activity);
            AppUpdateManager.UpdateInfo highest = downloadInfo;
            instance.ignoreVersion(highest.versionCode);
            activity.loadRemoteConfig();
        }
    }
}
