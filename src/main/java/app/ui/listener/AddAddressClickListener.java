/*
 * Opens EditAddressActivity from the address list when the bound view is clicked, launching it for
 * a result so the list activity gets called back when the editor closes.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

import java.util.Objects;

public final class AddAddressClickListener implements View.OnClickListener {
    public final AddressListActivity activity;

    @Override
    public final void onClick(View view) {
        AddressListActivity activity = this.activity;
        Objects.requireNonNull(activity);
        
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // The editor's result reaches AddressListActivity.onActivityResult tagged with 100, so any
        // code there that matches it must use this same value.
        int requestCode = 100;
        activity.startActivityForResult(intent, requestCode);
    }

    public AddAddressClickListener(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }
}
