/*
 * Shows the waist massage page with four mode tiles and marks one as selected. onViewCreated takes
 * the starting selection from the shared view model's targetValue, clears all four tiles and
 * highlights the one for that index. It then attaches one click listener per tile and a
 * MassageModeObserver on massageStatus. Highlighting goes through applyHighlight, which changes a
 * tile's background and tints its direct text and image children; highlightSelection uses the same
 * clear-then-set pattern for a given tile.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;

import app.viewmodel.MassageChairViewModel;

// 腰部按摩主页
/**
 * 腰部按摩页面
 * 展示 4 种腰部按摩模式图标，选中时高亮显示。
 */
public class WaistMassageFragment extends Fragment {

    /**
     * Listed in the same order as the selectedMode indexes 0 to 3 used in onViewCreated.
     */
    public static final int[] MODE_IDS = {
            R.id.relax_mode,
            R.id.sports_recovery,
            R.id.back_focus,
            R.id.full_body_relax
    };

    /**
     * Index of the selected tile: 0 relax_mode, 1 sports_recovery, 2 back_focus, 3
     * full_body_relax; any other value highlights no tile.
     */
    public int selectedMode = 0;
    public int lastMode = -1;

    public MassageChairViewModel viewModel;

    // 高亮选中项，取消其他所有项
    public final void highlightSelection(View selected) {
        View relaxMode   = getView().findViewById(R.id.relax_mode);
        View sportsMode  = getView().findViewById(R.id.sports_recovery);
        View backMode    = getView().findViewById(R.id.back_focus);
        View fullMode    = getView().findViewById(R.id.full_body_relax);

        applyHighlight(relaxMode,  false);
        applyHighlight(sportsMode, false);
        applyHighlight(backMode,   false);
        applyHighlight(fullMode,   false);

        applyHighlight(selected, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);

        //从 targetValue 恢复选中状态
        Integer restoredMode = viewModel.targetValue;
        // A null targetValue keeps the default index 0, so the relax tile is highlighted.
        if (restoredMode != null) {
            selectedMode = restoredMode;
        }

        View relaxMode = view.findViewById(R.id.relax_mode);
        View sportsMode = view.findViewById(R.id.sports_recovery);
        View backMode = view.findViewById(R.id.back_focus);
        View fullMode = view.findViewById(R.id.full_body_relax);

        View relaxMode2 = view.findViewById(R.id.relax_mode);
        View sportsMode2 = view.findViewById(R.id.sports_recovery);
        View backMode2 = view.findViewById(R.id.back_focus);
        View fullMode2 = view.findViewById(R.id.full_body_relax);

        // Every tile is cleared before one is set, so exactly one is highlighted for 0 to 3 and
        // none for any other value.
        applyHighlight(relaxMode2, false);
        applyHighlight(sportsMode2, false);
        applyHighlight(backMode2, false);
        applyHighlight(fullMode2, false);

        // 根据 ViewModel 恢复选中状态
        switch (selectedMode) {
            case 0:
                applyHighlight(relaxMode2, true);
                break;
            case 1:
                applyHighlight(sportsMode2, true);
                break;
            case 2:
                applyHighlight(backMode2, true);
                break;
            case 3:
                applyHighlight(fullMode2, true);
                break;
        }

        // 绑定点击监听
        relaxMode.setOnClickListener(new WaistFocusClickListener2(this));

        sportsMode.setOnClickListener(new MotionRestoreClickListener(this));

        backMode.setOnClickListener(new BackFocusClickListener(this));

        fullMode.setOnClickListener(new RelaxClickListener(this));

        // Registered with the view lifecycle owner so updates stop when the view is destroyed; it
        // is attached only after the initial highlight is drawn.
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new MassageModeObserver(this));
    }

    public final void applyHighlight(View container, boolean highlight) {
        if (container == null) return;

        // Background resource 0 removes the background, so an unselected tile shows none.
        container.setBackgroundResource(
                highlight ? R.drawable.white_rounded_bg : 0
        );

        // Only direct children are tinted, and views nested deeper keep their colors. Buttons are
        // TextView subclasses, so they get the text color.
        if (container instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) container;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);

                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(
                            getResources().getColor(highlight ?
                                    R.color.colorPrimary :   // 目标色
                                    R.color.white));         // 原始白色
                } else if (child instanceof ImageView) {
                    ((ImageView) child).setColorFilter(
                            getResources().getColor(highlight ?
                                    R.color.colorPrimary :   // 目标色
                                    R.color.white));         // 原始白色
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_waist_massage, container, false);
    }
}
