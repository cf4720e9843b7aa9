/*
 * Runnable that logs the outcome of a GATT descriptor write, choosing a success or failure string
 * resource through the callback's outer fragment.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class DescriptorWriteResultTask implements Runnable {
    public final DeviceCenterFragment.GattCallback fragmentHolder;
    /**
     * Status code reported for the write; GATT_SUCCESS is 0, and any other value takes the failure
     * branch.
     */
    public final int resultCode;

    public DescriptorWriteResultTask(DeviceCenterFragment.GattCallback fragmentHolder, int resultCode) {
        this.fragmentHolder = fragmentHolder;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        String message;
        if (resultCode == BluetoothGatt.GATT_SUCCESS) {
            message = fragmentHolder.outer.getString(R.string.descriptor_write_success);
        } else {
            // The failure string is used as a format pattern, and the status code is inserted
            // through its format specifier.
            message = String.format(
                    fragmentHolder.outer.getString(R.string.descriptor_write_fail),
                    resultCode
            );
        }
        Log.d("HealthCenterFragment", message);
    }
}
