/*
 * When run, this task asks the activity it holds to request notification permission, so whoever
 * schedules it decides when that request happens.
 */
package app.main;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;

/**
 * 延迟初始化任务
 */
public final class InitRunnable implements Runnable {
    
    private final MainActivity activity;
    
    public InitRunnable(@NonNull MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.requestNotificationPermission();
    }
}
