/*
 * Binds the page_auto_mode layout. Eight plain Views are required, while the pager, the page
 * indicator and two indicator dots may be absent. Each required lookup advances id and breaks to
 * the exception when it finds null. Optional lookups pass their R.id directly and never touch id,
 * so their null results flow into @Nullable fields. A layout without the pager therefore still
 * binds, but one without wake_mode fails.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;

public final class PageAutoModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null: bind stores whatever findViewById returned for auto_mode_viewpager, so callers
   * must check before using it.
   */
  @Nullable
  public final ViewPager2 autoModeViewpager;

  @NonNull
  public final View chineseMassage;

  /**
   * Nullable, like the pager, because bind never rejects a layout that lacks indicator_dot_1.
   */
  @Nullable
  public final View indicatorDot1;

  @Nullable
  public final View indicatorDot2;

  @NonNull
  public final View mobileMode;

  @Nullable
  public final LinearLayout pageIndicator;

  @NonNull
  public final View pilatesMode;

  @NonNull
  public final View relaxMode;

  @NonNull
  public final View releaseMode;

  @NonNull
  public final View sleepMode;

  @NonNull
  public final View sportsMode;

  @NonNull
  public final View wakeMode;

  private PageAutoModeBinding(@NonNull LinearLayout rootView,
      @Nullable ViewPager2 autoModeViewpager, @NonNull View chineseMassage,
      @Nullable View indicatorDot1, @Nullable View indicatorDot2, @NonNull View mobileMode,
      @Nullable LinearLayout pageIndicator, @NonNull View pilatesMode, @NonNull View relaxMode,
      @NonNull View releaseMode, @NonNull View sleepMode, @NonNull View sportsMode,
      @NonNull View wakeMode) {
    this.rootView = rootView;
    this.autoModeViewpager = autoModeViewpager;
    this.chineseMassage = chineseMassage;
    this.indicatorDot1 = indicatorDot1;
    this.indicatorDot2 = indicatorDot2;
    this.mobileMode = mobileMode;
    this.pageIndicator = pageIndicator;
    this.pilatesMode = pilatesMode;
    this.relaxMode = relaxMode;
    this.releaseMode = releaseMode;
    this.sleepMode = sleepMode;
    this.sportsMode = sportsMode;
    this.wakeMode = wakeMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAutoModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAutoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params; attaching the root is left to the addView
    // below.
    View root = inflater.inflate(R.layout.page_auto_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAutoModeBinding bind(@NonNull View rootView) {
    // Holds the most recent required id. Optional lookups never assign it, so a break always
    // reports a required view. For example, with indicator_dot_2 and mobile_mode both absent, the
    // dot is stored as null and the exception names mobile_mode.
    int id;
    missingId: {
      // The pager, page indicator and its dots are optional in this layout.
      ViewPager2 autoModeViewpager = rootView.findViewById(R.id.auto_mode_viewpager);

      id = R.id.chinese_massage;
      View chineseMassage = rootView.findViewById(id);
      if (chineseMassage == null) {
        break missingId;
      }

      // No null check and no id update, so a missing dot leaves this local null without stopping
      // the bind.
      View indicatorDot1 = rootView.findViewById(R.id.indicator_dot_1);

      View indicatorDot2 = rootView.findViewById(R.id.indicator_dot_2);

      id = R.id.mobile_mode;
      View mobileMode = rootView.findViewById(id);
      if (mobileMode == null) {
        break missingId;
      }

      // Same optional pattern as the dots: pageIndicator is null when the layout lacks
      // page_indicator.
      LinearLayout pageIndicator = rootView.findViewById(R.id.page_indicator);

      id = R.id.pilates_mode;
      View pilatesMode = rootView.findViewById(id);
      if (pilatesMode == null) {
        break missingId;
      }

      id = R.id.relax_mode;
      View relaxMode = rootView.findViewById(id);
      if (relaxMode == null) {
        break missingId;
      }

      id = R.id.release_mode;
      View releaseMode = rootView.findViewById(id);
      if (releaseMode == null) {
        break missingId;
      }

      id = R.id.sleep_mode;
      View sleepMode = rootView.findViewById(id);
      if (sleepMode == null) {
        break missingId;
      }

      id = R.id.sports_mode;
      View sportsMode = rootView.findViewById(id);
      if (sportsMode == null) {
        break missingId;
      }

      id = R.id.wake_mode;
      View wakeMode = rootView.findViewById(id);
      if (wakeMode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, even when all the optional views are
      // absent.
      return new PageAutoModeBinding((LinearLayout) rootView, autoModeViewpager, chineseMassage,
          indicatorDot1, indicatorDot2, mobileMode, pageIndicator, pilatesMode, relaxMode,
          releaseMode, sleepMode, sportsMode, wakeMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
