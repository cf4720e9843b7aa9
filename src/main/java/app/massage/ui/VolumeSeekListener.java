/*
 * Saves the volume slider percent and scales it onto the system stream's volume range while the
 * user drags, then toasts the final percent when the drag ends.
 */
package app.massage.ui;

import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

import app.util.TextHelper;

/**
 * 音量调节（滑动条，写入 AudioManager.STREAM_SYSTEM）
 */
public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment owner;

    public VolumeSeekListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // 更新设置SharedPreferences
            TextHelper.putInt(owner.prefs, "settings_volume", progress);

            // 应用音量设置到系统
            AudioManager audioManager = owner.audioManager;
            // The percent is saved even when audioManager is null, so the slider still restores to
            // it although the system volume was not changed.
            if (audioManager != null) {
                try {
                    // 将0-100的进度值转换为系统音量范围
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                    // Truncates toward zero. With a maximum of 7, progress 50 gives 3, and any
                    // progress below 15 gives 0.
                    int systemVolume = (int) ((progress / 100.0) * maxVolume);
                    // Flag 0 changes the volume without showing the system volume panel.
                    owner.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, systemVolume, 0);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Shows the slider percent, not the scaled system volume.
        Toast.makeText(owner.getContext(), 
            String.format(owner.getString(R.string.volume_set_to), seekBar.getProgress()), 
            Toast.LENGTH_SHORT).show();
    }
}
