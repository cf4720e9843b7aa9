package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class UserCenterServiceListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public UserCenterServiceListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requireContext() throws if the fragment is detached. Otherwise a short toast shows the
        // service-center text, with no navigation.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.user_center_enter_service_center), Toast.LENGTH_SHORT).show();
    }
}
