/*
 * Runnable that writes the scan-complete message into a status TextView. It fills the
 * scan_complete format string with the size of the fragment's scannedDevices as read when run
 * executes.
 */
package app.ui.listener;

import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment.DeviceScanListener;

/**
 * 扫描进度更新任务
 * 
 * 负责更新扫描进度UI
 */
public final class ScanProgressUpdater implements Runnable {
    
    public final DeviceScanListener callback;        // 扫描回调引用
    public final TextView statusText;          // 状态文本视图

    /**
     * 构造函数
     *
     * @param callback 扫描回调
     * @param statusText 状态文本视图
     */
    public ScanProgressUpdater(DeviceScanListener callback, TextView statusText) {
        this.callback = callback;
        this.statusText = statusText;
    }

    @Override
    public final void run() {
        DeviceScanListener callback = this.callback;
        TextView statusText = this.statusText;

        int count = callback.fragment.scannedDevices.size();
        // Example: three scanned devices put 3 into the format. setText must be called on the UI
        // thread.
        String statusMsg = String.format(
                callback.fragment.getString(R.string.scan_complete),
                Integer.valueOf(count)
        );
        statusText.setText(statusMsg);
    }
}
