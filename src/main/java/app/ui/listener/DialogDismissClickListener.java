package app.ui.listener;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final d.b.c.i_2 dialog;

    @Override
    public final void onClick(View view) {
        d.b.c.s dialog = this.dialog;
        // Clicking only dismisses the held dialog; nothing else happens.
        dialog.dismiss();
    }

    public DialogDismissClickListener(d.b.c.i_2 dialog) {
        this.dialog = dialog;
    }
}
