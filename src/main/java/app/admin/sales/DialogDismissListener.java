/*
 * Stateless button handler that dismisses whichever dialog it is attached to; because it keeps no
 * state, the one INSTANCE can be shared by any dialog.
 */
package app.admin.sales;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int value = UserManagementFragment.placeholder;
        dialog.dismiss();
    }

    public DialogDismissListener() {
    }
}
