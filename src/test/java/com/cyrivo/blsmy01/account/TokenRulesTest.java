/*
 * Checks how TokenRefreshAuthenticator answers hand-built 401 responses after a real login against
 * the test API. The first test expects exactly one retry, carrying a retry count of "1" and the
 * session's fresh bearer token. It then expects null for a request already marked as retried, and
 * null for the login path. The second test expects null when the refresh itself is refused, with
 * the session left logged out and tokenless.
 */
package com.cyrivo.blsmy01.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.manager.UserSession;
import app.network.TokenRefreshAuthenticator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** TokenRefreshAuthenticator: a 401 is retried once with a refreshed token, never more, never on public paths. */
@RunWith(RobolectricTestRunner.class)
public class TokenRulesTest extends StandInCase {

    @Test
    public void a401IsRetriedOnceWithARefreshedTokenAndNotAgainNorOnPublicPaths() throws Exception {
        logIn("zhangsan", "123456", true);
        String before = new UserSession(app).getAccessToken();
        TokenRefreshAuthenticator authenticator = new TokenRefreshAuthenticator();

        // The route argument is null, so the authenticator decides from the response and its
        // request alone.
        Request retry = authenticator.authenticate(null, rejected("/api/posts", null));
        assertEquals("1", retry.header("X-Token-Retry-Count"));
        // The retried header must differ from the token read before the call and match the one the
        // session holds afterwards, so the refresh has to store its new token before the request
        // is rebuilt.
        assertNotEquals("Bearer " + before, retry.header("Authorization"));
        assertEquals("Bearer " + new UserSession(app).getAccessToken(), retry.header("Authorization"));

        // A count of "1" already on the request means the single retry is spent, so no further
        // request is returned.
        assertNull(authenticator.authenticate(null, rejected("/api/posts", "1")));
        assertNull(authenticator.authenticate(null, rejected("/api/login", null)));
    }

    @Test
    public void aRefusedRefreshDuringA401ClearsTheSessionAndGivesUp() throws Exception {
        // This is set before logging in, so the refresh attempted inside authenticate is refused,
        // as the test's name expects.
        api.refreshTtl = -1;
        logIn("zhangsan", "123456", true);
        assertNull(new TokenRefreshAuthenticator().authenticate(null, rejected("/api/posts", null)));
        assertFalse(new UserSession(app).isLoggedIn());
        assertNull(new UserSession(app).getAccessToken());
    }

    /** A 401 answer to a request on the stand-in, optionally already retried. */
    private Response rejected(String path, String retryCount) {
        Request.Builder request = new Request.Builder().url(api.baseUrl() + path);
        if (retryCount != null) {
            request.header("X-Token-Retry-Count", retryCount);
        }
        // The authenticator only gets the request's URL path, the optional retry header and the
        // 401 code.
        return new Response.Builder().request(request.build()).protocol(Protocol.HTTP_1_1)
                .code(401).message("Unauthorized").build();
    }
}
