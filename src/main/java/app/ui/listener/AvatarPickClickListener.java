package app.ui.listener;

import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.cyrivo.blsmy01.R;

/**
 * 用户中心头像的点击监听。
 *
 * <p>已登录时弹出「相册 / 拍照」选择框，选中项交给 {@link AvatarPickDialogClick}；
 * 未登录时 Toast 提示。
 */
public final class AvatarPickClickListener implements android.view.View.OnClickListener {

    private final com.cyrivo.blsmy01.mvp.ui.UserCenterFragment fragment;

    public AvatarPickClickListener(com.cyrivo.blsmy01.mvp.ui.UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View v) {
        // Logged-out users get a toast only, and no dialog is built.
        if (fragment.sessionManager.isLoggedIn()) {
            d.b.c.i_2.a builder = new d.b.c.i_2.a(fragment.t0());
            builder.a.d = fragment.E(
                    R.string.user_center_select_avatar);
            // Item order fixes the indexes: 0 is the album and 1 is the camera.
            String[] items = new String[] {
                    fragment.E(
                            R.string.select_from_album),
                    fragment.E(
                            R.string.take_photo)
            };
            AvatarPickDialogClick itemClick = new AvatarPickDialogClick(
                    fragment);
            // The items and their click listener are set directly on the builder's params. The
            // cancel button has no listener and only closes the dialog.
            AlertController.b_2 params = builder.a;
            params.l = items;
            params.n = itemClick;
            builder.c(fragment.E(R.string.cancel), null);
            builder.a().show();
        } else {
            Toast.makeText(
                    fragment.t0(),
                    fragment.E(
                            R.string.user_center_please_login_first),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
