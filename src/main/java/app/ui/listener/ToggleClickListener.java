/*
 * Click handler that flips whether the account settings section of the user center is expanded,
 * then has the fragment redraw that section from the new flag.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class ToggleClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public ToggleClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        UserCenterFragment userCenterFragment = this.fragment;
        userCenterFragment.accountSettingsExpanded = !userCenterFragment.accountSettingsExpanded;
        userCenterFragment.updateAccountSettingsSection();
    }
}
