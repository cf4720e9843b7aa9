/*
 * Binds the page_home_new layout to its root LinearLayout and seven LinearLayout children located
 * by ID. The inflate overloads inflate the layout and delegate to bind, which is the only path
 * that constructs an instance. bind resolves each child once. If any child is absent it throws
 * rather than returning a partial holder, so all seven public fields are non-null after
 * construction.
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

public final class PageHomeNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advancedSettings;

  @NonNull
  public final LinearLayout airBag;

  @NonNull
  public final LinearLayout autoMode;

  @NonNull
  public final LinearLayout manualMode;

  @NonNull
  public final LinearLayout neckMassage;

  @NonNull
  public final LinearLayout positionAdjust;

  @NonNull
  public final LinearLayout waistMassage;

  /**
   * Private; the arguments are in the same order as the field declarations, and bind is the only
   * caller.
   */
  private PageHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advancedSettings, @NonNull LinearLayout airBag,
      @NonNull LinearLayout autoMode, @NonNull LinearLayout manualMode,
      @NonNull LinearLayout neckMassage, @NonNull LinearLayout positionAdjust,
      @NonNull LinearLayout waistMassage) {
    this.rootView = rootView;
    this.advancedSettings = advancedSettings;
    this.airBag = airBag;
    this.autoMode = autoMode;
    this.manualMode = manualMode;
    this.neckMassage = neckMassage;
    this.positionAdjust = positionAdjust;
    this.waistMassage = waistMassage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params for the
    // root from it, so a later addView keeps them.
    View root = inflater.inflate(R.layout.page_home_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups follow alphabetical ID order and stop at the first null. For example, a layout that
    // lacks auto_mode fails there with id set to auto_mode, even if manual_mode is also absent.
    missingId: {
      id = R.id.advanced_settings;
      LinearLayout advancedSettings = rootView.findViewById(id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.air_bag;
      LinearLayout airBag = rootView.findViewById(id);
      if (airBag == null) {
        break missingId;
      }

      id = R.id.auto_mode;
      LinearLayout autoMode = rootView.findViewById(id);
      if (autoMode == null) {
        break missingId;
      }

      id = R.id.manual_mode;
      LinearLayout manualMode = rootView.findViewById(id);
      if (manualMode == null) {
        break missingId;
      }

      id = R.id.neck_massage;
      LinearLayout neckMassage = rootView.findViewById(id);
      if (neckMassage == null) {
        break missingId;
      }

      id = R.id.position_adjust;
      LinearLayout positionAdjust = rootView.findViewById(id);
      if (positionAdjust == null) {
        break missingId;
      }

      id = R.id.waist_massage;
      LinearLayout waistMassage = rootView.findViewById(id);
      if (waistMassage == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new PageHomeNewBinding((LinearLayout) rootView, advancedSettings, airBag, autoMode,
          manualMode, neckMassage, positionAdjust, waistMassage);
    }
    // Turns the ID of the first missing view into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
