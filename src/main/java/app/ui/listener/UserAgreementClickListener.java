/*
 * Click handler in the user center that opens the user agreement screen, building the intent from
 * the fragment's context and starting it through the fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.UserAgreementActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import java.util.Objects;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserAgreementClickListener(UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        UserCenterFragment userCenterFragment = this.fragment;
        Objects.requireNonNull(userCenterFragment);
        userCenterFragment.startActivity(new Intent(userCenterFragment.getContext(), UserAgreementActivity.class));
    }
}
