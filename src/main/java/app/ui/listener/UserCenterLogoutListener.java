/*
 * Logs out whichever dialog button reaches it, since the button index is not checked. It clears
 * the session, refreshes the shown username and avatar, then starts LoginActivity.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserCenterLogoutListener implements DialogInterface.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterLogoutListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The session is cleared before the two refreshes, so they run after the logout.
        fragment.sessionManager.clear();
        fragment.loadUsername();
        fragment.loadAvatar();
        fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
    }
}
