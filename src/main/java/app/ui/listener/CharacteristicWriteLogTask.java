/*
 * Logs the result of a Bluetooth GATT characteristic write at debug level, using localized success
 * or failure text read from the callback's fragment.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class CharacteristicWriteLogTask implements Runnable {
    public final DeviceCenterFragment.BleCallback callback;
    public final int status;

    public CharacteristicWriteLogTask(DeviceCenterFragment.BleCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        // Any status other than GATT_SUCCESS (0) has its raw code appended to the failure text, so
        // status 5 logs the fail string followed by 5.
        android.util.Log.d("HealthCenterFragment",
                status == BluetoothGatt.GATT_SUCCESS ?
                        callback.fragment.getString(R.string.characteristic_write_success) :
                        callback.fragment.getString(R.string.characteristic_write_fail) + status);
    }
}
