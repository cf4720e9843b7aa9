/*
 * Toggles the sleep instrument's link from one button. When connected, it closes the GATT link for
 * the stored address, clears the connection and power flags, and refreshes the UI. Otherwise it
 * hands off to the dialog's own connection start.
 */
package app.sleep.dialog;

import android.view.View;

import app.util.TextHelper;

public final class ConnectToggleListener implements View.OnClickListener {
    public final SleepInstrumentDialog dialog;

    @Override
    public final void onClick(View view) {
        SleepInstrumentDialog dialog = this.dialog;
        if (dialog.connected) {
            TextHelper.appendAndLog(TextHelper.newBuilder("disconnectDevice: "), dialog.deviceAddress, "SleepInstrumentDialog");
            // The GATT close is skipped if no address or manager is set, but the flags below are
            // still reset, so the UI shows disconnected either way.
            if (dialog.deviceAddress != null && dialog.bleManager != null) {
                dialog.bleManager.closeGatt(dialog.deviceAddress);
            }
            dialog.connected = false;
            dialog.connecting = false;
            // Power is cleared as well, so the switch refreshed below cannot stay on after a
            // disconnect.
            dialog.powerOn = false;
            dialog.updateConnectionUi(false);
            dialog.updateSwitch();
            return;
        }
        dialog.startConnection();
    }

    public ConnectToggleListener(SleepInstrumentDialog dialog) {
        this.dialog = dialog;
    }
}
