/*
 * Gives typed access to the fifteen views of the fragment_check_in layout: four LinearLayouts,
 * four ImageViews and seven TextViews. inflate builds the tree from the layout resource and passes
 * its root to bind, which checks each id in a fixed order before the private constructor stores
 * the views. Because bind stops at the first missing view and throws a NullPointerException with
 * its resource name, a returned instance always has every field set. getRoot hands back the
 * LinearLayout root so the caller can place it on screen.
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

public final class FragmentCheckInBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout calendarContainer;

@NonNull
public final LinearLayout checkInBadge;

/**
 * Typed as a LinearLayout rather than a Button, so only LinearLayout and View methods are
 * available on it without a cast.
 */
@NonNull
public final LinearLayout checkInButton;

@NonNull
public final ImageView checkInIcon;

@NonNull
public final TextView checkInMessage;

@NonNull
public final LinearLayout checkInSuccessLayout;

@NonNull
public final TextView checkInText;

@NonNull
public final TextView currentMonth;

@NonNull
public final ImageView nextMonth;

@NonNull
public final ImageView prevMonth;

@NonNull
public final ImageView successTick;

@NonNull
public final TextView targetYear;

@NonNull
public final TextView yearlyCount;

@NonNull
public final TextView yearlyDuration;

@NonNull
public final TextView yearlyStreak;

/**
 * Arguments follow the same order as the lookups in bind; several share a type, so swapping two
 * LinearLayout, ImageView or TextView arguments would still compile but put the wrong view in a
 * field.
 */
private FragmentCheckInBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout calendarContainer, @NonNull LinearLayout checkInBadge,
    @NonNull LinearLayout checkInButton, @NonNull ImageView checkInIcon,
    @NonNull TextView checkInMessage, @NonNull LinearLayout checkInSuccessLayout,
    @NonNull TextView checkInText, @NonNull TextView currentMonth, @NonNull ImageView nextMonth,
    @NonNull ImageView prevMonth, @NonNull ImageView successTick, @NonNull TextView targetYear,
    @NonNull TextView yearlyCount, @NonNull TextView yearlyDuration,
    @NonNull TextView yearlyStreak) {
  this.rootView = rootView;
  this.calendarContainer = calendarContainer;
  this.checkInBadge = checkInBadge;
  this.checkInButton = checkInButton;
  this.checkInIcon = checkInIcon;
  this.checkInMessage = checkInMessage;
  this.checkInSuccessLayout = checkInSuccessLayout;
  this.checkInText = checkInText;
  this.currentMonth = currentMonth;
  this.nextMonth = nextMonth;
  this.prevMonth = prevMonth;
  this.successTick = successTick;
  this.targetYear = targetYear;
  this.yearlyCount = yearlyCount;
  this.yearlyDuration = yearlyDuration;
  this.yearlyStreak = yearlyStreak;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attach, so the root has no layout params from any container.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is left to addView below so bind always receives the inflated root itself; the
  // parent is passed only for layout params.
  View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentCheckInBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  missingId: {
    // Layout ids are snake_case, e.g. check_in_badge, while the fields use camelCase; renaming an
    // id in the layout means changing the matching R.id reference here.
    id = R.id.calendar_container;
    LinearLayout calendarContainer = rootView.findViewById(id);
    if (calendarContainer == null) {
      break missingId;
    }

    id = R.id.check_in_badge;
    LinearLayout checkInBadge = rootView.findViewById(id);
    if (checkInBadge == null) {
      break missingId;
    }

    id = R.id.check_in_button;
    LinearLayout checkInButton = rootView.findViewById(id);
    if (checkInButton == null) {
      break missingId;
    }

    id = R.id.check_in_icon;
    ImageView checkInIcon = rootView.findViewById(id);
    if (checkInIcon == null) {
      break missingId;
    }

    id = R.id.check_in_message;
    TextView checkInMessage = rootView.findViewById(id);
    if (checkInMessage == null) {
      break missingId;
    }

    id = R.id.check_in_success_layout;
    LinearLayout checkInSuccessLayout = rootView.findViewById(id);
    if (checkInSuccessLayout == null) {
      break missingId;
    }

    id = R.id.check_in_text;
    TextView checkInText = rootView.findViewById(id);
    if (checkInText == null) {
      break missingId;
    }

    id = R.id.current_month;
    TextView currentMonth = rootView.findViewById(id);
    if (currentMonth == null) {
      break missingId;
    }

    id = R.id.next_month;
    ImageView nextMonth = rootView.findViewById(id);
    if (nextMonth == null) {
      break missingId;
    }

    id = R.id.prev_month;
    ImageView prevMonth = rootView.findViewById(id);
    if (prevMonth == null) {
      break missingId;
    }

    id = R.id.success_tick;
    ImageView successTick = rootView.findViewById(id);
    if (successTick == null) {
      break missingId;
    }

    id = R.id.target_year;
    TextView targetYear = rootView.findViewById(id);
    if (targetYear == null) {
      break missingId;
    }

    id = R.id.yearly_count;
    TextView yearlyCount = rootView.findViewById(id);
    if (yearlyCount == null) {
      break missingId;
    }

    id = R.id.yearly_duration;
    TextView yearlyDuration = rootView.findViewById(id);
    if (yearlyDuration == null) {
      break missingId;
    }

    id = R.id.yearly_streak;
    TextView yearlyStreak = rootView.findViewById(id);
    if (yearlyStreak == null) {
      break missingId;
    }

    // Reached only when all fifteen lookups found a view; the root must also be a LinearLayout or
    // the cast throws ClassCastException.
    return new FragmentCheckInBinding((LinearLayout) rootView, calendarContainer, checkInBadge,
        checkInButton, checkInIcon, checkInMessage, checkInSuccessLayout, checkInText, currentMonth,
        nextMonth, prevMonth, successTick, targetYear, yearlyCount, yearlyDuration, yearlyStreak);
  }
  // id still holds the last value assigned, so if yearly_streak was the one missing the message
  // ends in ":id/yearly_streak".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
