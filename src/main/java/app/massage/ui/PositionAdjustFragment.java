/*
 * Drives the seat-position screen. onViewCreated gives each button its own click listener, and
 * every listener holds this fragment and the host activity. Icon states come from the ViewModel's
 * MassageState and DeviceStatus LiveData, through updateStatus and updateLight, and from the
 * direction fields that the listeners set. startOperation opens a one-second window by posting
 * OperationTimeoutRunnable on handler. stopOperation clears that window and every pending handler
 * message.
 */
package app.massage.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.bluetooth.DeviceStatus;
import app.bluetooth.MassageState;
import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

/**
 * Direction fields use 0 for up or extend, 1 for down, and -1 for idle, as read by updateStatus
 * and the update*Icons methods.
 */
public class PositionAdjustFragment extends Fragment {

    public MassageChairViewModel viewModel;

    /** 按钮状态 */
    public boolean lightOn = false;
    /**
     * Mirrors statusFrame.zeroGravityActive after each updateStatus call.
     */
    public boolean zeroGravityOn = false;

    /** 電機方向 */
    public int headDirection = -1;
    public int legDirection = -1;
    public int footDirection = -1;

    /** 状态控制 */
    public boolean operating = false;

    /** 当前操作名称 */
    public String currentAction = "";
    public static final int STATE_IDLE = 0;

    /**
     * Created in onViewCreated, so startOperation and stopOperation must not run before it.
     */
    public Handler handler;

    /** 灯光图标 */
    public ImageView lightIcon;
    /**
     * 零重力图标
     */
    public ImageView zeroGravityIcon;

    /**
     * 头部图标
     */
    public ImageView headUpIcon;
    public ImageView headDownIcon;

    /**
     * 腿部图标
     */
    public ImageView legUpIcon;
    public ImageView legDownIcon;

    /**
     * 脚部图标
     */
    public ImageView footUpIcon;
    public ImageView footDownIcon;

    /**
     * 初始化
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 获取共享的ViewModel
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MassageChairViewModel.class);
        // 初始化 Handler
        handler = new Handler();
        // 初始化 activity 对象
        MassageChairMVVMActivity activity = (MassageChairMVVMActivity) getActivity();

        //----------------------
        // 顶部的灯光按钮、零重力图标
        //----------------------
        View lightBtn = view.findViewById(R.id.airbag_light);
        View zeroGravity = view.findViewById(R.id.zero_gravity);
        // Listeners call sendCommand on the activity captured above. The cast throws if the host
        // is some other activity type.
        lightBtn.setOnClickListener(new LightToggleClickListener(this,activity));
        zeroGravity.setOnClickListener(new ZeroGravityToggleListener(this,activity));

        //----------------------
        // 右侧按钮座椅结构移动
        //----------------------
        headUpIcon = view.findViewById(R.id.iv_backup);
        // The icon fields must be assigned before the listeners and the initial updateStatus run,
        // because both read them.
        headDownIcon = view.findViewById(R.id.iv_backdown);
        legUpIcon = view.findViewById(R.id.iv_legup);
        legDownIcon = view.findViewById(R.id.iv_legdown);
        footUpIcon = view.findViewById(R.id.iv_footup);
        footDownIcon = view.findViewById(R.id.iv_footdown);
        //灯光图标、零重力
        lightIcon = view.findViewById(R.id.iv_light);
        zeroGravityIcon = view.findViewById(R.id.iv_zero_gravity);
        //绑定点击事件
        headUpIcon.setOnClickListener(new BackUpClickListener(this,activity));
        headDownIcon.setOnClickListener(new BackDownClickListener(this,activity));
        legUpIcon.setOnClickListener(new LegUpClickListener(this,activity));
        legDownIcon.setOnClickListener(new LegLowerClickListener(this,activity));
        footUpIcon.setOnClickListener(new LegExtendClickListener(this,activity));
        footDownIcon.setOnClickListener(new LegRetractClickListener(this,activity));

        // 响应ViewModel中的状态更新
        viewModel.massageStatus.observe(getViewLifecycleOwner(), new ModeStatusObserver(this));
        // observe() delivers the latest value once the view becomes active. The explicit call
        // paints the icons at once if a frame already exists.
        MassageState initialStatus = viewModel.massageStatus.getValue();
        if (initialStatus != null) {
            updateStatus(initialStatus);
        }

        viewModel.motorStatus.observe(getViewLifecycleOwner(), new DeviceStatusObserver(this));
        DeviceStatus initialDeviceStatus = viewModel.motorStatus.getValue();
        // updateLight returns on null, so before any device status arrives lightOn keeps its
        // default of false.
        updateLight(initialDeviceStatus);
    }

    /**
     * 更新状态
     */
    public final void updateStatus(MassageState statusFrame) {
        // Each icon shows pushed if the frame reports that motor moving or the local direction
        // selects it. For example, headDirection 0 with backUpActive false still shows the pushed
        // head-up image.
        if (statusFrame == null) return;

        // ----------- 零重力 -----------
        zeroGravityOn = statusFrame.zeroGravityActive;

        // 更新零重力图标（为空不执行）
        if (zeroGravityIcon != null) {
            zeroGravityIcon.setImageResource(zeroGravityOn ? R.drawable.ic_zero_gravity_push : R.drawable.ic_zero_gravity);
        }

        //------------ 头部电机更新 ----------------------
        setImageWithState(headUpIcon, statusFrame.backUpActive || headDirection == 0, R.drawable.img_head_up, R.drawable.img_head_push_up);
        setImageWithState(headDownIcon, statusFrame.backDownActive || headDirection == 1,R.drawable.img_head_down, R.drawable.img_head_push_down);
        //------------ 腿部电机更新 ----------------------
        setImageWithState(legUpIcon,statusFrame.legUpActive || legDirection == 0,R.drawable.img_up,R.drawable.img_push_up);
        setImageWithState(legDownIcon,statusFrame.legDownActive || legDirection == 1,R.drawable.img_down,R.drawable.img_push_down);
        //------------ 脚部电机更新 ----------------------
        setImageWithState(footUpIcon,statusFrame.footUpActive || footDirection == 0,R.drawable.img_left,R.drawable.img_push_left);
        setImageWithState(footDownIcon,statusFrame.footDownActive || footDirection == 1,R.drawable.img_right,R.drawable.img_push_right);
    }

