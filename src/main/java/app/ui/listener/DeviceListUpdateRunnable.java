/*
 * Syncs the device center's visible state with savedDevices: with no saved devices it shows the
 * default card and a zero count, otherwise it shows the list, header and count and hands the
 * adapter a fresh copy of the list. Each view is null-checked, so this can run while some are not
 * bound.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;

import java.util.ArrayList;

public final class DeviceListUpdateRunnable implements Runnable {
    public final DeviceCenterFragment fragment;

    @Override
    public final void run() {
        DeviceCenterFragment fragment = this.fragment;
        if (fragment.savedDevices.isEmpty()) {
            if (fragment.connectedDevicesList != null) {
                fragment.connectedDevicesList.setVisibility(View.GONE);
            }
            if (fragment.deviceListHeader != null) {
                fragment.deviceListHeader.setVisibility(View.GONE);
            }
            if (fragment.defaultDeviceCard != null) {
                fragment.defaultDeviceCard.setVisibility(View.VISIBLE);
            }
            if (fragment.deviceCountText != null) {
                fragment.deviceCountText.setText("0台设备");
            }
        } else {
            if (fragment.connectedDevicesList != null) {
                fragment.connectedDevicesList.setVisibility(View.VISIBLE);
            }
            if (fragment.deviceListHeader != null) {
                fragment.deviceListHeader.setVisibility(View.VISIBLE);
            }
            if (fragment.defaultDeviceCard != null) {
                fragment.defaultDeviceCard.setVisibility(View.GONE);
            }
            if (fragment.deviceCountText != null) {
                // For three saved devices the text reads "3台设备".
                fragment.deviceCountText.setText(fragment.savedDevices.size() + "台设备");
            }
            if (fragment.deviceAdapter != null) {
                // Copying means later edits to savedDevices do not reach the adapter until this
                // runs again.
                fragment.deviceAdapter.devices = new ArrayList<>(fragment.savedDevices);
                fragment.deviceAdapter.notifyDataSetChanged(); // 通知适配器数据已更改
            }
        }
        // Runs in both branches, after the visibility changes, so the hint is refreshed against
        // the new state.
        fragment.updateHintText();
    }

    public DeviceListUpdateRunnable(DeviceCenterFragment deviceCenterFragment) {
        this.fragment = deviceCenterFragment;
    }
}
