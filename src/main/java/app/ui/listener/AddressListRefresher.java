/*
 * Runnable that AddressLoadTask posts to the UI thread. It replaces the activity's address list
 * with freshly loaded rows, then refreshes the adapter and the empty-state view.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

import java.util.List;

/**
 * 地址列表刷新任务
 * 
 * 负责将查询结果更新到UI
 */
public final class AddressListRefresher implements Runnable {
    public final AddressListActivity activity;    // 地址列表Activity引用
    public final List addresses;                   // 地址数据

    public AddressListRefresher(AddressListActivity activity, List addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public final void run() {
        AddressListActivity activity = this.activity;
        List addresses = this.addresses;

        // Clearing and refilling keeps the same list object inside activity.addresses while only
        // its contents are swapped.
        activity.addresses.clear();
        activity.addresses.addAll(addresses);
        // 通知适配器数据已变化
        activity.addressAdapter.notifyDataSetChanged();
        activity.updateEmptyState();
    }
}
