/*
 * Cancel button handler that closes the picker without passing any selection on.
 */
package app.address.picker;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final AddressPickerDialog picker;

    @Override
    public final void onClick(View view) {
        picker.dismiss();
    }

    public CancelClickListener(AddressPickerDialog picker) {
        this.picker = picker;
    }
}
