/*
 * Makes one address the default on the address list screen. It writes to the database first and
 * then posts a UI update.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

public final class SetDefaultAddressRunnable implements Runnable {
    public final AddressListActivity activity;

    public final Address address;

    public SetDefaultAddressRunnable(AddressListActivity addressListActivity, Address address) {
        this.activity = addressListActivity;
        this.address = address;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddressListActivity addressListActivity = this.activity;
        Address address = this.address;
        // Clearing the user's defaults must come first. If the order were reversed, this call
        // would also clear the flag just set on this address.
        addressListActivity.database.addressDao().updateAllAddressesToNonDefault(address.getUserId());
        address.setDefault(true);
        addressListActivity.database.addressDao().update(address);
        // The UI update is posted to the UI thread only after both writes are done.
        addressListActivity.runOnUiThread(new SetDefaultAddressRunnable2(addressListActivity));
    }
}
