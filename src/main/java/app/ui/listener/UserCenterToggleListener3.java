/*
 * Flips the fragment's legalAboutExpanded flag on each click, then has updateLegalSection apply
 * it, so two clicks return to the starting state.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserCenterToggleListener3 implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterToggleListener3(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.legalAboutExpanded = !fragment.legalAboutExpanded;
        fragment.updateLegalSection();
    }
}
