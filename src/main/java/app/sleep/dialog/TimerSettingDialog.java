/*
 * Modal dialog that shows a time in seconds as mm:ss, with a hint chosen by whether time is left,
 * and reports choices through three optional listeners. Confirm reports the time rounded up to
 * whole minutes and closes; cancel only closes. The plus and minus images only call the action and
 * stop listeners and never change the time themselves, so new values must come back through
 * setSeconds. setSeconds redraws only while the dialog is showing. show redraws again, so a value
 * set before first display still appears.
 */
package app.sleep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;

import java.util.Locale;

public class TimerSettingDialog extends Dialog {
    
    /**
     * Remaining time in seconds; zero or less selects the zero-time hint text.
     */
    public int seconds = 0;
    
    public TextView minutesText;
    public TextView descriptionText;
    public TextView cancelButton;
    public TextView confirmButton;
    public ImageView addButton;
    public ImageView minusButton;
    
    /**
     * Each listener may be null; every handler checks before calling it.
     */
    public MinutesListener minutesListener;
    public ActionListener actionListener;
    public StopListener stopListener;
    
    public interface MinutesListener {
        void onMinutesSelected(int minutes);
    }
    
    public interface ActionListener {
        void onAction();
    }
    
    public interface StopListener {
        void onStop();
    }
    
    public TimerSettingDialog(Context context) {
        super(context, R.style.DialogTheme);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dialog_timer_setting);
        
        minutesText = findViewById(R.id.tv_timer_minutes);
        descriptionText = findViewById(R.id.tv_timer_description);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        addButton = findViewById(R.id.iv_add_button);
        minusButton = findViewById(R.id.iv_minus_button);
        
        // The minus image is given its icon here, in code.
        if (minusButton != null) {
            minusButton.setImageResource(R.drawable.ic_minus);
        }
        
        cancelButton.setOnClickListener(new DismissClickListener2(this));
        
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        
        // Tapping plus does not change seconds here; the action listener must call setSeconds for
        // the display to change.
        addButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAction();
            }
        });
        
        minusButton.setOnClickListener(v -> {
            if (stopListener != null) {
                stopListener.onStop();
            }
        });
        
        // Outside taps do not close the dialog, so closing goes through the buttons or other means
        // such as Back.
        setCanceledOnTouchOutside(false);
        
        updateViews();
    }
    
    public void setSeconds(int seconds) {
        this.seconds = seconds;
        // Before onCreate the text views are null, so the redraw is left to show.
        if (isShowing()) {
            updateViews();
        }
    }
    
    public final void updateViews() {
        if (minutesText != null) {
            // For example, 125 seconds shows as 02:05 and 3600 as 60:00; minutes are not capped at
            // 59.
            int minutes = seconds / 60;
            int secs = seconds % 60;
            minutesText.setText(String.format(Locale.US, "%02d:%02d", minutes, secs));
        }
        if (descriptionText != null) {
            if (seconds > 0) {
                descriptionText.setText(getContext().getString(R.string.mc_timer_hint));
            } else {
                descriptionText.setText(getContext().getString(R.string.mc_timer_zero_hint));
            }
        }
    }
    
    @Override
    public void show() {
        // The first super.show runs onCreate, so the views exist when updateViews runs after it.
        super.show();
        updateViews();
    }
}
