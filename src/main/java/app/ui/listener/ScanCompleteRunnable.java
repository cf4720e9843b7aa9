/*
 * Runnable that fills a text view with the scan-complete message and the number of scanned
 * devices.
 */
package app.ui.listener;

import android.widget.TextView;

import com.cyrivo.blsmy01.R;

/**
 * 扫描结束后显示找到的设备数量。
 */
public final class ScanCompleteRunnable implements Runnable {
    public final DeviceScanCallback2 owner;
    public final TextView countText;

    public ScanCompleteRunnable(DeviceScanCallback2 owner, TextView countText) {
        this.owner = owner;
        this.countText = countText;
    }

    @Override
    public final void run() {
        DeviceScanCallback2 scanCallback2 = owner;
        TextView textView = countText;
        // The count is read when run executes, not at construction; with 3 scanned devices, the
        // scan_complete format string receives 3.
        textView.setText(String.format(scanCallback2.fragment.getString(R.string.scan_complete), scanCallback2.fragment.scannedDevices.size()));
    }
}
