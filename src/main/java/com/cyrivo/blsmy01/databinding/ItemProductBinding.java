/*
 * Binds the product item layout, R.layout.item_product, whose CardView root holds a product image,
 * a rating image and five text fields for name, original price, price, rating and review count.
 * inflate creates the tree and passes it on; bind looks up all seven children by id and either
 * returns a binding with every field set or throws naming the first id it could not find.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class ItemProductBinding implements ViewBinding {
  /**
   * The same CardView instance that bind received, returned as-is by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewCount;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivRating, @NonNull TextView tvProductName,
      @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice,
      @NonNull TextView tvRating, @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.ivRating = ivRating;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvRating = tvRating;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no container: the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the false flag lets layout params suit that container while leaving the
    // adding to the next step.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the view that was absent; control
    // cannot fall off the block, because its last statement returns.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = rootView.findViewById(id);
      if (ivRating == null) {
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

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = rootView.findViewById(id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new ItemProductBinding((CardView) rootView, ivProductImage, ivRating, tvProductName,
          tvProductOriginalPrice, tvProductPrice, tvRating, tvReviewCount);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve; for
    // R.id.tv_rating the message ends with id/tv_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
