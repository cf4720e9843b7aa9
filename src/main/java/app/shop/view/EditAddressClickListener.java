/*
 * Click handler for an address row's edit control. It opens EditAddressActivity from the
 * address-list activity with the row's address as the "extra_address" extra, and waits for a
 * result.
 */
package app.shop.view;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

import app.ui.listener.AddressListCallback;

public final class EditAddressClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;

    public EditAddressClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The adapter's mListener is cast straight to AddressListCallback to get the hosting
        // activity.
        AddressListActivity activity = ((AddressListCallback) adapter.mListener).activity;
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("extra_address", address);
        // Request code 101 tags the result that comes back to AddressListActivity for this edit.
        activity.startActivityForResult(intent, 101);
    }
}
