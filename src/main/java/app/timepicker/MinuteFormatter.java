/*
 * Shared stateless formatter that shows a minute wheel value as at least two digits, so 7 becomes
 * "07", using the default locale.
 */
package app.timepicker;

import android.widget.NumberPicker;

import java.util.Locale;

public final class MinuteFormatter implements NumberPicker.Formatter { // --- 分钟选择器格式化器 (将 mm 值格式化为双位数字) ---
    public static final MinuteFormatter INSTANCE = new MinuteFormatter();

    @Override
    public final String format(final int value) {
        final String formatted = String.format(Locale.getDefault(), "%02d", TimePickerDialog.ZERO + value);

        return formatted;
    }
}
