/*
 * Runnable that writes one address through AddressDao and then posts a FinishWithResultTask to the
 * activity's UI thread. When the address is marked default, the default flag is first cleared on
 * that user's other addresses.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

import java.util.Objects;

import app.data.dao.AddressDao;

/**
 * 地址保存任务
 * 
 * 在后台线程执行地址保存操作：已有ID则更新，否则插入
 */
public final class AddressSaveTask implements Runnable {
    public final EditAddressActivity activity;  // 编辑地址Activity引用
    public final Address address;            // 地址数据

    public AddressSaveTask(EditAddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void run() {
        EditAddressActivity activity = this.activity;
        Address address = this.address;
        // Fails fast with a NullPointerException before any database work if no activity was
        // given.
        Objects.requireNonNull(activity);

        long id = address.getId();
        AddressDao dao = activity.database.addressDao();

        if (address.isDefault()) dao.updateAllAddressesToNonDefault(address.getUserId()); // one default, as set default keeps it
        // Ids above zero update the existing row; an id of 0 or below is treated as new and
        // inserted.
        if (id > 0) {
            dao.update(address);
        } else {
            dao.insert(address);
        }

        activity.runOnUiThread(new FinishWithResultTask(activity));
    }
}
