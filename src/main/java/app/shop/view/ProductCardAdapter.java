/*
 * RecyclerView adapter for product cards, each with an image, a name, a price prefixed "售价 ¥" and
 * a detail button. Images load as a drawable resource ID when the main-image string is numeric,
 * and otherwise as a URL resolved by AppUtils.resolveUrl. The detail button gets a
 * ProductChooseClickListener and the whole card a ProductPickClickListener; both are built with
 * this adapter and the bound product.
 */
package app.shop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Product;

import java.util.List;

/**
 * 商品卡片列表适配器
 */
public class ProductCardAdapter extends RecyclerView.Adapter<ProductCardAdapter.ProductCardViewHolder> {

    /**
     * 商品卡片操作回调接口
     */
    public interface ProductCardListener {
        /**
         * Receives the product chosen from a card.
         */
        void onProductSelected(Product product);
    }

    /**
     * Caller's list, held by reference and read live by getItemCount and onBindViewHolder.
     */
    public List<Product> products;
    public Context context;
    /**
     * The two per-card click handlers hold this adapter, so they see the current listener when
     * clicked.
     */
    public ProductCardListener listener;

    /**
     * 构造函数
     * @param context 上下文环境
     * @param products 商品列表
     * @param listener 操作回调监听器
     */
    public ProductCardAdapter(Context context, List<Product> products, ProductCardListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows inflate from the stored context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_card, parent, false);
        return new ProductCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCardViewHolder holder, int position) {
        Product product = products.get(position);
        if (product != null) {
            // 设置商品基本信息
            holder.nameView.setText(product.getName());

            // The label and currency sign are fixed text joined with getPrice's default string
            // form.
            holder.priceView.setText("售价 ¥" + product.getPrice());

            // 加载商品图片
            if (product.getMainImage() != null && !product.getMainImage().isEmpty()) {
                // A numeric mainImage loads as a resource ID. dontAnimate turns off Glide's
                // transition, so recycled cards swap images without a fade. Here both the
                // placeholder and the error image are ic_product.
                try {
                    int imageResId = Integer.parseInt(product.getMainImage());
                    Glide.with(context)
                            .load(imageResId)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_product)
                            .error(R.drawable.ic_product)
                            .into(holder.imageView);
                } catch (NumberFormatException e) {
                    // Only non-numeric strings pass through resolveUrl before loading.
                    String imageUrl = app.util.AppUtils.resolveUrl(product.getMainImage());
                    Glide.with(context)
                            .load(imageUrl)
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_product)
                            .error(R.drawable.ic_product)
                            .into(holder.imageView);
                }
            } else {
                // An empty or null image string sets ic_product directly, without a Glide request.
                holder.imageView.setImageResource(R.drawable.ic_product);
            }
            
            // 设置查看详情按钮点击事件
            holder.detailButton.setOnClickListener(new ProductChooseClickListener(this,product));

            // 设置整个卡片点击事件
            holder.itemView.setOnClickListener(new ProductPickClickListener(this,product));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return products != null ? products.size() : 0;
    }

    /**
     * 商品卡片视图持有者
     */
    public static class ProductCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView priceView;
        /**
         * The card's "view product" button, which gets its own click handler separate from the
         * card.
         */
        public Button detailButton;

        public ProductCardViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_product_image);
            nameView = itemView.findViewById(R.id.tv_product_name);
            priceView = itemView.findViewById(R.id.tv_product_price);
            detailButton = itemView.findViewById(R.id.btn_view_product);
        }
    }
}
