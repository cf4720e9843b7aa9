/*
 * Checks the address form on the edit-address screen and, when every check passes, copies the form
 * values into an Address and saves it on a new thread. The checks run in a fixed order and stop at
 * the first failure, each showing its own toast. The activity's current address is reused when
 * there is one, so editing updates that object instead of making a new one.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.TextHelper;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

public final class AddressSaveClickListener implements View.OnClickListener {
    public final EditAddressActivity activity;

    public AddressSaveClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditAddressActivity activity = this.activity;
        String receiverName = TextHelper.textOf(activity.binding.etReceiverName);
        String phoneNumber = TextHelper.textOf(activity.binding.etPhoneNumber);
        String province = activity.binding.tvProvince.getText().toString().trim();
        String city = activity.binding.tvCity.getText().toString().trim();
        String district = activity.binding.tvDistrict.getText().toString().trim();
        String detailAddress = TextHelper.textOf(activity.binding.etDetailAddress);
        boolean isChecked = activity.binding.swDefault.isChecked();
        if (TextUtils.isEmpty(receiverName)) {
            activity.showToast(activity.getString(R.string.input_receiver_name));
            return;
        }
        // Only the length is checked. An 11-character entry passes even if it holds non-digits,
        // while a 10-character one fails.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            activity.showToast(activity.getString(R.string.input_correct_phone));
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            activity.showToast(activity.getString(R.string.input_complete_address));
        } else if (TextUtils.isEmpty(detailAddress)) {
            activity.showToast(activity.getString(R.string.input_detail_address));
        } else {
            Address address = activity.address;
            // No address being edited: create a new one
            if (address == null) {
                address = new Address();
                // A new address gets a fixed user id of 1.
                address.setUserId(1L);
            }
            address.setReceiverName(receiverName);
            address.setPhoneNumber(phoneNumber);
            address.setProvince(province);
            address.setCity(city);
            address.setDistrict(district);
            address.setDetailAddress(detailAddress);
            address.setDefault(isChecked);
            // Saving runs off the UI thread. All form values were read above, on the UI thread,
            // before this thread starts.
            new Thread(new AddressSaveTask(activity, address)).start();
        }
    }
}
