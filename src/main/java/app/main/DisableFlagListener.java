/*
 * Dialog button handler that calls the activity's showPermissionDeniedDialog with false, whichever
 * button was pressed. It keeps the activity it was constructed with.
 */
package app.main;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;

/**
 * 禁用标志监听器
 * 以 false 调用权限拒绝对话框
 */
public final class DisableFlagListener implements DialogInterface.OnClickListener {
    
    private final MainActivity activity;
    
    public DisableFlagListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showPermissionDeniedDialog(false);
    }
}
