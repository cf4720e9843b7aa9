/*
 * Predicate matching a Device whose id equals the stored id; if a Device returns a null id, equals
 * throws NullPointerException.
 */
package app.manager;

import com.cyrivo.blsmy01.mvp.model.Device;

import java.util.function.Predicate;

public final class DeviceIdFilter implements Predicate {
    public final String deviceId;

    public DeviceIdFilter(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean test(Object obj) {
        return ((Device) obj).getDeviceId().equals(this.deviceId);
    }
}
