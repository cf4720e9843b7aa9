/*
 * RecyclerView adapter for a product grid or list. Each row shows the main image, the name, the
 * price, a struck-through original price, the rating and the review count, and a tap reports the
 * product to OnProductClickListener. ProductDiffCallback compares two product lists, matching
 * items by id and contents by equals, for use with DiffUtil.
 */
package app.shop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Product;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * Shared list reference; it is not copied, and getItemCount reads its live size.
     */
    public List<Product> products;
    /**
     * Read at click time, so it can be null or replaced after binding.
     */
    public OnProductClickListener listener;
    /**
     * Used both to inflate rows and as the Glide request context.
     */
    public Context context;

    /**
     * Single callback that receives the Product of the tapped row.
     */
    public interface OnProductClickListener {
        void onProductClick(Product product);
    }

    public ProductAdapter(Context context, List<Product> products, OnProductClickListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, with attachToRoot false as
        // RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        Product product = products.get(position);
        // A null entry skips all binding, so the row keeps whatever views and click handler it
        // last had.
        if (product != null) {
            // 加载商品图片
            if (product.getMainImage() != null && !product.getMainImage().isEmpty()) {
                // The raw mainImage is tested first. A numeric string such as "12345" loads as a
                // drawable resource ID, and resolveUrl is applied only after parsing fails. This
                // is the reverse of GalleryAdapter, which resolves before testing.
                try {
                    int imageResId = Integer.parseInt(product.getMainImage());
                    // ic_product shows while loading, and default_product shows if the load fails.
                    Glide.with(context)
                            .load(imageResId)
                            .centerCrop()
                            .placeholder(R.drawable.ic_product)
                            .error(R.drawable.default_product)
                            .into(holder.imageView);
                } catch (NumberFormatException e) {
                    // Non-numeric values are passed through AppUtils.resolveUrl, and the result is loaded as a
                    // URL.
                    String imageUrl = app.util.AppUtils.resolveUrl(product.getMainImage());
                    Glide.with(context)
                            .load(imageUrl)
                            .centerCrop()
                            .placeholder(R.drawable.ic_product)
                            .error(R.drawable.default_product)
                            .into(holder.imageView);
                }
            } else {
                // No image string skips Glide and shows ic_product directly.
                holder.imageView.setImageResource(R.drawable.ic_product);
            }

            holder.nameView.setText(product.getName());
            // The price is concatenated as-is, so its text follows the string conversion of
            // getPrice's return type, with no fixed decimal count.
            holder.priceView.setText("¥" + product.getPrice());
            holder.originalPriceView.setText("¥" + product.getOriginalPrice());
            // OR-ing keeps the existing paint flags. Adding strike-through again on every rebind
            // leaves the flags unchanged.
            holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.ratingView.setText(String.valueOf(product.getRating()));
            // A review count of 42 shows as "(42)".
            holder.reviewCountView.setText("(" + product.getReviewCount() + ")");

            // The lambda captures this bind's product, so a recycled row reports the product it
            // was last bound to. The listener is looked up only when the tap happens.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onProductClick(product);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView priceView;
        public TextView originalPriceView;
        public TextView ratingView;
        public TextView reviewCountView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_product_image);
            nameView = itemView.findViewById(R.id.tv_product_name);
            priceView = itemView.findViewById(R.id.tv_product_price);
            originalPriceView = itemView.findViewById(R.id.tv_product_original_price);
            ratingView = itemView.findViewById(R.id.tv_rating);
            reviewCountView = itemView.findViewById(R.id.tv_review_count);
        }
    }

    /**
     * DiffUtil callback over two product list snapshots. DiffUtil asks areContentsTheSame only for
     * pairs that areItemsTheSame has already matched.
     */
    public static class ProductDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
        public final List<Product> oldItems;
        public final List<Product> newItems;

        public ProductDiffCallback(List<Product> oldItems, List<Product> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Content equality depends entirely on Product.equals; if that is identity, any new
            // object counts as changed.
            return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Product oldProduct = oldItems.get(oldItemPosition);
            Product newProduct = newItems.get(newItemPosition);
            // Identity is the getId values compared with ==, so products keep their row when their
            // id matches even if other fields changed.
            return oldProduct.getId() == newProduct.getId();
        }

        @Override
        public int getOldListSize() {
            // Both sizes come from the lists given to the constructor; neither list may be null.
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }
    }
}
