/*
 * Refreshes the whole address adapter, then confirms with the set_default_address toast.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

public final class SetDefaultAddressRunnable2 implements Runnable {
    public final AddressListActivity activity;

    @Override
    public final void run() {
        AddressListActivity activity = this.activity;
        // notifyDataSetChanged redraws every row, so each row's default marker is updated.
        activity.addressAdapter.notifyDataSetChanged(); // 通知适配器数据已更改
        activity.showToast(activity.getString(R.string.set_default_address));
    }

    public SetDefaultAddressRunnable2(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }
}
