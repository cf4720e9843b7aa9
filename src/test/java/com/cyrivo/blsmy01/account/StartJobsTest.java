/*
 * Covers the splash screen's start-up paths against the local API. On first launch the privacy
 * dialog appears: agreeing stores the flags and goes on to login, its two links open the agreement
 * and policy pages, and disagreeing finishes the activity. When the API reports a newer release,
 * an update dialog shows the current and latest versions. Update enqueues a download, while cancel
 * stores the version to skip unless the release is forced. Each test builds SplashActivity again
 * to act as the next launch, since preferences written earlier in the test are kept.
 */
package com.cyrivo.blsmy01.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.PrivacyPolicyActivity;
import com.cyrivo.blsmy01.mvp.ui.SplashActivity;
import com.cyrivo.blsmy01.mvp.ui.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sleep.dialog.PrivacyDialog;
import app.sleep.dialog.UpdateDialog;
import app.ui.listener.BaseWebActivity;

/** App start: the privacy dialog on first launch, the update check, and the way on to login. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends StandInCase {

    @Test
    public void firstLaunchAgreeStoresTheFlagsAndGoesOnToLoginAndALaterLaunchSkipsTheDialog() throws Exception {
        // No launch flag is stored yet, so this counts as the first launch and the privacy dialog
        // shows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = shownDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing writes agreement_accepted to both app_prefs and user_prefs and clears
        // first_launch.
        assertTrue(prefs("app_prefs").getBoolean("agreement_accepted", false));
        assertTrue(prefs("user_prefs").getBoolean("agreement_accepted", false));
        assertFalse(prefs("app_prefs").getBoolean("first_launch", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second build reads first_launch as false, so no dialog shows and it goes straight to
        // login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(shownDialog());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theDialogsLinksOpenTheirPagesAndDisagreeClosesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = shownDialog();
        // Each link starts its page while the dialog stays open, so both can be checked in turn.
        privacy.findViewById(R.id.tv_user_agreement).performClick();
        assertPageLoads(UserAgreementActivity.class, "用户协议", "https://api.chenxi.example/terms");
        privacy.findViewById(R.id.tv_privacy_policy).performClick();
        assertPageLoads(PrivacyPolicyActivity.class, "隐私政策", "https://api.yunfan-health.example/privacy");
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the splash screen without clearing first_launch, so the dialog
        // shows again on the next launch.
        assertTrue(prefs("app_prefs").getBoolean("first_launch", true));
    }

    @Test
    public void aNewerReleaseShowsTheUpdateDialogAndUpdateDownloadsAndMovesOn() throws Exception {
        newerRelease(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog update = awaitUpdateDialog();
        // The current version comes from the app itself, the latest version and changelog from the
        // release the API reports.
        assertEquals("当前版本: 1.6.0", text(update, R.id.tv_current_version));
        assertEquals("最新版本: 1.7.0", text(update, R.id.tv_latest_version));
        assertEquals("蓝牙重连更快", text(update, R.id.tv_changelog));

        update.findViewById(R.id.btn_update).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Update enqueues exactly one DownloadManager request for the update_url, and the app
        // still goes on to login.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(api.baseUrl() + "/static/app/release.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelIgnoresThatVersionNextTimeUnlessTheUpdateIsForced() throws Exception {
        newerRelease(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitUpdateDialog().findViewById(R.id.btn_cancel).performClick();
        // Cancel stores the release's version_code, 5, as ignored, so the next launch of that
        // release shows no dialog.
        assertEquals(5, prefs("update_prefs").getInt("ignored_version_code", -1));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(shownDialog());

        // Forcing the same release brings the dialog back even though code 5 is ignored, and its
        // cancel button is hidden.
        api.release.addProperty("force_update", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(View.GONE, awaitUpdateDialog().findViewById(R.id.btn_cancel).getVisibility());
    }

    /** The stand-in reports 1.7.0 (code 5) with a changelog; the app was agreed to before. */
    private void newerRelease(boolean forced) {
        api.release.addProperty("version", "1.7.0");
        api.release.addProperty("version_code", 5);
        api.release.addProperty("changelog", "蓝牙重连更快");
        api.release.addProperty("update_url", api.baseUrl() + "/static/app/release.apk");
        api.release.addProperty("force_update", forced);
        // Marks the app as launched before, so the privacy dialog does not cover the update
        // dialog.
        prefs("app_prefs").edit().putBoolean("first_launch", false).commit();
    }

    private Dialog awaitUpdateDialog() throws InterruptedException {
        // The update check answers on a background call, so the dialog is waited for rather than
        // read at once.
        until(() -> shownDialog() instanceof UpdateDialog);
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof UpdateDialog);
        return dialog;
    }

    /**
     * Builds the started page from its intent and checks its title and the loaded URL;
     * getHtmlContent must not be null.
     */
    private void assertPageLoads(Class<? extends BaseWebActivity> page, String title, String url) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        BaseWebActivity activity = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(title, activity.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(activity.getHtmlContent());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
