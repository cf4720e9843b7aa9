/*
 * Binds an address picker row whose root LinearLayout also serves as its background view, plus one
 * text view. inflate builds it from R.layout.item_address_picker, and bind checks the single
 * required id before the binding is built.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ItemAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind uses the root for both.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvAddress;

  private ItemAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup. A root of another type throws
   * ClassCastException even when tv_address is present.
   */
  @NonNull
  public static ItemAddressPickerBinding bind(@NonNull View rootView) {
    // The background layout is the root view itself
    LinearLayout llBackground = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only when tv_address is found. The root is passed twice, as the root and as
      // llBackground.
      return new ItemAddressPickerBinding((LinearLayout) rootView, llBackground, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