    public final void updateLight(DeviceStatus statusFrame){
        // Device status replaces the lightOn value that LightToggleClickListener flipped locally.
        if (statusFrame == null) return;
        // ----------- 灯光 -----------
        lightOn = statusFrame.ledLightButton;

        // 更新灯光图标（为空不执行）
        if (lightIcon != null) {
            lightIcon.setImageResource(lightOn ? R.drawable.ic_light_push : R.drawable.ic_light);
        }
    }

    /**
     * 停止当前操作
     */
    public final void stopOperation(){
        // removeCallbacksAndMessages(null) drops every callback on this handler, including any
        // pending OperationTimeoutRunnable.
        operating = false;
        currentAction = "";
        Log.d("PositionAdjustFragment", "操作结束");
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置图片
     */
    public final void setImageWithState(ImageView icon, boolean shouldUsePushed, int normalRes, int pushedRes) {
        if (icon == null) return; // 避免空指针
        icon.setImageResource(shouldUsePushed ? pushedRes : normalRes);
    }

    /**
     * 开始当前操作
     */
    public final void startOperation(String actionName){
        // Each call posts another timeout 1000 ms later without cancelling earlier ones.
        // stopOperation is what removes them all.
        operating = true;
        currentAction = actionName;
        Log.d("PositionAdjustFragment", "开始操作: " + actionName);
        handler.postDelayed(new OperationTimeoutRunnable(this), 1000);
    }

    /**
     * 更新头部图标
     */
    public final void updateHeadIcons(ImageView ivBackup, ImageView ivBackdown) {
        // Resets both icons to normal, then presses at most one: direction 0 presses up, 1 presses
        // down, and any other value leaves both normal. Unlike updateStatus, it ignores the
        // frame's motor flags.
        ivBackup.setImageResource(R.drawable.img_head_up);
        ivBackdown.setImageResource(R.drawable.img_head_down);

        if (headDirection != 0 && headDirection != 1) {
            return;
        }

        if (headDirection == 0) {
            ivBackup.setImageResource(R.drawable.img_head_push_up);
        } else {
            ivBackdown.setImageResource(R.drawable.img_head_push_down);
        }
    }

    /**
     * 更新脚部图标
     */
    public final void updateFootIcons(ImageView ivFootup, ImageView ivFootdown) {
        // Same scheme as updateHeadIcons, driven by footDirection.
        ivFootup.setImageResource(R.drawable.img_left);
        ivFootdown.setImageResource(R.drawable.img_right);
        if (footDirection != 0 && footDirection != 1) {
            return;
        }

        if (footDirection == 0) {
            ivFootup.setImageResource(R.drawable.img_push_left);
        } else {
            ivFootdown.setImageResource(R.drawable.img_push_right);
        }
    }

    /**
     * 更新腿部图标
     */
    public final void updateLegIcons(ImageView ivLegup, ImageView ivLegdown) {
        // Same scheme as updateHeadIcons, driven by legDirection.
        ivLegup.setImageResource(R.drawable.img_up);
        ivLegdown.setImageResource(R.drawable.img_down);

        if (legDirection != 0 && legDirection != 1) {
            return;
        }

        if (legDirection == 0) {
            ivLegup.setImageResource(R.drawable.img_push_up);
        } else {
            ivLegdown.setImageResource(R.drawable.img_push_down);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_position_adjust_new, container, false);
    }
}
