/*
 * Click handler in the user center that opens ContactUsActivity from the fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.mvp.ui.ContactUsActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.util.Objects;

public final class UserCenterContactClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when built with a null fragment; requireContext below throws
        // IllegalStateException if the fragment is no longer attached.
        Objects.requireNonNull(this.fragment);

        Fragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.requireContext(), ContactUsActivity.class));
    }

    public UserCenterContactClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }
}
