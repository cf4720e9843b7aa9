package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.CheckInActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * {@link UserCenterFragment} 中打开签到页的侦听器。
 */
public final class UserCenterCheckInClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterCheckInClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserCenterFragment userCenterFragment = fragment;
        // The Intent context comes from requireContext(), whereas the cart listener uses getContext(); both hand the
        // Intent to F0.
        Intent checkInIntent = new Intent(userCenterFragment.requireContext(), CheckInActivity.class);
        userCenterFragment.startActivity(checkInIntent);
    }
}
