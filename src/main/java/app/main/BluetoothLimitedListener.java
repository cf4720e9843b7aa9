/*
 * Dialog button handler that ignores which button was pressed and only shows a short message
 * through the activity's showToast, saying that Bluetooth control will be limited.
 */
package app.main;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;

/**
 * 蓝牙限制监听器
 * 显示蓝牙控制功能受限提示
 */
public final class BluetoothLimitedListener implements DialogInterface.OnClickListener {
    
    private final MainActivity activity;
    
    public BluetoothLimitedListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showToast("蓝牙控制功能将受限");
    }
}
