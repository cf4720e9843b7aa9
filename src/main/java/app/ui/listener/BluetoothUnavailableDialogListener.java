/*
 * Dialog button listener that ignores which button was pressed and shows a short toast, using the
 * fragment's context, warning that Bluetooth features will not work.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

/**
 * 对话框按钮监听器，提示蓝牙功能将无法使用
 */
public final class BluetoothUnavailableDialogListener implements DialogInterface.OnClickListener {
    public final DeviceCenterFragment fragment;

    public BluetoothUnavailableDialogListener(DeviceCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(fragment.getContext(), "蓝牙功能将无法使用", Toast.LENGTH_SHORT).show();
    }
}
