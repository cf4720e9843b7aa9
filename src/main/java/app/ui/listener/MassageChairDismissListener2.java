/*
 * When the warning dialog is dismissed, clears the activity's reconnecting flag and drops its
 * reference to that dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairDismissListener2 implements DialogInterface.OnDismissListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairDismissListener2(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.reconnecting = false;
        activity.warningDialog = null;
    }
}
