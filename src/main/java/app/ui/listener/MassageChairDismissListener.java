/*
 * Dismisses the massage-chair activity's warning dialog when the bound view is clicked. The dialog
 * field is read without a null check, so the dialog must already exist.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairDismissListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairDismissListener(MassageChairMVVMActivity massageChairMVVMActivity) {
        this.activity = massageChairMVVMActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.warningDialog.dismiss();
    }
}
