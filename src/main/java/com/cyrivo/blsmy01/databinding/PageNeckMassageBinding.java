/*
 * Binds the page_neck_massage layout to its root view and five children: two AppCompatButtons and
 * three LinearLayouts, found by ID. The inflate overloads inflate the layout and delegate to bind,
 * which builds the holder only after every child is found. Otherwise bind throws with the first
 * missing ID. The root is kept as a plain View, so this binding accepts any root type without a
 * cast.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageNeckMassageBinding implements ViewBinding {
  /**
   * Typed as View rather than LinearLayout, so getRoot returns View and bind stores rootView
   * without casting.
   */
  @NonNull
  private final View rootView;

  /**
   * Assigning the findViewById result to AppCompatButton means the view at this ID must be that
   * class or a subclass, or the assignment throws ClassCastException; the same holds for
   * rightShoulder.
   */
  @NonNull
  public final AppCompatButton leftShoulder;

  @NonNull
  public final LinearLayout neckComfort;

  @NonNull
  public final LinearLayout neckConcentrate;

  @NonNull
  public final LinearLayout neckFocus;

  @NonNull
  public final AppCompatButton rightShoulder;

  private PageNeckMassageBinding(@NonNull View rootView, @NonNull AppCompatButton leftShoulder,
      @NonNull LinearLayout neckComfort, @NonNull LinearLayout neckConcentrate,
      @NonNull LinearLayout neckFocus, @NonNull AppCompatButton rightShoulder) {
    this.rootView = rootView;
    this.leftShoulder = leftShoulder;
    this.neckComfort = neckComfort;
    this.neckConcentrate = neckConcentrate;
    this.neckFocus = neckFocus;
    this.rightShoulder = rightShoulder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNeckMassageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent stays false and the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNeckMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment is deferred; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.page_neck_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNeckMassageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run alphabetically from left_shoulder to right_shoulder. For example, if
    // neck_comfort is missing, id stays at neck_comfort and the remaining three IDs are never
    // queried.
    missingId: {
      id = R.id.left_shoulder;
      AppCompatButton leftShoulder = rootView.findViewById(id);
      if (leftShoulder == null) {
        break missingId;
      }

      id = R.id.neck_comfort;
      LinearLayout neckComfort = rootView.findViewById(id);
      if (neckComfort == null) {
        break missingId;
      }

      id = R.id.neck_concentrate;
      LinearLayout neckConcentrate = rootView.findViewById(id);
      if (neckConcentrate == null) {
        break missingId;
      }

      id = R.id.neck_focus;
      LinearLayout neckFocus = rootView.findViewById(id);
      if (neckFocus == null) {
        break missingId;
      }

      id = R.id.right_shoulder;
      AppCompatButton rightShoulder = rootView.findViewById(id);
      if (rightShoulder == null) {
        break missingId;
      }

      // rootView is stored unchanged, so whatever view was passed to bind becomes the root
      // returned by getRoot.
      return new PageNeckMassageBinding(rootView, leftShoulder, neckComfort, neckConcentrate,
          neckFocus, rightShoulder);
    }
    // Resolves the ID left in id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
