/*
 * Gives a short vibration through the dialog each time the hour wheel value changes; the old and
 * new values are not used.
 */
package app.timepicker;

import android.widget.NumberPicker;

public final class HourChangedListener implements NumberPicker.OnValueChangeListener { // 小时选择器值改变监听器 (触发震动反馈)
    public final TimePickerDialog dialog;

    @Override
    public final void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        dialog.vibrate();
    }

    public HourChangedListener(final TimePickerDialog dialog) {
        this.dialog = dialog;
    }
}
