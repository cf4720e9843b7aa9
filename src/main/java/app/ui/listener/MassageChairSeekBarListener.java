/*
 * Keeps the activity's session length in sync with the time SeekBar: every progress change stores
 * the minutes and rewrites the label.
 */
package app.ui.listener;

import android.widget.SeekBar;

import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

/**
 * MassageChairActivity 里时间 SeekBar 的拖动监听：记录所选分钟数并更新显示。
 */
public class MassageChairSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MassageChairActivity activity;

    public MassageChairSeekBarListener(MassageChairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so calls to setProgress from code also update defaultTime; for
        // example, progress 15 shows "15分钟".
        activity.defaultTime = progress;
        activity.timeValueView.setText(String.format("%d分钟", progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 开始拖动
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 停止拖动
    }
}
