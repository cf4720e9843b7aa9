/*
 * Each click advances intensityLevel through 1 to 5 and wraps around, refreshes the strength icon,
 * then sends 0x48 with the new level.
 */
package app.massage.ui;

import android.view.View;

/**
 * 力度循环 (0x48)：intensityLevel 1-5 循环，更新 strength icon，sendCommand((byte)0x48, level)
 */
public final class LevelCycleClickListener implements View.OnClickListener {
    public final AirBagFragment fragment;

    public LevelCycleClickListener(AirBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // For example, 3 gives 3 % 5 + 1 = 4, while 5 wraps to 1, and 0 also gives 1.
        fragment.intensityLevel = (fragment.intensityLevel % 5) + 1;
        fragment.updateStrengthIcon();
        fragment.viewModel.sendCommand((byte) 0x48, (byte) fragment.intensityLevel);
    }
}
