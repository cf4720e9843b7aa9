/*
 * Opens the post detail screen for post 1 with a logged-in session, waits for loading to end, then
 * checks the bound title, author, date, image pager order and page indicator. ContentTestSupport
 * is started and logged in before each test and stopped after it, so every test gets its own start
 * and stop cycle.
 */
package com.cyrivo.blsmy01.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shop.view.ImagePagerAdapter;

/** Post detail against the API stand-in: seeded post 1 has two images stored out of order. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {
    /**
     * JUnit builds a new test object for each test method, so each test has its own support
     * instance, which start and stop act on as a pair.
     */
    private final ContentTestSupport support = new ContentTestSupport();

    @Before
    public void start() throws Exception {
        support.start();
        support.logIn("zhangsan", "123456");
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void showsThePostAndItsImagesInOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("post_id", 1);
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        // await polls the condition; the assertions below rely on the progress view leaving
        // VISIBLE only after the post has been bound.
        ContentTestSupport.await(() -> activity.binding.loadingProgress.getVisibility() != View.VISIBLE);

        assertEquals("久坐办公如何放松肩颈", activity.binding.detailTitle.getText().toString());
        assertEquals("健康小助手", activity.binding.detailAuthor.getText().toString());
        assertEquals("2026-12-01", activity.binding.detailDate.getText().toString());
        ImagePagerAdapter pages = (ImagePagerAdapter) activity.binding.detailImagesPager.getAdapter();
        // Index 0 holds 1b and index 1 holds 1a, so the adapter keeps the order in which the
        // post's images arrive rather than the order of their file names.
        assertEquals("/static/uploads/posts/1b.png", pages.images.get(0).getImageUrl());
        assertEquals("/static/uploads/posts/1a.png", pages.images.get(1).getImageUrl());
        // There is one indicator child per image, so two images give two children.
        assertEquals(2, activity.binding.detailImagesIndicator.getChildCount());
        assertEquals(View.GONE, activity.binding.errorText.getVisibility());
    }
}
