/*
 * Maps the order admin row layout, R.layout.item_order_admin, onto five TextViews held under a
 * LinearLayout root. inflate creates the tree and delegates to bind, and bind can also be used on
 * a view tree built elsewhere. Both paths run the same checks, so each instance either holds all
 * five views or is never created.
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

public final class ItemOrderAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewOrderAmount;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final TextView textViewOrderUser;

  private ItemOrderAdminBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewOrderAmount, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewOrderId, @NonNull TextView textViewOrderStatus,
      @NonNull TextView textViewOrderUser) {
    this.rootView = rootView;
    this.textViewOrderAmount = textViewOrderAmount;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderId = textViewOrderId;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewOrderUser = textViewOrderUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_admin, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, as addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break lands after this block with id still holding the failed lookup; only the return at
    // the block's end skips the throw below.
    missingId: {
      id = R.id.textViewOrderAmount;
      TextView textViewOrderAmount = rootView.findViewById(id);
      if (textViewOrderAmount == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = rootView.findViewById(id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = rootView.findViewById(id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = rootView.findViewById(id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.textViewOrderUser;
      TextView textViewOrderUser = rootView.findViewById(id);
      if (textViewOrderUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ItemOrderAdminBinding((LinearLayout) rootView, textViewOrderAmount,
          textViewOrderDate, textViewOrderId, textViewOrderStatus, textViewOrderUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name, for example one ending in
    // id/textViewOrderAmount when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
