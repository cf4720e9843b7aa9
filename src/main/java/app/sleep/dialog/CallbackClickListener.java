/*
 * Forwards a click to the owning TimerSettingDialog's stopListener when one is set, checked at tap
 * time; the dialog is not dismissed.
 */
package app.sleep.dialog;

import android.view.View;

public final /* synthetic */ class CallbackClickListener implements View.OnClickListener {
    public final /* synthetic */ TimerSettingDialog owner;

    @Override
    public final void onClick(View view) {

        if (this.owner.stopListener != null) {
            this.owner.stopListener.onStop();
        }
    }

    public /* synthetic */ CallbackClickListener(TimerSettingDialog owner) {
        this.owner = owner;
    }
}
