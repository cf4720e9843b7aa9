/*
 * Edits reminder settings (on/off, time of day, weekdays and message) kept in the
 * SharedPreferences held by ReminderSettings. onCreate builds the settings and scheduler objects
 * and loads the saved values into the views. Listeners that receive this activity then change the
 * shared hour, minute, dayStates and message fields, and the update methods restyle the views from
 * them. Weekdays are stored as one integer bit mask, with bit i for day i and Monday at 0.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityReminderSettingsBinding;

import app.base.BaseBindingActivity;
import app.manager.ReminderSettings;
import app.reminder.ReminderScheduler;
import app.ui.listener.ReminderDialogClickListener;
import app.ui.listener.ReminderSaveListener;
import app.ui.listener.ReminderTimePickerListener;
import app.ui.listener.ReminderToggleListener;
import app.ui.listener.ReminderToggleListener2;
import app.ui.listener.ResetClickListener;

import java.util.Locale;

public class ReminderSettingsActivity extends BaseBindingActivity<ActivityReminderSettingsBinding> {

    public ReminderScheduler reminderHelper;
    public ReminderSettings preferences;

    // 各组件
    public SwitchCompat enabledSwitch;
    public CardView timeCard;
    public TextView timeText;
    public LinearLayout daysContainer;
    public TextView messageText;
    //七天card
    public CardView[] dayCards = new CardView[7];
    public TextView[] dayTexts = new TextView[7];
    /**
     * Index 0 is Monday through index 6 Sunday, matching dayCards, dayTexts and the bit positions
     * of the stored mask.
     */
    public boolean[] dayStates = new boolean[7]; // 周一到周日   boolean的默认值为false

    //时间
    public int hour = 20;
    public int minute = 0;
    public String message = "该使用按摩设备放松一下了！";


    @Override
    public void initListener() {

        //点enable
        enabledSwitch.setOnCheckedChangeListener(new ReminderToggleListener2(this));

        //设置时间
        timeCard.setOnClickListener(new ReminderDialogClickListener(this));

        //  每个日期的card 内容图标变化
        for (int i = 0; i < 7; i++) {
            // Each day listener gets its index so it can address dayStates and the matching card.
            dayCards[i].setOnClickListener(new ReminderToggleListener(this, i));
        }

        //3.设置内容
        messageText.setOnClickListener(new ReminderTimePickerListener(this));


        //4.保存
        binding.btnSave.setOnClickListener(new ReminderSaveListener(this));
        //5.重置
        binding.btnReset.setOnClickListener(new ResetClickListener(this));


    }

    @Override
    public void initView() {

        //绑定组件
        enabledSwitch = binding.switchReminderEnabled;
        timeCard = binding.cardTimeSetting;
        timeText = binding.tvReminderTime;
        daysContainer = binding.llDaysContainer;
        messageText = binding.tvReminderMessage;
        // This array order fixes the day index used by the mask and the listeners; reordering
        // these lines would shift the saved days.
        dayCards[0] = binding.cardMonday;
        dayCards[1] = binding.cardTuesday;
        dayCards[2] = binding.cardWednesday;
        dayCards[3] = binding.cardThursday;
        dayCards[4] = binding.cardFriday;
        dayCards[5] = binding.cardSaturday;
        dayCards[6] = binding.cardSunday;

        dayTexts[0] = binding.tvMonday;
        dayTexts[1] = binding.tvTuesday;
        dayTexts[2] = binding.tvWednesday;
        dayTexts[3] = binding.tvThursday;
        dayTexts[4] = binding.tvFriday;
        dayTexts[5] = binding.tvSaturday;
        dayTexts[6] = binding.tvSunday;

    }




    /**
     * Needs the views from initView to be assigned, because it writes to them directly; each key
     * falls back to a default when nothing is saved, so a first run shows the reminder off at
     * 20:00 on every day.
     */
    public final void loadSettings() {
        // 加载开关状态
        SharedPreferences sharedPreferences = preferences.prefs;
        boolean isEnabled = sharedPreferences.getBoolean("reminder_enabled", false);
        enabledSwitch.setChecked(isEnabled);
        // Applied right after setting the switch so the dependent controls match the stored state.
        updateEnabledState(isEnabled);

        hour = preferences.prefs.getInt("reminder_hour", 20);
        minute = preferences.prefs.getInt("reminder_minute", 0);
        updateTimeText();

        // 加载星期设置（按位保存，第i位对应第i天）
        boolean[] days = new boolean[7];
        // The default 127 sets all seven bits, meaning every day; a stored 5 (binary 101) sets
        // bits 0 and 2, selecting only Monday and Wednesday.
        int dayBits = preferences.prefs.getInt("reminder_days", 127);
        for (int i = 0; i < 7; i++) {
            days[i] = ((1 << i) & dayBits) != 0;
        }
        for (int i = 0; i < 7; i++) {
            dayStates[i] = days[i];
            updateDayStyle(i, dayStates[i]);
        }

        // 加载提醒消息
        message = preferences.prefs.getString("reminder_message", "该使用按摩设备放松一下了！");
        messageText.setText(message);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both helpers take the activity as context, and loadSettings must come after preferences
        // exists because it reads preferences.prefs.
        preferences=new ReminderSettings(this);
        reminderHelper=new ReminderScheduler(this);

        // 加载之前保存的设置
        loadSettings();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("自定义提醒设置");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void initData() {
    }


    /**
     * index must be 0 to 6; selected days use the primary colour with white text, and the others
     * use the surface colour with secondary text.
     */
    public final void updateDayStyle(int index, boolean isSelected) {
        if (isSelected) {
            dayCards[index].setCardBackgroundColor(getColor(R.color.colorPrimary));
            dayTexts[index].setTextColor(getColor(R.color.white));
        } else {
            dayCards[index].setCardBackgroundColor(getColor(R.color.colorSurface));
            dayTexts[index].setTextColor(getColor(R.color.colorTextSecondary));
        }
    }

    public final void updateTimeText() {
        // Both parts are zero-padded, so hour 8 and minute 5 give 08:05.
        String timeString = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        timeText.setText(timeString);
    }

    /**
     * Disabling dims the time card, day row and message to half opacity and calls setEnabled on
     * those three views; the switch itself is not touched.
     */
    public final void updateEnabledState(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        timeCard.setAlpha(alpha);
        daysContainer.setAlpha(alpha);
        messageText.setAlpha(alpha);

        timeCard.setEnabled(enabled);
        daysContainer.setEnabled(enabled);
        messageText.setEnabled(enabled);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen.
        finish();
        return true;
    }
}
