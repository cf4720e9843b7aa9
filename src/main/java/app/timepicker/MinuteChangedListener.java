/*
 * Gives a short vibration through the dialog each time the minute wheel value changes; the old and
 * new values are not used.
 */
package app.timepicker;

import android.widget.NumberPicker;

public final class MinuteChangedListener implements NumberPicker.OnValueChangeListener { // 分钟选择器值改变监听器 (触发震动反馈)
    public final TimePickerDialog dialog;

    @Override
    public final void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        dialog.vibrate();
    }

    public MinuteChangedListener(final TimePickerDialog dialog) {
        this.dialog = dialog;
    }
}
