package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.mvp.ui.PrivacyPolicyActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.util.Objects;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Opens the privacy policy from the user center, using the context returned by getContext() for the
        // intent.
        fragment.startActivity(new Intent(fragment.getContext(), PrivacyPolicyActivity.class));
    }

    public PrivacyPolicyClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }
}
