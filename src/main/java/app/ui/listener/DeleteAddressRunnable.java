/*
 * Removes a deleted address from the address list screen and refreshes it. It touches the adapter
 * and views, so it has to run on the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

public final class DeleteAddressRunnable implements Runnable {
    public final AddressListActivity activity;

    public final Address address;

    public DeleteAddressRunnable(AddressListActivity addressListActivity, Address address) {
        this.activity = addressListActivity;
        this.address = address;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddressListActivity addressListActivity = this.activity;
        Address address = this.address;
        // remove uses equals and drops only the first matching entry. The adapter refresh and the
        // empty-state check must come after it, so that an emptied list shows the empty view.
        addressListActivity.addresses.remove(address);
        addressListActivity.addressAdapter.notifyDataSetChanged();
        addressListActivity.updateEmptyState();
        addressListActivity.showToast(addressListActivity.getString(R.string.address_deleted));
    }
}
