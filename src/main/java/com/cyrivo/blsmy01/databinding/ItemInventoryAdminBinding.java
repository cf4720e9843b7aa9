/*
 * Binds the inventory admin row layout, R.layout.item_inventory_admin, to five TextViews for item
 * code, location, name, quantity and status under a LinearLayout root. inflate creates the tree
 * and always finishes in bind, and bind can also be called on a tree inflated elsewhere. Both
 * routes share one check, so an instance exists only when every view was found. A layout lacking
 * any of the ids leads to a NullPointerException naming the first absent one.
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

public final class ItemInventoryAdminBinding implements ViewBinding {
  /**
   * Root of the row, and the same instance getRoot hands back, so callers attach or recycle this
   * view rather than any single field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemCode;

  @NonNull
  public final TextView textViewItemLocation;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewItemQuantity;

  @NonNull
  public final TextView textViewItemStatus;

  private ItemInventoryAdminBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemCode, @NonNull TextView textViewItemLocation,
      @NonNull TextView textViewItemName, @NonNull TextView textViewItemQuantity,
      @NonNull TextView textViewItemStatus) {
    this.rootView = rootView;
    this.textViewItemCode = textViewItemCode;
    this.textViewItemLocation = textViewItemLocation;
    this.textViewItemName = textViewItemName;
    this.textViewItemQuantity = textViewItemQuantity;
    this.textViewItemStatus = textViewItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked, so the returned View is the row root and not
    // the parent that would otherwise come back.
    View root = inflater.inflate(R.layout.item_inventory_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textViewItemCode;
      TextView textViewItemCode = rootView.findViewById(id);
      if (textViewItemCode == null) {
        break missingId;
      }

      id = R.id.textViewItemLocation;
      TextView textViewItemLocation = rootView.findViewById(id);
      if (textViewItemLocation == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = rootView.findViewById(id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewItemQuantity;
      TextView textViewItemQuantity = rootView.findViewById(id);
      if (textViewItemQuantity == null) {
        break missingId;
      }

      id = R.id.textViewItemStatus;
      TextView textViewItemStatus = rootView.findViewById(id);
      if (textViewItemStatus == null) {
        break missingId;
      }

      return new ItemInventoryAdminBinding((LinearLayout) rootView, textViewItemCode,
          textViewItemLocation, textViewItemName, textViewItemQuantity, textViewItemStatus);
    }
    // getResourceName turns the int id into its full resource name; if textViewItemName were the
    // first view absent, the message would end with id/textViewItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
