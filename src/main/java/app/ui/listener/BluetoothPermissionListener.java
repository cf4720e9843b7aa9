/*
 * Dialog button handler that asks for the runtime Bluetooth scan and connect permissions from the
 * device-center fragment. The answer comes back to that fragment's permission-result callback.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import java.util.Objects;

public final class BluetoothPermissionListener implements DialogInterface.OnClickListener {
    public final DeviceCenterFragment fragment;

    public BluetoothPermissionListener(DeviceCenterFragment deviceCenterFragment) {
        this.fragment = deviceCenterFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // These two permissions exist only from Android 12 (API S) onward, so on older versions
        // the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 100 is what the fragment's permission-result callback receives to
            // recognise this request.
            fragment.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 100);
        }
    }
}
