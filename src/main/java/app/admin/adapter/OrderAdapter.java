/*
 * RecyclerView adapter listing orders from its public orders list, inflating item_order_admin per
 * row and showing labeled order id, user id, status, amount with a currency sign, and date. The
 * row count is the list size, and callers that change the list must notify the adapter.
 */
package app.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Order;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    public List<Order> orders = new ArrayList<>();

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_admin, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        Order order = orders.get(position);

        holder.orderIdText.setText(new StringBuilder("订单号: ").append(order.getOrderId()).toString());
        holder.userText.setText(new StringBuilder("用户ID: ").append(order.getUserId()).toString());
        // A null status shows the unknown label instead of calling getDisplayName, which would
        // throw NullPointerException; the other fields are appended as they are.
        holder.statusText.setText(new StringBuilder("状态: ").append(order.getStatus() != null ? order.getStatus().getDisplayName() : "未知").toString());
        // The amount is appended in its default string form after the currency sign, with no
        // number formatting applied here.
        holder.amountText.setText(new StringBuilder("金额: ¥").append(order.getAmount()).toString());
        holder.dateText.setText(new StringBuilder("日期: ").append(order.getDate()).toString());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView orderIdText;
        public TextView userText;
        public TextView statusText;
        public TextView amountText;
        public TextView dateText;

        /**
         * Finds the five text views once per inflated row.
         */
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderIdText = itemView.findViewById(R.id.textViewOrderId);
            userText = itemView.findViewById(R.id.textViewOrderUser);
            statusText = itemView.findViewById(R.id.textViewOrderStatus);
            amountText = itemView.findViewById(R.id.textViewOrderAmount);
            dateText = itemView.findViewById(R.id.textViewOrderDate);
        }
    }
}
