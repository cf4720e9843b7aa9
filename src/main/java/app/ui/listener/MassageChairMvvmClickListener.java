/*
 * Click handler that switches the massage-chair activity to its settings page by calling
 * showSettingsPage.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairMvvmClickListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairMvvmClickListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showSettingsPage();
    }
}
