/*
 * Binds the page_auto_mode_page2 layout to typed references: its root LinearLayout and eight
 * LinearLayout children found by ID. Both inflate overloads inflate the layout and pass the root
 * to bind. bind can also be called directly on a view that was inflated elsewhere. It looks up
 * each child once and builds an immutable holder, or throws if any child is absent, so every
 * public field is non-null once an instance exists.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageAutoModePage2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chineseMassage;

  @NonNull
  public final LinearLayout mobileMode;

  @NonNull
  public final LinearLayout pilatesMode;

  @NonNull
  public final LinearLayout relaxMode;

  @NonNull
  public final LinearLayout releaseMode;

  @NonNull
  public final LinearLayout sleepMode;

  @NonNull
  public final LinearLayout sportsMode;

  @NonNull
  public final LinearLayout wakeMode;

  /**
   * Private, so an instance can only come from bind after every required lookup has succeeded.
   */
  private PageAutoModePage2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chineseMassage, @NonNull LinearLayout mobileMode,
      @NonNull LinearLayout pilatesMode, @NonNull LinearLayout relaxMode,
      @NonNull LinearLayout releaseMode, @NonNull LinearLayout sleepMode,
      @NonNull LinearLayout sportsMode, @NonNull LinearLayout wakeMode) {
    this.rootView = rootView;
    this.chineseMassage = chineseMassage;
    this.mobileMode = mobileMode;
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
  public static PageAutoModePage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container, and attachToParent
    // must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAutoModePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from that parent while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.page_auto_mode_page2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAutoModePage2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of ID name, and id always holds the ID just tried. For
    // example, if chinese_massage and mobile_mode are found but pilates_mode is not, id is left at
    // pilates_mode and the five later IDs are never queried.
    missingId: {
      id = R.id.chinese_massage;
      LinearLayout chineseMassage = rootView.findViewById(id);
      if (chineseMassage == null) {
        break missingId;
      }

      id = R.id.mobile_mode;
      LinearLayout mobileMode = rootView.findViewById(id);
      if (mobileMode == null) {
        break missingId;
      }

      id = R.id.pilates_mode;
      LinearLayout pilatesMode = rootView.findViewById(id);
      if (pilatesMode == null) {
        break missingId;
      }

      id = R.id.relax_mode;
      LinearLayout relaxMode = rootView.findViewById(id);
      if (relaxMode == null) {
        break missingId;
      }

      id = R.id.release_mode;
      LinearLayout releaseMode = rootView.findViewById(id);
      if (releaseMode == null) {
        break missingId;
      }

      id = R.id.sleep_mode;
      LinearLayout sleepMode = rootView.findViewById(id);
      if (sleepMode == null) {
        break missingId;
      }

      id = R.id.sports_mode;
      LinearLayout sportsMode = rootView.findViewById(id);
      if (sportsMode == null) {
        break missingId;
      }

      id = R.id.wake_mode;
      LinearLayout wakeMode = rootView.findViewById(id);
      if (wakeMode == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PageAutoModePage2Binding((LinearLayout) rootView, chineseMassage, mobileMode,
          pilatesMode, relaxMode, releaseMode, sleepMode, sportsMode, wakeMode);
    }
    // getResourceName yields a string of the form package:id/name, so the case above reports a
    // name ending in id/pilates_mode. This local shares its name with the block label, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
