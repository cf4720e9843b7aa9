/*
 * Handles a tap in the city list: it records the city, clears the district choice and refills the
 * district list with that city's children.
 */
package app.address.picker;

import com.cyrivo.blsmy01.R;

import app.main.picker.AddressAdapter;
import app.model.region.Region;

public final class CityAdapterListener implements AddressAdapter.OnAddressClickListener {
    public final AddressPickerDialog picker;

    @Override
    public final void onAddressClick(Region city) {
        picker.selectedCity = city;
        picker.selectedDistrict = null;

        picker.cityText.setText(city.getName());
        picker.cityText.setTextColor(picker.context.getColor(R.color.colorPrimary));

        picker.districts.clear();
        // A city with null children leaves the district list empty. The adapter holds this same
        // list, so notifyDataSetChanged redraws it.
        if (city.getChildren() != null) {
            picker.districts.addAll(city.getChildren());
        } else {
            picker.districts.clear();
        }
        picker.districtAdapter.notifyDataSetChanged();

        picker.districtText.setText("请选择区县");
        picker.districtText.setTextColor(picker.context.getColor(R.color.colorTextSecondary));
    }

    public CityAdapterListener(AddressPickerDialog picker) {
        this.picker = picker;
    }
}
