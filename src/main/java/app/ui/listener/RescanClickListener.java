/*
 * Rescan button for the device center. It empties the scanned-device list, refreshes the adapter
 * so old rows disappear, and updates the status text. It then starts a new scan whose callback
 * gets the same fragment, adapter and text view.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import app.shop.view.DeviceAdapter;

public final class RescanClickListener implements View.OnClickListener {
    public final DeviceCenterFragment fragment;
    public final TextView statusText;
    public final DeviceAdapter viewHolder;

    public RescanClickListener(DeviceCenterFragment deviceCenterFragment, TextView textView, DeviceAdapter deviceAdapter) {
        this.fragment = deviceCenterFragment;
        this.statusText = textView;
        this.viewHolder = deviceAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceCenterFragment deviceCenterFragment = this.fragment;
        TextView textView = this.statusText;
        DeviceAdapter deviceAdapter = this.viewHolder;
        textView.setText(deviceCenterFragment.getString(R.string.scanning_devices_again));
        // The list is cleared and the adapter notified before the scan starts, so results from the
        // new scan are not wiped by this clear.
        deviceCenterFragment.scannedDevices.clear();
        deviceAdapter.notifyDataSetChanged();
        // This replaces the text set a few lines above in the same click, so the searching message
        // is what remains while the scan runs.
        textView.setText(deviceCenterFragment.getString(R.string.device_searching));
        deviceCenterFragment.bleManager.startScan(new DeviceScanCallback2(deviceCenterFragment, deviceAdapter, textView));
    }
}
