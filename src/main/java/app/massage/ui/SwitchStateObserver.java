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
            boolean z = massageState.sleepModeOn;
            boolean z2 = massageState.safetyUnlocked;
            Boolean bool = settingsFragment.volumeCache;
            // A null cache counts as changed, so the first status received always reaches the
            // switches.
            boolean z3 = bool != null && z == bool.booleanValue();
            Boolean bool2 = settingsFragment.safetyCache;
            boolean z4 = bool2 != null && z2 == bool2.booleanValue();
            boolean z5 = !z3;
            boolean z6 = !z4;
            if (z5 || z6) {
                // Both caches are refreshed together, even when only one value changed.
                settingsFragment.volumeCache = Boolean.valueOf(z);
                settingsFragment.safetyCache = Boolean.valueOf(z2);
                // Set while the switches change from device state. The finally block clears it
                // even if a call throws.
                settingsFragment.sleepModeDirty = true;
                try {
                    if (z5) {
                        Switch sleepSwitch = settingsFragment.sleepModeSwitch;
                        // The switch and the preference are touched only when the switch exists
                        // and differs, which avoids redundant writes.
                        if (sleepSwitch != null && sleepSwitch.isChecked() != z) {
                            settingsFragment.sleepModeSwitch.setChecked(z);
                            settingsFragment.prefs.edit().putBoolean("settings_sleep_mode", z).apply();
                        }
                    }
                    if (z6) {
                        Switch safetySwitch = settingsFragment.safetySensorSwitch;
                        if (safetySwitch != null && safetySwitch.isChecked() != z2) {
                            settingsFragment.safetySensorSwitch.setChecked(z2);
                            settingsFragment.prefs.edit().putBoolean("settings_safety_sensor", z2).apply();
                        }
                    }
                } finally {
                    settingsFragment.sleepModeDirty = false;
                }
            }
        }
    }

    public SwitchStateObserver(SettingsFragment host) {
        this.host = host;
    }
}
