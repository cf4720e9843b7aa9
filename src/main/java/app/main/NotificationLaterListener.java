/*
 * Dialog button handler for putting off the notification permission. It shows the localized
 * notification_permission_later string through the activity's showToast and requests nothing, so
 * the permission stays as it was.
 */
package app.main;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;

/**
 * 通知权限"稍后处理"监听器
 * 显示稍后处理的提示信息
 */
public final class NotificationLaterListener implements DialogInterface.OnClickListener {
    
    private final MainActivity activity;
    
    public NotificationLaterListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showToast(activity.getString(R.string.notification_permission_later));
    }
}
