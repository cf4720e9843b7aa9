/*
 * Shows and controls one massage mode of the chair: it builds the control page from a layout,
 * keeps its views in public fields, and attaches listener objects that receive this fragment so
 * they can read and change its state. Device state arrives through two LiveData streams on an
 * activity-scoped MassageChairViewModel. applyState copies each MassageState into cached level
 * fields and recolours the level badges, airbag images, technique indicators, motor panel, pause
 * icon and heat and zero-gravity buttons. Commands go either through the ViewModel (stopCommand)
 * or through the hosting activity (sendCommand). onDestroy cancels the animator, any held
 * technique command and the timer-panel hide callback.
 */
package app.massage.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bluetooth.MassageState;
import app.viewmodel.MassageChairViewModel;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * The fields are public so the separate listener and observer classes, each built with this
 * fragment, can read and write them directly. Every view field is null until onCreateView runs,
 * which is why most UI methods check for null first.
 */
public class MassageControlFragment extends Fragment {
    private static final String TAG = "MassageControlFragment";
    /**
     * Assigned in onCreate and used by onViewCreated, stopCommand and logShoulderAdjust;
     * stopCommand and logShoulderAdjust check it for null before use.
     */
    public MassageChairViewModel massageChairViewModel;

    // 模式数据
    public String modeName;
    /**
     * modeName and modeId come from the arguments that newInstance writes. Without arguments they
     * stay null and 0, and the title is then set to null.
     */
    public int modeId;

    // UI组件 - 顶部状态栏
    public ImageView pauseButton;

    // UI组件 - 状态显示
    public ImageView icon4d;
    public ImageView strengthIcon;
    public ImageView speedIcon;
    public ImageView intensityIcon;
    public TextView level4dText;
    public TextView intensityLevelText;
    public TextView strengthLevelText;
    public TextView speedLevelText;

    // UI组件 - 手法指示器
    public ImageView kneadIcon;
    public ImageView beatIcon;
    public ImageView pinchIcon;
    public ImageView fingerKneadIcon;
    public ImageView patIcon;

    // UI组件 - 手法文字标签
    public TextView kneadLabel;
    public TextView beatLabel;
    public TextView pinchLabel;
    public TextView fingerKneadLabel;
    public TextView patLabel;

    // 电机状态面板
    public ImageView motorKneadIcon, motorBeatIcon, motorPinchIcon,
            motorFingerKneadIcon, motorPatIcon;
    public TextView motorKneadLabel, motorBeatLabel, motorPinchLabel,
            motorFingerKneadLabel, motorPatLabel;

    /** 调试：上次已打印过的肩部调整使能状态，用于只在变化时打印一次 */
    public Boolean lastShoulderAdjustStatusPrinted = null;

    // UI组件 - 控制按钮
    public View heatButton;
    public ImageView heatIcon;
    public View zeroGravityButton;
    public ImageView zeroGravityIcon;
    public View timeSettingButton;

    // UI组件 - 肩部调整面板
    public LinearLayout controlButtons;
    public View shoulderAdjustButton;

    // UI组件 - 时间设置面板
    public TextView timerText;
    public LinearLayout timerPanel;
    public ImageView timerAddIcon;
    public ImageView timerMinusIcon;
    public ImageView timerConfirmIcon;
    /**
     * handler and hideRunnable are used as a pair: cancelHideTimer does nothing unless both are
     * set, and onDestroy clears handler.
     */
    public Handler handler;
    public Runnable hideRunnable;

    // UI组件 - 人体模型图
    public ConstraintLayout bodyModelContainer;
    public ImageView bodyImage;
    public ImageView leftPoint;
    public ImageView rightPoint;
    public ImageView heatingBackground;
    public ImageView airHandMassage;      // 气囊手部按摩
    public ImageView airLegMassage;      // 气囊腿部按摩
    public ImageView airButtMassage;     // 气囊臀部按摩
    public ImageView airFeetMassage;     // 气囊脚部按摩
    public ImageView feetRound;

    /**
     * Cancelled and released in onDestroy so it does not keep running after the fragment is gone.
     */
    public ValueAnimator motorAnimator;

