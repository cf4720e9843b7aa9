/*
 * Dismisses the AlertDialog it was built with when the bound view is clicked; the dialog is fixed
 * at construction.
 */
package app.ui.listener;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }
}
