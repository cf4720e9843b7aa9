/*
 * Renders shopping-cart rows from CartItem objects, showing name, price and quantity with minus,
 * plus and delete buttons. Binding wires each button to its own handler object, given this adapter
 * and the bind-time position. The quantity buttons' handlers also receive the item and the view
 * holder. CartListener is the hook for reporting a row's new quantity.
 */
package app.shop.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.CartItem;

import app.util.TextHelper;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CartItem> items;
    public CartListener mListener;

    public interface CartListener {
        /**
         * Receives the adapter position of the changed row and its resulting quantity.
         */
        void onQuantityChanged(int position, int quantity);
    }

    public static class CartViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceText;
        public Button minusButton;
        public TextView quantityText;
        public Button plusButton;
        public Button deleteButton;

        public CartViewHolder(View itemView) {
            super(itemView);
            ImageView productImage = itemView.findViewById(R.id.iv_product_image);
            nameText = itemView.findViewById(R.id.tv_product_name);
            priceText = itemView.findViewById(R.id.tv_product_price);
            minusButton = itemView.findViewById(R.id.btn_minus);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            plusButton = itemView.findViewById(R.id.btn_plus);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    public CartAdapter(List<CartItem> items, CartListener listener) {
        this.items = items;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflate(parent, R.layout.cart_item, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder cartHolder = (CartViewHolder) holder;
        CartItem item = items.get(position);

        // 设置产品信息
        cartHolder.nameText.setText(item.getProductName());
        // The price is shown with a yuan sign and two decimals, e.g. 12.5 becomes "¥12.50".
        cartHolder.priceText.setText(String.format("¥%.2f", item.getPrice()));
        cartHolder.quantityText.setText(String.valueOf(item.getQuantity()));

        // 设置按钮点击监听
        cartHolder.minusButton.setOnClickListener(new CartDecreaseListener(this, item, cartHolder, position));

        // Handlers capture the position at bind time, so after items are inserted or removed the
        // rows must be rebound or these positions refer to other items.
        cartHolder.plusButton.setOnClickListener(new CartIncreaseListener(this, item, cartHolder, position));

        cartHolder.deleteButton.setOnClickListener(new CartRemoveListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null item list shows an empty cart rather than throwing.
        return items != null ? items.size() : 0;
    }
}
