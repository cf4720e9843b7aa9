/*
 * Adapter listener that keeps the device center fragment and a dialog in public fields; its body
 * declares no methods of its own.
 */
package app.ui.listener;

import android.app.Dialog;

import app.shop.view.DeviceAdapter;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

// ===== DeviceAdapter 回调 =====
public final class DeviceCenterCallback implements DeviceAdapter.DeviceListener {
        public final DeviceCenterFragment fragment;
        public final Dialog dialog;

        public DeviceCenterCallback(DeviceCenterFragment fragment, Dialog dialog) {
                this.fragment = fragment;
                this.dialog = dialog;
        }
}
