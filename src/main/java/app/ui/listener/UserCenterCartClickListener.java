package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.CartActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * {@link UserCenterFragment} 中打开购物车的侦听器。
 */
public final class UserCenterCartClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterCartClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserCenterFragment userCenterFragment = fragment;
        // The Intent context comes from getContext(), whereas the check-in listener uses requireContext(); startActivity receives
        // the built Intent.
        Intent cartIntent = new Intent(userCenterFragment.getContext(), CartActivity.class);
        userCenterFragment.startActivity(cartIntent);
    }
}
