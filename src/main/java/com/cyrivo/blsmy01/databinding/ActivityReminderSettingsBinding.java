/*
 * inflate creates the reminder-settings layout detached, adds it to a parent if asked, and passes
 * its root to bind. bind finds 21 views by id in field-name order and only then calls the private
 * constructor. A binding is therefore built whole or not at all: the first absent id ends the
 * search with a NullPointerException that names it. The binding keeps only references; the views
 * themselves stay in the layout tree.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Holds the views of R.layout.activity_reminder_settings. Every field is non-null because bind throws before
 * construction if any listed view is absent.
 */
public final class ActivityReminderSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * Seven weekday cards, each paired with a tv<Day> TextView field that is looked up from a
   * matching id.
   */
  @NonNull
  public final CardView cardFriday;

  @NonNull
  public final CardView cardMonday;

  @NonNull
  public final CardView cardSaturday;

  @NonNull
  public final CardView cardSunday;

  @NonNull
  public final CardView cardThursday;

  @NonNull
  public final CardView cardTimeSetting;

  @NonNull
  public final CardView cardTuesday;

  @NonNull
  public final CardView cardWednesday;

  /**
   * Typed LinearLayout, so the layout must use that class under ll_days_container or bind fails
   * when it looks this view up.
   */
  @NonNull
  public final LinearLayout llDaysContainer;

  /**
   * Declared as the AndroidX SwitchCompat; if the view under switch_reminder_enabled is of another
   * class, the cast inserted at its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchReminderEnabled;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvReminderMessage;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Private, so bind is the only way to construct a binding, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivityReminderSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull CardView cardFriday, @NonNull CardView cardMonday,
      @NonNull CardView cardSaturday, @NonNull CardView cardSunday, @NonNull CardView cardThursday,
      @NonNull CardView cardTimeSetting, @NonNull CardView cardTuesday,
      @NonNull CardView cardWednesday, @NonNull LinearLayout llDaysContainer,
      @NonNull SwitchCompat switchReminderEnabled, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvReminderMessage,
      @NonNull TextView tvReminderTime, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    // Stores each reference as given; nothing here checks for null, which bind has already done.
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.cardFriday = cardFriday;
    this.cardMonday = cardMonday;
    this.cardSaturday = cardSaturday;
    this.cardSunday = cardSunday;
    this.cardThursday = cardThursday;
    this.cardTimeSetting = cardTimeSetting;
    this.cardTuesday = cardTuesday;
    this.cardWednesday = cardWednesday;
    this.llDaysContainer = llDaysContainer;
    this.switchReminderEnabled = switchReminderEnabled;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvReminderMessage = tvReminderMessage;
    this.tvReminderTime = tvReminderTime;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every call returns the same root view the binding was built from.
    return rootView;
  }

  @NonNull
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout's own root, not parent, and bind sees
    // that root. The parent only supplies layout params. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reminder_settings, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the parent's other children are untouched if inflation
      // throws.
      parent.addView(root);
    }
    // bind may still throw after the root was added to parent, leaving the view attached with no
    // binding returned.
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported
    // below.
    int id;
    // id holds the last id looked up, so a break leaves it naming the first missing view. Checks
    // run in this order, so that is the view reported when several are missing.
    missingId: {
      // Lookups follow the fields' alphabetical order, not the layout's; for example, btn_reset is
      // checked before btn_save.
      id = R.id.btn_reset;
      // findViewById searches rootView itself and all its descendants and returns the first match,
      // or null.
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // Example: if btn_reset is present but btn_save is absent, the break leaves id at
      // R.id.btn_save, and the message names btn_save.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_friday;
      CardView cardFriday = rootView.findViewById(id);
      if (cardFriday == null) {
        break missingId;
      }

      id = R.id.card_monday;
      CardView cardMonday = rootView.findViewById(id);
      if (cardMonday == null) {
        break missingId;
      }

      id = R.id.card_saturday;
      CardView cardSaturday = rootView.findViewById(id);
      if (cardSaturday == null) {
        break missingId;
      }

      id = R.id.card_sunday;
      CardView cardSunday = rootView.findViewById(id);
      if (cardSunday == null) {
        break missingId;
      }

      id = R.id.card_thursday;
      CardView cardThursday = rootView.findViewById(id);
      if (cardThursday == null) {
        break missingId;
      }

      id = R.id.card_time_setting;
      CardView cardTimeSetting = rootView.findViewById(id);
      if (cardTimeSetting == null) {
        break missingId;
      }

      id = R.id.card_tuesday;
      CardView cardTuesday = rootView.findViewById(id);
      if (cardTuesday == null) {
        break missingId;
      }

      id = R.id.card_wednesday;
      CardView cardWednesday = rootView.findViewById(id);
      if (cardWednesday == null) {
        break missingId;
      }

      // The lookup result is cast to LinearLayout here, so a view of another class under this id
      // throws ClassCastException at this line.
      id = R.id.ll_days_container;
      LinearLayout llDaysContainer = rootView.findViewById(id);
      if (llDaysContainer == null) {
        break missingId;
      }

      id = R.id.switch_reminder_enabled;
      SwitchCompat switchReminderEnabled = rootView.findViewById(id);
      if (switchReminderEnabled == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = rootView.findViewById(id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = rootView.findViewById(id);
      if (tvMonday == null) {
        break missingId;
      }

      // tv_reminder_message and tv_reminder_time fall between tv_monday and tv_saturday in the
      // sorted order, so they are checked midway through the day labels.
      id = R.id.tv_reminder_message;
      TextView tvReminderMessage = rootView.findViewById(id);
      if (tvReminderMessage == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = rootView.findViewById(id);
      if (tvReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = rootView.findViewById(id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = rootView.findViewById(id);
      if (tvTuesday == null) {
        break missingId;
      }

      // Last check: reaching the end of the block means all 21 views were found.
      id = R.id.tv_wednesday;
      TextView tvWednesday = rootView.findViewById(id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityReminderSettingsBinding((LinearLayout) rootView, btnReset, btnSave,
          cardFriday, cardMonday, cardSaturday, cardSunday, cardThursday, cardTimeSetting,
          cardTuesday, cardWednesday, llDaysContainer, switchReminderEnabled, tvFriday, tvMonday,
          tvReminderMessage, tvReminderTime, tvSaturday, tvSunday, tvThursday, tvTuesday,
          tvWednesday);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the form package:id/entry, for example ending
    // in id/btn_save when btn_save is the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
