/*
 * Handles the attention dialog's confirm button. With a confirm listener set, it unwraps the
 * listener as a DeviceConnectCallback, records that the attention dialog has been shown, and opens
 * the massage chair screen for that callback's device.
 */
package app.sleep.dialog;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.manager.AppPreferences;
import app.ui.listener.DeviceConnectCallback;

public final /* synthetic */ class AttentionConfirmListener implements View.OnClickListener {
    public final /* synthetic */ AttentionDialog dialog;

    @Override
    public final void onClick(View view) {
        AttentionDialog dialog = this.dialog;
        if (dialog.confirmListener != null) {
            DeviceConnectCallback connectCallbackListener = (DeviceConnectCallback) dialog.confirmListener;
            DeviceCenterFragment fragment = connectCallbackListener.fragment;
            Device device = connectCallbackListener.device;
            // The flag is written before navigating, and apply keeps the write off the click path.
            AppPreferences.getInstance(fragment.getContext()).prefs.edit().putBoolean("attention_dialog_shown", true).apply();
            fragment.openMassageChairActivity(device);
        }
        // Reached with or without a listener, so confirm closes the dialog in both cases.
        dialog.dismiss();
    }

    public /* synthetic */ AttentionConfirmListener(AttentionDialog dialog) {
        this.dialog = dialog;
    }
}
