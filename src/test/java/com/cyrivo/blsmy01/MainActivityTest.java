package com.cyrivo.blsmy01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ui.listener.DiscoverFragment;
import app.network.TokenManager;
import app.util.AppUtils;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;
import com.cyrivo.blsmy01.mvp.ui.HomeFragment;
import com.cyrivo.blsmy01.mvp.ui.ShopFragment;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPageAndEachPageSelectsItsTab() {
        Context context = RuntimeEnvironment.getApplication();
        TokenManager.instance = null;
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true)
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int[] tabs = {R.id.navigation_home, R.id.navigation_shop, R.id.navigation_discover,
                R.id.navigation_health, R.id.navigation_user};
        Class<?>[] pages = {HomeFragment.class, ShopFragment.class, DiscoverFragment.class,
                DeviceCenterFragment.class, UserCenterFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.binding.bottomNavigation.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, activity.binding.viewPager2.getCurrentItem());
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(shown));
        }
        for (int i = 0; i < tabs.length; i++) {
            activity.binding.viewPager2.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], activity.binding.bottomNavigation.getSelectedItemId());
        }
        assertTrue(!activity.isFinishing());
    }
}
