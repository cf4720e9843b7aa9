/*
 * Dialog button handler that requests the permission array given at construction, using request
 * code 1001.
 */
package app.main;

import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;

/**
 * 权限请求监听器
 * 请求传入的权限列表
 */
public final class RequestPermissionsListener implements DialogInterface.OnClickListener {
    
    private final MainActivity activity;
    /**
     * The array is stored as passed, not copied, so if the caller changes it later, that changes
     * what gets requested.
     */
    private final String[] permissions;
    
    public RequestPermissionsListener(@NonNull MainActivity activity, @NonNull String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runtime requests need Android 6.0 (M) or later; below that the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, 1001);
        }
    }
}
