/*
 * Click handler that makes the tapped address the default. It first updates the default flags in
 * the adapter's list and redraws the list, then hands the address to SetDefaultAddressRunnable on
 * a background thread.
 */
package app.shop.view;

import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

import app.ui.listener.AddressListCallback;
import app.ui.listener.SetDefaultAddressRunnable;

public final class SetDefaultAddressListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;

    public SetDefaultAddressListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // 更新列表中的默认状态
        for (Address addr : adapter.addresses) {
            // Any address whose id equals the tapped one (compared with ==) is set as default, and
            // all others are cleared. So a list of 3 ends with one default if the ids are unique.
            addr.setDefault(addr.getId() == address.getId());
        }
        // The list is redrawn before the background work starts, so the new default shows right
        // away.
        adapter.notifyDataSetChanged();
        AddressListActivity activity = ((AddressListCallback) adapter.mListener).activity;
        // The background runnable gets the activity and the tapped address only, not the updated
        // list.
        new Thread(new SetDefaultAddressRunnable(activity, address)).start();
    }
}
