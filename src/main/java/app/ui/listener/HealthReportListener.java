/*
 * On click, opens HealthReportActivity from the user center fragment. requireContext() throws
 * IllegalStateException if the fragment is not attached.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.HealthReportActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

public final class HealthReportListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public HealthReportListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), HealthReportActivity.class));
    }
}
