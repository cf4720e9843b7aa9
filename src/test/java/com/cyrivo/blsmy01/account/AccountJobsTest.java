/*
 * Drives the account screens with real taps against the local API that StandInCase starts. It
 * covers login, registration, forgot password and reset password. Each test types into the views
 * of a freshly built activity and taps the action button, then waits through StandInCase. The
 * helpers wait on the progress bar, a non-null reset link or the next started activity. Then it
 * checks the stored preferences, the latest toast or the activity that was started. The accounts
 * used here already exist at the API with known ids and phones, while the names used in the
 * registration tests do not exist yet.
 */
package com.cyrivo.blsmy01.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.admin.view.AdminMainActivity;
import com.cyrivo.blsmy01.mvp.ui.ForgotPasswordActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.mvp.ui.RegisterActivity;
import com.cyrivo.blsmy01.mvp.ui.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

/** Login, register, forgot and reset password through their screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInCase {

    @Test
    public void loginStoresTheUserAndOpensTheMainScreenOrTheAdminScreenForAnAdmin() throws Exception {
        // A valid login stores the user id, phone and admin flag in user_prefs and a refresh token
        // in AppUtils.prefs, then opens MainActivity.
        logIn("zhangsan", "123456", true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, prefs("user_prefs").getInt("user_id", 0));
        assertEquals("13800000001", prefs("user_prefs").getString("user_phone", null));
        assertFalse(prefs("user_prefs").getBoolean("is_admin", true));
        assertNotNull(AppUtils.prefs.getString("refresh_token", null));

        // The same flow with the admin account opens AdminMainActivity instead and sets is_admin.
        logIn("admin", "admin123", true);
        assertEquals(AdminMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(prefs("user_prefs").getBoolean("is_admin", false));
    }

    @Test
    public void anEmptyFieldAShortPasswordOrAnUncheckedAgreementIsRefusedWithItsMessage() throws Exception {
        // The checks run in this order, so each call fails on exactly one rule: empty name, empty
        // password, a five-character password against the six-character minimum, and an unchecked
        // agreement.
        logIn("", "123456", true);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        logIn("zhangsan", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn("zhangsan", "12345", true);
        assertEquals("密码长度至少 6 位", ShadowToast.getTextOfLatestToast());
        logIn("zhangsan", "123456", false);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // A refused form sends nothing, so no access token is stored and no screen is opened.
        assertNull(AppUtils.prefs.getString("access_token", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRegisteredUserIsStoredAndCanLogIn() throws Exception {
        // The new user gets a success toast and is sent to LoginActivity; logging in afterwards
        // stores the name as current_user.
        register("wangwu", "13800000009", "abc123", "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn("wangwu", "abc123", true);
        assertEquals("wangwu", prefs("user_prefs").getString("current_user", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTakenNameOrPhoneABadPhoneAndWeakOrMismatchedPasswordsAreRefusedWithTheirMessages() throws Exception {
        // Each call breaks one rule with the other fields valid: a name already taken, a phone
        // already taken, mismatched passwords, a five-character password, and a phone that is not
        // a number.
        register("zhangsan", "13800000009", "abc123", "abc123");
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
        register("wangwu", "13800000001", "abc123", "abc123");
        assertEquals("手机号已存在", ShadowToast.getTextOfLatestToast());
        register("wangwu", "13800000009", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        register("wangwu", "13800000009", "abc12", "abc12");
        assertEquals("密码长度至少 6 位", ShadowToast.getTextOfLatestToast());
        register("wangwu", "phone", "abc123", "abc123");
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        // None of the refused registrations may start another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsTheResetLinkAndTappingItOpensTheResetScreenWithItsToken() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.binding.etIdentifier.setText("zhangsan");
        forgot.binding.btnSendResetLink.performClick();
        // resetToken holds the whole link, not only the token, and it becomes non-null once the
        // request answers.
        until(() -> forgot.resetToken != null);
        String link = forgot.resetToken;
        // The link is built on the API's base URL, so it points at the reset page of the server
        // under test.
        assertTrue(link.startsWith(api.baseUrl() + "/reset-password?token="));
        assertEquals(View.VISIBLE, forgot.binding.resetLinkContainer.getVisibility());
        assertTrue(shadowOf(forgot.binding.webView).getLastLoadDataWithBaseURL().data.contains(link));

        // The WebView's client catches the link itself and opens ResetPasswordActivity instead of
        // loading the page.
        shadowOf(forgot.binding.webView).getWebViewClient().shouldOverrideUrlLoading(forgot.binding.webView, link);
        Intent reset = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // indexOf("token=") + 6 skips the six characters of "token=", so for a link ending in
        // "?token=abc" the extra must be "abc".
        assertEquals(link.substring(link.indexOf("token=") + 6), reset.getStringExtra("reset_token"));
    }

    @Test
    public void aResetPasswordIsStoredSoTheNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The account is found by its phone number as well as by its name.
        forgot.binding.etIdentifier.setText("13800000001");
        forgot.binding.btnSendResetLink.performClick();
        until(() -> forgot.resetToken != null);
        forgot.binding.btnOpenResetLink.performClick();
        // The reset screen is built from the intent the open-link button started, so it carries
        // the token from the link.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        reset.binding.etNewPassword.setText("newpass88");
        reset.binding.etConfirmPassword.setText("newpass88");
        reset.binding.btnResetPassword.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // After the reset the old password must fail with the generic wrong-credentials toast, and
        // the new one must log in.
        logIn("zhangsan", "123456", true);
        assertEquals("用户名/手机号或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("zhangsan", "newpass88", true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theResetScreenRefusesWeakOrMismatchedPasswordsAndAMissingToken() {
        // Built without an intent, the screen has no reset token.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // The first four rows each break one local rule; the last passes them all and fails only
        // on the missing token. The reset screen asks for 8 characters with letters and digits,
        // stricter than registration's 6.
        String[][] cases = {
                {"abc1234", "abc1234", "密码必须包含至少8个字符"},
                {"abcdefgh", "abcdefgh", "密码必须包含字母和数字"},
                {"12345678", "12345678", "密码必须包含字母和数字"},
                {"abcd1234", "abcd1235", "两次输入的密码不一致"},
                {"abcd1234", "abcd1234", "重置链接无效或已过期"},
        };
        for (String[] c : cases) {
            reset.binding.etNewPassword.setText(c[0]);
            reset.binding.etConfirmPassword.setText(c[1]);
            reset.binding.btnResetPassword.performClick();
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // After every refusal the progress bar is hidden again.
        assertEquals(View.GONE, reset.binding.progressBar.getVisibility());
    }

    private void register(String username, String phone, String password, String confirm) throws InterruptedException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.username.setText(username);
        register.binding.phone.setText(phone);
        register.binding.password.setText(password);
        register.binding.etConfirmPassword.setText(confirm);
        register.binding.cbAgreement.setChecked(true);
        register.binding.btnRegister.performClick();
        // Registration ends when the progress bar is no longer visible, whether it succeeded or
        // failed.
        until(() -> register.binding.progressBar.getVisibility() != View.VISIBLE);
    }
}
