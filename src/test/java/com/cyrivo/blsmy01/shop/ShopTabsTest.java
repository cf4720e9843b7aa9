/*
 * Robolectric tests of MainActivity's shop and home tabs. Before each test the product cache
 * singleton is cleared, the animation clock is reset, a user is logged in, and MainActivity is
 * built with its looper idled. openShop() switches the bottom navigation to the shop and waits for
 * its eight products, and pull() fires the refresh listener directly. Tests cover category
 * filtering, refresh and failed reload, the home carousel's timed paging, category chips, opening
 * a product, and view-all.
 */
package com.cyrivo.blsmy01.shop;

import static com.cyrivo.blsmy01.shop.ShopTestSupport.row;
import static com.cyrivo.blsmy01.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.cyrivo.blsmy01.account.StandInCase;
import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.ui.HomeFragment;
import com.cyrivo.blsmy01.mvp.ui.ProductDetailActivity;
import com.cyrivo.blsmy01.mvp.ui.ShopFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.manager.GlobalProductManager;
import app.shop.view.ProductCardAdapter;

/** Jobs 1 and 2: the shop and home tabs of MainActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabsTest extends StandInCase {
    private MainActivity activity;

    @Before
    public void openMain() throws Exception {
        // Products are cached in this singleton; clearing it makes each test load them again.
        GlobalProductManager.instance = null;
        // The animation clock never runs back: an earlier class's last frame time would hold the carousel's scroll.
        Object animationClock = ((ThreadLocal<?>) ReflectionHelpers.getStaticField(AnimationUtils.class, "sAnimationState")).get();
        ReflectionHelpers.setField(animationClock, "lastReportedTimeMillis", 0L);
        ShopTestSupport.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work MainActivity posted during setup before any fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void dropProducts() {
        GlobalProductManager.instance = null;
    }

    private ShopFragment openShop() throws Exception {
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_shop);
        shadowOf(Looper.getMainLooper()).idle();
        ShopFragment shop = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // Eight is the full product list, before any category is picked.
        waitFor(() -> shop.displayedProducts.size() == 8);
        return shop;
    }

    /** What a pull does once the layout has recognised it: its refresh listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads the private listener by reflection and calls onRefresh, skipping the touch
        // handling a real pull needs.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void shopTabLoadsFiltersRefreshesAndOpensDetail() throws Exception {
        ShopFragment shop = openShop();

        row(shop.binding.rvCategories, 6).performClick(); // 按摩椅
        assertEquals(2, shop.displayedProducts.size());
        for (Product p : shop.displayedProducts) {
            assertEquals("按摩椅", p.getCategory());
        }

        // A fetch time of 1 makes any real reload stamp a larger one, so the > 1 check proves the
        // refresh fetched; the category filter still holds afterwards, with 2 products.
        GlobalProductManager.getInstance().lastFetchTime = 1;
        pull(shop.binding.swipeRefreshLayout);
        waitFor(() -> !shop.binding.swipeRefreshLayout.isRefreshing());
        assertTrue(GlobalProductManager.getInstance().lastFetchTime > 1);
        assertEquals(2, shop.displayedProducts.size());

        // Row 1 of the filtered list is product 107, passed whole as extra_product.
        row(shop.binding.rvProducts, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(107, ((Product) next.getParcelableExtra("extra_product")).getId());
    }

    @Test
    public void aFailedReloadSaysSoAndKeepsTheProducts() throws Exception {
        ShopFragment shop = openShop();
        // The reload fails against that address, shows the network toast, and keeps the eight
        // products already shown.
        System.setProperty("blsmy01.api.url", "http://127.0.0.1:1"); // nothing listens there
        pull(shop.binding.swipeRefreshLayout);
        waitFor(() -> !shop.binding.swipeRefreshLayout.isRefreshing());
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        assertEquals(8, shop.displayedProducts.size());
    }

    @Test
    public void homeTabPagesChipsAndViewAll() throws Exception {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(0, home.carouselPager.getCurrentItem());
        // The carousel pages on a timer: 31 steps of 100 ms add up to 3.1 s, after which page 1 is
        // current and its indicator dot is fully opaque.
        for (int i = 0; i < 31; i++) { // 3.1 s in steps, as a user waits
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, home.carouselPager.getCurrentItem());
        assertEquals(1f, home.indicatorLayout.getChildAt(1).getAlpha(), 0f);

        // The home list starts with products flagged new; the chip narrows it to the two in its
        // category.
        waitFor(() -> home.productList.getAdapter() != null && home.productList.getAdapter().getItemCount() > 0);
        for (Product p : ((ProductCardAdapter) home.productList.getAdapter()).products) {
            assertTrue(p.isNew());
        }
        home.massageChairText.performClick();
        ProductCardAdapter shown = (ProductCardAdapter) home.productList.getAdapter();
        assertEquals(2, shown.products.size());
        for (Product p : shown.products) {
            assertEquals("按摩椅", p.getCategory());
        }

        row(home.productList, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shown.products.get(0).getId(), ((Product) detail.getParcelableExtra("extra_product")).getId());

        // View-all switches the main pager to page 1, where the shop fragment sits; 500 ms lets
        // the page change finish.
        home.viewAllText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, activity.binding.viewPager2.getCurrentItem());
    }
}
