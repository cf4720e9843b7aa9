/*
 * Seek bar listener for the massage chair control screen. Each progress change is stored in the
 * activity's strength field, and releasing the thumb shows that value as a percent in a toast.
 */
package app.ui.listener;

import android.widget.SeekBar;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

import java.util.Objects;

public class MassageChairSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final MassageChairControlActivity activity;

    public MassageChairSeekBarListener2(MassageChairControlActivity massageChairControlActivity) {
        this.activity = massageChairControlActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MassageChairControlActivity massageChairControlActivity = this.activity;
        // Stores the raw progress, so its range is whatever the seek bar's max allows; no command
        // is sent from here.
        massageChairControlActivity.strength = progress;
        Objects.requireNonNull(massageChairControlActivity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MassageChairControlActivity massageChairControlActivity = this.activity;
        // %d%% prints the number and then a literal percent sign, so a strength of 40 gives "40%".
        Toast.makeText(massageChairControlActivity, String.format("强度设置为: %d%%", Integer.valueOf(massageChairControlActivity.strength)), Toast.LENGTH_SHORT).show();
    }
}
