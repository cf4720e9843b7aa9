/*
 * Lets the user move the massage wheel's top margin by holding the up or down button, and later
 * routes on to a massage page. A single Handler runs the two repeaters and the idle timeout. While
 * its held flag stays true, each repeater starts a 50 ms ValueAnimator one dp toward 30 or 170 and
 * reposts itself every 100 ms. The touch, confirm, idle and status classes receive this fragment
 * and work through its public fields and methods. navigateToMode chooses the next page from the
 * ViewModel, and the navigated flag stops it from running twice.
 */
package app.massage.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.bluetooth.MassageState;
import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;

/**
 * =============================================
 * MassageWheelFragment —— 按摩轮调整界面
 * <p>
 * 本界面提供按摩轮位置的手动微调功能：
 * - 按住“上”按钮向上移动按摩轮，按住“下”按钮向下移动
 * - 按住时每100ms移动1dp，范围30~170
 * - 8秒空闲超时后执行超时任务
 * </p>
 * =============================================
 */
public class MassageWheelFragment extends Fragment {
    /**
     * =========================================================
     * 常量与状态变量
     * =========================================================
     */
    public ValueAnimator wheelAnimator;
    /**
     * True from the start of animateWheel until onAnimationEnd or stopWheelAnimation. The
     * repeaters check it to cancel an unfinished step before starting the next one.
     */
    public boolean animating = false;
    /**
     * Wheel top margin in dp, starting at 50. Each repeater step clamps the target to the 30..170
     * range, and applyWheelMargin converts the value to pixels.
     */
    public int wheelMargin = 50;
    /**
     * Created in onViewCreated with the no-argument constructor, so it posts to the looper of the
     * thread that built the view. resetIdleTimer dereferences it without a check.
     */
    public Handler handler;
    public Runnable upRepeater;
    public Runnable downRepeater;

    /**
     * Each repeater reads its flag on every run. Clearing the flag ends that repeater at its next
     * run, because it then stops reposting.
     */
    public boolean upHeld = false;
    public boolean downHeld = false;
    /**
     * Delay before DelayedInitRunnable runs, measured from view creation or from the latest
     * resetIdleTimer call.
     */
    private static final long IDLE_TIMEOUT_MS = 8000;
    /**
     * The idle runnable currently posted, or null when none is posted. cancelIdleTimer relies on
     * this to know whether there is anything to remove.
     */
    public Runnable idleTimeout;
    /**
     * When true, resetIdleTimer returns at once, so the countdown is no longer re-armed.
     * cancelIdleTimer still works.
     */
    public boolean idleTimerDisabled = false;

    /** 按摩轮图标 */
    public ImageView massageWheel;

    /** ViewModel 实例 */
    public MassageChairViewModel viewModel;

    public Boolean lastShoulderAdjust = null;
    /** DelayedInitRunnable 只执行一次 */
    public boolean initDone = false;

    /** 是否已跳转，防止重复跳转 */
    public boolean navigated = false;

    /***
     * =========================================================
     * 生命周期方法
     * =========================================================
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the idle timeout and both repeaters so none of them runs afterwards. The handler
        // null check covers the case where onViewCreated never ran.
        cancelIdleTimer();
        if (handler != null) {
            handler.removeCallbacks(upRepeater);
            handler.removeCallbacks(downRepeater);
        }
    }

    /***
     * =========================================================
     * UI初始化、按钮绑定
     * =========================================================
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // --- 按钮与按摩轮 ---
        ImageView upButton    = view.findViewById(R.id.up_button);
        ImageView confirmBtn  = view.findViewById(R.id.confirm_button);
        ImageView downButton  = view.findViewById(R.id.down_button);
        /** 按摩轮图标 */
        massageWheel = view.findViewById(R.id.massage_wheel);
        // 获取共享的ViewModel
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        // 初始化定时器
        handler = new Handler();
        // 按住时的连续移动任务
        upRepeater = new Runnable() {
            @Override
            public void run() {
                // Each run aims one dp higher, clamped at 30. Once wheelMargin reaches 30, or
                // upHeld is cleared, the check fails and the loop ends because nothing is
                // reposted.
                if (upHeld && wheelMargin > 30) { // 上限
                    // Cancels a step that is still running, so that two animators never drive the
                    // margin at the same time.
                    if (animating) stopWheelAnimation();
                    int newMargin = Math.max(30, wheelMargin - 1);
                    // The step lasts 50 ms, half of the 100 ms repost period, so it normally ends
                    // before the next run starts.
                    animateWheel(wheelMargin, newMargin, 50);
                    handler.postDelayed(this, 100); // 100ms再执行下一次
                }
            }
        };
        downRepeater = new Runnable() {
            @Override
            public void run() {
                // Mirror of upRepeater. Each run aims one dp lower, clamped at 170, and the loop
                // stops once downHeld is cleared or the limit is reached.
                if (downHeld && wheelMargin < 170) {  // 下限
                    if (animating) stopWheelAnimation();
                    int newMargin = Math.min(170, wheelMargin + 1);
                    animateWheel(wheelMargin, newMargin, 50);
                    handler.postDelayed(this, 100); // 100ms再执行下一次
                }
            }
        };
        // 初始化轮子位置
        applyWheelMargin();

        //向上 按住移动 松手停止
        upButton.setOnTouchListener(new ShoulderTouchListener(this,upButton));

        //确认按钮按下
        confirmBtn.setOnClickListener(new StartMassageClickListener(this));
        //向下 按住移动 松手停止
        downButton.setOnTouchListener(new ShoulderTestTouchListener(this,downButton));


