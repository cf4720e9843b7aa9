/*
 * Launches the massage chair screen from the user center, with the fragment itself starting the
 * activity. The fragment must be attached, because requireContext throws IllegalStateException
 * otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * Opens MassageChairActivity, using fragment.requireContext() as the Intent context.
 */
public final class UserCenterMassageListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterMassageListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), MassageChairActivity.class));
    }
}
