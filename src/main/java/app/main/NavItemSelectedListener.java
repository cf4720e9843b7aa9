/*
 * Bottom navigation handler that finds the tapped item's index in a fixed id list and moves the
 * activity's ViewPager2 to that index without a scroll animation. The list must keep the same
 * order as PageChangeListener's position switch, which syncs in the opposite direction.
 */
package app.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * 底部导航栏选择监听器
 */
public final class NavItemSelectedListener
        implements NavigationBarView.OnItemSelectedListener {
    
    private final MainActivity activity;
    
    public NavItemSelectedListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }

    /** Shows the page of the tapped tab, in PickerPagerAdapter's order. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int[] pages = {R.id.navigation_home, R.id.navigation_shop, R.id.navigation_discover,
                R.id.navigation_health, R.id.navigation_user};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == item.getItemId()) {
                if (activity.binding.viewPager2.getCurrentItem() != i) activity.binding.viewPager2.setCurrentItem(i, false); // not again while a page change is selecting this tab
                return true;
            }
        }
        // An unknown id returns false, so the navigation bar does not mark that item as selected.
        return false;
    }
}
