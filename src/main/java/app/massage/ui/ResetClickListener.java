/*
 * Routes a tap on the control fragment's reset button to the view model's sendPause, with no local
 * state change.
 */
package app.massage.ui;

import android.view.View;

// 复位按钮
public final class ResetClickListener implements View.OnClickListener {
    public final MassageControlFragment owner;

    public ResetClickListener(MassageControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.massageChairViewModel.sendPause();
    }
}
