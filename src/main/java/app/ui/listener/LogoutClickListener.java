/*
 * Asks the user to confirm logging out, building the dialog through AppUtils.showConfirmDialog
 * with the localized title, message and button texts.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import app.util.AppUtils;

/**
 * UserCenterFragment 里「退出登录」按钮的点击监听：弹出退出登录确认框。
 */
public final class LogoutClickListener implements View.OnClickListener {

    public final UserCenterFragment fragment;

    public LogoutClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // UserCenterLogoutListener receives the confirm action. The helper returns the dialog,
        // which is shown right away.
        UserCenterFragment owner = fragment;
        // 显示确认对话框
        AppUtils.showConfirmDialog(
                owner.getActivity(),
                owner.getString(R.string.logout),
                owner.getString(R.string.confirm_logout),
                owner.getString(R.string.confirm),
                owner.getString(R.string.cancel),
                new UserCenterLogoutListener(owner)
        ).show();
    }
}
