/*
 * RecyclerView adapter for a product's image gallery. The constructor resolves every gallery entry
 * through AppUtils.resolveUrl once. At bind time, each string is loaded with Glide either as a
 * drawable resource ID (if it parses as an int) or as a URL, with default_product as the
 * placeholder, error and empty image.
 */
package app.shop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Product;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    /**
     * Filled only in the constructor; its order matches the product's gallery array.
     */
    public List<String> imageUrls = new ArrayList<>();

    public GalleryAdapter(Product product) {
        // A null or empty gallery leaves the list empty, so the adapter shows zero items.
        if(product.getGalleryImages() != null && product.getGalleryImages().length > 0) {
            for (int i = 0; i < product.getGalleryImages().length; i++) {
                String imageUrl = app.util.AppUtils.resolveUrl(product.getGalleryImages()[i]);
                imageUrls.add(imageUrl);
            }
        }
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_image, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // A position past the list end yields null and falls to the default image below, instead
        // of throwing.
        String imageUrl = imageUrls != null && position < imageUrls.size() ? imageUrls.get(position) : null;

        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                // The numeric check runs on the value returned by AppUtils.resolveUrl, not on the raw gallery
                // entry.
                int imageResId = Integer.parseInt(imageUrl);
                Glide.with(holder.imageView.getContext())
                        .load(imageResId)
                        .centerCrop()
                        .placeholder(R.drawable.default_product)
                        .error(R.drawable.default_product)
                        .into(holder.imageView);
            } catch (NumberFormatException e) {
                Glide.with(holder.imageView.getContext())
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.default_product)
                        .error(R.drawable.default_product)
                        .into(holder.imageView);
            }
        } else {
            // Null or empty entries show the default image directly, without a Glide request.
            holder.imageView.setImageResource(R.drawable.default_product);
        }
    }

    @Override
    public int getItemCount() {
        // imageUrls starts non-null. If it is set to null from outside, the count becomes 1 and
        // that single row binds to the default image.
        return imageUrls != null ? imageUrls.size() : 1;
    }

    /**
     * Holds the one ImageView of item_product_image, looked up once per inflated row.
     */
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_product_image);
        }
    }
}
