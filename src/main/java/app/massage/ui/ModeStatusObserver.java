/*
 * Passes each observed value to PositionAdjustFragment.updateStatus; a value that is not a
 * MassageState makes the cast throw.
 */
package app.massage.ui;

import androidx.lifecycle.Observer;

import app.bluetooth.MassageState;

public class ModeStatusObserver implements Observer {
    public final PositionAdjustFragment fragment;

    public ModeStatusObserver(PositionAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        fragment.updateStatus((MassageState) t);
    }
}
