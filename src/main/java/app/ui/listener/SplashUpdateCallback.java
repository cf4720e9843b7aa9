/*
 * Reacts to the app update check on the splash screen; each outcome first sets the activity's
 * navigated flag. Errors schedule a retry and no-update schedules the next step, each after 2000
 * ms. An available update shows a dialog whose download listener is bound to the activity and the
 * update info.
 */
package app.ui.listener;

import android.os.Handler;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import app.manager.AppUpdateManager;
import app.sleep.dialog.UpdateDialog;

public class SplashUpdateCallback implements AppUpdateManager.UpdateListener {
    public final SplashActivity activity;

    public SplashUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        activity.navigated = true;
        // new Handler() binds to the calling thread's Looper, so these callbacks must arrive on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new SplashRetryTask(this), 2000L);
    }

    @Override
    public void onNoUpdate2(String currentVersion) {
        SplashActivity actRef = activity;
        actRef.navigated = true;
        Handler h = new Handler();
        h.postDelayed(new SplashStartTask(this), 2000L);
    }

    @Override
    public void onUpdateAvailable2(AppUpdateManager.UpdateInfo updateInfo) {
        UpdateDialog updateDialog;
        SplashActivity activityRef = activity;
        activityRef.navigated = true;
        boolean finishing = activityRef.isFinishing();
        SplashActivity act2 = activity;
        // A dialog needs a live window, so nothing is shown once the activity is finishing or
        // destroyed.
        if (finishing || act2.isDestroyed()) {
            return;
        }
        updateDialog = new UpdateDialog(act2, updateInfo);
        updateDialog.listener = new UpdateDownloadCallback(act2, updateInfo);
        updateDialog.show();
    }
}