        // Removes any idle runnable left from an earlier view before posting a fresh one, so only
        // one is pending.
        cancelIdleTimer();
        idleTimeout = new DelayedInitRunnable(this);
        handler.postDelayed(idleTimeout, IDLE_TIMEOUT_MS);

        // The observer is bound to the view lifecycle, so it stops receiving frames when the view
        // is destroyed.
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new PositionConfirmObserver(this));
    }

    /**
     * 取消空闲超时任务
     */
    public final void cancelIdleTimer() {
        // The handler is touched only when a timeout is pending. Nulling the field records that
        // nothing is posted any more.
        if (idleTimeout != null) {
            handler.removeCallbacks(idleTimeout);
            idleTimeout = null;
        }
    }

    //执行渐变
    public final void animateWheel(int fromMargin, int toMargin, long duration) {
        // Creates a new animator on each call and replaces wheelAnimator. Callers cancel the old
        // animator first through stopWheelAnimation. Value updates go through
        // AnimatorValueListener. The end listener clears animating, and ValueAnimator.cancel()
        // also triggers onAnimationEnd.
        animating = true;
        wheelAnimator = ValueAnimator.ofInt(fromMargin, toMargin);
        wheelAnimator.setDuration(duration);
        wheelAnimator.setInterpolator(new LinearInterpolator());
        wheelAnimator.addUpdateListener(new AnimatorValueListener(this));
        wheelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        wheelAnimator.start();
    }

    //停止渐变
    public final void stopWheelAnimation() {
        // Only a running animator is cancelled. animating is also cleared here, so an idle
        // animator leaves the flag unchanged.
        if (wheelAnimator != null && wheelAnimator.isRunning()) {
            wheelAnimator.cancel();
            animating = false;
        }
    }

    //立即同步wheelMargin到布局
    public final void applyWheelMargin() {
        // Does nothing until the wheel view is bound. wheelMargin is converted with the display
        // density; for example, 50 dp at density 2.0 gives a 100 px top margin. The cast requires
        // the wheel's parent to be a RelativeLayout.
        if (massageWheel != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) massageWheel.getLayoutParams();
            lp.topMargin = (int) android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_DIP, wheelMargin, getResources().getDisplayMetrics());
            massageWheel.setLayoutParams(lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_position_confirm, container, false);
    }

    public final void navigateToMode() {
        // navigated is set before the activity check, so a call made while the activity is gone
        // still blocks all later calls.
        if (navigated) return;
        navigated = true;

        androidx.fragment.app.FragmentActivity act = getActivity();
        if (act == null) return;

        // 1. 智能判断进入哪种模式界面
        Fragment nextFragment;
        // The mode comes from lastMessage first. If that is null, the activity derives a manual
        // label from the current frame. A null or empty label leaves mode null.
        String mode = viewModel.lastMessage;
        if (mode == null) {
            MassageState frame = viewModel.massageStatus.getValue();
            if (frame != null) {
                String derivedMode = act instanceof com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity ? ((com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity) act).getManualLabel(frame) : null;
                if (derivedMode != null && !derivedMode.isEmpty()) {
                    mode = derivedMode;
                }
            }
        }

        // A known mode opens MassageControlFragment with the ViewModel counter. Otherwise the
        // switch below is keyed on a fixed string and yields NeckMassageFragment.
        if (mode != null) {
            // 已知模式 -> 紧凑模式界面
            nextFragment = MassageControlFragment.newInstance(mode, viewModel.counter);
            // 恢复之前的pending
            MassageChairViewModel vm = viewModel;
            int currentCounter = vm.counter;
            int oldPending = vm.selectedIndex;
            // A positive selectedIndex becomes pendingCommand, keeping only its low byte (for
            // example, 300 becomes 44). lastCommand, retryCount and the lock are set alongside it.
            // selectedIndex ends as -1 for every known mode.
            if (oldPending > 0) {
                vm.pendingCommand = oldPending & 0xFF;
                vm.lastCommand = mode;
                vm.retryCount = currentCounter;
                vm.selectedIndex = -1;
                vm.isLocked = false;
            }
            // 清理临时状态
            vm.selectedIndex = -1;
        } else {
            // 未知模式 -> 按默认路由选择页面
            switch ("neck_massage") {
                case "waist_massage":
                    nextFragment = new WaistMassageFragment();
                    break;
                case "manual_mode":
                    nextFragment = new ManualModeFragment();
                    break;
                case "neck_massage":
                    nextFragment = new NeckMassageFragment();
                    break;
                case "auto_mode":
                    nextFragment = new AutoModePagerFragment();
                    break;
                default:
                    nextFragment = new NeckMassageFragment();
                    break;
            }
        }
        viewModel.currentRoute = "massage_control";

        FragmentManager fm = act.getSupportFragmentManager();
        // Popping inclusively from the first entry clears the whole back stack. The replacement is
        // then added as the only entry.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
        tx.replace(R.id.fragment_container, nextFragment, null);
        tx.addToBackStack(null);
        tx.commit();
    }

    public final void resetIdleTimer() {
        // Restarts the 8 s countdown from the current moment, so repeated calls keep pushing
        // DelayedInitRunnable further back. It needs handler from onViewCreated.
        if (idleTimerDisabled) return;
        cancelIdleTimer();
        idleTimeout = new DelayedInitRunnable(this);
        handler.postDelayed(idleTimeout, IDLE_TIMEOUT_MS);
    }
}
