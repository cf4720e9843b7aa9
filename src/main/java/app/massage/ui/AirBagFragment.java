/*
 * Shows the air-bag massage page and keeps its icons in step with the MassageState the chair
 * reports. onViewCreated looks up the views, wires four click listeners that each receive this
 * fragment, subscribes to the shared view model's massageStatus and then applies the current value
 * once. applyStatus compares each push flag and the raw intensity with the cached last* values and
 * redraws only what changed. The active-air icons are set again on every call. The intensity level
 * drives both the number badge and the strength tab icon through updateStrengthIcon, which
 * refreshes the badge first.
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

import app.bluetooth.MassageState;
import app.viewmodel.MassageChairViewModel;

//气囊按摩页面
/**
 * 气囊按摩页面
 */
public class AirBagFragment extends Fragment {

    public static final int DEFAULT_PAGE = 0;
    public ImageView airHandIcon;
    public ImageView airButtIcon;
    public ImageView airLegIcon;
    public ImageView armsIcon;
    public ImageView buttIcon;
    public ImageView feetIcon;
    public ImageView strengthIcon;

    public TextView intensityBadge;         // 能量等级数字显示
    /**
     * These three flags mirror the chair's last reported push state for each zone; applyStatus
     * writes them together with the matching icon.
     */
    public boolean armsPushed = false;     // 手总推/拉手图标控制
    public boolean buttPushed = false;     // 屁股总推/拉屁股图标控制
    public boolean feetPushed = false;     // 腿总推/拉腿图标控制
    /**
     * Zero means no badge and the plain strength icon, while 1 to 5 are shown as a number;
     * applyStatus maps any reported value outside 1 to 5 to 0.
     */
    public int intensityLevel = 0;         // 气囊强度等级

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.page_air_bag, container, false);
    }

    /**
     * The view model comes from the activity, so this page shares one MassageChairViewModel and
     * its massageStatus with the other pages of that activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //绑定 Activity 范围的 ViewModel
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        // 初始化控件
        armsIcon     = view.findViewById(R.id.iv_arms);
        buttIcon     = view.findViewById(R.id.iv_butt);
        feetIcon     = view.findViewById(R.id.iv_feet);
        strengthIcon = view.findViewById(R.id.iv_strength);
        intensityBadge = view.findViewById(R.id.tv_intensity_badge);

        // 初始时不显示数字
        updateIntensityBadge();

        // The clickable areas are separate views from the icons they change; the listeners get the
        // fragment rather than these views.
        View btnArms      = view.findViewById(R.id.arms);
        View btnButt      = view.findViewById(R.id.buttocks);
        View btnFeet      = view.findViewById(R.id.legs);
        View btnIntensity = view.findViewById(R.id.intensity);

        // 绑定空气活动气囊图标
        airHandIcon = view.findViewById(R.id.iv_air_hand_massage);        // 对应 手
        airLegIcon  = view.findViewById(R.id.iv_air_leg_massage);         // 对应 腿
        airButtIcon = view.findViewById(R.id.iv_air_butt_massage);        // 对应 屁股

        // 绑定点击监听
        btnArms.setOnClickListener(new HandPushToggleListener(this));

        btnButt.setOnClickListener(new AirBagToggleClickListener(this));

        btnFeet.setOnClickListener(new FeetPushToggleListener(this));

        btnIntensity.setOnClickListener(new LevelCycleClickListener(this));

        // 监听按摩状态更新
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new SettingsStateObserver(this));
        // 初始一次
        MassageState initialState = viewModel.massageStatus.getValue();
        // Applying the current value right away lets the icons match the chair at once. LiveData
        // also hands its latest value to the new observer once the view lifecycle starts, so the
        // same state arrives again, and the last* caches make that second pass a no-op for the
        // push icons and intensity.
        if (initialState != null) {
            applyStatus(initialState);
        }

    }

    /**
     * Set in onViewCreated and null before it.
     */
    public app.viewmodel.MassageChairViewModel viewModel;
    // 状态缓存字段
    public Integer lastIntensity = null;
    /**
     * Null caches mean nothing has been applied yet, so the first applyStatus always redraws every
     * push icon and the strength icon.
     */
    public Boolean lastArmsState = null;
    public Boolean lastButtState = null;
    public Boolean lastFeetState = null;

    /**
     * A null state is ignored. Example: armsAirPush values true, true, false redraw the arms icon
     * on the first and third call only, because the second matches lastArmsState.
     */
    public final void applyStatus(MassageState massageState) {
        if (massageState == null) return;

        // 更新手臂状态
        if (lastArmsState == null || massageState.armsAirPush != lastArmsState) {
            lastArmsState = massageState.armsAirPush;
            armsPushed = massageState.armsAirPush;
            armsIcon.setImageResource(armsPushed
                ? R.drawable.ic_air_push_hand
                : R.drawable.ic_air_hand);
        }

        // 更新臀部状态
        if (lastButtState == null || massageState.buttAirPush != lastButtState) {
            lastButtState = massageState.buttAirPush;
            buttPushed = massageState.buttAirPush;
            buttIcon.setImageResource(buttPushed
                ? R.drawable.ic_air_push_butt
                : R.drawable.ic_air_butt);
        }

        // 更新腿部状态
        if (lastFeetState == null || massageState.feetAirPush != lastFeetState) {
            lastFeetState = massageState.feetAirPush;
            feetPushed = massageState.feetAirPush;
            feetIcon.setImageResource(feetPushed
                ? R.drawable.ic_air_push_feet
                : R.drawable.ic_air_feet);
        }

        // 空气按摩图标显示刷新
        // 空气手：只要左右任意一个在动作，就显示
        if (airHandIcon != null) {
            // GONE rather than INVISIBLE also releases the icon's layout space. These three icons
            // have no cache and are set on every state.
            airHandIcon.setVisibility(
                    (massageState.leftHandAirActive || massageState.rightHandAirActive)
                            ? View.VISIBLE : View.GONE
            );
        }

        if (airButtIcon != null) {
            airButtIcon.setVisibility(massageState.buttAirActive ? View.VISIBLE : View.GONE);
        }
        if (airLegIcon != null) {
            airLegIcon.setVisibility(massageState.legAirActive ? View.VISIBLE : View.GONE);
        }

        // 更新强度等级
        if (lastIntensity == null || massageState.airIntensity != lastIntensity) {
            // lastIntensity keeps the raw value, not the clamped one. Example: airIntensity 7
            // gives intensityLevel 0, which hides the badge and shows the plain strength icon, and
            // a following 7 matches the cache and is skipped. A later 3 shows the badge "3" and
            // the pushed icon.
            lastIntensity = massageState.airIntensity;
            intensityLevel = (massageState.airIntensity >= 1 && massageState.airIntensity <= 5) ? massageState.airIntensity : 0;
            updateStrengthIcon();
        }
    }

    /**
     * 更新能量等级数字显示
     */
    public final void updateIntensityBadge() {
        // Guarded because it runs from onViewCreated and from updateStrengthIcon, and the badge is
        // null if the layout has no tv_intensity_badge.
        if (intensityBadge != null) {
            // Level 0 or below hides the badge and clears its text; level 4, for example, shows
            // "4".
            if (intensityLevel <= 0) {
                intensityBadge.setVisibility(View.GONE);
                intensityBadge.setText("");
            } else {
                intensityBadge.setVisibility(View.VISIBLE);
                intensityBadge.setText(String.valueOf(intensityLevel));
            }
        }
    }

    /**
     * 根据 intensityLevel 切换气囊能量 tab 图标
     */
    public final void updateStrengthIcon() {
        // 更新数字显示
        updateIntensityBadge();

        // Any level from 1 up selects the pushed strength icon; because applyStatus stores only 0
        // to 5, in practice that means 1 to 5.
        if (strengthIcon != null) {
            strengthIcon.setImageResource(
                    intensityLevel >= 1
                            ? R.drawable.ic_air_push_strength
                            : R.drawable.ic_air_strength
            );
        }
    }
}
