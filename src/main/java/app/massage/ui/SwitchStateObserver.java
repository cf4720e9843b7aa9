/*
 * Keeps the sleep mode and safety sensor switches of the settings page in step with device state
 * arriving through LiveData. Each state is compared with the fragment's cached values. Only when
 * one of them differs are the caches updated and the matching switch flipped and its preference
 * stored, with applyingDeviceState raised during the update.
 */
package app.massage.ui;

import android.widget.Switch;

import java.util.Objects;

import app.bluetooth.MassageState;

public final class SwitchStateObserver implements androidx.lifecycle.Observer {
    public final SettingsFragment host;

    @Override
    public final void onChanged(Object obj) {
        SettingsFragment settingsFragment = this.host;
        MassageState massageState = (MassageState) obj;
        Objects.requireNonNull(settingsFragment);
        if (massageState != null) {
            boolean sleepModeOn = massageState.sleepModeOn;
            boolean safetyUnlocked = massageState.safetyUnlocked;
            Boolean cachedSleepMode = settingsFragment.sleepModeCache;
            // A null cache counts as changed, so the first state received always runs the update.
            boolean sleepModeUnchanged = cachedSleepMode != null && sleepModeOn == cachedSleepMode.booleanValue();
            Boolean cachedSafety = settingsFragment.safetyCache;
            boolean safetyUnchanged = cachedSafety != null && safetyUnlocked == cachedSafety.booleanValue();
            boolean sleepModeChanged = !sleepModeUnchanged;
            boolean safetyChanged = !safetyUnchanged;
            if (sleepModeChanged || safetyChanged) {
                // Both caches take the new values even when only one changed or a switch is
                // missing.
                settingsFragment.sleepModeCache = Boolean.valueOf(sleepModeOn);
                settingsFragment.safetyCache = Boolean.valueOf(safetyUnlocked);
                // Raised around the setChecked calls and cleared in finally even if one throws, so
                // code reading it can tell these changes came from the device.
                settingsFragment.applyingDeviceState = true;
                try {
                    if (sleepModeChanged) {
                        Switch sleepSwitch = settingsFragment.sleepModeSwitch;
                        // Preferences are written only when the switch actually flips. Example: on
                        // the first state, with sleep on, the sleep switch off and safety already
                        // matching, the sleep switch turns on and stores true, and nothing is
                        // stored for safety.
                        if (sleepSwitch != null && sleepSwitch.isChecked() != sleepModeOn) {
                            settingsFragment.sleepModeSwitch.setChecked(sleepModeOn);
                            settingsFragment.prefs.edit().putBoolean("settings_sleep_mode", sleepModeOn).apply();
                        }
                    }
                    if (safetyChanged) {
                        Switch safetySwitch = settingsFragment.safetySensorSwitch;
                        if (safetySwitch != null && safetySwitch.isChecked() != safetyUnlocked) {
                            settingsFragment.safetySensorSwitch.setChecked(safetyUnlocked);
                            settingsFragment.prefs.edit().putBoolean("settings_safety_sensor", safetyUnlocked).apply();
                        }
                    }
                } finally {
                    settingsFragment.applyingDeviceState = false;
                }
            }
        }
    }

    public SwitchStateObserver(SettingsFragment host) {
        this.host = host;
    }
}
