/*
 * Clears the massage chair screen's posture dialog state when that dialog is dismissed. The flag
 * and the reference then no longer point at a closed dialog, so a new one can be shown later.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MassageChairMVVMActivity activity;

    public MassageDialogDismissListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MassageChairMVVMActivity activity = this.activity;
        activity.postureDialogShown = false;
        activity.postureDialog = null;
    }
}
