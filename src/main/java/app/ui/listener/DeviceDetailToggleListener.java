/*
 * A click flips the activity's device connected flag in memory only. It then toasts the new state
 * and refreshes the detail and button views. Nothing happens when no device is set.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceDetailActivity;

public final class DeviceDetailToggleListener implements View.OnClickListener {
    public final DeviceDetailActivity activity;

    public DeviceDetailToggleListener(DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.device == null) {
            return;
        }
        String message;
        if (activity.device.isConnected()) {
            activity.device.setConnected(false);
            message = activity.getString(R.string.device_disconnected);
        } else {
            activity.device.setConnected(true);
            message = activity.getString(R.string.device_connected);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // Both refreshes run after the flag flip, so the views read the new state.
        activity.updateDetails();
        activity.updateButtons();
    }
}
