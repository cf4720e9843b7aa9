/*
 * Forwards each value from the observed LiveData to PositionAdjustFragment.updateLight; a value
 * that is not a DeviceStatus makes the cast throw.
 */
package app.massage.ui;

import androidx.lifecycle.Observer;

import app.bluetooth.DeviceStatus;

public class DeviceStatusObserver implements Observer {
    public final PositionAdjustFragment fragment;

    public DeviceStatusObserver(PositionAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        fragment.updateLight((DeviceStatus) t);
    }
}
