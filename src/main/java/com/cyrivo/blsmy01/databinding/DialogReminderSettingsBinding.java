/*
 * Binds the reminder-settings dialog: a message field, a day-of-week row container, an AppCompat
 * switch and a TimePicker, all under a ScrollView root. The inflate overloads build the tree and
 * delegate to bind. bind resolves the four ids in order, returns the holder when all resolve and
 * otherwise throws naming the first missing id. The holder only keeps references and reads no
 * values from the views.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class DialogReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etReminderMessage;

  /**
   * Only the row container is exposed; its children have no fields here, so code using them has to
   * walk the LinearLayout's children itself.
   */
  @NonNull
  public final LinearLayout llDaysOfWeek;

  /**
   * The field is the AppCompat SwitchCompat, so a platform Switch declared under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat switchReminderEnabled;

  @NonNull
  public final TimePicker timePickerReminder;

  private DialogReminderSettingsBinding(@NonNull ScrollView rootView,
      @NonNull EditText etReminderMessage, @NonNull LinearLayout llDaysOfWeek,
      @NonNull SwitchCompat switchReminderEnabled, @NonNull TimePicker timePickerReminder) {
    this.rootView = rootView;
    this.etReminderMessage = etReminderMessage;
    this.llDaysOfWeek = llDaysOfWeek;
    this.switchReminderEnabled = switchReminderEnabled;
    this.timePickerReminder = timePickerReminder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters only; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reminder_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_reminder_message;
      EditText etReminderMessage = rootView.findViewById(id);
      if (etReminderMessage == null) {
        break missingId;
      }

      id = R.id.ll_days_of_week;
      LinearLayout llDaysOfWeek = rootView.findViewById(id);
      if (llDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.switch_reminder_enabled;
      SwitchCompat switchReminderEnabled = rootView.findViewById(id);
      if (switchReminderEnabled == null) {
        break missingId;
      }

      id = R.id.time_picker_reminder;
      TimePicker timePickerReminder = rootView.findViewById(id);
      if (timePickerReminder == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A ScrollView hosts one direct child, so these views sit
      // inside that child, and findViewById reaches them because it searches all descendants.
      return new DialogReminderSettingsBinding((ScrollView) rootView, etReminderMessage,
          llDaysOfWeek, switchReminderEnabled, timePickerReminder);
    }
    // id holds the first of the four ids, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
