/*
 * Holds typed references to the views of the product detail layout, so callers read fields instead
 * of looking views up by id. A binding is made in one of two ways. Call inflate, which inflates
 * the layout and hands the new root to bind. Or call bind directly on a root that is already
 * inflated. bind resolves all fifteen required child ids and returns a binding only when every one
 * is found. The fields are final and set once, in the private constructor.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnBuyTmall;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductRating;

  @NonNull
  public final TextView tvProductReviewCount;

  @NonNull
  public final TextView tvProductStock;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final ViewPager2 vpProductImages;

  /**
   * Private, so every instance comes from bind, which has already confirmed that none of these
   * views is null.
   */
  private ProductDetailBinding(@NonNull ScrollView rootView, @NonNull Button btnAddToCart,
      @NonNull Button btnBuyNow, @NonNull Button btnBuyTmall, @NonNull Button btnMinus,
      @NonNull Button btnPlus, @NonNull Toolbar toolbar, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductName, @NonNull TextView tvProductOriginalPrice,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductRating,
      @NonNull TextView tvProductReviewCount, @NonNull TextView tvProductStock,
      @NonNull TextView tvQuantity, @NonNull ViewPager2 vpProductImages) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.btnBuyTmall = btnBuyTmall;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.toolbar = toolbar;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductRating = tvProductRating;
    this.tvProductReviewCount = tvProductReviewCount;
    this.tvProductStock = tvProductStock;
    this.tvQuantity = tvQuantity;
    this.vpProductImages = vpProductImages;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root loses any layout parameters it would have taken from a
   * container, and the view is left unattached.
   */
  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand.
    // LayoutInflater returns the parent, not the inflated view, when attachToRoot is true, and
    // bind needs the inflated root. Passing parent still lets the root pick up layout parameters
    // from it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first miss.
   */
  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block to the throw below, with id still holding the id
    // that failed; a full set of views returns from inside the block. For example, if
    // tv_product_stock is absent, the first twelve lookups succeed, id is left at
    // R.id.tv_product_stock, and the exception names that resource.
    missingId: {
      id = R.id.btn_add_to_cart;
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      Button btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_buy_tmall;
      Button btnBuyTmall = rootView.findViewById(id);
      if (btnBuyTmall == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      Button btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_original_price;
      TextView tvProductOriginalPrice = rootView.findViewById(id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_rating;
      TextView tvProductRating = rootView.findViewById(id);
      if (tvProductRating == null) {
        break missingId;
      }

      id = R.id.tv_product_review_count;
      TextView tvProductReviewCount = rootView.findViewById(id);
      if (tvProductReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_product_stock;
      TextView tvProductStock = rootView.findViewById(id);
      if (tvProductStock == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.vp_product_images;
      ViewPager2 vpProductImages = rootView.findViewById(id);
      if (vpProductImages == null) {
        break missingId;
      }

      // The root itself must be a ScrollView; otherwise this cast throws ClassCastException, even
      // after every child has been found.
      return new ProductDetailBinding((ScrollView) rootView, btnAddToCart, btnBuyNow, btnBuyTmall,
          btnMinus, btnPlus, toolbar, tvProductDescription, tvProductName, tvProductOriginalPrice,
          tvProductPrice, tvProductRating, tvProductReviewCount, tvProductStock, tvQuantity,
          vpProductImages);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
