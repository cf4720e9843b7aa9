/*
 * Handles the privacy dialog's agree button. When an agree callback is set, it records acceptance
 * in preferences and in the user session, then starts the splash screen's fade-in, update check
 * and timeout. The dialog is dismissed whether or not a callback is set.
 */
package app.sleep.dialog;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import app.manager.AppUpdateManager;
import app.manager.UserSession;
import app.ui.listener.SplashCallbackImpl;
import app.ui.listener.SplashTimeoutRunnable;
import app.ui.listener.SplashUpdateCallback;

public final /* synthetic */ class AgreeClickListener implements View.OnClickListener {
    public final /* synthetic */ PrivacyDialog dialog;

    @Override
    public final void onClick(View view) {
        PrivacyDialog dialog = this.dialog;
        if (dialog.agreeCallback != null) {
            // The callback must be a SplashCallbackImpl; any other AgreeCallback implementation
            // makes this cast throw ClassCastException.
            SplashCallbackImpl splashCallbackImpl = (SplashCallbackImpl) dialog.agreeCallback;
            SplashActivity splashActivity = splashCallbackImpl.activity;
            // The same agreement flag is written both to the app_prefs file and through the
            // session's own editor, so readers of either store see the acceptance.
            SharedPreferences.Editor editor = splashActivity.getSharedPreferences("app_prefs", 0).edit();
            editor.putBoolean("agreement_accepted", true);
            editor.apply();
            UserSession userSession = splashActivity.session;
            SharedPreferences.Editor editor2 = userSession.editor;
            editor2.putBoolean("agreement_accepted", true);
            editor2.apply();
            SharedPreferences.Editor editor3 = splashActivity.getSharedPreferences("app_prefs", 0).edit();
            editor3.putBoolean("first_launch", false);
            editor3.apply();
            // Fades the app name in over one second while the update check runs.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(1000L);
            splashActivity.binding.tvAppName.startAnimation(fadeIn);
            AppUpdateManager appUpdateManager = AppUpdateManager.getInstance(splashActivity);
            SplashUpdateCallback splashUpdateCallback = new SplashUpdateCallback(splashActivity);
            // The callback is attached before checkForUpdates so that results from the check reach
            // the splash activity.
            appUpdateManager.listener = splashUpdateCallback;
            appUpdateManager.checkForUpdates();
            // Schedules SplashTimeoutRunnable on the activity's handler 5000 ms after the update
            // check is started.
            splashActivity.handler.postDelayed(new SplashTimeoutRunnable(splashActivity), 5000L);
        }
        this.dialog.dismiss();
    }

    public /* synthetic */ AgreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }
}
