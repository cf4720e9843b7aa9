/*
 * Turns a numeric scan failure code into a message, shows it in the given status TextView and
 * repeats it in a short toast that adds a reminder to check Bluetooth settings; the
 * DeviceScanCallback2's fragment supplies both the prefix string and the toast context.
 */
package app.ui.listener;

import android.widget.TextView;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

public final class BluetoothScanFailRunnable implements Runnable {
    public final DeviceScanCallback2 presenter;
    public final int code;
    public final TextView statusView;

    @Override
    public final void run() {
        DeviceScanCallback2 presenter = this.presenter;
        int code = this.code;
        TextView statusView = this.statusView;
        
        // 根据错误码拼接扫描失败的原因
        final String scanFailText = presenter.fragment.getString(R.string.scan_fail);
        String errorMessage;
        // Codes 1001, 1002, 1003 and 1005 each get their own reason text; any other value, for
        // example 1004, falls to the unknown-error text.
        switch (code) {
            case 1003: errorMessage = scanFailText + ": 权限不足"; break;
            case 1001: errorMessage = scanFailText + ": 设备不支持BLE"; break;
            case 1002: errorMessage = scanFailText + ": 蓝牙未开启"; break;
            case 1005: errorMessage = scanFailText + ": 系统版本过低"; break;
            default:  errorMessage = scanFailText + ": 未知错误"; break;
        }
        
        // 更新 UI
        statusView.setText(errorMessage);
        Toast.makeText(presenter.fragment.getContext(), errorMessage + "，请检查蓝牙设置", Toast.LENGTH_SHORT).show();
    }

    public BluetoothScanFailRunnable(DeviceScanCallback2 deviceScanCallback2, int i, TextView textView) {
        this.presenter = deviceScanCallback2;
        this.code = i;
        this.statusView = textView;
    }
}
