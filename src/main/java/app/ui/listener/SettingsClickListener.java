/*
 * Settings click handler on the device center that only shows the settings_clicked string as a
 * short toast; it opens no screen and changes no state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final DeviceCenterFragment fragment;

    public SettingsClickListener(DeviceCenterFragment deviceCenterFragment) {
        this.fragment = deviceCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceCenterFragment deviceCenterFragment = this.fragment;
        Toast.makeText(deviceCenterFragment.getContext(), deviceCenterFragment.getString(R.string.settings_clicked), Toast.LENGTH_SHORT).show();
    }
}
