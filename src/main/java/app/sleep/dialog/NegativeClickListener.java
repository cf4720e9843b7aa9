/*
 * Cancel handler for UpdateDialog. It calls listener.onCancel if a listener is set, then
 * dismisses, so the dialog closes even without a listener.
 */
package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class NegativeClickListener implements View.OnClickListener {
    public final /* synthetic */ UpdateDialog owner;

    @Override
    public final void onClick(View view) {

        if (this.owner.listener != null) {
            this.owner.listener.onCancel();
        }
        this.owner.dismiss();
    }

    public /* synthetic */ NegativeClickListener(UpdateDialog owner) {
        this.owner = owner;
    }
}
