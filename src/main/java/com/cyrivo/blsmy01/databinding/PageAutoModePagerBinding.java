/*
 * Binds the page_auto_mode_pager layout to its root LinearLayout, a ViewPager2, two dot views and
 * a LinearLayout that holds them as a page indicator. inflate inflates the layout and hands the
 * root to bind. bind finds each child by ID and either returns a fully populated holder or throws
 * with the name of the first missing ID.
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

public final class PageAutoModePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 autoModeViewpager;

  /**
   * Typed only as View, so any widget class at indicator_dot_1 satisfies the lookup; the same
   * holds for indicatorDot2.
   */
  @NonNull
  public final View indicatorDot1;

  @NonNull
  public final View indicatorDot2;

  @NonNull
  public final LinearLayout pageIndicator;

  private PageAutoModePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 autoModeViewpager, @NonNull View indicatorDot1,
      @NonNull View indicatorDot2, @NonNull LinearLayout pageIndicator) {
    this.rootView = rootView;
    this.autoModeViewpager = autoModeViewpager;
    this.indicatorDot1 = indicatorDot1;
    this.indicatorDot2 = indicatorDot2;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAutoModePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and attachToParent stays false so addView is
    // never called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAutoModePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.page_auto_mode_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAutoModePagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // IDs are checked alphabetically. For example, a layout that has the pager but lacks
    // indicator_dot_1 fails on that ID, and indicator_dot_2 and page_indicator are never looked
    // up.
    missingId: {
      id = R.id.auto_mode_viewpager;
      ViewPager2 autoModeViewpager = rootView.findViewById(id);
      if (autoModeViewpager == null) {
        break missingId;
      }

      id = R.id.indicator_dot_1;
      View indicatorDot1 = rootView.findViewById(id);
      if (indicatorDot1 == null) {
        break missingId;
      }

      id = R.id.indicator_dot_2;
      View indicatorDot2 = rootView.findViewById(id);
      if (indicatorDot2 == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      LinearLayout pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new PageAutoModePagerBinding((LinearLayout) rootView, autoModeViewpager, indicatorDot1,
          indicatorDot2, pageIndicator);
    }
    // Builds a message of the form "Missing required view with ID: package:id/name" from the ID
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
