/*
 * Tests DiscoverFragment inside MainActivity against the test API, whose 12 seeded posts come 10
 * to a page. Setup logs in and grants the Bluetooth permissions MainActivity asks for. It then
 * switches to the discover tab and waits for the first page. The tests cover opening a post and
 * previewing one of its images, filtering by the maintenance category, paging to the end and
 * refreshing back to page 1.
 */
package com.cyrivo.blsmy01.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.PostDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.sleep.dialog.ImagePreviewDialog;
import app.ui.listener.DiscoverFragment;

/** The discover tab against the API stand-in (12 seeded posts, 10 a page). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    private final ContentTestSupport support = new ContentTestSupport();
    private MainActivity activity;
    private DiscoverFragment discover;

    @Before
    public void openDiscoverTab() throws Exception {
        support.start();
        support.logIn("zhangsan", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_discover);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag "f2" after the tab switch.
        discover = (DiscoverFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        ContentTestSupport.await(() -> !discover.loading);
    }

    @After
    public void stop() {
        support.stop();
    }

    @Test
    public void loadsPagesOpensAPostAndPreviewsAnImage() {
        assertEquals(10, discover.recyclerView.getAdapter().getItemCount());
        assertTrue(discover.hasMore);

        RecyclerView.ViewHolder first = discover.recyclerView.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a row starts PostDetailActivity, with the post's id passed in the post_id extra.
        assertEquals(discover.posts.get(0).getId(), detail.getIntExtra("post_id", -1));

        // The image pager's first child is the RecyclerView holding its pages, so the first page
        // can be tapped directly.
        RecyclerView pages = (RecyclerView) ((DiscoverFragment.PostAdapter.PostViewHolder) first).imagesPager.getChildAt(0);
        pages.getChildAt(0).performClick();
        ContentTestSupport.frame();
        ImagePreviewDialog preview = (ImagePreviewDialog) activity.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog");
        assertEquals(discover.posts.get(0).getImages().size(), preview.images.size());
        // "1/2" means the preview opened on the first of the post's two images.
        assertEquals("1/2", preview.positionText.getText().toString());

        discover.maintenanceTab.performClick();              // the tab's category goes with the request
        ContentTestSupport.await(() -> !discover.loading);
        // Only two of the seeded posts belong to the maintenance category.
        assertEquals(2, discover.posts.size());
    }

    @Test
    public void scrollingLoadsTheNextPageUntilTheLastAndRefreshStartsOver() {
        scrollToEnd();
        // Page 1 holds 10 posts and page 2 the remaining 2, so 12 posts in all, with hasMore
        // false.
        assertEquals(2, discover.page);
        assertEquals(12, discover.posts.size());
        assertFalse(discover.hasMore);

        // A second scroll to the end must not request a third page, so page and count stay the
        // same.
        scrollToEnd();
        assertEquals(2, discover.page);
        assertEquals(12, discover.posts.size());

        // Reads SwipeRefreshLayout's private listener field, so a refresh can be started without a
        // swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(discover.swipeRefresh, "mListener");
        refresh.onRefresh();
        ContentTestSupport.await(() -> !discover.loading);
        // A refresh starts over at page 1, with 10 posts and hasMore true again.
        assertEquals(1, discover.page);
        assertEquals(10, discover.posts.size());
        assertTrue(discover.hasMore);
    }

    private void scrollToEnd() {
        // Scrolling to the last post should trigger the next-page load. frame then lets the list
        // lay out before the wait begins.
        discover.recyclerView.scrollToPosition(discover.posts.size() - 1);
        ContentTestSupport.frame();
        ContentTestSupport.await(() -> !discover.loading);
    }
}
