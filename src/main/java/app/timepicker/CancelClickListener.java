/*
 * Closes the time picker dialog when the cancel button is tapped, without passing any time back.
 */
package app.timepicker;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener { // 取消按钮点击事件监听器
    public final TimePickerDialog dialog;

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
    }

    public CancelClickListener(final TimePickerDialog dialog) {
        this.dialog = dialog;
    }
}
