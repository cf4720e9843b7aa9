/*
 * Shows a non-cancellable fault dialog for a chair error message, at most once for each distinct
 * message in a row, and not while the activity's reconnecting flag is set.
 */
package app.ui.listener;

import android.widget.Button;

import app.util.AppUtils;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairFaultDialogRunnable implements Runnable {
    public final MassageChairMVVMActivity activity;
    public final String message;

    @Override
    public final void run() {
        MassageChairMVVMActivity activity = this.activity;
        String message = this.message;

        // Skipped once the activity is finishing, destroyed or unbound, since a dialog cannot be
        // shown on a dead window.
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.binding != null) {
            if (activity.reconnecting || message.equals(activity.lastErrorMessage)) {
                return;
            }

            // Recording the message before showing means the same text is dropped on later runs,
            // even after this dialog closes, until lastErrorMessage changes.
            activity.lastErrorMessage = message;

            String title = activity.getString(R.string.mc_fault_dialog_title);
            String msg = activity.getString(R.string.mc_fault_dialog_message, message);
            String confirm = activity.getString(R.string.mc_confirm);
            activity.warningDialog = AppUtils.showConfirmDialog(activity, title, msg, confirm, null, null);
            activity.warningDialog.setCancelable(false);
            activity.warningDialog.setCanceledOnTouchOutside(false);
            activity.warningDialog.setOnDismissListener(new MassageChairDismissListener2(activity));

            activity.reconnecting = true;

            activity.warningDialog.show();

            // Button -1 is DialogInterface.BUTTON_POSITIVE; AlertDialog creates its buttons only
            // during show, so this lookup has to follow show.
            Button btnOk = activity.warningDialog.getButton(-1);
            if (btnOk != null) {
                btnOk.setOnClickListener(new MassageChairDismissListener(activity));
            }
        }
    }

    public MassageChairFaultDialogRunnable(MassageChairMVVMActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

}
