/*
 * Dismiss listener that records user activity on the massage chair screen whenever the attached
 * dialog closes, whether by a button, the back key or code.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final MassageChairMVVMActivity activity;

    public DialogDismissListener2(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.recordUserActivity();
    }
}
