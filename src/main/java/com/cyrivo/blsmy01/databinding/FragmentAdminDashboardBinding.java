/*
 * Gives typed access to the FrameLayout root of R.layout.fragment_admin_dashboard and seventeen
 * descendants: four MaterialCardView cards, a ProgressBar, and twelve text views. The text view
 * ids pair a count or amount, a label and an update time with each of orders, products, sales and
 * users. inflate builds the tree detached, optionally attaches it, and hands it to bind, which can
 * also wrap an existing tree. bind completes every lookup before calling the private constructor,
 * so an instance never holds a null view.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAdminDashboardBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView orderCountCard;

  @NonNull
  public final MaterialCardView productCountCard;

  /**
   * The only ProgressBar field; its id, progressBar, is written in camel case unlike the others,
   * and the lookup uses that id as it stands.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView salesCard;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountLabel;

  @NonNull
  public final TextView tvOrderCountUpdateTime;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductCountLabel;

  @NonNull
  public final TextView tvProductCountUpdateTime;

  @NonNull
  public final TextView tvSalesAmount;

  @NonNull
  public final TextView tvSalesLabel;

  @NonNull
  public final TextView tvSalesUpdateTime;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserCountLabel;

  @NonNull
  public final TextView tvUserCountUpdateTime;

  @NonNull
  public final MaterialCardView userCountCard;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private FragmentAdminDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView orderCountCard, @NonNull MaterialCardView productCountCard,
      @NonNull ProgressBar progressBar, @NonNull MaterialCardView salesCard,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountLabel,
      @NonNull TextView tvOrderCountUpdateTime, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductCountLabel, @NonNull TextView tvProductCountUpdateTime,
      @NonNull TextView tvSalesAmount, @NonNull TextView tvSalesLabel,
      @NonNull TextView tvSalesUpdateTime, @NonNull TextView tvUserCount,
      @NonNull TextView tvUserCountLabel, @NonNull TextView tvUserCountUpdateTime,
      @NonNull MaterialCardView userCountCard) {
    this.rootView = rootView;
    this.orderCountCard = orderCountCard;
    this.productCountCard = productCountCard;
    this.progressBar = progressBar;
    this.salesCard = salesCard;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountLabel = tvOrderCountLabel;
    this.tvOrderCountUpdateTime = tvOrderCountUpdateTime;
    this.tvProductCount = tvProductCount;
    this.tvProductCountLabel = tvProductCountLabel;
    this.tvProductCountUpdateTime = tvProductCountUpdateTime;
    this.tvSalesAmount = tvSalesAmount;
    this.tvSalesLabel = tvSalesLabel;
    this.tvSalesUpdateTime = tvSalesUpdateTime;
    this.tvUserCount = tvUserCount;
    this.tvUserCountLabel = tvUserCountLabel;
    this.tvUserCountUpdateTime = tvUserCountUpdateTime;
    this.userCountCard = userCountCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; a non-null parent
    // still provides LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_admin_dashboard, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id names, with progressBar sorting after
      // product_count_card; if both sales_card and tv_user_count are missing, only sales_card
      // appears in the message.
      id = R.id.order_count_card;
      MaterialCardView orderCountCard = rootView.findViewById(id);
      if (orderCountCard == null) {
        break missingId;
      }

      id = R.id.product_count_card;
      MaterialCardView productCountCard = rootView.findViewById(id);
      if (productCountCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sales_card;
      MaterialCardView salesCard = rootView.findViewById(id);
      if (salesCard == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_label;
      TextView tvOrderCountLabel = rootView.findViewById(id);
      if (tvOrderCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_count_update_time;
      TextView tvOrderCountUpdateTime = rootView.findViewById(id);
      if (tvOrderCountUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_label;
      TextView tvProductCountLabel = rootView.findViewById(id);
      if (tvProductCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_count_update_time;
      TextView tvProductCountUpdateTime = rootView.findViewById(id);
      if (tvProductCountUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_sales_amount;
      TextView tvSalesAmount = rootView.findViewById(id);
      if (tvSalesAmount == null) {
        break missingId;
      }

      id = R.id.tv_sales_label;
      TextView tvSalesLabel = rootView.findViewById(id);
      if (tvSalesLabel == null) {
        break missingId;
      }

      id = R.id.tv_sales_update_time;
      TextView tvSalesUpdateTime = rootView.findViewById(id);
      if (tvSalesUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = rootView.findViewById(id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tv_user_count_label;
      TextView tvUserCountLabel = rootView.findViewById(id);
      if (tvUserCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_count_update_time;
      TextView tvUserCountUpdateTime = rootView.findViewById(id);
      if (tvUserCountUpdateTime == null) {
        break missingId;
      }

      id = R.id.user_count_card;
      MaterialCardView userCountCard = rootView.findViewById(id);
      if (userCountCard == null) {
        break missingId;
      }

      // Reached only after all seventeen views were found; the cast still throws
      // ClassCastException when rootView is not a FrameLayout.
      return new FragmentAdminDashboardBinding((FrameLayout) rootView, orderCountCard,
          productCountCard, progressBar, salesCard, tvOrderCount, tvOrderCountLabel,
          tvOrderCountUpdateTime, tvProductCount, tvProductCountLabel, tvProductCountUpdateTime,
          tvSalesAmount, tvSalesLabel, tvSalesUpdateTime, tvUserCount, tvUserCountLabel,
          tvUserCountUpdateTime, userCountCard);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
