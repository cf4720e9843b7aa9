/*
 * Click handler that returns the MassageChairMVVMActivity to its home fragment through
 * showHomeFragment, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairOnClickListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showHomeFragment();
    }

    public MassageChairOnClickListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }
}
