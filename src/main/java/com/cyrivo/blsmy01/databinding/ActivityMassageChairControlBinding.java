/*
 * Binds the massage chair control screen. bind looks up twenty-seven child views by ID: nine
 * Buttons, four CardViews, a HumanBodyGLSurfaceView, an ImageView, a SeekBar, a Toolbar and ten
 * TextViews. It checks each one for null in the order the fields are declared. The first missing
 * view ends the lookup and causes a NullPointerException naming it. Otherwise the root is cast to
 * CoordinatorLayout and all the views go to the private constructor, so every public field is
 * non-null and the class holds no other state.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

public final class ActivityMassageChairControlBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStartTimer;

  @NonNull
  public final Button btnStop;

  /**
   * btnTime15 through btnTime60 are four separate required Buttons, each with its own ID and its
   * own null check in bind.
   */
  @NonNull
  public final Button btnTime15;

  @NonNull
  public final Button btnTime30;

  @NonNull
  public final Button btnTime45;

  @NonNull
  public final Button btnTime60;

  @NonNull
  public final Button btnTimeMinus;

  @NonNull
  public final Button btnTimePlus;

  /**
   * All four cards are androidx CardView instances, so the layout must use that class, or a
   * subclass, for each card's assignment in bind to succeed.
   */
  @NonNull
  public final CardView cardModeComfort;

  @NonNull
  public final CardView cardModeEnergy;

  @NonNull
  public final CardView cardModeRelax;

  @NonNull
  public final CardView cardModeSleep;

  /**
   * An app-defined view class. bind's assignment casts to it, so the layout must declare this
   * class, or a subclass, under the humanBodyView ID.
   */
  @NonNull
  public final HumanBodyGLSurfaceView humanBodyView;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final SeekBar seekbarStrength;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar under
   * the same ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCurrentMode;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvStrengthLevel;

  @NonNull
  public final TextView tvStrengthValue;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Takes the root and all twenty-seven views in field order. Many parameters share a type, so two
   * views of the same type passed in the wrong order would still compile, which means the argument
   * order in bind must match this list.
   */
  private ActivityMassageChairControlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnStart, @NonNull Button btnStartTimer, @NonNull Button btnStop,
      @NonNull Button btnTime15, @NonNull Button btnTime30, @NonNull Button btnTime45,
      @NonNull Button btnTime60, @NonNull Button btnTimeMinus, @NonNull Button btnTimePlus,
      @NonNull CardView cardModeComfort, @NonNull CardView cardModeEnergy,
      @NonNull CardView cardModeRelax, @NonNull CardView cardModeSleep,
      @NonNull HumanBodyGLSurfaceView humanBodyView, @NonNull ImageView ivPower,
      @NonNull SeekBar seekbarStrength, @NonNull Toolbar toolbar, @NonNull TextView tvBattery,
      @NonNull TextView tvCurrentMode, @NonNull TextView tvCustomTime,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDuration, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvStrengthLevel, @NonNull TextView tvStrengthValue,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStartTimer = btnStartTimer;
    this.btnStop = btnStop;
    this.btnTime15 = btnTime15;
    this.btnTime30 = btnTime30;
    this.btnTime45 = btnTime45;
    this.btnTime60 = btnTime60;
    this.btnTimeMinus = btnTimeMinus;
    this.btnTimePlus = btnTimePlus;
    this.cardModeComfort = cardModeComfort;
    this.cardModeEnergy = cardModeEnergy;
    this.cardModeRelax = cardModeRelax;
    this.cardModeSleep = cardModeSleep;
    this.humanBodyView = humanBodyView;
    this.ivPower = ivPower;
    this.seekbarStrength = seekbarStrength;
    this.toolbar = toolbar;
    this.tvBattery = tvBattery;
    this.tvCurrentMode = tvCurrentMode;
    this.tvCustomTime = tvCustomTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDuration = tvDuration;
    this.tvRemainingTime = tvRemainingTime;
    this.tvStrengthLevel = tvStrengthLevel;
    this.tvStrengthValue = tvStrengthValue;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageChairControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageChairControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the inflated layout root
    // and not the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_massage_chair_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageChairControlBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID in id before the lookup, so the error path after the block knows
    // which view was missing. For example, if only tv_temperature is absent, all 26 earlier
    // lookups succeed and id holds R.id.tv_temperature at the break.
    missingId: {
      id = R.id.btn_start;
      // findViewById is generic, so its result is cast to the declared variable type on
      // assignment. A view with this ID but an unrelated class throws ClassCastException instead
      // of taking the missing-view path.
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_start_timer;
      Button btnStartTimer = rootView.findViewById(id);
      if (btnStartTimer == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_time_15;
      Button btnTime15 = rootView.findViewById(id);
      if (btnTime15 == null) {
        break missingId;
      }

      id = R.id.btn_time_30;
      Button btnTime30 = rootView.findViewById(id);
      if (btnTime30 == null) {
        break missingId;
      }

      id = R.id.btn_time_45;
      Button btnTime45 = rootView.findViewById(id);
      if (btnTime45 == null) {
        break missingId;
      }

      id = R.id.btn_time_60;
      Button btnTime60 = rootView.findViewById(id);
      if (btnTime60 == null) {
        break missingId;
      }

      id = R.id.btn_time_minus;
      Button btnTimeMinus = rootView.findViewById(id);
      if (btnTimeMinus == null) {
        break missingId;
      }

      id = R.id.btn_time_plus;
      Button btnTimePlus = rootView.findViewById(id);
      if (btnTimePlus == null) {
        break missingId;
      }

      // The four card lookups follow the field order of comfort, energy, relax and sleep, and the
      // first missing card is the one reported.
      id = R.id.card_mode_comfort;
      CardView cardModeComfort = rootView.findViewById(id);
      if (cardModeComfort == null) {
        break missingId;
      }

      id = R.id.card_mode_energy;
      CardView cardModeEnergy = rootView.findViewById(id);
      if (cardModeEnergy == null) {
        break missingId;
      }

      id = R.id.card_mode_relax;
      CardView cardModeRelax = rootView.findViewById(id);
      if (cardModeRelax == null) {
        break missingId;
      }

      id = R.id.card_mode_sleep;
      CardView cardModeSleep = rootView.findViewById(id);
      if (cardModeSleep == null) {
        break missingId;
      }

      // This is the only ID here written in camel case, and this line refers to the R.id field of
      // exactly that name, so renaming the ID in the layout breaks this reference.
      id = R.id.humanBodyView;
      HumanBodyGLSurfaceView humanBodyView = rootView.findViewById(id);
      if (humanBodyView == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = rootView.findViewById(id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.seekbar_strength;
      SeekBar seekbarStrength = rootView.findViewById(id);
      if (seekbarStrength == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_current_mode;
      TextView tvCurrentMode = rootView.findViewById(id);
      if (tvCurrentMode == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = rootView.findViewById(id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_strength_level;
      TextView tvStrengthLevel = rootView.findViewById(id);
      if (tvStrengthLevel == null) {
        break missingId;
      }

      id = R.id.tv_strength_value;
      TextView tvStrengthValue = rootView.findViewById(id);
      if (tvStrengthValue == null) {
        break missingId;
      }

      // This is the last required lookup. No binding is created until it succeeds, so a partly
      // filled binding never exists.
      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The root cast makes CoordinatorLayout a requirement of the layout. A different root class
      // throws ClassCastException here, after all the child views were already found.
      return new ActivityMassageChairControlBinding((CoordinatorLayout) rootView, btnStart,
          btnStartTimer, btnStop, btnTime15, btnTime30, btnTime45, btnTime60, btnTimeMinus,
          btnTimePlus, cardModeComfort, cardModeEnergy, cardModeRelax, cardModeSleep,
          humanBodyView, ivPower, seekbarStrength, toolbar, tvBattery, tvCurrentMode, tvCustomTime,
          tvDeviceName, tvDeviceStatus, tvDuration, tvRemainingTime, tvStrengthLevel,
          tvStrengthValue, tvTemperature);
    }
    // id always comes from an R.id constant above, so getResourceName can resolve it to its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
