/*
 * Binds the cart screen layout to typed fields: a toolbar, the cart item list, a checkout bar with
 * a total price text and checkout button, and an empty-cart panel with a shopping button. inflate
 * builds the view tree from the layout and passes its root to bind. bind resolves each view once
 * and is the only caller of the private constructor. All seven view fields are final and set only
 * after every lookup has succeeded.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class CartActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the root handed to bind, for example the view an activity
   * sets as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final LinearLayout llCheckoutBar;

  @NonNull
  public final LinearLayout llEmptyCart;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTotalPrice;

  private CartActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckout,
      @NonNull Button btnGoShopping, @NonNull LinearLayout llCheckoutBar,
      @NonNull LinearLayout llEmptyCart, @NonNull RecyclerView rvCartItems,
      @NonNull Toolbar toolbar, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnGoShopping = btnGoShopping;
    this.llCheckoutBar = llCheckoutBar;
    this.llEmptyCart = llEmptyCart;
    this.rvCartItems = rvCartItems;
    this.toolbar = toolbar;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout's own root, which
    // bind needs. Passing parent still lets the inflater apply its layout params.
    View root = inflater.inflate(R.layout.cart_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because the add is done here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The seven lookups run in a fixed order, and the first that returns null stops the rest. If
    // both ll_checkout_bar and tv_total_price are absent, id stops at ll_checkout_bar and only
    // that name appears in the error.
    missingId: {
      id = R.id.btn_checkout;
      Button btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_go_shopping;
      Button btnGoShopping = rootView.findViewById(id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.ll_checkout_bar;
      LinearLayout llCheckoutBar = rootView.findViewById(id);
      if (llCheckoutBar == null) {
        break missingId;
      }

      id = R.id.ll_empty_cart;
      LinearLayout llEmptyCart = rootView.findViewById(id);
      if (llEmptyCart == null) {
        break missingId;
      }

      id = R.id.rv_cart_items;
      RecyclerView rvCartItems = rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The typed assignment means a view with this id that is not an androidx Toolbar throws
      // ClassCastException instead of being reported as missing.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new CartActivityBinding((LinearLayout) rootView, btnCheckout, btnGoShopping,
          llCheckoutBar, llEmptyCart, rvCartItems, toolbar, tvTotalPrice);
    }
    // Resolves the failing numeric id to its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
