/*
 * Pairs the LinearLayout root of R.layout.fragment_admin_inventory_management with its single
 * required RecyclerView. Callers go through inflate, which builds the tree detached and may attach
 * it, or call bind on an existing tree; either way bind returns a complete instance or throws.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class FragmentAdminInventoryManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewInventory;

  private FragmentAdminInventoryManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewInventory) {
    this.rootView = rootView;
    this.recyclerViewInventory = recyclerViewInventory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminInventoryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent to supply LayoutParams; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminInventoryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_admin_inventory_management, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminInventoryManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewInventory;
      RecyclerView recyclerViewInventory = rootView.findViewById(id);
      if (recyclerViewInventory == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though the RecyclerView
      // was found.
      return new FragmentAdminInventoryManagementBinding((LinearLayout) rootView,
          recyclerViewInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
