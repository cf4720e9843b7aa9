/*
 * Handles a tap in the province list by storing the province and resetting everything below it.
 * The city and district selections become null, the city list is refilled from the province's
 * children, the district list is emptied and both labels go back to their prompts.
 */
package app.address.picker;

import com.cyrivo.blsmy01.R;

import app.main.picker.AddressAdapter;
import app.model.region.Region;

public final class ProvinceAdapterListener implements AddressAdapter.OnAddressClickListener {
    public final AddressPickerDialog picker;
    @Override
    public final void onAddressClick(Region province) {
        picker.selectedProvince = province;
        picker.selectedCity = null;
        picker.selectedDistrict = null;

        picker.provinceText.setText(province.getName());
        picker.provinceText.setTextColor(picker.context.getColor(R.color.colorPrimary));

        picker.cities.clear();
        // Null children leave the city list empty. The adapter shares this list, so the notify
        // call is what makes it redraw.
        if (province.getChildren() != null) {
            picker.cities.addAll(province.getChildren());
        } else {
            picker.cities.clear();
        }
        picker.cityAdapter.notifyDataSetChanged();

        picker.cityText.setText("请选择城市");
        picker.cityText.setTextColor(picker.context.getColor(R.color.colorTextSecondary));

        picker.districtText.setText("请选择区县");
        picker.districtText.setTextColor(picker.context.getColor(R.color.colorTextSecondary));

        // Districts are cleared too, because they belonged to the city chosen before.
        picker.districts.clear();
        picker.districtAdapter.notifyDataSetChanged();
    }

    public ProvinceAdapterListener(AddressPickerDialog picker) {
        this.picker = picker;
    }
}
