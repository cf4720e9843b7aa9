/*
 * Builds a scan failure message from string resources for a numeric error code, writes it to the
 * status TextView and shows it in a toast through the scan_fail_check_bluetooth format. All text
 * comes from the fragment held by the DeviceScanListener.
 */
package app.ui.listener;

import android.widget.TextView;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment.DeviceScanListener;

public final class ScanFailureRunnable implements Runnable {
    public final DeviceScanListener callback;
    public final int errorCode;
    public final TextView statusView;

    @Override
    public final void run() {
        DeviceScanListener callback = this.callback;
        int errorCode = this.errorCode;
        TextView statusView = this.statusView;
        
        String errorPrefix = callback.fragment.getString(R.string.scan_fail);

        StringBuilder builder;
        String errorMessage;
        // Codes 1001, 1002, 1003 and 1005 pick their own reason resource; any other code uses
        // unknown_error_reason. Each branch starts the builder with the same scan_fail prefix
        // followed by ": ".
        if (errorCode == 1001) {
            builder = new StringBuilder().append(errorPrefix).append(": ");
            errorMessage = callback.fragment.getString(R.string.ble_not_supported_reason);
        } else if (errorCode == 1002) {
            builder = new StringBuilder().append(errorPrefix).append(": ");
            errorMessage = callback.fragment.getString(R.string.bluetooth_off_reason);
        } else if (errorCode == 1003) {
            builder = new StringBuilder().append(errorPrefix).append(": ");
            errorMessage = callback.fragment.getString(R.string.permission_denied_reason);
        } else if (errorCode == 1005) {
            builder = new StringBuilder().append(errorPrefix).append(": ");
            errorMessage = callback.fragment.getString(R.string.api_level_low_reason);
        } else {
            builder = new StringBuilder().append(errorPrefix).append(": ");
            errorMessage = callback.fragment.getString(R.string.unknown_error_reason);
        }

        builder.append(errorMessage);
        // For 1002 the result is the scan_fail text, then ": ", then bluetooth_off_reason.
        String finalErrorMessage = builder.toString();
        statusView.setText(finalErrorMessage);

        Toast.makeText(
                callback.fragment.getContext(),
                String.format(callback.fragment.getString(R.string.scan_fail_check_bluetooth), finalErrorMessage),
                Toast.LENGTH_SHORT
        ).show();
    }

    public ScanFailureRunnable(DeviceScanListener deviceScanListener, int errorCode, TextView statusView) {
        this.callback = deviceScanListener;
        this.errorCode = errorCode;
        this.statusView = statusView;
    }
}
