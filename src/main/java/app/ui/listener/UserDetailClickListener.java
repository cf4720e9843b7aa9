/*
 * Click handler in the user center that only shows a toast with the user-detail string and opens
 * no screen.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserDetailClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserDetailClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws if the fragment is detached when the click arrives.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.user_center_enter_user_detail), Toast.LENGTH_SHORT).show();
    }
}
