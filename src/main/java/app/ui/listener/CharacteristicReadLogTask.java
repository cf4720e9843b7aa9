/*
 * Writes a debug log line for the result of a Bluetooth characteristic read, using the tag
 * "HealthCenterFragment" and text resources from the fragment reached through the callback's
 * this$0. It is built with a BleCallback and a GATT status, and it does only logging.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class CharacteristicReadLogTask implements Runnable {
    public final DeviceCenterFragment.BleCallback callback;
    public final int status;

    public CharacteristicReadLogTask(DeviceCenterFragment.BleCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        DeviceCenterFragment.BleCallback callback = this.callback;
        int status = CharacteristicReadLogTask.this.status;
        String tag = "HealthCenterFragment";
        // Success logs only the success text. Any other status is appended to the failure text.
        if (status == android.bluetooth.BluetoothGatt.GATT_SUCCESS) {
            Log.d(tag, callback.this$0.getString(R.string.characteristic_read_success));
            return;
        }
        // Failure text is the resource string followed directly by the raw status number, e.g.
        // status 8 gives the fail text with "8" appended and no separator.
        StringBuilder message = new StringBuilder();
        message.append(callback.this$0.getString(R.string.characteristic_read_fail));
        message.append(status);
        Log.d(tag, message.toString());
    }
}
