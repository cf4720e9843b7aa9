/*
 * Confirm button handler for PowerOffDialog. It calls confirmCallback if one is set, then
 * dismisses, so the dialog closes whether or not a callback was registered.
 */
package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class ConfirmClickListener implements View.OnClickListener {
    public final /* synthetic */ PowerOffDialog owner;

    @Override
    public final void onClick(View view) {
        PowerOffDialog dialog = this.owner;
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onConfirm();
        }
        dialog.dismiss();
    }

    public /* synthetic */ ConfirmClickListener(PowerOffDialog owner) {
        this.owner = owner;
    }
}
