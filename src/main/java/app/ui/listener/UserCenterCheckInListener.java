/*
 * Launches the check-in screen from the user center through the fragment's startActivity.
 * requireContext throws IllegalStateException when the fragment is detached, so the click must
 * come while it is attached.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.CheckInActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserCenterCheckInListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterCheckInListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens CheckInActivity, using fragment.requireContext() as the Intent context.
        fragment.startActivity(new Intent(fragment.requireContext(), CheckInActivity.class));
    }
}
