/*
 * Forwards brightness slider moves to SettingsFragment.applyBrightness, which saves the percent
 * and applies it to the window and, when permitted, to the system setting.
 */
package app.massage.ui;

import android.widget.SeekBar;

/**
 * 屏幕亮度调节（滑动条，调节窗体亮度）
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment owner;

    public BrightnessSeekListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only touch-driven changes are applied; progress set from code is ignored here.
        if (fromUser) {
            owner.applyBrightness(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
