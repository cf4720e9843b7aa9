/*
 * When the dialog is dismissed, restarts the activity's timer and then records user activity. Both
 * run on every dismissal, whatever closed the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairDismissRefreshListener implements DialogInterface.OnDismissListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairDismissRefreshListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.startTimer();
        activity.recordUserActivity();
    }
}
