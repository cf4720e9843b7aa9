/*
 * RecyclerView adapter that lists the items of an order, one row each. Each row shows the product
 * name, the specifications, the unit price as "¥" with two decimals, and the quantity as "x"
 * followed by the count. The list passed in is shared rather than copied.
 */
package app.shop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.OrderItem;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder> {

    /**
     * The caller's list reference; changes to it show only after the caller notifies the adapter.
     */
    public List<OrderItem> items;

    public OrderProductAdapter(List<OrderItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public OrderProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_product, parent, false);
        return new OrderProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderProductViewHolder holder, int position) {
        // The item at the position is used as-is, with no null check.
        OrderItem item = items.get(position);
        holder.nameView.setText(item.getProductName());
        holder.specView.setText(item.getSpecifications());
        // Two decimals in the default locale, so a unit price of 12.5 shows "¥12.50". The decimal
        // mark follows the device locale.
        holder.priceView.setText(String.format("¥%.2f", item.getUnitPrice()));
        // A quantity of 3 shows as "x3".
        holder.quantityView.setText("x" + item.getQuantity());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with it.
        return items != null ? items.size() : 0;
    }

    public static class OrderProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * All four views are looked up once per inflated row and reused on every rebind.
         */
        public TextView nameView, specView, priceView, quantityView;

        public OrderProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.iv_product_image);
            nameView = itemView.findViewById(R.id.tv_product_name);
            specView = itemView.findViewById(R.id.tv_product_spec);
            priceView = itemView.findViewById(R.id.tv_product_price);
            quantityView = itemView.findViewById(R.id.tv_product_quantity);
        }
    }
}
