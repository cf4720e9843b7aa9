/*
 * Update handler for UpdateDialog. It calls listener.onUpdate if a listener is set, then dismisses
 * the dialog whether or not a listener exists.
 */
package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class PositiveClickListener implements View.OnClickListener {
    public final /* synthetic */ UpdateDialog owner;

    @Override
    public final void onClick(View view) {

        if (this.owner.listener != null) {
            this.owner.listener.onUpdate();
        }
        this.owner.dismiss();
    }

    public /* synthetic */ PositiveClickListener(UpdateDialog owner) {
        this.owner = owner;
    }
}
