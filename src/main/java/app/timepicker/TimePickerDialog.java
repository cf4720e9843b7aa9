/*
 * Dialog for picking an hour and minute on two wheel pickers, with a short vibration on each
 * change. The constructor only stores the initial time and the listener, and onCreate builds the
 * views. onCreate sets the ranges 0–23 and 0–59, restyles the wheels through reflection on private
 * NumberPicker fields, and attaches the listener classes. Those listener classes hold this dialog
 * and read its pickers, listener and vibrate() directly.
 */
package app.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.Scroller;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;

import java.lang.reflect.Field;

public class TimePickerDialog extends Dialog {

    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public Vibrator vibrator;
    public int initialHour;
    public int initialMinute;
    /**
     * The confirm button uses this only to reach the target activity; when it is null, confirm
     * just closes the dialog.
     */
    public OnTimeSelectedListener listener;

    /**
     * Added to every picker value; since it is 0, the sums leave values unchanged.
     */
    public static final int ZERO;
    static { ZERO = 0; }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ios_time_picker);
        // May be null; vibrate() checks for that before using it.
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // 获取系统震动服务
        hourPicker = findViewById(R.id.np_hour);
        minutePicker = findViewById(R.id.np_minute);

        hourPicker.setMinValue(ZERO); // Equals: 0
        hourPicker.setMaxValue(ZERO + 23); // 最大值23
        // The range is set first so an initial hour such as 7 falls inside 0–23.
        hourPicker.setValue(initialHour + ZERO); // 设置小时的值

        minutePicker.setMinValue(ZERO); // Equals: 0
        minutePicker.setMaxValue(ZERO + 59); // 最大值59
        minutePicker.setValue(initialMinute + ZERO); // 设置分钟的值

        // Both formatters pad to two digits, so 5 shows as 05.
        hourPicker.setFormatter(TwoDigitFormatter.INSTANCE);
        // 设置小时选择器格式化器，保持双位数
        minutePicker.setFormatter(MinuteFormatter.INSTANCE);
        // 设置分钟选择器格式化器，保持双位数

        hourPicker.setDividerDrawable(null); // 移除小时选择器分隔线
        minutePicker.setDividerDrawable(null); // 确保分钟选择器也移除分隔线

        // These helpers change each picker's own wheel paint, so they must run after the pickers
        // are found.
        setSelectorTextColor(hourPicker, getContext().getColor(R.color.colorTextPrimary));
        setSelectorTextColor(minutePicker, getContext().getColor(R.color.colorTextPrimary));

        setFlingFriction(hourPicker, 0.50F); // 设置小时选择器滚轮“抛动”摩擦系数
        setFlingFriction(minutePicker, 0.50F); // 设置分钟选择器滚轮“抛动”摩擦系数

        setSelectorTextSize(hourPicker, 20); // 设置小时选择器文字大小
        setSelectorTextSize(minutePicker, 20); // 设置分钟选择器文字大小

        // With wrapping off, scrolling stops at 23 or 59 instead of going back to 0.
        hourPicker.setWrapSelectorWheel(false);
        minutePicker.setWrapSelectorWheel(false);
        // 禁用小时和分钟选择器的循环滚动功能

        // 透明背景:
        hourPicker.setBackgroundColor(getContext().getColor(android.R.color.transparent));
        minutePicker.setBackgroundColor(getContext().getColor(android.R.color.transparent));

        final TextView btnCancel = findViewById(R.id.btn_cancel);
        final TextView btnConfirm = findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new CancelClickListener(this)); // 设置取消按钮点击事件监听器
        btnConfirm.setOnClickListener(new ConfirmClickListener(this)); // 设置确认按钮点击事件监听器

        // 表盘震动反馈
        hourPicker.setOnValueChangedListener(new HourChangedListener(TimePickerDialog.this));
        minutePicker.setOnValueChangedListener(new MinuteChangedListener( TimePickerDialog.this));
    }

    public TimePickerDialog(final Context context, final int initialHour, final int initialMinute, final OnTimeSelectedListener listener) {
        // Only stores values here; the views are not built until onCreate.
        super(context, R.style.IOSPickerDialog); // 应用 IOSPickerDialog 样式
        this.initialHour = initialHour;
        this.initialMinute = initialMinute;
        this.listener = listener;
    }

    // --- 通过反射设置 NumberPicker 的滚动“抛动”摩擦系数 ---
    public final void setFlingFriction(final NumberPicker picker, final float friction) {
        try {
            // 获取 NumberPicker 内部的 mFlingScroller 字段
            final Field pickerField = picker.getClass().getDeclaredField("mFlingScroller");
            pickerField.setAccessible(true); // 允许访问私有字段
            final Scroller scroller = (Scroller) pickerField.get(picker); // 获取 Scroller 实例

            // 获取 Scroller 内部的 mFlingFriction 字段
            final Field scrollerField = scroller.getClass().getDeclaredField("mFlingFriction");
            scrollerField.setAccessible(true); // 允许访问私有字段
            scrollerField.setFloat(scroller, friction); // 设置摩擦系数
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // --- 通过反射设置 NumberPicker 选择器文本颜色 ---
    public final void setSelectorTextColor(final NumberPicker picker, int color) {
        try {
            // Same reflective path as above; on failure the text keeps its default color.
            Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            Paint paint = (Paint) selectorWheelPaintField.get(picker);
            paint.setColor(color);
            // Redraws so the new paint color shows at once.
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --- 通过反射设置 NumberPicker 选择器文本大小 ---
    public final void setSelectorTextSize(final NumberPicker picker, int sp) {
        try {
            Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            Paint paint = (Paint) selectorWheelPaintField.get(picker);
            // Multiplies by display density, so 20 at density 2.0 gives a 40-pixel text size.
            float scaledDensity = getContext().getResources().getDisplayMetrics().density;
            paint.setTextSize(sp * scaledDensity);
            picker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void vibrate() {
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a 10 ms one-shot effect at default amplitude is used; older versions
                // use the plain duration call.
                vibrator.vibrate(VibrationEffect.createOneShot(10,
                        VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(10);
            }
        }
    }

    // --- 时间选择监听器接口 ---
    public interface OnTimeSelectedListener {
    }
}
