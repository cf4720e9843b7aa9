/*
 * Binds the eleven required views of the activity_order_list layout under a LinearLayout root: six
 * buttons, two LinearLayouts, a RecyclerView, a SwipeRefreshLayout and a MaterialToolbar. inflate
 * creates the tree and passes it to bind, which resolves each id in turn and then calls the
 * private constructor. A missing id ends the process with a NullPointerException naming that id,
 * so a holder never contains null fields.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final Button btnPaid;

  @NonNull
  public final Button btnPendingPayment;

  @NonNull
  public final Button btnShipped;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llStatusFilter;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind, after every argument has been found; it stores the references
   * without further checks.
   */
  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnCompleted, @NonNull Button btnGoShopping, @NonNull Button btnPaid,
      @NonNull Button btnPendingPayment, @NonNull Button btnShipped,
      @NonNull LinearLayout llEmptyState, @NonNull LinearLayout llStatusFilter,
      @NonNull RecyclerView rvOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCompleted = btnCompleted;
    this.btnGoShopping = btnGoShopping;
    this.btnPaid = btnPaid;
    this.btnPendingPayment = btnPendingPayment;
    this.btnShipped = btnShipped;
    this.llEmptyState = llEmptyState;
    this.llStatusFilter = llStatusFilter;
    this.rvOrderList = rvOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root that bind was given, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, so the later cast
    // to LinearLayout in bind holds.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break leaves id set to the lookup that failed. If btn_paid is missing, btn_all,
    // btn_completed and btn_go_shopping are found first, the loop of checks stops at the fourth,
    // and the last seven ids are not searched.
    missingId: {
      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_completed;
      Button btnCompleted = rootView.findViewById(id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btn_go_shopping;
      Button btnGoShopping = rootView.findViewById(id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.btn_paid;
      Button btnPaid = rootView.findViewById(id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.btn_pending_payment;
      Button btnPendingPayment = rootView.findViewById(id);
      if (btnPendingPayment == null) {
        break missingId;
      }

      id = R.id.btn_shipped;
      Button btnShipped = rootView.findViewById(id);
      if (btnShipped == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = rootView.findViewById(id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_status_filter;
      LinearLayout llStatusFilter = rootView.findViewById(id);
      if (llStatusFilter == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The SwipeRefreshLayout is found by id anywhere in the tree below rootView, whatever its
      // nesting.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be the layout's LinearLayout; a different root type fails this cast
      // with ClassCastException.
      return new ActivityOrderListBinding((LinearLayout) rootView, btnAll, btnCompleted,
          btnGoShopping, btnPaid, btnPendingPayment, btnShipped, llEmptyState, llStatusFilter,
          rvOrderList, swipeRefreshLayout, toolbar);
    }
    // Yields a name such as "com.cyrivo.blsmy01:id/btn_paid" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
