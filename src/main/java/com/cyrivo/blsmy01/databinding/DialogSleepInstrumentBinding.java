/*
 * Wraps the sleep-instrument dialog layout and exposes eleven child views under a ScrollView root.
 * These are a close image, a connect button, minus and plus text views for level and timer, a
 * time-adjust row, a power switch and three status labels. inflate builds the tree and passes it
 * to bind, which resolves every id in a fixed order. It constructs the holder only when every
 * lookup succeeds and otherwise throws with the first missing id's name. The private constructor
 * sets each field once.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogSleepInstrumentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ScrollView, matching the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnClose is an ImageView, while the other buttons are TextViews; bind checks each id against
   * its own field type.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnLevelMinus;

  @NonNull
  public final TextView btnLevelPlus;

  @NonNull
  public final TextView btnTimerMinus;

  @NonNull
  public final TextView btnTimerPlus;

  @NonNull
  public final LinearLayout llTimeAdjust;

  /**
   * swPower uses the platform android.widget.Switch, unlike the SwitchCompat in the reminder
   * dialog, so the layout must declare that exact class or a subclass.
   */
  @NonNull
  public final Switch swPower;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentTimerValue;

  /**
   * Private, so a holder is only obtained through bind, which returns one only after all eleven
   * lookups succeed.
   */
  private DialogSleepInstrumentBinding(@NonNull ScrollView rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnConnect, @NonNull TextView btnLevelMinus, @NonNull TextView btnLevelPlus,
      @NonNull TextView btnTimerMinus, @NonNull TextView btnTimerPlus,
      @NonNull LinearLayout llTimeAdjust, @NonNull Switch swPower,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvCurrentTimerValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConnect = btnConnect;
    this.btnLevelMinus = btnLevelMinus;
    this.btnLevelPlus = btnLevelPlus;
    this.btnTimerMinus = btnTimerMinus;
    this.btnTimerPlus = btnTimerPlus;
    this.llTimeAdjust = llTimeAdjust;
    this.swPower = swPower;
    this.tvConnectStatus = tvConnectStatus;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentTimerValue = tvCurrentTimerValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout parameters are not applied until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout parameters; the add itself
    // is the explicit step below.
    View root = inflater.inflate(R.layout.dialog_sleep_instrument, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepInstrumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order close, connect, level minus and plus, timer minus and plus,
      // time-adjust row, power switch and then the three labels. A missing btn_level_plus
      // therefore stops the chain before any timer view is checked.
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      TextView btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_level_minus;
      TextView btnLevelMinus = rootView.findViewById(id);
      if (btnLevelMinus == null) {
        break missingId;
      }

      id = R.id.btn_level_plus;
      TextView btnLevelPlus = rootView.findViewById(id);
      if (btnLevelPlus == null) {
        break missingId;
      }

      id = R.id.btn_timer_minus;
      TextView btnTimerMinus = rootView.findViewById(id);
      if (btnTimerMinus == null) {
        break missingId;
      }

      id = R.id.btn_timer_plus;
      TextView btnTimerPlus = rootView.findViewById(id);
      if (btnTimerPlus == null) {
        break missingId;
      }

      id = R.id.ll_time_adjust;
      LinearLayout llTimeAdjust = rootView.findViewById(id);
      if (llTimeAdjust == null) {
        break missingId;
      }

      id = R.id.sw_power;
      Switch swPower = rootView.findViewById(id);
      if (swPower == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = rootView.findViewById(id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_current_timer_value;
      TextView tvCurrentTimerValue = rootView.findViewById(id);
      if (tvCurrentTimerValue == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the remaining precondition is a ScrollView root for this
      // cast.
      return new DialogSleepInstrumentBinding((ScrollView) rootView, btnClose, btnConnect,
          btnLevelMinus, btnLevelPlus, btnTimerMinus, btnTimerPlus, llTimeAdjust, swPower,
          tvConnectStatus, tvCurrentLevel, tvCurrentTimerValue);
    }
    // For example, if only tv_current_timer_value is absent, ten lookups pass, the eleventh
    // breaks, and the message names tv_current_timer_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
