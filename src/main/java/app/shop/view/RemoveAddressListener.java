/*
 * Click handler for an address row's delete control. It gets the address-list activity from the
 * adapter's AddressListCallback and runs a DeleteAddressTask for the row's address on a new
 * background thread.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

import app.ui.listener.AddressListCallback;
import app.ui.listener.DeleteAddressTask;

public final class RemoveAddressListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;

    public RemoveAddressListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        AddressListActivity activity = ((AddressListCallback) adapter.mListener).activity;
        // The deletion runs off the main thread; this handler does not change the adapter's list
        // itself.
        new Thread(new DeleteAddressTask(activity, address)).start();
    }
}
