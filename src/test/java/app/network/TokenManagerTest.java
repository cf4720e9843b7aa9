/*
 * Logs in through a real LoginActivity against the API held by StandInCase, then checks how
 * TokenManager and its UserSession store, expire, refresh and refuse tokens. To reach each branch,
 * the tests change api.accessTtl or api.refreshTtl, or move the stored expiry into the past.
 * Results are polled with short sleeps while idling the main looper, because replies finish on
 * other threads and their follow-up work waits on the paused looper.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrivo.blsmy01.account.StandInCase;
import com.cyrivo.blsmy01.mvp.model.PostResponse;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.network.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.manager.UserSession;
import io.reactivex.observers.TestObserver;

/** Login and token upkeep against the API stand-in, through LoginActivity and TokenManager. */
@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest extends StandInCase {
    private TokenManager tokens;
    private UserSession session;

    @Before
    public void takeTokenManager() {
        tokens = TokenManager.getInstance(RuntimeEnvironment.getApplication());
        // tokenStorage is the session that TokenManager reads and writes, so assertions on it see
        // exactly what the manager keeps.
        session = tokens.tokenStorage;
    }

    @Test
    public void loginStoresTheTokens() throws Exception {
        logIn("zhangsan", "123456");
        assertTrue(session.isLoggedIn());
        assertNotNull(session.getAccessToken());
        // A successful login stores the username under current_user in the session prefs.
        assertEquals("zhangsan", session.prefs.getString("current_user", null));
        assertFalse(session.isTokenExpired());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        logIn("zhangsan", "wrong-password");
        assertNull(session.getAccessToken());
        assertFalse(session.isLoggedIn());
        // A refused login shows this toast and leaves no access token behind.
        assertEquals("用户名/手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshed() throws Exception {
        logIn("zhangsan", "123456");
        String before = session.getAccessToken();
        // Setting the expiry one second in the past makes isTokenExpired true, while the tokens
        // themselves are still accepted by the API.
        session.setTokenExpiry(System.currentTimeMillis() - 1000);
        io.reactivex.Observable<Boolean> refresh = tokens.checkTokenStatus();
        TestObserver<Boolean> second = tokens.refreshTokenAsync().test();   // waits for that refresh
        Thread.sleep(250);                                  // polling while the first is not yet sent
        assertTrue(await(refresh));
        second.awaitDone(3, java.util.concurrent.TimeUnit.SECONDS);
        second.assertValue(true);
        // The access token has changed, so the refresh replaced it rather than keeping the old
        // one.
        assertNotEquals(before, session.getAccessToken());
        assertFalse(session.isTokenExpired());
    }

    @Test
    public void anExpiredRefreshTokenIsRefused() throws Exception {
        // A negative refresh lifetime makes the issued refresh token already expired. The
        // expired-access check then fails, clears the stored access token, and a blocking refresh
        // also returns false.
        api.refreshTtl = -1;
        logIn("zhangsan", "123456");
        session.setTokenExpiry(System.currentTimeMillis() - 1000);
        assertFalse(await(tokens.checkTokenStatus()));
        assertNull(session.getAccessToken());
        assertFalse(tokens.refreshTokenBlocking());
    }

    @Test
    public void aRejectedAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        // A negative access lifetime makes the login's access token rejected on first use; setting
        // 60_000 afterwards lets the refreshed token work.
        api.accessTtl = -1;
        logIn("zhangsan", "123456");
        String before = session.getAccessToken();
        api.accessTtl = 60_000;
        // api/posts is not a public path, so the rejected bearer token goes out first and this
        // call succeeds only after the refresh and retry.
        PostResponse posts = RetrofitClient.getInstance().getApiService().getPosts(1, 10, null).blockingFirst();
        assertTrue(posts.isSuccess());
        assertTrue(RetrofitClient.getInstance().getAuthApiService().getPosts(1, 10, null).blockingFirst().isSuccess());
        assertNotEquals(before, session.getAccessToken());
        // The new token is good for a day from now, not a day past the login's unexpired expiry
        assertTrue(session.getTokenExpiry() <= System.currentTimeMillis() + 86_400_000L);
    }

    /** Types the credentials into LoginActivity, taps login and waits for the answer. */
    private void logIn(String username, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.username.setText(username);
        activity.binding.password.setText(password);
        activity.binding.cbAgreement.setChecked(true);
        activity.binding.btnLogin.performClick();
        // Polls up to 250 times at 20 ms intervals, about five seconds, and stops early once the
        // progress bar hides, which marks the login reply as handled.
        for (int i = 0; i < 250 && activity.binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits about five seconds at most for the first value. If none arrives, get(0) throws
     * IndexOutOfBoundsException and the test fails.
     */
    private static Boolean await(io.reactivex.Observable<Boolean> result) throws InterruptedException {
        TestObserver<Boolean> observer = result.test();
        for (int i = 0; i < 250 && observer.valueCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return observer.values().get(0);
    }
}
