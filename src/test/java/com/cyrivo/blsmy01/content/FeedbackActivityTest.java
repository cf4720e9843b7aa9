/*
 * Tests FeedbackActivity against the test API as zhangsan, who has two seeded feedback entries.
 * The test reads the server's own stored list through reflection, to see exactly what a submit
 * sent. Gallery is registered as the "media" content provider, so a picked image URI resolves to a
 * temporary file. Other tests check the local refusal of a blank title or content, and the jump to
 * LoginActivity when both token lifetimes are negative.
 */
package com.cyrivo.blsmy01.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;
import com.cyrivo.blsmy01.network.ApiService;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppUtils;

/** Feedback against the API stand-in, as zhangsan (two seeded feedbacks). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private final ContentTestSupport support = new ContentTestSupport();
    private List<JsonObject> stored;

    /** The host's gallery: every picked image resolves to the one file in {@link #path}. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void start() throws Exception {
        support.start();
        // The server's list of received feedback bodies, read after each submit to check what was
        // actually sent.
        stored = ReflectionHelpers.getField(support.api, "feedback");
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void submittedFeedbackIsStoredWithItsScreenshotAndListed() throws Exception {
        FeedbackActivity activity = open();
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Gallery.path = shot.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Tapping the first grid cell starts the image picker for a result. The test then hands it
        // the picked URI as if the gallery had answered.
        activity.binding.gvImages.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        activity.binding.etTitle.setText("扫码后无法连接");
        // The web radio button is sent as type "web".
        activity.binding.rbWeb.setChecked(true);
        activity.binding.etContent.setText("扫描椅背二维码后一直显示连接中。");
        activity.binding.btnSubmit.performClick();
        // Submission disables the button until the reply comes back. The history grows from the
        // two seeded entries to 3.
        ContentTestSupport.await(() -> activity.binding.btnSubmit.isEnabled() && activity.historyAdapter.getCount() == 3);

        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("扫码后无法连接", last.get("title").getAsString());
        assertEquals("扫描椅背二维码后一直显示连接中。", last.get("content").getAsString());
        assertEquals("web", last.get("type").getAsString());
        // The one picked image is counted as a single screenshot.
        assertEquals(1, last.get("screenshots").getAsInt());
        // The history lists the newest entry first, at index 0. After a successful submit the
        // title field is cleared.
        ApiService.FeedbackItem newest = (ApiService.FeedbackItem) activity.historyAdapter.getItem(0);
        assertEquals("扫码后无法连接", newest.getTitle());
        assertEquals("", activity.binding.etTitle.getText().toString());
    }

    @Test
    public void aMissingTitleOrContentIsRefused() {
        FeedbackActivity activity = open();
        int before = stored.size();
        activity.binding.etContent.setText("内容");
        // With the title empty, its check comes first. Content " " is then refused as empty, so
        // the check trims it.
        activity.binding.btnSubmit.performClick();
        assertEquals("请输入反馈标题", ShadowToast.getTextOfLatestToast());
        activity.binding.etTitle.setText("标题");
        activity.binding.etContent.setText(" ");
        activity.binding.btnSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server, and the submit button stays enabled.
        assertEquals(before, stored.size());
        assertTrue(activity.binding.btnSubmit.isEnabled());
    }

    @Test
    public void aRejectedTokenLeadsToLogin() {
        // Both lifetimes are made negative before the login, so the activity's first request is
        // rejected and the refresh is refused too.
        support.api.refreshTtl = -1;
        support.api.accessTtl = -1;
        support.logIn("zhangsan", "123456");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ContentTestSupport.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The rejection has to clear the stored access token as well as send the user to login.
        assertNull(AppUtils.prefs.getString("access_token", null));
    }

    private FeedbackActivity open() {
        support.logIn("zhangsan", "123456");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The history loads asynchronously. The two seeded entries must arrive before any test
        // begins.
        ContentTestSupport.await(() -> activity.historyAdapter.getCount() > 0);
        assertEquals(2, activity.historyAdapter.getCount());
        assertFalse(activity.isFinishing());
        return activity;
    }
}