    // 状态 - 当前档位
    public static final int DEFAULT_LEVEL = 0;
    /**
     * Cached copies of the device levels. applyState compares each incoming value with these and
     * redraws only the ones that differ. All start at DEFAULT_LEVEL, so the number badges start
     * hidden.
     */
    public int strengthLevel = DEFAULT_LEVEL;
    public int intensityLevel = DEFAULT_LEVEL;
    public int speedLevel = DEFAULT_LEVEL;
    public int level4d = DEFAULT_LEVEL;

    // 手法长按：当前激活的手法按钮索引（0=左上,1=两侧上,2=右上,3=左下,4=两侧下,5=右下），-1 为无
    public int activeTechniqueButton = -1;
    // 手法长按：当前应发送的半字节，0 表示未按手法
    public byte activeTechniqueNibble = 0;

    // 标志位
    public boolean controlPanelExpanded = false;
    public boolean controlPanelAnimating = false;
    /**
     * applyState overwrites isHeatOn and heatingVisible on every state update, from two separate
     * device flags.
     */
    public boolean isHeatOn = false;
    public boolean heatingVisible = false;  // 对应 img_back_heating 显示隐藏
    public boolean isZeroGravityOn = false;
    public boolean refreshPending = false;

    public float mDownX = 0, mDownY = 0;
    public static final int DEFAULT_INDEX = 0;
    // 长按重复发送
    public Handler repeatHandler;
    /**
     * cancelRepeat removes this runnable from repeatHandler but keeps the reference.
     */
    public Runnable repeatRunnable;
    // 电机位置动画（0..32）
    public float targetMotorY, animationProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The ViewModel is fetched from the hosting activity's ViewModelProvider, so all fragments
        // of that activity share one instance and its LiveData. onViewCreated relies on it being
        // set here.
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate被调用");

        // 获取传递的参数
        if (getArguments() != null) {
            // The keys must match the ones newInstance writes; a missing int key reads as 0.
            modeName = getArguments().getString("mode_name");
            modeId = getArguments().getInt("mode_id");
            Log.d(TAG, "模式名称: " + modeName + ", 模式ID: " + modeId);
        }

