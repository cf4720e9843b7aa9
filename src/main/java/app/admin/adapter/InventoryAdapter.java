/*
 * RecyclerView adapter listing inventory items from its public items list, each row inflated from
 * item_inventory_admin and showing the name plus labeled code, quantity, status and location. Rows
 * come only from that list, so callers that change it must notify the adapter for the screen to
 * update.
 */
package app.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.InventoryItem;

import java.util.ArrayList;
import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder> {
    /**
     * Starts empty; its size is the row count and each position indexes it directly, so rows
     * follow list order.
     */
    public List<InventoryItem> items = new ArrayList<>();

    @NonNull
    @Override
    public InventoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_admin, parent, false);
        return new InventoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryViewHolder holder, int position) {
        InventoryItem item = items.get(position);

        holder.nameText.setText(item.getName());
        // Each labeled field appends the value to a fixed prefix; if a getter returns null,
        // StringBuilder appends the text null rather than failing.
        holder.codeText.setText(new StringBuilder("编码: ").append(item.getCode()).toString());
        holder.quantityText.setText(new StringBuilder("库存: ").append(item.getQuantity()).toString());
        holder.statusText.setText(new StringBuilder("状态: ").append(item.getStatus()).toString());
        holder.locationText.setText(new StringBuilder("位置: ").append(item.getLocation()).toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class InventoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView codeText;
        public TextView quantityText;
        public TextView statusText;
        public TextView locationText;

        /**
         * Resolves the five text views once when the row is inflated, so binding only updates
         * their text.
         */
        public InventoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textViewItemName);
            codeText = itemView.findViewById(R.id.textViewItemCode);
            quantityText = itemView.findViewById(R.id.textViewItemQuantity);
            statusText = itemView.findViewById(R.id.textViewItemStatus);
            locationText = itemView.findViewById(R.id.textViewItemLocation);
        }
    }
}
