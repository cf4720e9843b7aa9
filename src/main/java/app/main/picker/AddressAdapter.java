/*
 * RecyclerView adapter that shows one row per Region, inflating item_address_picker and putting
 * each region's name into tv_address. Every bound row gets a new AddressClickListener that holds
 * this adapter and that row's region. That listener reads the public listener field when a click
 * happens, so replacing the field changes what rows that are already bound report. The list is
 * held by reference, so after changing it the caller must notify the adapter.
 */
package app.main.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.region.Region;

import com.cyrivo.blsmy01.R;

import java.util.List;

/**
 * 地址适配器
 * 用于显示地址列表的RecyclerView适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    public List<Region> addresses;
    public OnAddressClickListener listener;

    public AddressAdapter(List<Region> addresses, OnAddressClickListener listener) {
        this.addresses = addresses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_picker, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // The list is non-null whenever this runs, since getItemCount() reports zero items for a null list.
        Region address = addresses.get(position);
        holder.addressText.setText(address.getName());
        // A new click listener is set on every bind because a recycled view is reused for another
        // position and would otherwise report its old region.
        holder.itemView.setOnClickListener(new AddressClickListener(this, address));
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.tv_address);
            LinearLayout llBackground = itemView.findViewById(R.id.ll_background);
        }
    }

    public interface OnAddressClickListener {
        void onAddressClick(Region address);
    }
}
