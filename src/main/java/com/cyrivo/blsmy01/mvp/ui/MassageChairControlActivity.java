/*
 * Builds the massage chair control screen and keeps its texts, buttons and mode cards in step with
 * a few public state fields. onCreate inflates the layout, binds every view through initViews,
 * reads a Device from the intent extra "device", fills the status texts and enables or disables
 * the controls by its connection state. It then constructs one listener object per control, giving
 * each this activity. The public fields and the three final methods, refreshRunState, setDuration
 * and selectMode, are therefore open to those listeners. Views must be bound before any method
 * touches them.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.BodyPartSelectionListener;
import app.ui.listener.MassageChairSeekBarListener2;
import app.ui.listener.DeepReleaseClickListener;
import app.ui.listener.MassageModeClickListener;
import app.ui.listener.MassageTimerClickListener;
import app.ui.listener.MassageChairPresetListener;
import app.ui.listener.MassageChairDecreaseListener;
import app.ui.listener.MassageChairToggleListener;
import app.ui.listener.MassageChairTimerListener;
import app.ui.listener.MassageChairClickListener;
import app.ui.listener.MassageSleepModeListener;
import app.ui.listener.MassageChairResetListener;
import app.ui.listener.ActivePowerModeClickListener;
import app.ui.listener.TimerSetClickListener;
import app.ui.listener.MassageChairVolumeUpListener;

/**
 * 云感舒适按摩椅控制页面
 */
