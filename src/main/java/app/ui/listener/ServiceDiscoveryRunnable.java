/*
 * After service discovery on ChartActivity's GATT connection, looks up the fff0 service and its
 * fff1 characteristic, turns on notifications for it and starts the periodic chart refresh once.
 * Nothing happens if the GATT is already gone.
 */
package app.ui.listener;

import android.bluetooth.BluetoothGattDescriptor;
import android.content.SharedPreferences;

import com.cyrivo.blsmy01.mvp.ui.ChartActivity;

import java.util.UUID;

public final class ServiceDiscoveryRunnable implements Runnable {
    public final ChartActivity.GattCallback outer;

    @Override
    public final void run() {
        ChartActivity.GattCallback outer = this.outer;

        ChartActivity activity = outer.activity;

        if (activity.bluetoothGatt != null) {
            SharedPreferences sharedPreferences = ChartActivity.hrPreferences;
            activity.gattService = activity.bluetoothGatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
            // the service may be missing on the device; treat it like a missing characteristic
            activity.notifyCharacteristic = activity.gattService != null
                    ? activity.gattService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"))
                    : null;
            if (activity.notifyCharacteristic != null) {
                // setCharacteristicNotification only enables local delivery; writing
                // ENABLE_NOTIFICATION_VALUE to the 2902 descriptor asks the device itself to start
                // sending notifications.
                activity.bluetoothGatt.setCharacteristicNotification(activity.notifyCharacteristic, true);
                BluetoothGattDescriptor descriptor = activity.notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                activity.bluetoothGatt.writeDescriptor(descriptor);
                System.out.println("发现服务...");
                // statusPolling keeps repeated discoveries from stacking extra refresh tasks: only
                // the first one posts ChartRefreshTask2 on statusHandler, 2000 ms later.
                if (!activity.statusPolling) {
                    activity.statusPolling = true;
                    ChartRefreshTask2 refreshTask = new ChartRefreshTask2(activity);
                    activity.statusHandler.postDelayed(refreshTask, 2000);
                }
            } else {
                // Reached when either the service or its characteristic is absent.
                System.out.println("未发现服务");
            }
        }
    }

    public ServiceDiscoveryRunnable(ChartActivity.GattCallback outer) {
        this.outer = outer;
    }
}
