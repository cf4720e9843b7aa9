/*
 * Reacts to the user's choice in the update dialog for one set of update info: accepting starts an
 * APK download through the app update manager and toasts the result, while cancelling marks that
 * version as ignored.
 */
package app.ui.listener;

import android.widget.Toast;

import app.manager.AppUpdateManager;
import app.sleep.dialog.UpdateDialog;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public class DownloadTaskListener implements UpdateDialog.UpdateListener {
    public final UserCenterFragment fragment;
    public final AppUpdateManager.UpdateInfo downloadInfo;

    public DownloadTaskListener(UserCenterFragment fragment, AppUpdateManager.UpdateInfo downloadInfo) {
        this.fragment = fragment;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onUpdate() {
        AppUpdateManager updateManager = AppUpdateManager.getInstance(fragment.requireContext());
        AppUpdateManager.UpdateInfo info = downloadInfo;
        long downloadId = updateManager.downloadApk(info.updateUrl, info.latestVersion);
        // A negative id from downloadApk counts as failure (invalid link); zero or more means the
        // download was started.
        String message = downloadId >= 0 ? "开始下载更新..." : "下载失败：下载链接无效";
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        // Records the version code so the manager can skip prompting for it again.
        AppUpdateManager.getInstance(fragment.requireContext()).ignoreVersion(downloadInfo.versionCode);
    }
}