        // 初始化 Activity 级 ViewModel
        massageChairViewModel = new ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        Log.d(TAG, "ViewModel初始化完成");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView被调用");

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.page_massage_control, container, false);

        // 设置标题
        TextView modeTitle = view.findViewById(R.id.mode_title);
        // onCreate runs before onCreateView, so modeName has already been read from the arguments
        // here.
        modeTitle.setText(modeName);
        Log.d(TAG, "标题设置完成: " + modeName);

        // 获取返回按钮并设置点击事件
        ImageView backButton = view.findViewById(R.id.back_button);
        // Every listener gets a reference to this fragment, so it can reach the public fields and
        // methods.
        backButton.setOnClickListener(new OpenFragmentClickListener(this));

        // 获取暂停按钮并设置点击事件
        pauseButton = view.findViewById(R.id.pause_button);
        pauseButton.setOnClickListener(new ResetClickListener(this));

        // 获取状态显示按钮并设置点击事件
        View btn4d = view.findViewById(R.id.btn_4d);
        View btnIntensity = view.findViewById(R.id.btn_intensity);
        View btnStrength = view.findViewById(R.id.btn_strength);
        View btnSpeed = view.findViewById(R.id.btn_speed);

        // 获取图标 ImageView
        icon4d = view.findViewById(R.id.iv_4d);
        strengthIcon = view.findViewById(R.id.iv_strength);
        speedIcon = view.findViewById(R.id.iv_speed);
        intensityIcon = view.findViewById(R.id.iv_intensity);

        // 获取档位文字 TextView
        level4dText = view.findViewById(R.id.tv_4d_level);
        intensityLevelText = view.findViewById(R.id.tv_intensity_level);
        strengthLevelText = view.findViewById(R.id.tv_strength_level);
        speedLevelText = view.findViewById(R.id.tv_speed_level);

        // 获取手法指示器
        kneadIcon = view.findViewById(R.id.iv_knead);
        beatIcon = view.findViewById(R.id.iv_beat);
        pinchIcon = view.findViewById(R.id.iv_pinch);
        fingerKneadIcon = view.findViewById(R.id.iv_finger_knead);
        patIcon = view.findViewById(R.id.iv_pat);

        // 获取手法文字标签
        kneadLabel = view.findViewById(R.id.tv_knead);
        beatLabel = view.findViewById(R.id.tv_beat);
        pinchLabel = view.findViewById(R.id.tv_pinch);
        fingerKneadLabel = view.findViewById(R.id.tv_finger_knead);
        patLabel = view.findViewById(R.id.tv_pat);

        // 获取电机状态面板元素
        LinearLayout motorStatusPanel = view.findViewById(R.id.ll_motor_status_panel);
        motorKneadIcon = view.findViewById(R.id.iv_motor_knead);
        motorBeatIcon = view.findViewById(R.id.iv_motor_beat);
        motorPinchIcon = view.findViewById(R.id.iv_motor_pinch);
        motorFingerKneadIcon = view.findViewById(R.id.iv_motor_finger_knead);
        motorPatIcon = view.findViewById(R.id.iv_motor_pat);
        motorKneadLabel = view.findViewById(R.id.tv_motor_knead);
        motorBeatLabel = view.findViewById(R.id.tv_motor_beat);
        motorPinchLabel = view.findViewById(R.id.tv_motor_pinch);
        motorFingerKneadLabel = view.findViewById(R.id.tv_motor_finger_knead);
        motorPatLabel = view.findViewById(R.id.tv_motor_pat);

        // 设置状态按钮点击事件
        btn4d.setOnClickListener(new NeckLevelClickListener(this));
        btnIntensity.setOnClickListener(new ZoneLevelClickListener(this));
        btnStrength.setOnClickListener(new PositionCycleClickListener(this));
        btnSpeed.setOnClickListener(new LevelCycleClickListener2(this));

        // 设置肩部调整按钮
        ImageView shoulderLeftUp = view.findViewById(R.id.iv_left_shoulder_up);
        ImageView shoulderTwoUp = view.findViewById(R.id.iv_two_shoulder_up);
        ImageView shoulderRightUp = view.findViewById(R.id.iv_right_shoulder_up);
        ImageView shoulderLeftDown = view.findViewById(R.id.iv_left_shoulder_down);
        ImageView shoulderTwoDown = view.findViewById(R.id.iv_two_shoulder_down);
        ImageView shoulderRightDown = view.findViewById(R.id.iv_right_shoulder_down);

        // 长按发送半字节
        bindShoulderButton(shoulderLeftUp, (byte)0x01, 0,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown);
        // Index and nibble pairs: left-up 0/0x01, both-up 1/0x03, right-up 2/0x05, left-down
        // 3/0x02, both-down 4/0x04, right-down 5/0x06. The index matches the switch in updateDots,
        // and the up buttons carry odd nibbles while the down buttons carry even ones.
        bindShoulderButton(shoulderTwoUp, (byte)0x03, 1,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown);
        bindShoulderButton(shoulderRightUp, (byte)0x05, 2,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown);
        bindShoulderButton(shoulderLeftDown, (byte)0x02, 3,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown);
        bindShoulderButton(shoulderTwoDown, (byte)0x04, 4,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown);
        bindShoulderButton(shoulderRightDown, (byte)0x06, 5,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown);
        // 获取肩部调整按钮和控制按钮容器
        shoulderAdjustButton = view.findViewById(R.id.btn_shoulder_adjust);
        controlButtons = view.findViewById(R.id.ll_control_buttons);
        // The panel toggle listener works with controlButtons, which must already be assigned
        // here.
        shoulderAdjustButton.setOnClickListener(new ControlPanelToggleListener(this));

        // 热疗按钮
        heatButton = view.findViewById(R.id.btn_heat);
        heatIcon = view.findViewById(R.id.iv_heat);
        // Only the click is bound here. The heat and zero-gravity icon colours come from device
        // state in applyState, not from the listener directly.
        heatButton.setOnClickListener(new ToggleClickListener(this));

        // 零重力按钮
        zeroGravityButton = view.findViewById(R.id.btn_zero_gravity);
        zeroGravityIcon = view.findViewById(R.id.iv_zero_gravity);
        zeroGravityButton.setOnClickListener(new PowerToggleClickListener2(this));

        // 时间设置按钮
        timeSettingButton = view.findViewById(R.id.btn_time_setting);

        // 获取时间设置面板
        timerPanel = view.findViewById(R.id.ll_timer_control_panel);
        timerAddIcon = view.findViewById(R.id.iv_timer_add);
        timerMinusIcon = view.findViewById(R.id.iv_timer_minus);
        timerConfirmIcon = view.findViewById(R.id.iv_timer_confirm);

        // 设置按钮事件
        timeSettingButton.setOnClickListener(new PopupRevealClickListener(this));
        // The timer add, minus and confirm icons each get their own listener; the timer panel they
        // live in collapses through hideTimerPanel.
        timerAddIcon.setOnClickListener(new ProgramClickListener(this));
        timerMinusIcon.setOnClickListener(new SendCommandClickListener(this));
        timerConfirmIcon.setOnClickListener(new ActionClickListener(this));

        // 获取人体模型元素
        bodyModelContainer = view.findViewById(R.id.body_model_container);
        // The body-model views are only shown or hidden from device flags in applyState; none of
        // them gets a listener.
        bodyImage = view.findViewById(R.id.body_model);
        leftPoint = view.findViewById(R.id.motor_left_point);
        rightPoint = view.findViewById(R.id.motor_right_point);
        heatingBackground = view.findViewById(R.id.img_back_heating);
        // 气囊按摩图片
        airHandMassage = view.findViewById(R.id.iv_air_hand_massage);
        airLegMassage = view.findViewById(R.id.iv_air_leg_massage);
        airButtMassage = view.findViewById(R.id.iv_air_butt_massage);
        airFeetMassage = view.findViewById(R.id.iv_air_feet_massage);
        feetRound = view.findViewById(R.id.iv_feet_round);

        timeSettingButton = view.findViewById(R.id.btn_time_setting);
        timerText = view.findViewById(R.id.timer_text);

        timerPanel = view.findViewById(R.id.ll_timer_control_panel); // 使用现有的timerPanel
        timerAddIcon = view.findViewById(R.id.iv_timer_add); // 使用现有的timerAddIcon
        timerMinusIcon = view.findViewById(R.id.iv_timer_minus); // 使用现有的timerMinusIcon
        timerConfirmIcon = view.findViewById(R.id.iv_timer_confirm); // 使用现有的timerConfirmIcon

        // Every view field is assigned at this point. The observers are attached in onViewCreated,
        // once the view lifecycle owner exists.
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both observers are tied to the view lifecycle, so they stop receiving updates when the
        // view is destroyed, even though the fragment itself may live on.
        massageChairViewModel.massageStatus.observe(getViewLifecycleOwner(), new StateOneObserver(this));
        massageChairViewModel.motorStatus.observe(getViewLifecycleOwner(), new MotorPositionObserver(this));
        // The current value is applied at once if one exists. LiveData also delivers the latest
        // value when the observer becomes active, so applyState may run twice, but the second run
        // finds no level change.
        MassageState initialStatus = massageChairViewModel.massageStatus.getValue();
        if (initialStatus != null) applyState(initialStatus);
        // applyState calls each level updater only when a value differs from the cached field.
        // These explicit calls therefore draw the cached levels even when the device reports the
        // same values, for example all 0 on a fresh view.
        updateLevel4d();
        updateStrengthLevel();
        updateIntensityLevel();
        updateSpeedLevel();
    }

    @Override
    public void onDestroy() {
        // Cleanup happens in onDestroy, not onDestroyView, so the timer and technique command are
        // cleared only when the fragment itself is destroyed.
        super.onDestroy();
        if (motorAnimator != null) {
            motorAnimator.cancel();
            motorAnimator = null;
        }
        // A technique still held at destroy time gets a stop command here. With no technique
        // active (nibble 0) the call does nothing.
        stopCommand();
        cancelHideTimer();
        // Clearing handler makes any later cancelHideTimer a no-op.
        handler = null;
    }

    public static MassageControlFragment newInstance(String modeName, int modeId) {
        // Packs the title and mode id into the argument bundle, which survives fragment
        // re-creation, instead of passing them to a constructor.
        MassageControlFragment fragment = new MassageControlFragment();
        Bundle args = new Bundle();
        args.putString("mode_name", modeName);
        args.putInt("mode_id", modeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * hideRunnable is cleared after removal, so repeated calls and the call inside stopCommand are
     * harmless.
     */
    public final void cancelHideTimer() {
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    /**
     * Returns quietly if the view was never created. The panel is only animated here; the end
     * action, built with this fragment, runs after the 300 ms shrink and fade.
     */
    public final void hideTimerPanel() {
        if (timerPanel == null) return;
        // With the pivot at the right edge, scaling X toward 0 collapses the panel toward its
        // right side. A width of 0 before layout puts the pivot at the left edge.
        timerPanel.setPivotX(timerPanel.getWidth()); // 从右边缩进
        // X 轴缩小 + 渐隐
        timerPanel.animate()
            .scaleX(0f)
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .withEndAction(new HideHintRunnable(this))
            .start();
    }

    /**
     * 停止当前按摩
     */
    public final void stopCommand() {
        // 发送停止指令
        if (activeTechniqueNibble == 0)return;
        // The nibble is cleared before sending, so a second call, for example from onDestroy after
        // a release, sends nothing.
        activeTechniqueNibble = 0;
        cancelHideTimer();
        if (massageChairViewModel != null) {
            // The stop is the pair (0, 0) and goes through the ViewModel, not through the activity
            // route in sendCommand, so it still works when no matching host activity is present.
            massageChairViewModel.sendCommand((byte) 0, (byte) 0);
        }
    }

    /**
     * Safe to call with nothing scheduled; the runnable stays assigned after removal.
     */
    public final void cancelRepeat() {
        if (repeatHandler != null && repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
        }
    }

    /**
     * If the host is neither activity type, the command is silently dropped. The second instanceof
     * check is false for null, so the detached case takes neither branch.
     */
    public final void sendCommand(byte control, byte controlData) {
        // Commands go to the hosting chair screen (MassageChairMVVMActivity or
        // MassageControlActivity). getActivity() is null after detach.
        if (getActivity() != null && getActivity() instanceof MassageChairMVVMActivity) {
            ((MassageChairMVVMActivity)getActivity()).sendCommand(control, controlData);
        } else if (getActivity() instanceof com.cyrivo.blsmy01.mvp.ui.MassageControlActivity) {
            ((com.cyrivo.blsmy01.mvp.ui.MassageControlActivity) getActivity()).sendCommand(control, controlData);
        }
    }

    /**
     * 手法控制按钮（长按发送半字节）。
     */
    public final void bindShoulderButton(ImageView button, byte nibble, int buttonIndex,
                                    ImageView shoulderLeftUp, ImageView shoulderTwoUp, ImageView shoulderRightUp,
                                    ImageView shoulderLeftDown, ImageView shoulderTwoDown, ImageView shoulderRightDown) {
        // A missing view is skipped so a layout without one of the arrows does not crash. Each
        // button gets its own listener holding its index and nibble plus all six views.
        if (button == null) return;
        button.setOnTouchListener(new HoldRepeatTouchListener(
                this, buttonIndex,
                shoulderLeftUp, shoulderTwoUp, shoulderRightUp,
                shoulderLeftDown, shoulderTwoDown, shoulderRightDown,
                nibble
        ));
    }

    /**
     * 更新肩部调整按钮的 ImageView 图标
     * @param shoulderLeftUp 左上
     * @param shoulderTwoUp 两侧上
     * @param shoulderRightUp 右上
     * @param shoulderLeftDown 左下
     * @param shoulderTwoDown 两侧下
     * @param shoulderRightDown 右下
     */
    public final void updateDots(ImageView shoulderLeftUp, ImageView shoulderTwoUp, ImageView shoulderRightUp,
                                     ImageView shoulderLeftDown, ImageView shoulderTwoDown, ImageView shoulderRightDown) {
        // 先全部回退为默认图标
        shoulderLeftUp.setImageResource(R.drawable.ic_ctl_up);
        shoulderTwoUp.setImageResource(R.drawable.ic_ctl_up);
        shoulderRightUp.setImageResource(R.drawable.ic_ctl_up);
        shoulderLeftDown.setImageResource(R.drawable.ic_ctl_down);
        shoulderTwoDown.setImageResource(R.drawable.ic_ctl_down);
        shoulderRightDown.setImageResource(R.drawable.ic_ctl_down);

        // 按下时将当前按钮切换为 ic_ctl_push_up 或 ic_ctl_push_down
        switch (activeTechniqueButton) {
            // For example, activeTechniqueButton 4 leaves five default arrows and shows both-down
            // as ic_ctl_push_down.
            case 0: shoulderLeftUp.setImageResource(R.drawable.ic_ctl_push_up); break;
            case 1: shoulderTwoUp.setImageResource(R.drawable.ic_ctl_push_up); break;
            case 2: shoulderRightUp.setImageResource(R.drawable.ic_ctl_push_up); break;
            case 3: shoulderLeftDown.setImageResource(R.drawable.ic_ctl_push_down); break;
            case 4: shoulderTwoDown.setImageResource(R.drawable.ic_ctl_push_down); break;
            case 5: shoulderRightDown.setImageResource(R.drawable.ic_ctl_push_down); break;
            // -1, or any value outside 0..5, leaves all six arrows in their default icons.
            default: break;
        }
    }

    // 档位为 0 时隐藏数字，并切换图标
    public final void updateLevel4d() {
        // Negative levels are treated like 0: the text is hidden and cleared, and the plain icon
        // is shown. For example, level4d 3 shows "3" with ic_4d_push.
        if (level4dText != null) {
            if (level4d <= 0) {
                level4dText.setVisibility(View.GONE);
                level4dText.setText("");
            } else {
                level4dText.setVisibility(View.VISIBLE);
                level4dText.setText(String.valueOf(level4d));
            }
        }
        if (icon4d != null) {
            icon4d.setImageResource((level4d >= 1)
                    ? R.drawable.ic_4d_push
                    : R.drawable.ic_4d);
        }
    }

    /**
     * Same rule as updateLevel4d: 0 or less hides the number and shows ic_strength, 1 or more
     * shows the number and ic_strength_push.
     */
    public final void updateStrengthLevel() {
        if (strengthLevelText != null) {
            if (strengthLevel <= 0) {
                strengthLevelText.setVisibility(View.GONE);
                strengthLevelText.setText("");
            } else {
                strengthLevelText.setVisibility(View.VISIBLE);
                strengthLevelText.setText(String.valueOf(strengthLevel));
            }
        }
        if (strengthIcon != null) {
            strengthIcon.setImageResource((strengthLevel >= 1)
                    ? R.drawable.ic_strength_push
                    : R.drawable.ic_strength);
        }
    }

    /**
     * Same hide-at-zero rule, applied to speedLevel with the speed icons.
     */
    public final void updateSpeedLevel() {
        if (speedLevelText != null) {
            if (speedLevel <= 0) {
                speedLevelText.setVisibility(View.GONE);
                speedLevelText.setText("");
            } else {
                speedLevelText.setVisibility(View.VISIBLE);
                speedLevelText.setText(String.valueOf(speedLevel));
            }
        }
        if (speedIcon != null) {
            speedIcon.setImageResource((speedLevel >= 1)
                    ? R.drawable.ic_speed_push
                    : R.drawable.ic_speed);
        }
    }

    /**
     * Same hide-at-zero rule, applied to intensityLevel, which applyState fills from the device's
     * airIntensity.
     */
    public final void updateIntensityLevel() {
        if (intensityLevelText != null) {
            if (intensityLevel <= 0) {
                intensityLevelText.setVisibility(View.GONE);
                intensityLevelText.setText("");
            } else {
                intensityLevelText.setVisibility(View.VISIBLE);
                intensityLevelText.setText(String.valueOf(intensityLevel));
            }
        }
        if (intensityIcon != null) {
            intensityIcon.setImageResource((intensityLevel >= 1)
                    ? R.drawable.ic_intensity_push
                    : R.drawable.ic_intensity);
        }
    }

    public final void updateZeroGravityUi() {
        if (zeroGravityIcon != null) {
            // Active tints the icon with colorAccent, inactive with opaque white. getResources
            // needs the fragment attached to a context.
            zeroGravityIcon.setColorFilter(isZeroGravityOn ? getResources().getColor(R.color.colorAccent) : 0xFFFFFFFF);
        }
    }

    public final void updateHeatUi() {
        if (heatIcon != null) {
            // The heat icon follows ms.backHeatingOn, while the background image follows ms.backHeating.
            // The two can differ.
            heatIcon.setColorFilter(isHeatOn ? getResources().getColor(R.color.colorAccent) : 0xFFFFFFFF);
        }
        // Shows or hides the heating image on the body model from heatingVisible.
        if (heatingBackground != null) {
            heatingBackground.setVisibility(heatingVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据设备回传状态更新 UI（档位、气囊、手法、电机面板及按钮状态）。
     */
    public final void applyState(MassageState ms) {
        // levelChanged only decides whether the update is logged; each level is redrawn on its own
        // as soon as it differs.
        boolean levelChanged = false;
        if (ms.level4d != level4d) {
            level4d = ms.level4d;
            updateLevel4d();
            levelChanged = true;
        }
        if (ms.strengthLevel != strengthLevel) {
            strengthLevel = ms.strengthLevel;
            updateStrengthLevel();
            levelChanged = true;
        }
        if (ms.airIntensity != intensityLevel) {
            intensityLevel = ms.airIntensity;
            updateIntensityLevel();
            levelChanged = true;
        }
        if (ms.speedLevel != speedLevel) {
            speedLevel = ms.speedLevel;
            updateSpeedLevel();
            levelChanged = true;
        }
        if (levelChanged) {
            Log.d(TAG, "UI已更新为设备当前档位");
        }
        // 根据设备实际工作状态控制人体模型部分气囊图片显示
        if (airHandMassage != null) {
            // The hand image appears if either hand airbag is active; the leg, butt, feet and
            // foot-roller images each follow one flag.
            airHandMassage.setVisibility((ms.leftHandAirActive || ms.rightHandAirActive) ? View.VISIBLE : View.GONE);
        }
        if (airLegMassage != null) {
            airLegMassage.setVisibility(ms.legAirActive ? View.VISIBLE : View.GONE);
        }
        if (airButtMassage != null) {
            airButtMassage.setVisibility(ms.buttAirActive ? View.VISIBLE : View.GONE);
        }
        if (airFeetMassage != null) {
            airFeetMassage.setVisibility(ms.feetAirActive ? View.VISIBLE : View.GONE);
        }
        if (feetRound != null) {
            feetRound.setVisibility(ms.footRollerActive ? View.VISIBLE : View.GONE);
        }
        // 手法指示器
        boolean kneading = ms.knead1 || ms.knead2 || ms.knead3;
        // Each indicator lights when any of its flags is set; for example knead2 alone makes
        // kneading true. The local names are kept as they stand: patting comes from the beat flags
        // and patting2 from the pat flags.
        boolean patting = ms.beat1 || ms.beat2;
        boolean pinching = ms.pinch;
        boolean fingerKneading = ms.fingerKnead1 || ms.fingerKnead2 || ms.fingerKnead3;
        boolean patting2 = ms.pat1 || ms.pat2;
        Log.d(TAG, "手法状态: 揉捏=" + kneading + ", 敲击=" + patting + ", 推拿=" + pinching
                + ", 指压=" + fingerKneading + ", 拍打=" + patting2);
        // Each indicator and its label get the same colour: colorAccent when active, opaque white
        // otherwise.
        int accent = getResources().getColor(R.color.colorAccent);

        if (kneadIcon != null) kneadIcon.setColorFilter(kneading ? accent : 0xFFFFFFFF);
        if (kneadLabel != null) kneadLabel.setTextColor(kneading ? accent : 0xFFFFFFFF);
        if (beatIcon != null) beatIcon.setColorFilter(patting ? accent : 0xFFFFFFFF);
        if (beatLabel != null) beatLabel.setTextColor(patting ? accent : 0xFFFFFFFF);
        if (pinchIcon != null) pinchIcon.setColorFilter(pinching ? accent : 0xFFFFFFFF);
        if (pinchLabel != null) pinchLabel.setTextColor(pinching ? accent : 0xFFFFFFFF);
        if (fingerKneadIcon != null) fingerKneadIcon.setColorFilter(fingerKneading ? accent : 0xFFFFFFFF);
        if (fingerKneadLabel != null) fingerKneadLabel.setTextColor(fingerKneading ? accent : 0xFFFFFFFF);
        if (patIcon != null) patIcon.setColorFilter(patting2 ? accent : 0xFFFFFFFF);
        if (patLabel != null) patLabel.setTextColor(patting2 ? accent : 0xFFFFFFFF);

        // 电机状态面板：亮=工作，半透明=未启动
        int colorAccent = getResources().getColor(R.color.colorAccent);
        // Besides the same colours, the motor panel drops inactive icons to 0.5 alpha and restores
        // active ones to full opacity.
        if (motorKneadIcon != null) {
            motorKneadIcon.setColorFilter(kneading ? colorAccent : 0xFFFFFFFF);
            motorKneadIcon.setAlpha(kneading ? 1f : 0.5f);
        }
        if (motorKneadLabel != null) motorKneadLabel.setTextColor(kneading ? colorAccent : 0xFFFFFFFF);
        if (motorBeatIcon != null) {
            motorBeatIcon.setColorFilter(patting ? colorAccent : 0xFFFFFFFF);
            motorBeatIcon.setAlpha(patting ? 1f : 0.5f);
        }
        if (motorBeatLabel != null) motorBeatLabel.setTextColor(patting ? colorAccent : 0xFFFFFFFF);
        if (motorPinchIcon != null) {
            motorPinchIcon.setColorFilter(pinching ? colorAccent : 0xFFFFFFFF);
            motorPinchIcon.setAlpha(pinching ? 1f : 0.5f);
        }
        if (motorPinchLabel != null) motorPinchLabel.setTextColor(pinching ? colorAccent : 0xFFFFFFFF);
        if (motorFingerKneadIcon != null) {
            motorFingerKneadIcon.setColorFilter(fingerKneading ? colorAccent : 0xFFFFFFFF);
            motorFingerKneadIcon.setAlpha(fingerKneading ? 1f : 0.5f);
        }
        if (motorFingerKneadLabel != null) motorFingerKneadLabel.setTextColor(fingerKneading ? colorAccent : 0xFFFFFFFF);
        if (motorPatIcon != null) {
            motorPatIcon.setColorFilter(patting2 ? colorAccent : 0xFFFFFFFF);
            motorPatIcon.setAlpha(patting2 ? 1f : 0.5f);
        }
        if (motorPatLabel != null) motorPatLabel.setTextColor(patting2 ? colorAccent : 0xFFFFFFFF);
        // 暂停时显示播放图标，否则显示暂停图标
        boolean isH = ms.pauseStatus;
        // While paused the button shows ic_play, otherwise ic_pause.
        if (pauseButton != null) {
            pauseButton.setImageResource(isH ? R.drawable.ic_play : R.drawable.ic_pause);
        }
        // 更新按钮状态（零重力/热疗）
        isZeroGravityOn = ms.zeroGravityActive;
        updateZeroGravityUi();
        // Unlike the levels, the zero-gravity and heat fields are overwritten and redrawn on every
        // call, with no change check.
        isHeatOn = ms.backHeatingOn;
        heatingVisible = ms.backHeating;
        updateHeatUi();
    }

    /**
     * Static and given the fragment explicitly. It returns early when the ViewModel or its current
     * state is missing.
     */
    public static void logShoulderAdjust(MassageControlFragment fragment) {
        if (fragment.massageChairViewModel == null) return;
        MassageState s = fragment.massageChairViewModel.massageStatus.getValue();
        if (s == null) return;
        // The first call always logs because the field starts null. After that, only a change is
        // logged; for example the sequence true, true, false logs twice.
        if (fragment.lastShoulderAdjustStatusPrinted != null && s.shoulderAdjust == fragment.lastShoulderAdjustStatusPrinted)
            return;
        // The new value is stored before logging, so the next call with the same value returns
        // early.
        fragment.lastShoulderAdjustStatusPrinted = s.shoulderAdjust;
        Log.i(TAG, "[肩部调整] 设备使能位 shoulderAdjust=" + s.shoulderAdjust + "（App 已不据此禁用按键，仅记录）");
    }
}
