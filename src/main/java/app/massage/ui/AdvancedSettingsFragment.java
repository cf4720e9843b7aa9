/*
 * Shows three massage toggles (back heating, waist roller, leg knead) and body-diagram icons, all
 * driven by the shared MassageChairViewModel. A click only passes the inverse of the last known
 * state to a ViewModel setter. The fragment's boolean fields change only when massageStatus emits
 * a MassageState. applyMassageState copies that state into the fields, mirrors it back into the
 * ViewModel's isBusy, isWaiting and isCancelled, and then renders it through updateButtonIcons and
 * updateDisplayVisibility. onViewCreated must bind the view references before any rendering,
 * because the render methods read them from the fragment's view.
 */
package app.massage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyrivo.blsmy01.R;

import app.bluetooth.MassageState;
import app.viewmodel.MassageChairViewModel;

/**
 * 高级设置Fragment
 * 提供后背加热、腰部波轮、腿式按摩等功能控制
 */
public class AdvancedSettingsFragment extends Fragment {
    
    // ViewModel：用于获取外壳同步数据
    public MassageChairViewModel viewModel;

        // 后背加热状态
        public boolean backHeatingOn = false;
        // 腰部波轮状态
        public boolean waistRollerOn = false;
        // 腿式按摩状态
        public boolean legKneadOn = false;

        // 后背加热显示状态（用于人体图标）
        public boolean backHeatingVisible = false;
        // 脚部滚轮显示状态
        public boolean feetRoundVisible = false;
        // 腿式按摩显示状态
        public boolean legKneadVisible = false;

