/*
 * Handles taps on the user-center avatar. A logged-in user gets a dialog with an album item and a
 * take-photo item, and the choice goes to AvatarPickDialogClick; anyone else gets a short login
 * prompt.
 */
package app.ui.listener;

import android.widget.Toast;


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
        // Login state is read from the fragment's sessionManager at tap time, so a login that
        // happens after this listener is created is picked up.
        if (fragment.sessionManager.isLoggedIn()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(fragment.getString(
                    R.string.user_center_select_avatar));
            // setItems reports the chosen position, so this order gives the album index 0 and the
            // camera index 1, and AvatarPickDialogClick has to use the same order.
            String[] items = new String[] {
                    fragment.getString(
                            R.string.select_from_album),
                    fragment.getString(
                            R.string.take_photo)
            };
            AvatarPickDialogClick itemClick = new AvatarPickDialogClick(
                    fragment);
            androidx.appcompat.app.AlertDialog.Builder params = builder;
            params.setItems(items, itemClick);
            // A null listener makes Cancel just close the dialog.
            builder.setNegativeButton(fragment.getString(R.string.cancel), null);
            builder.create().show();
        } else {
            Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(
                            R.string.user_center_please_login_first),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
