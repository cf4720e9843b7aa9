/*
 * Closes the given edit dialog when its cancel button is tapped; the dialog is passed in by
 * UserEditDialogPresenter after the dialog is created.
 */
package app.admin.sales;

import android.app.AlertDialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dlg = this.dialog;
        int value = UserManagementFragment.placeholder;
        dlg.dismiss();
    }
}
