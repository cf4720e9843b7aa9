/*
 * Restarts the massage control screen's tick timer whenever its dialog is dismissed. This happens
 * whether the dismissal came from a button, a back press or any other path.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class MassageControlDismissListener implements DialogInterface.OnDismissListener {
    public final MassageControlActivity activity;

    public MassageControlDismissListener(MassageControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MassageControlActivity activity = this.activity;
        activity.startTickTimer();
    }
}
