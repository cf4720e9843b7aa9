/*
 * Check-update button handler: shows a checking toast, installs a UserCenterUpdateListener2 for
 * this fragment on the shared AppUpdateManager and starts the check.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.manager.AppUpdateManager;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * 检查更新按钮点击监听器
 */
public final class UserCenterUpdateListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterUpdateListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        UserCenterFragment self = fragment;
        Log.d("UserCenterFragment", "checkUpdate() called");
        // requireContext throws IllegalStateException when the fragment is detached, so this call
        // stops such a click before any toast or check.
        self.requireContext();
        Toast.makeText(self.requireContext(), self.getString(R.string.update_checking), Toast.LENGTH_SHORT).show();
        AppUpdateManager updateManager = AppUpdateManager.getInstance(self.requireContext());
        // The listener is assigned before checkForUpdates starts, replacing any listener the
        // shared manager held.
        updateManager.listener = new UserCenterUpdateListener2(self);
        updateManager.checkForUpdates();
    }
}
