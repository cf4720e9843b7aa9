/*
 * Dialog button handler that requests POST_NOTIFICATIONS under request code 1002. This keeps its
 * result apart from the 1001 code that RequestPermissionsListener uses.
 */
package app.main;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;

/**
 * 通知权限请求监听器
 * 请求POST_NOTIFICATIONS权限
 */
public final class PostNotificationPermissionListener implements DialogInterface.OnClickListener {
    
    private final MainActivity activity;
    
    public PostNotificationPermissionListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runtime permission exists only from Android 13 (TIRAMISU), so on older versions the
        // click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1002);
        }
    }
}
