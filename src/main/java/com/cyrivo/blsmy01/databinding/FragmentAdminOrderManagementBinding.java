/*
 * Wraps the LinearLayout root of R.layout.fragment_admin_order_management and its one required
 * RecyclerView. inflate creates the tree detached, adds it to parent on request, and passes it to
 * bind, which returns a full instance or throws.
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

public final class FragmentAdminOrderManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  private FragmentAdminOrderManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewOrders) {
    this.rootView = rootView;
    this.recyclerViewOrders = recyclerViewOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminOrderManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree with no LayoutParams from a parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminOrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_admin_order_management, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminOrderManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewOrders;
      RecyclerView recyclerViewOrders = rootView.findViewById(id);
      if (recyclerViewOrders == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentAdminOrderManagementBinding((LinearLayout) rootView, recyclerViewOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
