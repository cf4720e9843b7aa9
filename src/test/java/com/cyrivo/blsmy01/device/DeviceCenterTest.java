/*
 * Tests the device tab of the main screen against the chair installed by ChairCase. It covers
 * adding a device through the scan dialog, auto-connecting a saved device on resume, and the
 * long-press menu for disconnect, connect, reconnect and delete. It also checks which screen a
 * tapped device opens. Helpers seed saved devices through DeviceStorageUtil, lay out the device
 * list so its rows exist, and pick entries in the latest AlertDialog. Devices are saved before
 * openDeviceTab so the fragment finds them when it starts.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.MainActivityTest;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;
import com.cyrivo.blsmy01.utils.DeviceStorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class DeviceCenterTest extends ChairCase {
    /** The main screen on its device tab, as a logged-in user opens it. */
    static DeviceCenterFragment openDeviceTab() {
        MainActivity activity = MainActivityTest.startLoggedIn();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_health);
        idle();
        // The lookup relies on the tab's fragment carrying the tag f3.
        return (DeviceCenterFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
    }

    @Test
    public void addDeviceScansListsTheChairAndSavesTheTappedOne() {
        DeviceCenterFragment fragment = openDeviceTab();
        fragment.addDeviceButton.performClick();
        idle();
        chair.advertise();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_devices);
        // A RecyclerView binds no rows until it is measured and laid out, so this makes row 0's
        // holder available.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the listed chair connects it and saves it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(chair.connected());
        List<Device> saved = new DeviceStorageUtil(fragment.getContext()).getSavedDevices();
        assertEquals(1, saved.size());
        assertEquals(CHAIR, saved.get(0).getDeviceId());
        assertEquals("BLSMY-868", saved.get(0).getDeviceName());
        // The saved chair appears as row 0 of the connected list with the chair type label.
        assertEquals("按摩椅", ((android.widget.TextView) row(fragment, 0).findViewById(R.id.tv_device_type_label)).getText().toString());
    }

    /**
     * Replaces the saved list with this one device, using the address as both id and MAC.
     */
    static void saveDevice(String address, String name) {
        Device d = new Device();
        d.setDeviceId(address);
        d.setMacAddress(address);
        d.setDeviceName(name);
        d.setLastConnectTime(1L);
        new DeviceStorageUtil(RuntimeEnvironment.getApplication()).saveDevices(java.util.Collections.singletonList(d));
    }

    static android.view.View row(DeviceCenterFragment fragment, int position) {
        RecyclerView list = fragment.connectedDevicesList;
        // Exact 1000x2000 specs give the list a fixed size. findViewHolderForAdapterPosition then
        // returns a bound holder instead of null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void chooseItem(int which) {
        // The latest dialog must be an AndroidX AlertDialog; which is passed as both position and
        // id to pick that entry.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, which, which);
        idle();
    }

    @Test
    public void onResumeScansForTheLastDeviceAndConnectsIt() {
        saveDevice(CHAIR, "BLSMY-868");
        DeviceCenterFragment fragment = openDeviceTab();
        // A saved device makes the tab start a scan as it opens.
        assertTrue(chair.scanRunning());
        chair.advertise();
        idle();
        // Seeing the saved address stops the scan and connects.
        assertFalse(chair.scanRunning());
        assertTrue(chair.connected());
        assertTrue(fragment.connectedDevices.containsKey(CHAIR));

        fragment.requireView().findViewById(R.id.iv_menu).performClick();   // 断开所有设备
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Twenty seconds of clock would let any reconnect timer fire; the chair staying down shows
        // none ran.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertFalse(chair.connected());        // and they stay down: no auto reconnect
    }

    @Test
    public void longPressDisconnectsConnectsReconnectsAndDeletes() {
        saveDevice(CHAIR, "BLSMY-868");
        DeviceCenterFragment fragment = openDeviceTab();
        chair.advertise();
        idle();
        assertTrue(chair.connected());

        row(fragment, 0).performLongClick();
        chooseItem(0);                         // disconnect
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertFalse(chair.connected());        // and it stays down: no auto reconnect

        row(fragment, 0).performLongClick();
        chooseItem(0);                         // connect
        assertTrue(chair.connected());

        row(fragment, 0).performLongClick();
        chooseItem(0);                         // disconnect again
        assertFalse(chair.connected());
        row(fragment, 0).performLongClick();
        chooseItem(1);                         // reconnect
        // Reconnecting goes through scheduled steps, so 2 seconds are let pass before checking.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(chair.connected());
        assertEquals("已连接", ((android.widget.TextView) row(fragment, 0).findViewById(R.id.tv_connection_status)).getText().toString());
        // Power on from a newly opened chair screen writes key 0x01 over the reconnected link.
        ChairScreenTest.openChairScreen().binding.powerIcon.performClick();   // the chair screen writes on the new link
        idle();
        assertEquals(0x01, chair.lastWrite()[3]);

        row(fragment, 0).performLongClick();
        chooseItem(1);                         // delete (connected: disconnect, delete, cancel)
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, both storage and the fragment's saved list are empty.
        assertTrue(new DeviceStorageUtil(fragment.getContext()).getSavedDevices().isEmpty());
        assertTrue(fragment.savedDevices.isEmpty());
    }

    @Test
    public void tappingAChairOpensTheChairScreenAfterTheAttentionDialogOnce() {
        saveDevice(CHAIR, "BLSMY-868");
        DeviceCenterFragment fragment = openDeviceTab();
        // The first tap on a chair shows AttentionDialog before any screen starts.
        row(fragment, 0).performClick();
        Dialog attention = ShadowDialog.getLatestDialog();
        assertTrue(attention instanceof app.sleep.dialog.AttentionDialog);
        attention.findViewById(R.id.btn_confirm).performClick();
        idle();
        android.content.Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(CHAIR, started.getStringExtra("address"));

        row(fragment, 0).performClick();       // second time: straight to the chair screen
        // The latest dialog is still the first one, so no second attention dialog appeared.
        assertEquals(attention, ShadowDialog.getLatestDialog());
        started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingAnHlkDeviceOpensTheChartScreen() {
        // A device saved as HLK-Sleep opens ChartActivity with its address instead of the chair
        // screen.
        saveDevice("C0:00:00:00:00:02", "HLK-Sleep");
        DeviceCenterFragment fragment = openDeviceTab();
        row(fragment, 0).performClick();
        android.content.Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(com.cyrivo.blsmy01.mvp.ui.ChartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("C0:00:00:00:00:02", started.getStringExtra("address"));
    }

    @Test
    public void cancellingTheScanDialogStopsTheScan() {
        DeviceCenterFragment fragment = openDeviceTab();
        fragment.addDeviceButton.performClick();
        idle();
        assertTrue(chair.scanRunning());
        // Cancel in the scan dialog must stop the chair-side scan and clear the manager's scanning
        // flag.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(chair.scanRunning());
        assertFalse(fragment.bleManager.scanning);
    }
}
