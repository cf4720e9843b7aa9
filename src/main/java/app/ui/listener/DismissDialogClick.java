/*
 * Click listener that closes the AlertDialog given to its constructor; every click calls dismiss
 * on that same dialog.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClick implements View.OnClickListener {
        private final AlertDialog dialog;

        public DismissDialogClick(AlertDialog dialog) {
                this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
                AlertDialog dialog = this.dialog;
                dialog.dismiss();
        }
}
