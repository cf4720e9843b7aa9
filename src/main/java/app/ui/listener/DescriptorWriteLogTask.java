/*
 * Logs the result of a Bluetooth GATT descriptor write at debug level, with localized success text
 * or a failure message built from the status.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class DescriptorWriteLogTask implements Runnable {
    public final DeviceCenterFragment.BleCallback callback;
    public final int status;

    public DescriptorWriteLogTask(DeviceCenterFragment.BleCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        // The failure string is used as a String.format pattern with the status as its only
        // argument, unlike the characteristic-write log, which appends the status.
        android.util.Log.d("HealthCenterFragment",
                status == BluetoothGatt.GATT_SUCCESS ? callback.fragment.getString(R.string.descriptor_write_success) :
                        String.format(callback.fragment.getString(R.string.descriptor_write_fail), status));
    }
}
