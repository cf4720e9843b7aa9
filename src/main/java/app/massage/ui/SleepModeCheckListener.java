/*
 * Reacts to the sleep-mode switch. It shows an enabled or disabled toast, saves the checked value
 * under "settings_sleep_mode" and, when hosted by MassageChairMVVMActivity, sends command 8.
 */
package app.massage.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class SleepModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment settingsFragment2 = this.settingsFragment;
        // While applyingDeviceState is true, the change is ignored entirely: no toast, no saved
        // preference and no command.
        if (!settingsFragment2.applyingDeviceState) {
            Toast.makeText(settingsFragment2.getContext(), settingsFragment2.getString(isChecked ? R.string.sleep_mode_enabled : R.string.sleep_mode_disabled), Toast.LENGTH_SHORT).show();
            settingsFragment2.prefs.edit().putBoolean("settings_sleep_mode", isChecked).apply();
            // The command bytes are 8 and 0 whether the switch is checked or unchecked, so only
            // the saved preference records which way it moved. Outside that activity nothing is
            // sent, but the preference is still saved.
            if (settingsFragment2.getActivity() instanceof MassageChairMVVMActivity) {
                ((MassageChairMVVMActivity) settingsFragment2.getActivity()).sendCommand((byte) 8, (byte) 0);
            }
        }
    }

    public SleepModeCheckListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