public class MassageChairControlActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    // UI组件
    public TextView deviceNameText;
    public TextView deviceStatusText;
    public TextView batteryText;
    public TextView temperatureText;
    public TextView durationText;
    public TextView currentModeText;

    // 控制组件
    public SeekBar strengthSeekBar;
    public Button startButton;
    public Button stopButton;
    public Button timeMinusButton;
    public Button timePlusButton;
    public Button time15Button;
    public Button time30Button;
    public Button time45Button;
    public Button time60Button;
    public Button startTimerButton;

    // 模式卡片
    public CardView relaxModeCard;
    public CardView comfortModeCard;
    public CardView energyModeCard;
    public CardView sleepModeCard;

    // 设备信息
    public Device device;

    // 状态变量
    public int selectedDuration = 30; // 默认30分钟
    /**
     * Kept apart from the seek bar; onCreate never writes this value into strengthSeekBar, so the
     * bar starts at whatever the layout defines.
     */
    public int strength = 65; // 默认强度
    public boolean running = false;
    /**
     * Matches the first case in selectMode, and onCreate shows it in currentModeText only when a
     * device was passed.
     */
    public String currentMode = "深度放松";

    // OpenGL 人体视图
    public HumanBodyGLSurfaceView humanBodyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_chair_control);

        // 初始化UI组件
        initViews();

        // 获取传入的设备信息
        device = getIntent().getParcelableExtra("device");
        if (device != null) {
            // 显示设备信息
            deviceNameText.setText(device.getDeviceName() != null ? device.getDeviceName() : "云感舒适按摩椅 S1");
            deviceStatusText.setText(device.isConnected() ? "运行中" : "未连接");
            // Battery, temperature and duration texts are fixed strings here, not values read from
            // the Device.
            batteryText.setText("85%");
            temperatureText.setText("38°C");
            durationText.setText("15分");
            currentModeText.setText(currentMode);

            // 根据设备连接状态启用/禁用控件
            boolean isConnected = device.isConnected();
            strengthSeekBar.setEnabled(isConnected);
            timeMinusButton.setEnabled(isConnected);
            timePlusButton.setEnabled(isConnected);
            time15Button.setEnabled(isConnected);
            time30Button.setEnabled(isConnected);
            time45Button.setEnabled(isConnected);
            time60Button.setEnabled(isConnected);
            startTimerButton.setEnabled(isConnected);
            startButton.setEnabled(isConnected);
            stopButton.setEnabled(isConnected);
            relaxModeCard.setEnabled(isConnected);
            comfortModeCard.setEnabled(isConnected);
            energyModeCard.setEnabled(isConnected);
            sleepModeCard.setEnabled(isConnected);
            // findViewById returns null when the layout has no view with this id, so the body view
            // is guarded here and in initViews.
            if (humanBodyView != null) {
                humanBodyView.setEnabled(isConnected);
            }

            // Disconnected only: the status text repeats "未连接" but also turns colorError; when
            // connected the layout's text color stays.
            if (!isConnected) {
                deviceStatusText.setText("未连接");
                deviceStatusText.setTextColor(getResources().getColor(R.color.colorError));
            }
        }

        // 设置按钮点击事件
        startButton.setOnClickListener(new MassageChairToggleListener(this));
        stopButton.setOnClickListener(new MassageChairResetListener(this));
        timeMinusButton.setOnClickListener(new MassageChairDecreaseListener(this));
        timePlusButton.setOnClickListener(new MassageChairVolumeUpListener(this));
        time15Button.setOnClickListener(new MassageChairClickListener(this));
        time30Button.setOnClickListener(new MassageChairTimerListener(this));
        time45Button.setOnClickListener(new MassageChairPresetListener(this));
        time60Button.setOnClickListener(new MassageTimerClickListener(this));
        startTimerButton.setOnClickListener(new TimerSetClickListener(this));

        // 设置强度调节滑块
        strengthSeekBar.setOnSeekBarChangeListener(new MassageChairSeekBarListener2(this));

        // 设置模式选择事件
        relaxModeCard.setOnClickListener(new DeepReleaseClickListener(this));
        comfortModeCard.setOnClickListener(new MassageModeClickListener(this));
        energyModeCard.setOnClickListener(new ActivePowerModeClickListener(this));
        sleepModeCard.setOnClickListener(new MassageSleepModeListener(this));
    }

    /**
     * 初始化UI组件
     */
    private void initViews() {
        // 设备信息
        deviceNameText = findViewById(R.id.tv_device_name);
        deviceStatusText = findViewById(R.id.tv_device_status);
        batteryText = findViewById(R.id.tv_battery);
        temperatureText = findViewById(R.id.tv_temperature);
        durationText = findViewById(R.id.tv_duration);
        currentModeText = findViewById(R.id.tv_current_mode);

        // 控制组件
        strengthSeekBar = findViewById(R.id.seekbar_strength);
        startButton = findViewById(R.id.btn_start);
        stopButton = findViewById(R.id.btn_stop);
        timeMinusButton = findViewById(R.id.btn_time_minus);
        timePlusButton = findViewById(R.id.btn_time_plus);
        time15Button = findViewById(R.id.btn_time_15);
        time30Button = findViewById(R.id.btn_time_30);
        time45Button = findViewById(R.id.btn_time_45);
        time60Button = findViewById(R.id.btn_time_60);
        startTimerButton = findViewById(R.id.btn_start_timer);

        // 模式卡片
        relaxModeCard = findViewById(R.id.card_mode_relax);
        comfortModeCard = findViewById(R.id.card_mode_comfort);
        energyModeCard = findViewById(R.id.card_mode_energy);
        sleepModeCard = findViewById(R.id.card_mode_sleep);

        // 初始化 OpenGL 人体视图
        humanBodyView = findViewById(R.id.humanBodyView);

        // 设置部位点击监听器
        if (humanBodyView != null) {
            // Registered only when the body view exists; without it, body part selection is simply
            // unavailable.
            humanBodyView.setOnBodyPartSelectedListener(new BodyPartSelectionListener(this));
        }
    }

    /**
     * 刷新运行状态
     */
    public final void refreshRunState() {
        // Only reads running and never changes it, so callers must set running first; e.g. running
        // = true gives button text "运行中", a colorSuccess status and the toast "按摩已开始".
        String message;
        if (running) {
            startButton.setText("运行中");
            deviceStatusText.setText("运行中");
            deviceStatusText.setTextColor(getResources().getColor(R.color.colorSuccess));
            message = "按摩已开始";
        } else {
            startButton.setText("开始");
            deviceStatusText.setText("已停止");
            deviceStatusText.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            message = "按摩已停止";
        }
        // Shown on every call, in both branches.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置时间并更新UI
     * @param minutes 时间（分钟）
     */
    public final void setDuration(int minutes) {
        // No range check; any int is stored. Only 15, 30, 45 and 60 highlight a button:
        // setDuration(45) gives time45Button rounded_button with white text and outlines the other
        // three, while setDuration(20) leaves all four outlined.
        selectedDuration = minutes;

        // 更新时间按钮样式
        time15Button.setBackgroundResource(selectedDuration == 15 ? R.drawable.rounded_button :
                R.drawable.rounded_button_outline);
        time15Button.setTextColor(selectedDuration == 15 ? getResources().getColor(R.color.white) :
                getResources().getColor(R.color.colorTextPrimary));

        time30Button.setBackgroundResource(selectedDuration == 30 ? R.drawable.rounded_button :
                R.drawable.rounded_button_outline);
        time30Button.setTextColor(selectedDuration == 30 ? getResources().getColor(R.color.white) :
                getResources().getColor(R.color.colorTextPrimary));

        time45Button.setBackgroundResource(selectedDuration == 45 ? R.drawable.rounded_button :
                R.drawable.rounded_button_outline);
        time45Button.setTextColor(selectedDuration == 45 ? getResources().getColor(R.color.white) :
                getResources().getColor(R.color.colorTextPrimary));

        time60Button.setBackgroundResource(selectedDuration == 60 ? R.drawable.rounded_button :
                R.drawable.rounded_button_outline);
        time60Button.setTextColor(selectedDuration == 60 ? getResources().getColor(R.color.white) :
                getResources().getColor(R.color.colorTextPrimary));
    }

    /**
     * 选择模式并更新UI
     * @param mode 模式名称
     */
    public final void selectMode(String mode) {
        currentMode = mode;
        currentModeText.setText(currentMode);

        // 更新模式卡片样式
        relaxModeCard.setBackgroundResource(R.color.white);
        comfortModeCard.setBackgroundResource(R.color.white);
        energyModeCard.setBackgroundResource(R.color.white);
        sleepModeCard.setBackgroundResource(R.color.white);

        // A switch on a String throws NullPointerException for null, so mode must be non-null; any
        // unlisted name leaves every card white but still updates the text and shows the toast.
        switch (currentMode) {
            case "深度放松":
                relaxModeCard.setBackgroundResource(R.color.colorPrimary);
                break;
            case "舒缓模式":
                comfortModeCard.setBackgroundResource(R.color.colorPrimary);
                break;
            case "活力模式":
                energyModeCard.setBackgroundResource(R.color.colorPrimary);
                break;
            case "睡眠模式":
                sleepModeCard.setBackgroundResource(R.color.colorPrimary);
                break;
        }

        // Uses the mode argument, the same value just stored in currentMode.
        Toast.makeText(this, String.format("已选择 %s", mode), Toast.LENGTH_SHORT).show();
    }
}
