/*
 * Runnable that finishes service discovery on the massage control screen. It carries the status
 * and the GATT handle given to its constructor, and on success it passes the handle to the
 * activity to set up characteristics.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGatt;

import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

public final class GattConnectTask implements Runnable {
    public final MassageControlActivity activity;
    public final BluetoothGatt gatt;
    public final int status;

    /**
     * The constructor takes the status before the GATT handle, in the opposite order to the
     * fields.
     */
    public GattConnectTask(MassageControlActivity massageControlActivity, int status, BluetoothGatt bluetoothGatt) {
        this.activity = massageControlActivity;
        this.status = status;
        this.gatt = bluetoothGatt;
    }

    @Override
    public final void run() {
        MassageControlActivity massageControlActivity = this.activity;
        int status = this.status;
        BluetoothGatt bluetoothGatt = this.gatt;
        // Any other status shows the failure message and skips characteristic setup.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            massageControlActivity.setupCharacteristics(bluetoothGatt);
        } else {
            massageControlActivity.showToast("服务发现失败", true);
        }
    }
}
