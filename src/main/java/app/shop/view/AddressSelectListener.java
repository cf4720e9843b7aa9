package app.shop.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

import app.ui.listener.AddressListCallback;

/**
 * Click handler for one address row. It returns that address to the calling screen only when the
 * adapter and the activity are both in select mode.
 */
public final class AddressSelectListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;

    public AddressSelectListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectMode) {
            AddressListActivity activity = ((AddressListCallback) adapter.mListener).activity;
            // 选择模式下返回所选地址
            if (activity.selectMode) {
                Intent intent = new Intent();
                // The chosen address travels under the "extra_selected_address" key, so whoever
                // reads the result must use the same key.
                intent.putExtra("extra_selected_address", address);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
