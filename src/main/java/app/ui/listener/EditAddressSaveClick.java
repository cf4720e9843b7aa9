/*
 * A click only calls showAddressPicker with true on the edit address activity; this class saves no
 * address data itself.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

public final class EditAddressSaveClick implements View.OnClickListener {
        private final EditAddressActivity activity;

        public EditAddressSaveClick(EditAddressActivity activity) {
                this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
                this.activity.showAddressPicker(true);
        }
}
