/*
 * Matches devices by id: test casts its argument to Device and compares ids with equals. The
 * tested device's id must therefore be non-null.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.function.Predicate;

public final class DeviceIdMatchPredicate implements Predicate {
    public final Device device;

    public DeviceIdMatchPredicate(Device device) {
        this.device = device;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Device device = this.device;
        return ((Device) obj).getDeviceId().equals(device.getDeviceId());
    }
}
