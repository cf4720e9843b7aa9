/*
 * Shows a short toast with the product-suggestion text instead of opening a screen. Both the
 * context and the string come from the fragment, so it must be attached when clicked.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserCenterSuggestionListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterSuggestionListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.user_center_enter_product_suggestion), Toast.LENGTH_SHORT).show();
    }
}
