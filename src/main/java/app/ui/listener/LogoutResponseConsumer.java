/*
 * Handles the AuthResponse to the account request made from the user center. On success it tells
 * the user, clears the stored session, opens the login screen and finishes the hosting activity.
 * On failure it shows the server's message.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.model.AuthResponse;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LogoutResponseConsumer implements Consumer {
    public final UserCenterFragment fragment;

    public LogoutResponseConsumer(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        UserCenterFragment userCenterFragment = this.fragment;
        AuthResponse authResponse = (AuthResponse) obj;
        Objects.requireNonNull(userCenterFragment);
        // requireContext throws IllegalStateException when the fragment is detached, so the
        // response must arrive while the fragment is attached.
        if (authResponse.isSuccess()) {
            Toast.makeText(userCenterFragment.requireContext(), "账号注销成功，感谢您的使用", Toast.LENGTH_LONG).show();
            // The session is cleared before navigating, so it is already gone when the login
            // screen starts.
            userCenterFragment.sessionManager.clear();
            userCenterFragment.startActivity(new Intent(userCenterFragment.getContext(), LoginActivity.class));
            userCenterFragment.getActivity().finish();
            return;
        }
        Toast.makeText(userCenterFragment.requireContext(), authResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