    // 控件
    public ImageView imgBody;
    /**
     * Body-diagram overlay icons, shown or removed from the *Visible flags. Leg knead uses two
     * icons, and both always get the same visibility.
     */
    public ImageView backHeatingIcon;
    public ImageView legKneadIcon;
    public ImageView legKneadIcon2;
    public ImageView feetRoundIcon;
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_advanced_settings, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);

        // 初始化控件
        imgBody = view.findViewById(R.id.img_body);
        // These are bound before any render call, because updateDisplayVisibility reads them and
        // skips any that are null.
        backHeatingIcon = view.findViewById(R.id.iv_back_heating);
        legKneadIcon = view.findViewById(R.id.iv_leg_knead);
        legKneadIcon2 = view.findViewById(R.id.iv_leg_knead_2);
        feetRoundIcon = view.findViewById(R.id.iv_feet_round);

            // 查找功能显示图标（结果未使用）
            ImageView _unusedBack = view.findViewById(R.id.iv_back_heating_display);
            ImageView _unusedWaist = view.findViewById(R.id.iv_waist_roller_display);
            ImageView _unusedLeg = view.findViewById(R.id.iv_leg_knead_display);

        // 初始化状态（以ViewModel为准）
        backHeatingOn = viewModel.isBusy;
        waistRollerOn = viewModel.isWaiting;
        legKneadOn = viewModel.isCancelled;
        // Draws the buttons from the values last mirrored into the ViewModel, so a recreated view
        // starts in the last known state. All *Visible flags are still false here, so the body
        // icons stay GONE until the first MassageState arrives.
        updateButtonIcons();

        // 按钮点击事件
        View btnBackHeating = view.findViewById(R.id.back_heating);
        View btnWaistRoller = view.findViewById(R.id.waist_roller);
        View btnLegKnead = view.findViewById(R.id.leg_knead);

        // 后背加热
        btnBackHeating.setOnClickListener(v -> {
            // The next state comes from the cached field, not from the button. applyMassageState
            // is the only place that updates the field, so if no new state comes back after a
            // click, the button keeps its old look.
            boolean next = !backHeatingOn;
            viewModel.setSevenGood(next);
        });
        // 腰部波轮
        btnWaistRoller.setOnClickListener(v -> {
            boolean next = !waistRollerOn;
            viewModel.setSevenFast(next);
        });
        // 腿式按摩
        btnLegKnead.setOnClickListener(v -> {
            boolean next = !legKneadOn;
            viewModel.setSevenGentle(next);
        });
        // 观察状态变化，驱动UI（按钮外观 + 人体图标显隐）
        viewModel.massageStatus.observe(getViewLifecycleOwner(), this::applyMassageState);
        // Applies the current value at once instead of waiting for the observer's first delivery.
        // applyMassageState only overwrites fields, so receiving the same state twice changes
        // nothing.
        MassageState initial = viewModel.massageStatus.getValue();
        if (initial != null) {
            applyMassageState(initial);
        }
    }

    /**
     * 应用外壳同步状态到UI（功能点击框与人体图标）
     */
    public final void applyMassageState(MassageState state) {
        // A null state leaves every field and view as it was.
        if (state == null) return;
        // 更新功能状态（点击框外观）
        backHeatingOn = state.backHeatingOn;
        waistRollerOn = state.lowerBackRollerActive;
        legKneadOn = state.calfRollerActive;
        // 同步到ViewModel
        viewModel.isBusy = backHeatingOn;
        // Writing back to the ViewModel lets the next onViewCreated restore these flags before any
        // new state is observed.
        viewModel.isWaiting = waistRollerOn;
        viewModel.isCancelled = legKneadOn;
        // 更新可见性（人体图标）
        backHeatingVisible = state.backHeating;
        legKneadVisible = state.legKneadVisible;
        feetRoundVisible = state.footRollerActive;
        // 刷新两者
        updateButtonIcons();
        updateDisplayVisibility();
    }
    
    /**
     * 更新按钮图标
     */
    public final void updateButtonIcons() {
        // 查找按钮
        View rootView = getView();
        // getView() must be non-null here. In this class it runs from onViewCreated and from
        // applyMassageState, which the view-lifecycle observer invokes.
        View btnBackHeating = rootView.findViewById(R.id.back_heating);
        View btnWaistRoller = rootView.findViewById(R.id.waist_roller);
        View btnLegKneadView = rootView.findViewById(R.id.leg_knead);
        
        // 更新后背加热按钮（替换子图标）
        if (btnBackHeating != null) {
            // Back heating and waist roller share applyHitIcons, and the last argument picks the
            // back_hit or the feet_wheel drawable pair.
            applyHitIcons(btnBackHeating, backHeatingOn, true);
        }
        
        // 更新腰部波轮按钮（替换子图标）
        if (btnWaistRoller != null) {
            applyHitIcons(btnWaistRoller, waistRollerOn, false);
        }
        
        // 更新腿式按摩按钮（替换子图标）
        if (btnLegKneadView != null) {
            applyKneadIcons(btnLegKneadView, legKneadOn);
        }
        // 图标刷新后，确保显示立即同步
        updateDisplayVisibility();
    }

    /**
     * 应用后背加热/腰部波轮按钮的子图标
     */
    public final void applyHitIcons(View container, boolean active, boolean isBackHeating) {
        // Only direct ImageView children are repainted, and each gets the same drawable. A leaf
        // view or an empty group leaves the loop with nothing to do.
        if (container == null || !(container instanceof ViewGroup)) return;
        ViewGroup cont = (ViewGroup) container;
        int count = cont.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = cont.getChildAt(i);
            if (!(child instanceof ImageView)) continue;
            ImageView iv = (ImageView) child;
            if (isBackHeating) {
                iv.setImageResource(active ? R.drawable.btn_back_hit_click : R.drawable.btn_back_hit);
            } else {
                iv.setImageResource(active ? R.drawable.btn_feet_wheel_click : R.drawable.btn_feet_wheel);
            }
            if (active) {
                iv.clearColorFilter();
            } else {
                // Inactive icons are tinted opaque white (ARGB 0xFFFFFFFF). Active ones clear the
                // tint so the _click drawable shows its own colours.
                iv.setColorFilter(0xFFFFFFFF);
            }
        }
    }

    /**
     * 应用腿式按摩按钮的子图标
     */
    public final void applyKneadIcons(View container, boolean active) {
        if (!(container instanceof ViewGroup)) return;
        ViewGroup cont = (ViewGroup) container;
        int count = cont.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = cont.getChildAt(i);
            if (!(child instanceof ImageView)) continue;
            ImageView iv = (ImageView) child;
            iv.setImageResource(active ? R.drawable.ic_leg_knead_push : R.drawable.ic_leg_knead);
            // Unlike applyHitIcons, this never tints: on and off differ only by drawable.
            iv.clearColorFilter();
        }
    }
    
    /**
     * 更新图标显示状态
     */
    public final void updateDisplayVisibility() {
        // Nothing changes until onViewCreated has bound imgBody, so calls made before the view
        // exists are ignored.
        if (imgBody == null) {
            return;
        }
        if (backHeatingIcon != null) {
            // GONE removes the icon from layout entirely, instead of leaving an empty gap as
            // INVISIBLE would.
            backHeatingIcon.setVisibility(backHeatingVisible ? View.VISIBLE : View.GONE);
        }
        if (feetRoundIcon != null) {
            feetRoundIcon.setVisibility(feetRoundVisible ? View.VISIBLE : View.GONE);
        }
        // 腿式按摩的两个图标
        if (legKneadIcon != null) {
            legKneadIcon.setVisibility(legKneadVisible ? View.VISIBLE : View.GONE);
        }
        if (legKneadIcon2 != null) {
            legKneadIcon2.setVisibility(legKneadVisible ? View.VISIBLE : View.GONE);
        }
    }
}
