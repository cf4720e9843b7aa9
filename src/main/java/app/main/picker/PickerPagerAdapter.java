package app.main.picker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.listener.DiscoverFragment;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;
import com.cyrivo.blsmy01.mvp.ui.HomeFragment;
import com.cyrivo.blsmy01.mvp.ui.ShopFragment;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 适配器
 * 管理主页面的 Fragment 切换
 */
public class PickerPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public PickerPagerAdapter(FragmentActivity fm) {
        super(fm);
        // All five fragments are created here; createFragment() builds a fresh instance and stores it at its position.
        // Their order fixes the positions PageChangeListener maps to navigation items.
        fragments = new ArrayList<>();
        // 预先创建所有页面的 Fragment
        fragments.add(new HomeFragment());          // 首页
        fragments.add(new ShopFragment());          // 商城
        fragments.add(new DiscoverFragment());      // 发现
        fragments.add(new DeviceCenterFragment());  // 设备
        fragments.add(new UserCenterFragment());    // 用户
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0–4 throw IndexOutOfBoundsException.
        Fragment fragment;
        switch (position) {
            case 0: fragment = new HomeFragment(); break;
            case 1: fragment = new ShopFragment(); break;
            case 2: fragment = new DiscoverFragment(); break;
            case 3: fragment = new DeviceCenterFragment(); break;
            case 4: fragment = new UserCenterFragment(); break;
            default: throw new IndexOutOfBoundsException("position " + position);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
