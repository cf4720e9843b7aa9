/*
 * Dialog button handler that opens the system details screen for this app, where the user can
 * change its permissions by hand.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;

/**
 * 应用设置打开监听器
 * 打开应用详情设置页面
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    
    private final MainActivity activity;
    
    public OpenAppSettingsListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI uses the package scheme with this app's own package name, as in
        // package:<name>, so the details screen opens on this app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
