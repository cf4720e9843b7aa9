/*
 * Binds the page_settings layout, exposing its eight required children (three SeekBar, two
 * AppCompatButton, two Switch and one RelativeLayout) as final typed fields beside the
 * LinearLayout root. Instances come only from bind, reached either directly or through inflate
 * after the tree is built. bind verifies the children in declaration order, returning only when
 * every one is present and otherwise throwing with the name of the first one not found. Nothing in
 * the binding changes after construction.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageSettingsBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar brightnessSeekbar;

    @NonNull
    public final AppCompatButton chineseBtn;

    @NonNull
    public final AppCompatButton englishBtn;

    @NonNull
    public final RelativeLayout rlVolumnCtl;

    @NonNull
    public final Switch safetySensor;

    @NonNull
    public final Switch sleepMode;

    @NonNull
    public final SeekBar sleepTimeSeekbar;

    @NonNull
    public final SeekBar volumeSeekbar;

    private PageSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar brightnessSeekbar, @NonNull AppCompatButton chineseBtn,
            @NonNull AppCompatButton englishBtn, @NonNull RelativeLayout rlVolumnCtl,
            @NonNull Switch safetySensor, @NonNull Switch sleepMode,
            @NonNull SeekBar sleepTimeSeekbar, @NonNull SeekBar volumeSeekbar) {
        this.rootView = rootView;
        this.brightnessSeekbar = brightnessSeekbar;
        this.chineseBtn = chineseBtn;
        this.englishBtn = englishBtn;
        this.rlVolumnCtl = rlVolumnCtl;
        this.safetySensor = safetySensor;
        this.sleepMode = sleepMode;
        this.sleepTimeSeekbar = sleepTimeSeekbar;
        this.volumeSeekbar = volumeSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the layout root for bind; the parent only
        // supplies layout params, and attaching, when requested, is done by addView on a parent
        // that must then be non-null.
        View root = inflater.inflate(R.layout.page_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first and breaks out on null, so the code after this block runs
        // only on failure and reports the id current at that moment.
        missingId: {
            id = R.id.brightness_seekbar;
            SeekBar brightnessSeekbar = rootView.findViewById(id);
            if (brightnessSeekbar == null) {
                break missingId;
            }

            id = R.id.chinese_btn;
            AppCompatButton chineseBtn = rootView.findViewById(id);
            if (chineseBtn == null) {
                break missingId;
            }

            id = R.id.english_btn;
            AppCompatButton englishBtn = rootView.findViewById(id);
            if (englishBtn == null) {
                break missingId;
            }

            id = R.id.rl_volumn_ctl;
            RelativeLayout rlVolumnCtl = rootView.findViewById(id);
            if (rlVolumnCtl == null) {
                break missingId;
            }

            id = R.id.safety_sensor;
            // The typed assignment relies on findViewById's generic return, so a view with this id
            // of another class throws ClassCastException here instead of reaching the missing-id
            // path.
            Switch safetySensor = rootView.findViewById(id);
            if (safetySensor == null) {
                break missingId;
            }

            id = R.id.sleep_mode;
            Switch sleepMode = rootView.findViewById(id);
            if (sleepMode == null) {
                break missingId;
            }

            id = R.id.sleep_time_seekbar;
            SeekBar sleepTimeSeekbar = rootView.findViewById(id);
            if (sleepTimeSeekbar == null) {
                break missingId;
            }

            id = R.id.volume_seekbar;
            SeekBar volumeSeekbar = rootView.findViewById(id);
            if (volumeSeekbar == null) {
                break missingId;
            }

            // All eight lookups succeeded; the root cast requires the layout root to be a
            // LinearLayout.
            return new PageSettingsBinding((LinearLayout) rootView, brightnessSeekbar, chineseBtn,
                    englishBtn, rlVolumnCtl, safetySensor, sleepMode, sleepTimeSeekbar,
                    volumeSeekbar);
        }
        // For example, if only volume_seekbar is absent, seven lookups pass, the eighth breaks
        // with id equal to R.id.volume_seekbar, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
