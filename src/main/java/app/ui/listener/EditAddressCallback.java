/*
 * Address picker listener that only stores the edit-address activity it belongs to; its body
 * declares no other members.
 */
package app.ui.listener;

import app.address.picker.AddressPickerDialog;
import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

/**
 * 地区选择回调
 */
public final class EditAddressCallback implements AddressPickerDialog.PickerListener {
    public final EditAddressActivity activity;

    public EditAddressCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

}
