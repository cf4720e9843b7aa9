/*
 * Adapter listener that only keeps the address list activity in a public field; its body declares
 * no methods of its own.
 */
package app.ui.listener;

import app.shop.view.AddressAdapter;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;

// ===== AddressAdapter 回调 =====
public class AddressListCallback implements AddressAdapter.AddressListener {
        public final AddressListActivity activity;

        public AddressListCallback(AddressListActivity activity) {
                this.activity = activity;
        }
}
