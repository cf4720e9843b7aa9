/*
 * Binds the sleep instrument bottom-sheet layout to typed fields: two power buttons, level and
 * timer plus/minus texts, the current level and timer texts, a connection status text and a close
 * icon. Callers get an instance only through bind, either directly on a root view they already
 * have or through an inflate method that inflates the layout first and then calls bind. All
 * lookups happen once, inside bind. A binding that is returned therefore holds every view, and
 * none of its fields is ever null.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class BottomSheetSleepInstrumentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; callers reach it through getRoot,
   * for example to use it as the sheet's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPowerOff;

  @NonNull
  public final LinearLayout btnPowerOn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentTimer;

  @NonNull
  public final TextView tvLevelMinus;

  @NonNull
  public final TextView tvLevelPlus;

  @NonNull
  public final TextView tvTimerMinus;

  @NonNull
  public final TextView tvTimerPlus;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument can be
   * null.
   */
  private BottomSheetSleepInstrumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPowerOff, @NonNull LinearLayout btnPowerOn,
      @NonNull ImageView ivClose, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvCurrentTimer,
      @NonNull TextView tvLevelMinus, @NonNull TextView tvLevelPlus, @NonNull TextView tvTimerMinus,
      @NonNull TextView tvTimerPlus) {
    this.rootView = rootView;
    this.btnPowerOff = btnPowerOff;
    this.btnPowerOn = btnPowerOn;
    this.ivClose = ivClose;
    this.tvConnectStatus = tvConnectStatus;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentTimer = tvCurrentTimer;
    this.tvLevelMinus = tvLevelMinus;
    this.tvLevelPlus = tvLevelPlus;
    this.tvTimerMinus = tvTimerMinus;
    this.tvTimerPlus = tvTimerPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSleepInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSleepInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, because with true the inflater would return the parent
    // rather than the new root, and bind must run on the root. The parent is still passed so that
    // the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.bottom_sheet_sleep_instrument, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSleepInstrumentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Ten ids are looked up in a fixed order, each through findViewById on rootView and its
    // descendants. The first null breaks out of the labelled block, so later ids are never
    // checked. For example, if tv_current_level is absent, id is left at R.id.tv_current_level and
    // the error names only that view.
    missingId: {
      id = R.id.btn_power_off;
      LinearLayout btnPowerOff = rootView.findViewById(id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.btn_power_on;
      LinearLayout btnPowerOn = rootView.findViewById(id);
      if (btnPowerOn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.tv_current_timer;
      TextView tvCurrentTimer = rootView.findViewById(id);
      if (tvCurrentTimer == null) {
        break missingId;
      }

      id = R.id.tv_level_minus;
      TextView tvLevelMinus = rootView.findViewById(id);
      if (tvLevelMinus == null) {
        break missingId;
      }

      id = R.id.tv_level_plus;
      TextView tvLevelPlus = rootView.findViewById(id);
      if (tvLevelPlus == null) {
        break missingId;
      }

      id = R.id.tv_timer_minus;
      TextView tvTimerMinus = rootView.findViewById(id);
      if (tvTimerMinus == null) {
        break missingId;
      }

      id = R.id.tv_timer_plus;
      TextView tvTimerPlus = rootView.findViewById(id);
      if (tvTimerPlus == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new BottomSheetSleepInstrumentBinding((LinearLayout) rootView, btnPowerOff,
          btnPowerOn, ivClose, tvConnectStatus, tvCurrentLevel, tvCurrentTimer, tvLevelMinus,
          tvLevelPlus, tvTimerMinus, tvTimerPlus);
    }
    // This line is reached only through a break, so id is always one of the ten ids above.
    // getResourceName turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
