/*
 * Forwards a click to the owning TimerSettingDialog's actionListener when one is set, reading it
 * at tap time; the dialog stays open.
 */
package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ TimerSettingDialog owner;

    @Override
    public final void onClick(View view) {

        if (this.owner.actionListener != null) {
            this.owner.actionListener.onAction();
        }
    }

    public /* synthetic */ ActionClickListener(TimerSettingDialog owner) {
        this.owner = owner;
    }
}
