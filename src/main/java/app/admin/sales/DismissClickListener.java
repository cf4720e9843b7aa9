/*
 * View click handler that dismisses the AlertDialog given at construction, so that dialog must
 * already be created when this listener is built.
 */
package app.admin.sales;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dlg = this.dialog;
        int value = UserManagementFragment.placeholder;
        dlg.dismiss();
    }
}
