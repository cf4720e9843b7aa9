/*
 * Cancel button handler for PowerOffDialog. It calls cancelCallback if one is set, then dismisses,
 * so the callback runs while the dialog is still showing.
 */
package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class CancelClickListener implements View.OnClickListener {
    public final /* synthetic */ PowerOffDialog owner;

    @Override
    public final void onClick(View view) {
        PowerOffDialog dialog = this.owner;
        if (dialog.cancelCallback != null) {
            dialog.cancelCallback.onCancel();
        }
        dialog.dismiss();
    }

    public /* synthetic */ CancelClickListener(PowerOffDialog owner) {
        this.owner = owner;
    }
}
