/*
 * On tap from the wheel screen, sends command (6, 0), stops the wheel animation, cancels the idle
 * timer and navigates to the mode page.
 */
package app.massage.ui;

import android.view.View;

public final class StartMassageClickListener implements View.OnClickListener {
    public final MassageWheelFragment owner;

    public StartMassageClickListener(MassageWheelFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.viewModel.sendCommand((byte) 6, (byte) 0);
        owner.stopWheelAnimation();
        owner.cancelIdleTimer();
        owner.navigateToMode();
    }
}
