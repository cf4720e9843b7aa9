/*
 * Handles a tap in the district list by storing that district as the final selection and
 * highlighting its name in the district label.
 */
package app.address.picker;

import com.cyrivo.blsmy01.R;

import app.main.picker.AddressAdapter;
import app.model.region.Region;

public final class DistrictAdapterListener implements AddressAdapter.OnAddressClickListener {
    public final AddressPickerDialog picker;

    @Override
    public final void onAddressClick(Region region) {
        picker.selectedDistrict = region;
        picker.districtText.setText(region.getName());
        picker.districtText.setTextColor(picker.context.getColor(R.color.colorPrimary));
    }

    public DistrictAdapterListener(AddressPickerDialog picker) {
        this.picker = picker;
    }
}
