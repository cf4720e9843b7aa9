/*
 * Runnable posted by DeviceScanCallback.onScanError that turns a scan error code into a short
 * reason. It passes that reason, after the auto_scan_fail string, to TextHelper.logBuilder with
 * the DeviceCenterFragment tag.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;

import app.util.TextHelper;

/**
 * 自动扫描失败日志记录器
 * 
 * 记录自动扫描失败的原因日志
 */
public final class AutoScanFailLogger implements Runnable {

    
    public final DeviceScanCallback scanCallback;  // 设备扫描回调引用
    public final int errorCode;                     // 错误码

    /**
     * 构造函数
     *
     * @param scanCallback 设备扫描回调
     * @param errorCode 错误码
     */
    public AutoScanFailLogger(DeviceScanCallback scanCallback, int errorCode) {
        this.scanCallback = scanCallback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        DeviceScanCallback scanCallback = this.scanCallback;
        int errorCode = this.errorCode;

        // The fragment string is read when run executes, so the fragment must still be attached
        // then; getString throws on a detached fragment.
        StringBuilder sb = TextHelper.newBuilder(scanCallback.fragment.getString(R.string.auto_scan_fail));
        
        String errorMsg;
        // Codes 1001, 1002, 1003 and 1005 map to BLE unsupported, Bluetooth off, missing
        // permission and OS too old; any other code, 1004 included, falls to the unknown-error
        // text.
        switch (errorCode) {
            case 1001:
                errorMsg = ": 设备不支持蓝牙BLE";
                break;
            case 1002:
                errorMsg = ": 蓝牙未开启";
                break;
            case 1003:
                errorMsg = ": 权限不足";
                break;
            case 1005:
                errorMsg = ": 系统版本过低";
                break;
            default:
                errorMsg = ": 未知错误";
                break;
        }

        TextHelper.logBuilder(sb, errorMsg, "DeviceCenterFragment");
    }
}
