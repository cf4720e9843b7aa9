/*
 * Receives the outcomes of an app update check for the user center fragment. An available update
 * opens an UpdateDialog wired to a DownloadTaskListener. No update shows an "already latest"
 * toast. An error shows a toast with the failure message. Each callback first checks that the
 * fragment is added and has a context, since a result can arrive after the fragment leaves the
 * screen.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import app.manager.AppUpdateManager;
import app.sleep.dialog.UpdateDialog;

public class UserCenterUpdateListener2 implements AppUpdateManager.UpdateListener {
    public final UserCenterFragment fragment;


    public UserCenterUpdateListener2(UserCenterFragment fragment) {
        this.fragment = fragment;
    }
    // ==================== 升级相关回调 ====================
    @Override
    public void onUpdateAvailable2(AppUpdateManager.UpdateInfo updateInfo) {
        android.util.Log.d("UserCenterFragment", "onUpdateAvailable() called");
        // Without this guard, requireContext() below would throw if the fragment is detached.
        if (!fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        // 显示自定义升级提示弹窗
        UpdateDialog dialog = new UpdateDialog(fragment.requireContext(), updateInfo);
        // Set before show(), so the dialog's actions reach a DownloadTaskListener that holds the
        // same updateInfo.
        dialog.listener = new DownloadTaskListener(fragment, updateInfo);
        dialog.show();
    }

    @Override
    public void onNoUpdate2(String currentVersion) {
        android.util.Log.d("UserCenterFragment", "onNoUpdate() called, currentVersion=" + currentVersion);

        if (fragment.isAdded() && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.update_latest), Toast.LENGTH_SHORT).show();
        } else {
            // When detached, the result is only logged and the user sees nothing.
            android.util.Log.e("UserCenterFragment", "Fragment not added or context null, cannot show toast");
        }
    }

    @Override
    public void onError(String message) {
        android.util.Log.d("UserCenterFragment", "onCheckFailed() called, message=" + message);

        // A failure that arrives while the fragment is detached is dropped after the debug log.
        if (fragment.isAdded() && fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "检查更新失败: " + message, Toast.LENGTH_SHORT).show();
        }
    }
}
