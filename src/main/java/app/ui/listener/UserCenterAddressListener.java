/*
 * Launches the address list screen from the user center through the fragment's own startActivity.
 * requireContext throws IllegalStateException if the fragment is not attached when the click
 * arrives.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

/**
 * Opens AddressListActivity, using fragment.requireContext() as the Intent context.
 */
public final class UserCenterAddressListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterAddressListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), AddressListActivity.class));
    }
}
