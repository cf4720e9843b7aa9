/*
 * Dismisses the massage control screen's current dialog on click. It reads activity.dialog at
 * click time, so it closes whichever dialog is stored there at that moment.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class MassageDismissClickListener implements View.OnClickListener {
    public final MassageControlActivity activity;

    public MassageDismissClickListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageControlActivity activity = this.activity;
        Dialog dialog = activity.dialog;
        dialog.dismiss();
    }
}
