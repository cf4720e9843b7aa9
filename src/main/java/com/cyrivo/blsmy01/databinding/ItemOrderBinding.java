/*
 * Wraps the order card layout, R.layout.item_order, whose CardView root carries two buttons, a
 * product image and nine text fields for order id, status, status description, product details and
 * totals. inflate creates that tree from the layout and always ends in bind, which checks every id
 * before building the object, so a constructed binding never has a null field. Callers that
 * already hold an inflated card can call bind directly, and getRoot then returns the very view
 * they passed in.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * The card root handed to bind and returned unchanged by getRoot; all twelve fields below are
   * found by searching from it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalQuantity;

  private ItemOrderBinding(@NonNull CardView rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull ImageView ivProductImage, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusDescription,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductQuantity, @NonNull TextView tvProductSpec,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivProductImage = ivProductImage;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDescription = tvOrderStatusDescription;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductSpec = tvProductSpec;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalQuantity = tvTotalQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params that suit its type; the false
    // flag keeps the returned View the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // A caller asking for attachment must supply a parent, because addView is called on it with
      // no null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the declared order, buttons first and total quantity last, and stop at the
    // first null; a layout lacking both tv_product_spec and tv_total_amount reports only
    // tv_product_spec, since id never advances past the failed lookup.
    missingId: {
      id = R.id.btn_primary;
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_description;
      TextView tvOrderStatusDescription = rootView.findViewById(id);
      if (tvOrderStatusDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TextView tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_product_spec;
      TextView tvProductSpec = rootView.findViewById(id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_quantity;
      TextView tvTotalQuantity = rootView.findViewById(id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      // The cast to CardView happens only here, after every lookup passes, so a tree whose root is
      // another view type throws ClassCastException instead of the missing-id error.
      return new ItemOrderBinding((CardView) rootView, btnPrimary, btnSecondary, ivProductImage,
          tvOrderId, tvOrderStatus, tvOrderStatusDescription, tvProductName, tvProductPrice,
          tvProductQuantity, tvProductSpec, tvTotalAmount, tvTotalQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the very first lookup fails, the message ends with id/btn_primary, the name
    // getResourceName gives for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
