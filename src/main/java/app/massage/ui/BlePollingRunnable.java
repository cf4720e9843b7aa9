/*
 * Self-rescheduling poll that runs about every 100 ms on the detection fragment's handler until
 * navigated is set. Each tick reads the latest massage status, and if shoulderAdjust or
 * humanDetected is true it marks navigated and starts the move to the confirm page, which ends the
 * loop. Every fifth tick it also asks the connected GATT to read one characteristic of one
 * service. Every failure along that read path is logged and never thrown.
 */
package app.massage.ui;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;

import app.bluetooth.BleManager;
import app.bluetooth.MassageState;

import java.util.Objects;
import java.util.UUID;

/**
 * 每 100ms 轮询：若已跳转则停止；shoulderAdjust 或 humanDetected 为 true 时立即跳转；
 * 每 5 次主动读取一次蓝牙通知特征值。
 */
public class BlePollingRunnable implements Runnable {
    public final ShoulderDetectionFragment detection;
    /**
     * Counts ticks since construction and is never reset, so reads happen on ticks 5, 10, 15 and
     * so on.
     */
    public int pollCount;

    public BlePollingRunnable(ShoulderDetectionFragment detection) {
        this.detection = detection;
        this.pollCount = 0;
    }

    @Override
    public void run() {
        // navigated is shared with the fragment and the timeout runnable. Returning here without
        // reposting is what ends the loop.
        if (detection.navigated) {
            Log.d("DetectionFragment", "[检测] 主动轮询: 已跳转，停止轮询");
            return;
        }
        pollCount++;
        MassageState state = detection.viewModel.massageStatus.getValue();
        if (state != null && (state.shoulderAdjust || state.humanDetected)) {
            Log.d("DetectionFragment",
                    "[检测] 主动轮询发现shoulderAdjust=" + state.shoulderAdjust + ", humanDetected="
                            + state.humanDetected + "，立即处理");
            // Setting the flag before navigating makes the next tick of this and the timeout
            // runnable return at once.
            detection.navigated = true;
            Objects.requireNonNull(detection.viewModel);
            detection.navigateToPositionConfirm();
            return;
        }
        if (pollCount % 5 == 0) {
            BleManager ble = BleManager.getInstance(detection.requireContext());
            BluetoothGatt gatt = ble.connectedGatt;
            // When no GATT is connected, the read is skipped, but the tick is still logged and
            // rescheduled.
            if (gatt == null) {
                Log.e("BLEManager", "readNotifyCharacteristic: 没有连接的设备");
            } else {
                try {
                    BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                    if (service == null) {
                        Log.e("BLEManager", "readNotifyCharacteristic: 未找到服务");
                    } else {
                        BluetoothGattCharacteristic ch = service.getCharacteristic(UUID.fromString("0734594a-a8e7-4b1a-a6b1-cd5243059a57"));
                        if (ch == null) {
                            Log.e("BLEManager", "readNotifyCharacteristic: 未找到通知特征");
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && androidx.core.content.ContextCompat.checkSelfPermission(ble.context, android.Manifest.permission.BLUETOOTH_CONNECT) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                            Log.e("BLEManager", "readNotifyCharacteristic: 没有蓝牙连接权限");
                        } else {
                            // readCharacteristic only reports whether the request started; the
                            // value arrives later through the GATT callback, so only the flag is
                            // logged.
                            Log.d("BLEManager", "readNotifyCharacteristic: 主动读取特征值，成功=" + ble.connectedGatt.readCharacteristic(ch));
                        }
                    }
                } catch (Exception e) {
                    Log.e("BLEManager", "readNotifyCharacteristic: 发生异常: " + e.getMessage());
                }
            }
            Log.d("DetectionFragment", "[检测] 主动轮询第" + pollCount + "次，触发主动读取特征值");
        }
        // Posting at the end spaces ticks 100 ms plus run time apart. onDestroyView clearing the
        // handler also stops the loop.
        detection.handler.postDelayed(this, 100L);
    }
}
