package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.MassageChairControlActivity;

/**
 * Shows a toast with the activity's currently selected timer duration in minutes. It only reports
 * the value and starts or changes nothing.
 */
public final class TimerSetClickListener implements View.OnClickListener {
    public final MassageChairControlActivity activity;

    public TimerSetClickListener(MassageChairControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageChairControlActivity m = TimerSetClickListener.this.activity;
        // 提示当前设置的定时时长
        int duration = m.selectedDuration;
        // String.format without a locale uses the default locale for the number.
        String message = String.format("定时已设置为 %d 分钟", duration);
        Toast.makeText(m, message, Toast.LENGTH_SHORT).show();
    }
}
