/*
 * Binds a list of Address records to RecyclerView rows inflated from item_address, one row per
 * list entry. onCreateViewHolder inflates a row and AddressViewHolder looks up its child views
 * once. onBindViewHolder then fills in the text and the default-address state. It also attaches
 * four click handlers, each built with this adapter and that row's Address. The address list must
 * be non-null, because getItemCount reads its size without a check.
 */
package app.shop.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Address;

import app.util.TextHelper;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean selectMode;

    public List<Address> addresses;
    public AddressListener mListener;

    public interface AddressListener {
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView receiverName;
        public TextView addressText;
        public TextView defaultLabel;
        public ImageButton editButton;
        public ImageButton deleteButton;
        public RadioButton defaultRadio;

        /**
         * Child views are resolved by id once per inflated row, so later binds reuse the stored
         * references instead of searching the view tree again.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);
            receiverName = itemView.findViewById(R.id.tv_receiver);
            addressText = itemView.findViewById(R.id.tv_address);
            defaultLabel = itemView.findViewById(R.id.tv_default);
            LinearLayout actionsLayout = itemView.findViewById(R.id.ll_actions);
            editButton = itemView.findViewById(R.id.ib_edit);
            deleteButton = itemView.findViewById(R.id.ib_delete);
            defaultRadio = itemView.findViewById(R.id.rb_default);
            RadioButton selectButton = itemView.findViewById(R.id.rb_select);
        }
    }

    public AddressAdapter(List<Address> addresses, Context context, boolean selectMode, AddressListener listener) {
        this.addresses = addresses;
        this.selectMode = selectMode;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflate(parent, R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        Address address = addresses.get(position);

        // Name and phone share one line separated by two spaces, e.g. receiver "Ann" with phone
        // "555" shows as "Ann  555".
        addressHolder.receiverName.setText(
                String.format("%s  %s",
                        address.getReceiverName(),
                        address.getPhoneNumber()));

        addressHolder.addressText.setText(address.getFullAddress());

        // 设置默认地址标签
        if (address.isDefault()) {
            // Both branches set the label and the radio, so a recycled row that last showed the
            // default address is reset when it shows a non-default one.
            addressHolder.defaultLabel.setVisibility(View.VISIBLE);
            addressHolder.defaultRadio.setChecked(true);
        } else {
            addressHolder.defaultLabel.setVisibility(View.GONE);
            addressHolder.defaultRadio.setChecked(false);
        }

        // 设置点击事件
        addressHolder.itemView.setOnClickListener(new AddressSelectListener(this, address));

        // Handlers are created on every bind with the current Address, so a recycled row never
        // acts on the address it displayed before.
        addressHolder.editButton.setOnClickListener(new EditAddressClickListener(this, address));

        addressHolder.deleteButton.setOnClickListener(new RemoveAddressListener(this, address));

        addressHolder.defaultRadio.setOnClickListener(new SetDefaultAddressListener(this, address));
    }

    @Override
    public int getItemCount() {
        // Throws if addresses is null; unlike the other adapters in this package there is no null
        // guard here.
        return addresses.size();
    }

}
