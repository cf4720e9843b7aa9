/*
 * Tracks the chair's power from each MassageChairState; powerOn is true only when getPower()
 * returns 1. pending keeps the previous value, so the "设备已关机" toast appears only on a change from
 * on to off. Null states are ignored.
 */
package app.massage.ui;

import com.cyrivo.blsmy01.mvp.model.MassageChairState;

import java.util.Objects;

public final class PowerStateObserver implements androidx.lifecycle.Observer {
    public final HomeFragment2 fragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment2 fragment = this.fragment;
        MassageChairState massageChairState = (MassageChairState) obj;
        Objects.requireNonNull(fragment);
        if (massageChairState != null) {
            boolean z = massageChairState.getPower() == 1;
            fragment.powerOn = z;
            if (fragment.pending && !z) {
                fragment.showToast("设备已关机");
            }
            fragment.pending = z;
        }
    }

    public PowerStateObserver(HomeFragment2 fragment2) {
        this.fragment = fragment2;
    }
}
