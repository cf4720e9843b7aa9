/*
 * Runnable that deletes an address through the activity's database DAO and, once the delete call
 * has returned, posts DeleteAddressRunnable for the same address to the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

/**
 * 删除地址任务（异步）
 */
public final class DeleteAddressTask implements Runnable {
    public final AddressListActivity activity;
    public final Address address;

    public DeleteAddressTask(AddressListActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override public final void run() {
        AddressListActivity self = activity;
        Address existingAddress = address;
        
        self.database.getRecordDao().delete(existingAddress);
        self.runOnUiThread(new DeleteAddressRunnable(self, existingAddress));
    }
}
