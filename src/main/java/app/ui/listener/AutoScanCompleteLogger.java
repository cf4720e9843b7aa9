/*
 * Runnable that DeviceScanCallback posts to the UI thread when a scan reports its device list; it
 * writes the auto_scan_complete string to the debug log under the tag DeviceCenterFragment.
 */
package app.ui.listener;

import android.util.Log;

import com.cyrivo.blsmy01.R;

/**
 * 自动扫描完成日志记录器
 * 
 * 记录自动扫描完成的日志
 */
public final class AutoScanCompleteLogger implements Runnable {
    
    public final DeviceScanCallback scanCallback;  // 设备扫描回调引用

    /**
     * 构造函数
     *
     * @param scanCallback 设备扫描回调
     */
    public AutoScanCompleteLogger(DeviceScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public final void run() {
        Log.d("DeviceCenterFragment", scanCallback.fragment.getString(R.string.auto_scan_complete));
    }
}
