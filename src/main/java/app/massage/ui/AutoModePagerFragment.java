/*
 * Hosts a two-page ViewPager2 with two dots that mark the current page: page 0 is the mode
 * selection page and page 1 is the auto mode page. onViewCreated gets MassageChairViewModel from
 * the activity, so these pages and other fragments of that activity share one instance. It then
 * installs the adapter, registers a page-change callback built from this fragment, and paints the
 * dots for page 0. The adapter reads getViewLifecycleOwner, so it can only be built once the view
 * exists, as it is here.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;

import app.viewmodel.MassageChairViewModel;

/**
 * 自动模式包装Fragment
 * 负责在ViewPager2中显示两个子页面
 */
public class AutoModePagerFragment extends Fragment {
    
    public MassageChairViewModel viewModel;
    public ViewPager2 viewPager;
    public View indicatorDot1;
    public View indicatorDot2;
    
    public static final int INITIAL_PAGE = 0;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, 
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_auto_mode_pager, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        viewPager = view.findViewById(R.id.auto_mode_viewpager);
        // Both pages are held by this fragment's child fragment manager and view lifecycle, not by
        // the activity's.
        viewPager.setAdapter(new AutoModePagerAdapter(requireActivity()));
        viewPager.registerOnPageChangeCallback(new PagerPageChangeCallback(this));
        // 初始化指示器
        indicatorDot1 = view.findViewById(R.id.indicator_dot_1);
        indicatorDot2 = view.findViewById(R.id.indicator_dot_2);
        // Sets the dots to match the pager's starting page before any page change is reported.
        updateIndicator(INITIAL_PAGE);
        // The observer is tied to the view lifecycle, so it is dropped when this fragment's view
        // is destroyed.
        viewModel.stateLive.observe(
                getViewLifecycleOwner(),
                StateNoOpObserver.INSTANCE
        );
    }
    
    /**
     * 更新指示器状态
     */
    public final void updateIndicator(int position) {
        // Any position other than 0 selects the second dot. Both dot fields must already be
        // assigned in onViewCreated.
        if (position == 0) {
            indicatorDot1.setBackgroundResource(R.drawable.indicator_dot_selected_small);
            indicatorDot2.setBackgroundResource(R.drawable.indicator_dot_unselected_small);
        } else {
            indicatorDot1.setBackgroundResource(R.drawable.indicator_dot_unselected_small);
            indicatorDot2.setBackgroundResource(R.drawable.indicator_dot_selected_small);
        }
    }
    
    /**
     * 适配器
     */
    public class AutoModePagerAdapter extends FragmentStateAdapter {
        
        public AutoModePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            // getViewLifecycleOwner throws if it is called before onCreateView has returned a
            // view.
            super(AutoModePagerFragment.this.getChildFragmentManager(),
                    AutoModePagerFragment.this.getViewLifecycleOwner().getLifecycle());
        }
        
        @Override
        public int getItemCount() {
            return 2; // 两个页面
        }
        
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // With getItemCount at 2, position 1 is the only value that reaches the else branch.
            // Each call returns a new fragment instance.
            if (position == 0) {
                // 第一页：模式选择区域
                return new ModeSelectionFragment();
            } else {
                // 第二页：自动模式页面
                return new AutoModeFragment();
            }
        }
    }
}
