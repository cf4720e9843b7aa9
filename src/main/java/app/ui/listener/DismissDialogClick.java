package app.ui.listener;

import android.view.View;

import d.b.c.i_2;

public final class DismissDialogClick implements View.OnClickListener {
        private final i_2 dialog;

        public DismissDialogClick(i_2 dialog) {
                this.dialog = dialog;
        }

        /**
         * Closes the dialog given at construction; the clicked view is not used.
         */
        @Override
        public final void onClick(View view) {
                i_2 dialog = this.dialog;
                dialog.dismiss();
        }
}
