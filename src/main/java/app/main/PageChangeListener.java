/*
 * Keeps the bottom navigation in step with swipes. Each selected ViewPager2 position from 0 to 4
 * is mapped to its navigation item id, and that item is made the selected one. The mapping mirrors
 * NavItemSelectedListener's id array, so reordering either of them breaks the two-way sync.
 */
package app.main;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;

/**
 * 页面切换监听器
 * 处理ViewPager页面切换时的导航栏状态同步
 */
public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    
    private final MainActivity activity;

    public PageChangeListener(@NonNull MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        int itemId;
        switch (position) {
            case 0:
                itemId = R.id.navigation_home;
                break;
            case 1:
                itemId = R.id.navigation_shop;
                break;
            case 2:
                itemId = R.id.navigation_discover;
                break;
            case 3:
                itemId = R.id.navigation_health;
                break;
            case 4:
                itemId = R.id.navigation_user;
                break;
            // A position outside 0 to 4 leaves the navigation bar unchanged.
            default:
                return;
        }
        
        // 更新导航栏选中状态
        activity.binding.bottomNavigation.setSelectedItemId(itemId);
    }
}
