/*
 * Binds a list of Order objects into RecyclerView rows built from item_order and sends row and
 * button taps back to a caller-supplied listener. onCreateViewHolder inflates a row, and
 * OrderViewHolder caches its views once. onBindViewHolder then fills those views for a position,
 * asking OrderManager for the status description and for the ordered list of action labels. The
 * first label drives the primary button and the second drives the secondary button, after which
 * the status enum's ordinal picks the button styling.
 */
package app.shop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.OrderManager;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    /**
     * Backing data, read by position on each bind; getItemCount treats null as zero rows, so a
     * null list never reaches onBindViewHolder.
     */
    public List<Order> orders;
    /**
     * The click lambdas read this field when a tap happens rather than capturing it at bind time,
     * so assigning a new listener also redirects taps on rows already on screen.
     */
    public OnOrderActionListener listener;

    /**
     * Callbacks for the three tap targets of a row; each receives the Order the row showed at its
     * most recent bind.
     */
    public interface OnOrderActionListener {
        void onPrimaryAction(Order order); // 主要操作
        void onSecondaryAction(Order order); // 次要操作
        void onItemClick(Order order); // 点击订单项
    }

    public OrderAdapter(List<Order> orders, OnOrderActionListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Order order = orders.get(position);

        // 设置订单基本信息
        holder.orderIdText.setText("订单号: " + order.getOrderId());
        holder.statusText.setText(order.getStatus().getDisplayName());
        holder.statusDescriptionText.setText(OrderManager.getStatusDescription(order));

        // 设置商品信息
        if (order.getOrderItems() != null && !order.getOrderItems().isEmpty()) {
            // Product fields are filled only when the order has at least one item; for example, an
            // amount of 12.5 is shown as ¥12.50.
            holder.productNameText.setText(order.getProductSummary());
            holder.productPriceText.setText(String.format("¥%.2f", order.getFinalAmount()));
            holder.productQuantityText.setText("x" + order.getTotalQuantity());
        } else {
            // Blanking is needed because holders are recycled: without it, a row for an order with
            // no items would keep the previous order's product text.
            holder.productNameText.setText("");
            holder.productPriceText.setText("");
            holder.productQuantityText.setText("");
        }

        // 显示总数量
        holder.totalQuantityText.setText("共" + order.getTotalQuantity() + "件商品");

        // 设置合计金额
        holder.totalAmountText.setText("合计: ¥" + String.format("%.2f", order.getFinalAmount()));

        // 获取可用的操作按钮
        List<String> availableActions = OrderManager.getAvailableActions(order);

        // 设置按钮状态和文本
        holder.primaryButton.setVisibility(View.GONE);
        // Both buttons start hidden on every bind, so a row with fewer actions never keeps a
        // button that a previously bound order made visible.
        holder.secondaryButton.setVisibility(View.GONE);

        // An empty action list leaves both buttons hidden, one action shows only the primary
        // button, and two or more show both; labels past the second are ignored, so actions [A, B,
        // C] give primary A and secondary B.
        if (availableActions.size() >= 1) {
            holder.primaryButton.setVisibility(View.VISIBLE);
            holder.primaryButton.setText(availableActions.get(0));
            // The lambda captures this bind's order, so a tap reports the order from the row's
            // latest bind.
            holder.primaryButton.setOnClickListener(v -> listener.onPrimaryAction(order));
        }

        if (availableActions.size() >= 2) {
            holder.secondaryButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setText(availableActions.get(1));
            holder.secondaryButton.setOnClickListener(v -> listener.onSecondaryAction(order));
        }

        // 根据订单状态（枚举序号）设置按钮样式
        switch (order.getStatus().ordinal()) {
            // Styling is keyed on the status enum's declaration position, so reordering or
            // inserting constants changes which branch a status takes; position 7 and anything
            // above 8 fall to default.
            case 0:
                holder.primaryButton.setBackgroundResource(R.drawable.button_primary);
                holder.primaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(android.R.color.white));
                holder.secondaryButton.setBackgroundResource(R.drawable.button_border_grey);
                holder.secondaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey));
                break;
            case 1:
            case 2:
            case 3:
                // These statuses use the outlined primary style and hide the secondary button even
                // when OrderManager returned a second action, so onSecondaryAction cannot be
                // tapped for them.
                holder.primaryButton.setBackgroundResource(R.drawable.button_border_primary);
                holder.primaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
                // 隐藏次要按钮
                holder.secondaryButton.setVisibility(View.GONE);
                break;
            // Filled primary style; the secondary button is again hidden whatever the action
            // count.
            case 4:
                holder.primaryButton.setBackgroundResource(R.drawable.button_primary);
                holder.primaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(android.R.color.white));
                // 隐藏次要按钮
                holder.secondaryButton.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
            case 8:
                holder.primaryButton.setBackgroundResource(R.drawable.button_border_primary);
                holder.primaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
                // The grey style is applied only when the action list made the secondary button
                // visible above.
                if (holder.secondaryButton.getVisibility() == View.VISIBLE) {
                    holder.secondaryButton.setBackgroundResource(R.drawable.button_border_grey);
                    holder.secondaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey));
                }
                break;
            default:
                // Any other status gets the outlined primary and grey secondary styles, whether or
                // not the buttons are visible.
                holder.primaryButton.setBackgroundResource(R.drawable.button_border_primary);
                holder.primaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
                holder.secondaryButton.setBackgroundResource(R.drawable.button_border_grey);
                holder.secondaryButton.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey));
                break;
        }

        // 设置订单项点击事件
        holder.itemView.setOnClickListener(v -> listener.onItemClick(order));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return orders != null ? orders.size() : 0;
    }

    /**
     * Looks up each row view once when the holder is created, so binds do not repeat findViewById
     * calls.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderIdText;
        public TextView statusText;
        public TextView statusDescriptionText;
        public TextView productNameText;
        public TextView productPriceText;
        public TextView productQuantityText;
        public TextView totalQuantityText;
        public TextView totalAmountText;
        public Button secondaryButton;
        public Button primaryButton;

        public OrderViewHolder(View view) {
            super(view);
            orderIdText = view.findViewById(R.id.tv_order_id);
            statusText = view.findViewById(R.id.tv_order_status);
            statusDescriptionText = view.findViewById(R.id.tv_order_status_description);
            ImageView productImageView = view.findViewById(R.id.iv_product_image);
            productNameText = view.findViewById(R.id.tv_product_name);
            TextView productSpecText = view.findViewById(R.id.tv_product_spec);
            productPriceText = view.findViewById(R.id.tv_product_price);
            productQuantityText = view.findViewById(R.id.tv_product_quantity);
            totalQuantityText = view.findViewById(R.id.tv_total_quantity);
            totalAmountText = view.findViewById(R.id.tv_total_amount);
            primaryButton = view.findViewById(R.id.btn_primary);
            secondaryButton = view.findViewById(R.id.btn_secondary);
        }
    }
}
