/*
 * Maps the sleep slider's progress 0 to 3 through a table of minutes and passes the result to
 * SettingsFragment.applySleepTime while the user drags, then shows a toast with the final choice
 * when the drag ends.
 */
package app.massage.ui;

import android.widget.SeekBar;
import android.widget.Toast;

import com.cyrivo.blsmy01.R;

/**
 * 休眠时间调节（滑动条调节→保存设置，通过系统Settings控制屏幕超时时间并由系统实现息屏/休眠）
 */
public class SleepTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment owner;

    public SleepTimeSeekListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Same table as SettingsFragment.onActivityResult. This callback runs for every step
            // of a drag, so applySleepTime can run several times per gesture.
            int[] sleepTimes = {SettingsFragment.DEFAULT_INDEX, 1, 5, 15};
            int sleepMinutes = sleepTimes[progress];
            
            owner.applySleepTime(progress, sleepMinutes);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the bar's final progress. Zero minutes shows the never-sleep text; otherwise the
        // minutes fill the format string, so progress 3 shows 15.
        int progress = seekBar.getProgress();
        int[] sleepTimes = {SettingsFragment.DEFAULT_INDEX, 1, 5, 15};
        int sleepMinutes = sleepTimes[progress];
        Toast.makeText(owner.getContext(), 
                sleepMinutes == SettingsFragment.DEFAULT_INDEX 
                    ? owner.getString(R.string.screen_never_sleep)
                    : String.format(owner.getString(R.string.screen_sleep_time_set), sleepMinutes), 
                Toast.LENGTH_SHORT).show();
    }
}
