/*
 * Drives the settings page. onViewCreated binds the views, restores saved values from the
 * "SettingsPrefs" store, applies the saved brightness, then attaches one listener per control plus
 * an observer of the view model's massageStatus. The slider listeners call back into
 * applySleepTime and applyBrightness, which save the progress first and then write system
 * settings. Language is kept in a separate "AppSettings" store and followed by a delayed restart.
 * onActivityResult finishes a sleep-time change after the user returns from the write-settings
 * permission screen.
 */
package app.massage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.util.TextHelper;
import app.viewmodel.MassageChairViewModel;

import com.cyrivo.blsmy01.R;

/**
 * 设置 Fragment
 *
 * 布局顺序：
 *   ① 语言切换
 *   ② 休眠
 *   ③ 安全感应
 *   ④ 音量
 *   ⑤ 休眠时间
 *   ⑥ 屏幕亮度
 */
public class SettingsFragment extends Fragment {

    /**
     * Zero minutes of sleep: the sleep-time listeners show it as never sleep, and applySleepTime
     * turns it into Integer.MAX_VALUE.
     */
    public static final int DEFAULT_INDEX = 0x00000000;

    /**
     * Both are assigned in onViewCreated; the listeners and apply methods depend on them being set
     * first.
     */
    public AudioManager audioManager;
    public SharedPreferences prefs;

    // ① 语言
    public AppCompatButton englishButton, chineseButton;

    // 开关组件
    public Switch sleepModeSwitch, safetySensorSwitch;

    // ④ 音量
    public SeekBar volumeSeekBar;
    // ⑤ 休眠时间
    public SeekBar sleepTimeSeekBar;
    // ⑥ 屏幕亮度
    public SeekBar brightnessSeekBar;

