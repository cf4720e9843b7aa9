/*
 * Click listener on the home page that switches the host MainActivity's ViewPager2 to page 1 with
 * a smooth scroll.
 */
package app.ui.listener;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

/**
 * 首页标签点击监听器
 * 
 * 负责处理点击事件，将主页面的ViewPager切换到索引1
 * 
 * <p>功能：</p>
 * <ul>
 *   <li>在MainActivity中生效</li>
 *   <li>点击后平滑切换到索引1的页面</li>
 * </ul>
 */
public final class HomeShopTabListener implements View.OnClickListener {

    
    public final HomeFragment fragment;

    /**
     * 构造首页标签监听器
     *
     * @param fragment 首页Fragment实例
     */
    public HomeShopTabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // instanceof is false for a null activity, so a detached fragment or any other host makes
        // the tap do nothing.
        if (fragment.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            ViewPager2 viewPager = activity.binding.viewPager2;
            viewPager.setCurrentItem(1, true);
        }
    }
}
