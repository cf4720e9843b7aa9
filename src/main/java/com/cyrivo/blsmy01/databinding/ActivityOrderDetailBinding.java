/*
 * Holds typed references to the fifteen required views of the activity_order_detail layout, whose
 * root is a ScrollView. Both inflate overloads end in bind: the one-argument form passes a null
 * parent and no attachment, while the other inflates against an optional parent and adds the
 * result to it only afterwards, when asked. bind looks the views up in a fixed order and either
 * builds the immutable holder through the private constructor or throws, naming the first id it
 * could not find. getRoot hands back the same top view that bind received.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final LinearLayout layoutOrderActions;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDescription;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private ActivityOrderDetailBinding(@NonNull ScrollView rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull LinearLayout layoutOrderActions,
      @NonNull RecyclerView rvOrderItems, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCreateTime, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDescription, @NonNull TextView tvProductAmount,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverPhone, @NonNull TextView tvShippingFee,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.layoutOrderActions = layoutOrderActions;
    this.rvOrderItems = rvOrderItems;
    this.toolbar = toolbar;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDescription = tvOrderStatusDescription;
    this.tvProductAmount = tvProductAmount;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvShippingFee = tvShippingFee;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns exactly the view passed to bind, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned tree is detached and its root gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which bind needs for its cast; a non-null parent is still used to build that root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attachment happens here instead, so attachToParent true requires a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block replaces nested ifs: any break skips the constructor call and falls
    // through to the exception while id still holds the failed lookup. For example, if tv_order_id
    // is absent, the six lookups before it succeed, id equals R.id.tv_order_id, and the remaining
    // eight are never tried.
    missingId: {
      id = R.id.btn_primary;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // below the ScrollView.
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.layout_order_actions;
      LinearLayout layoutOrderActions = rootView.findViewById(id);
      if (layoutOrderActions == null) {
        break missingId;
      }

      id = R.id.rv_order_items;
      RecyclerView rvOrderItems = rootView.findViewById(id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_product_amount;
      TextView tvProductAmount = rootView.findViewById(id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = rootView.findViewById(id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ScrollView root; any other view type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityOrderDetailBinding((ScrollView) rootView, btnPrimary, btnSecondary,
          layoutOrderActions, rvOrderItems, toolbar, tvCreateTime, tvOrderId, tvOrderStatus,
          tvOrderStatusDescription, tvProductAmount, tvReceiverAddress, tvReceiverName,
          tvReceiverPhone, tvShippingFee, tvTotalAmount);
    }
    // getResourceName gives the full "package:id/name" form, e.g.
    // "com.cyrivo.blsmy01:id/tv_total_amount" when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