    /**
     * Obtained from the activity's ViewModelProvider, so it is the instance shared with other
     * fragments of the same activity.
     */
    public MassageChairViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_settings, container, false);
    }

    /**
     * Any value other than "English" selects "zh". The code is saved under "language" with apply,
     * and AppRestartRunnable is posted 500 ms later on the calling thread's looper.
     */
    public final void changeLanguage(String language) {
        String languageCode = "English".equals(language) ? "en" : "zh";
        SharedPreferences appPrefs = requireContext().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putString("language", languageCode);
        editor.apply();
        Toast.makeText(getContext(), getString(R.string.language_switching), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new AppRestartRunnable(this), 500);
    }


    public boolean applyingDeviceState = false;
    public Boolean sleepModeCache = null;
    public Boolean safetyCache = null;

    /** 调整休眠时间：保存进度并写入系统屏幕超时时间 */
    public final void applySleepTime(int progress, int sleepMinutes) {
        TextHelper.putInt(prefs, "settings_sleep_time", progress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(requireContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(requireContext())) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            // A "package:" URI points the permission screen at this app's own
                            // entry.
                            intent.setData(Uri.parse(TextHelper.newBuilder("package:").append(requireContext().getPackageName()).toString()));
                    startActivityForResult(intent, 1001);
                }
                return;
            }
        }
        try {
            // Example: 5 minutes gives 5 * 60 * 1000 = 300000 ms; 0 minutes becomes
            // Integer.MAX_VALUE.
            int timeoutMs = (sleepMinutes == 0) ? Integer.MAX_VALUE : (sleepMinutes * 60 * 1000);
            Settings.System.putInt(requireContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutMs);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.failed_to_set_sleep_time), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(requireContext())) {
                    int progress = sleepTimeSeekBar.getProgress();
                    // Must match the table in SleepTimeSeekListener. Index is the slider progress:
                    // 0 never, 1 one minute, 2 five minutes, 3 fifteen minutes; progress above 3
                    // is outside the table.
                    int[] sleepTimes = {DEFAULT_INDEX, 1, 5, 15};
                    int sleepMinutes = sleepTimes[progress];
                    applySleepTime(progress, sleepMinutes);
                } else {
                    Toast.makeText(getContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        prefs = requireContext().getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);
        
        // 获取ViewModel以读取设备硬件状态
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity())
                .get(MassageChairViewModel.class);

        // ① 语言（按钮组）
        englishButton = view.findViewById(R.id.english_btn);
        chineseButton = view.findViewById(R.id.chinese_btn);

        // 开关绑定
        sleepModeSwitch = view.findViewById(R.id.sleep_mode);
        safetySensorSwitch = view.findViewById(R.id.safety_sensor);

        // ④ 音量
        volumeSeekBar = view.findViewById(R.id.volume_seekbar);

        // ⑤ 休眠时间
        sleepTimeSeekBar = view.findViewById(R.id.sleep_time_seekbar);

        // ⑥ 屏幕亮度
        brightnessSeekBar = view.findViewById(R.id.brightness_seekbar);

        // ====== 从 SharedPreferences 恢复上次状态 ======

        // 语言：显示当前选中
        String currentLang = AppUtils.getLanguage(requireContext());
        // Anything other than "en", including null, highlights the Chinese button.
        if ("en".equals(currentLang)) {
            englishButton.setBackgroundResource(R.drawable.green_gradient_btn);
            chineseButton.setBackgroundResource(R.drawable.btn_white_outline);
        } else {
            chineseButton.setBackgroundResource(R.drawable.green_gradient_btn);
            englishButton.setBackgroundResource(R.drawable.btn_white_outline);
        }

        // 音量：以保存的进度值为准，而非系统实际音量
        int savedVolume = prefs.getInt("settings_volume", 50);
        volumeSeekBar.setProgress(savedVolume);

        // 休眠时间
        int savedSleepTime = prefs.getInt("settings_sleep_time", 2);
        sleepTimeSeekBar.setProgress(savedSleepTime);

        // 屏幕亮度
        int savedBrightness = prefs.getInt("settings_brightness", 50);
        brightnessSeekBar.setProgress(savedBrightness);

        // 恢复开关状态
        boolean sleepMode = prefs.getBoolean("settings_sleep_mode", true);
        sleepModeSwitch.setChecked(sleepMode);

        boolean safetySensor = prefs.getBoolean("settings_safety_sensor", true);
        safetySensorSwitch.setChecked(safetySensor);

        // Of the restored values, only brightness is pushed to the window and system when the page
        // opens; doing so re-saves the same value.
        applyBrightness(savedBrightness);



        // ====== 绑定事件 ======

        // ① 语言：每个单独交互响应
        englishButton.setOnClickListener(new LanguageClickListener(this));
        chineseButton.setOnClickListener(new ChineseLanguageClickListener(this));

        // 开关事件：每次点击独立交互
        sleepModeSwitch.setOnCheckedChangeListener(new SleepModeCheckListener(this));
        safetySensorSwitch.setOnCheckedChangeListener(new SafetySensorSwitchListener(this));

        // ④ 音量
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        // ⑤ 休眠时间
        sleepTimeSeekBar.setOnSeekBarChangeListener(new SleepTimeSeekListener(this));

        // ⑥ 亮度：实时预览
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        // 监听从设备返回的状态
        viewModel.massageStatus.observe(this.getViewLifecycleOwner(), new SwitchStateObserver(this));

    }

    /**
     * 应用屏幕亮度到页面 Window + 系统级设置
     * @param percent 0~100
     */
    public final void applyBrightness(int percent) {
        TextHelper.putInt(prefs, "settings_brightness", percent);

        float brightness = percent / 100.0f;

        // 窗体亮度
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = brightness;
            window.setAttributes(layoutParams);
        }

        // 系统屏幕亮度（需要 WRITE_SETTINGS 权限，否则忽略）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(requireContext())) {
                try {
                    Settings.System.putInt(requireContext().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, (int)(brightness * 255));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
