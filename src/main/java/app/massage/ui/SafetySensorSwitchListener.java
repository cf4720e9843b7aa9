/*
 * Reacts to the safety sensor switch. Unless the fragment is applying device state, it shows a
 * toast for the new state, saves it under "settings_safety_sensor", and sends command 0x12 with
 * value 0x00 to the host activity. The same bytes are sent for on and off.
 */
package app.massage.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * 安全传感器开关切换监听器
 */
public final class SafetySensorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SafetySensorSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While applyingDeviceState is true the change is ignored entirely: no toast, no saved value
        // and no command.
        if (fragment.applyingDeviceState) return;
        Toast.makeText(
                fragment.getContext(),
                fragment.getString(isChecked ? R.string.safety_sensor_enabled : R.string.safety_sensor_disabled),
                Toast.LENGTH_SHORT).show();
        // apply() writes the preference in the background without waiting for the result.
        fragment.prefs.edit().putBoolean("settings_safety_sensor", isChecked).apply();
        // The command is skipped when the host is not MassageChairMVVMActivity, but the preference
        // has already been saved.
        if (fragment.getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity) fragment.getActivity()).sendCommand((byte) 0x12, (byte) 0x00);
        }
    }
}
