/*
 * Confirm button handler that copies the picked region names into the edit-address screen's text
 * views and closes the picker.
 */
package app.address.picker;

import android.view.View;

import com.cyrivo.blsmy01.databinding.ActivityEditAddressBinding;

import app.base.BaseBindingActivity;
import app.model.region.Region;
import app.ui.listener.EditAddressCallback;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AddressPickerDialog picker;


    @Override
    public final void onClick(View view) {
        Region province = picker.selectedProvince;
        // Without a province the tap does nothing and the dialog stays open. City and district may
        // still be null, and then they show as empty text.
        if (province != null) {
            if (picker.listener != null) {
                Region selectedCity = picker.selectedCity;
                Region selectedDistrict = picker.selectedDistrict;

                // The cast requires the listener to be an EditAddressCallback whose activity
                // binding is an ActivityEditAddressBinding.
                EditAddressCallback callback = (EditAddressCallback) picker.listener;
                BaseBindingActivity activity = callback.activity;
                ActivityEditAddressBinding binding = (ActivityEditAddressBinding) activity.binding;
                binding.tvProvince.setText(province.getName());
                binding.tvCity.setText(selectedCity != null ? selectedCity.getName() : "");
                binding.tvDistrict.setText(selectedDistrict != null ? selectedDistrict.getName() : "");
            }
            picker.dismiss();
        }
    }

    public ConfirmClickListener(AddressPickerDialog picker) {
        this.picker = picker;
    }
}
