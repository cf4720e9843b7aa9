/*
 * Runnable that queries every address for one user through the activity's database DAO on whatever
 * thread runs it, then posts an AddressListRefresher with the result to the UI thread.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

import java.util.List;

/**
 * 地址列表加载任务
 * 
 * 负责在后台线程加载地址数据
 */
public final class AddressLoadTask implements Runnable {
    
    public final AddressListActivity activity;  // 地址列表Activity引用
    public final long userId;                   // 用户ID

    public AddressLoadTask(AddressListActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void run() {
        AddressListActivity activity = this.activity;
        long userId = this.userId;
        List<Address> addresses = activity.database.addressDao().getAddressesByUserId(userId);
        // Views may only be changed on the UI thread, so the result is handed off rather than
        // applied here.
        activity.runOnUiThread(new AddressListRefresher(activity, addresses));
    }
}
