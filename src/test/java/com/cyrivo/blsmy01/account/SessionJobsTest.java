/*
 * Tests how a signed-in session is kept and ended. A refresh that fails at start-up sends the user
 * to login, logout is done from the user center, and account deletion is tried first with a wrong
 * and then with the right password. Language choice is stored under AppSettings and used by
 * activities built afterwards. Sessions come from a real login against the local API, except in
 * chooseLanguage, which writes the session directly. The user center is reached by building
 * MainActivity and selecting its last tab. The language test also compares the string resource
 * names of the default and English folders, so each string exists in both.
 */
package com.cyrivo.blsmy01.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.manager.UserSession;
import app.util.AppUtils;

/** A session's upkeep and end: failed refresh, logout, delete account, and the language row. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest extends StandInCase {

    @Test
    public void aFailedRefreshAtStartClearsTheSessionAndShowsLogin() throws Exception {
        // A negative refreshTtl on the API, together with an expiry one second in the past, makes
        // the start-up refresh fail.
        api.refreshTtl = -1;
        logIn("zhangsan", "123456", true);
        // Drops the MainActivity start left by the login, so the next started activity comes from
        // the splash screen.
        shadowOf(app).clearNextStartedActivities();
        new UserSession(app).setTokenExpiry(System.currentTimeMillis() - 1000);
        // first_launch false skips the privacy dialog, so the splash screen goes straight to the
        // session check.
        prefs("app_prefs").edit().putBoolean("first_launch", false).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The failed refresh must also clear the logged-in flag, not only show login.
        assertFalse(new UserSession(app).isLoggedIn());
    }

    @Test
    public void logoutFromTheUserCenterClearsTheSessionAndShowsLogin() throws Exception {
        Fragment userCenter = openUserCenter();
        // The logout icon opens a confirmation dialog; its positive button ends the session, and
        // the idle runs the work that posts.
        userCenter.requireView().findViewById(R.id.iv_logout).performClick();
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new UserSession(app).isLoggedIn());
        assertNull(new UserSession(app).getAccessToken());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deleteAccountRefusesAWrongPasswordAndWithTheRightOneRemovesTheAccount() throws Exception {
        Fragment userCenter = openUserCenter();
        // The API refuses the wrong password, and its message is appended to the failure toast
        // while the session stays.
        deleteAccount(userCenter, "654321");
        assertEquals("注销失败: 密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(new UserSession(app).isLoggedIn());

        // With the right password the account is gone at the API, so a later login with the same
        // credentials fails.
        deleteAccount(userCenter, "123456");
        assertEquals("账号注销成功，感谢您的使用", ShadowToast.getTextOfLatestToast());
        assertFalse(new UserSession(app).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn("zhangsan", "123456", true);
        assertEquals("用户名/手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void englishAndChineseAreStoredAndShownByTheRestartedAppEachStringInBoth() throws Exception {
        chooseLanguage(R.id.ll_language_english);
        // The choice is stored as "en" under AppSettings, and a LoginActivity built afterwards
        // shows its English text.
        assertEquals("en", prefs("AppSettings").getString("language", null));
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Forgot password", restarted.binding.textView3.getText().toString());

        chooseLanguage(R.id.ll_language_chinese);
        assertEquals("zh", prefs("AppSettings").getString("language", null));
        restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("忘记密码", restarted.binding.textView3.getText().toString());
        // Both folders must declare the same set of string names, so no string is missing in
        // either language.
        assertEquals(stringNames("values"), stringNames("values-en"));
    }

    private static Set<String> stringNames(String dir) throws Exception {
        // The path is relative to the working directory of the test run, which must be the module
        // folder for src/main/res to resolve.
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res", dir, "strings.xml")), StandardCharsets.UTF_8);
        Set<String> names = new TreeSet<>();
        // Captures the name attribute of each string element; the TreeSet drops duplicates and
        // order, so only the set of names is compared.
        Matcher m = Pattern.compile("<string name=\"([^\"]+)\"").matcher(xml);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /** Logs zhangsan in at the stand-in and opens the user center tab of MainActivity. */
    private Fragment openUserCenter() throws Exception {
        logIn("zhangsan", "123456", true);
        return userCenterTab();
    }

    private Fragment userCenterTab() {
        // Clears earlier starts so a later nextStarted() returns the screen opened from the user
        // center.
        shadowOf(app).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_user);
        shadowOf(Looper.getMainLooper()).idle();
        // "f4" is the tag of the page at position 4, the user tab's page.
        return main.getSupportFragmentManager().findFragmentByTag("f4");
    }

    /** The delete-account row: password dialog, then the confirmation, then the stand-in's answer. */
    private void deleteAccount(Fragment userCenter, String password) throws Exception {
        // The delete row only shows after the account settings row has been tapped.
        userCenter.requireView().findViewById(R.id.ll_account_settings).performClick();
        userCenter.requireView().findViewById(R.id.ll_delete_account).performClick();
        Dialog passwordDialog = shownDialog();
        ((EditText) passwordDialog.findViewById(R.id.et_password)).setText(password);
        passwordDialog.findViewById(R.id.tv_confirm).performClick();
        // Keeps the current toast so the wait below ends when the deletion's answer shows a toast
        // of its own.
        String before = ShadowToast.getTextOfLatestToast();
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != before);
    }

    /**
     * Taps the language row and a language. The restart it posts (500 ms later) ends the process,
     * so the clock must not move on after it: the session is stored directly rather than through a
     * login, and a new activity stands for the restarted app.
     */
    private void chooseLanguage(int row) {
        // These are the same keys startLoggedIn in MainActivityTest writes, so MainActivity opens
        // as signed in without a login request.
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        prefs("user_prefs").edit().putBoolean("is_logged_in", true)
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
        Fragment userCenter = userCenterTab();
        userCenter.requireView().findViewById(R.id.ll_language).performClick();
        shownDialog().findViewById(row).performClick();
    }
}
