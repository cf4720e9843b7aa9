/*
 * Shared stateless formatter that shows an hour wheel value as at least two digits, so 9 becomes
 * "09" and 23 stays "23".
 */
package app.timepicker;

import android.widget.NumberPicker;

import java.util.Locale;

public final class TwoDigitFormatter implements NumberPicker.Formatter { // --- 小时选择器格式化器 (将 HH 值格式化为双位数字) ---
    public static final TwoDigitFormatter INSTANCE = new TwoDigitFormatter();

    @Override
    public final String format(final int value) {
        final String formatted = String.format(Locale.getDefault(), "%02d", TimePickerDialog.ZERO + value);

        return formatted;
    }
}
