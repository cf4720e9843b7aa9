/*
 * Matches any Device whose id equals the given device's id.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.function.Predicate;

public final class SameDeviceIdPredicate implements Predicate {
    public final Device device;

    public SameDeviceIdPredicate(final Device device) {
        this.device = device;
    }

    @Override
    public final boolean test(final Object obj) {
        final Device device = this.device;
        final Device other = (Device) obj;
        // Uses String.equals, so ids match only when they have the same case. The tested object
        // must be a Device, or the cast fails.
        return other.getDeviceId().equals(device.getDeviceId());
    }
}
