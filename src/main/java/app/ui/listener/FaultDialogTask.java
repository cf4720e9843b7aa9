/*
 * Runnable that shows a device fault in a modal confirm dialog on the massage control screen. It
 * builds the dialog from string resources with the fault text and attaches a dismiss listener and
 * a positive-button click listener. It also records state on the activity so that repeats are
 * skipped.
 */
package app.ui.listener;

import android.widget.Button;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

import app.util.AppUtils;

public final class FaultDialogTask implements Runnable {
    public final MassageControlActivity activity;
    public final String faultMessage;

    public FaultDialogTask(MassageControlActivity massageControlActivity, String faultMessage) {
        this.activity = massageControlActivity;
        this.faultMessage = faultMessage;
    }

    @Override
    public final void run() {
        MassageControlActivity massageControlActivity = this.activity;
        String faultMessage = this.faultMessage;
        // Skips when sending is already set or the message equals the last one shown. For example,
        // fault "E2" arriving twice shows once, and a later different fault shows only when
        // sending is false again.
        if (!massageControlActivity.sending && !faultMessage.equals(massageControlActivity.faultMessage)) {
            massageControlActivity.faultMessage = faultMessage;
            massageControlActivity.dialog = AppUtils.showConfirmDialog(massageControlActivity, massageControlActivity.getString(R.string.mc_fault_dialog_title), massageControlActivity.getString(R.string.mc_fault_dialog_message, faultMessage), massageControlActivity.getString(R.string.mc_confirm), null, null);
            // The back key and outside taps cannot close the dialog, so the confirm button is the
            // way out.
            massageControlActivity.dialog.setCancelable(false);
            massageControlActivity.dialog.setCanceledOnTouchOutside(false);
            massageControlActivity.dialog.setOnDismissListener(new MassageControlDismissListener2(massageControlActivity));
            massageControlActivity.sending = true;
            massageControlActivity.dialog.show();
            // -1 is DialogInterface.BUTTON_POSITIVE; the button exists only after show(), so its
            // listener is attached afterwards, and a null button is tolerated.
            Button button = massageControlActivity.dialog.getButton(-1);
            if (button != null) {
                button.setOnClickListener(new MassageDismissClickListener(massageControlActivity));
            }
        }
    }
}
