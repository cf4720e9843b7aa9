/*
 * Toggles the sleep-instrument dialog from the massage chair screen. Each click re-runs the device
 * check and shows a toast if no device is found. Otherwise a showing dialog is released, or any
 * old dialog is released and a new SleepInstrumentDialog is built for the device MAC address and
 * shown.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.sleep.dialog.SleepInstrumentDialog;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

public final class MassageChairDialogClickListener implements View.OnClickListener {
    public final MassageChairMVVMActivity activity;

    public MassageChairDialogClickListener(MassageChairMVVMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MassageChairMVVMActivity m = MassageChairDialogClickListener.this.activity;
        // 每次点击时重新检查设备
        m.checkSleepInstrument();
        if (!m.deviceFound) {
            // 未找到设备，显示提示
            Toast.makeText(m, m.getString(R.string.mc_no_sleep_device), Toast.LENGTH_SHORT).show();
            return;
        }

        // 先检查是否已有一个显示中的对话框
        if (m.loadingDialog != null && m.loadingDialog.isShowing()) {
            // 如果对话框正在显示，则释放它
            m.loadingDialog.release();
        } else {
            // 确保先释放之前的对话框
            if (m.loadingDialog != null) {
                m.loadingDialog.release();
                m.loadingDialog = null;
            }

            // 创建新的对话框
            m.loadingDialog = new SleepInstrumentDialog(m, m.deviceMacAddress);

            // 显示对话框
            if (m.loadingDialog.dialog != null && !m.loadingDialog.dialog.isShowing()) {
                m.loadingDialog.dialog.show();
            }
        }
    }
}
