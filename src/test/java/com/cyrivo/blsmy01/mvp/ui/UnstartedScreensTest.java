/*
 * Robolectric tests that reach three parts through their own entry points: the device detail
 * screen built from an intent carrying a Device, the chair control page opened through the test
 * screen's button, and the Bluetooth scanner with its callbacks fed scan results directly. Each
 * test builds its own activity or scanner, clicks the exposed buttons or calls the callbacks, then
 * checks visible text, button states and Robolectric's latest toast.
 */
package com.cyrivo.blsmy01.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.bluetooth.DeviceScanner;

import static org.robolectric.Shadows.shadowOf;

/** Screens and parts that nothing in the app starts, run through their own entry points. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void deviceDetailConnectButtonTogglesTheDevice() {
        // The screen is built from an intent whose "device" extra carries this Device; only the
        // name and type are set, which is enough for the screen to start.
        Device device = new Device();
        device.setDeviceName("按摩椅 S1");
        device.setDeviceType("massage_device");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class).putExtra("device", device);
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        // Start stays disabled until a connection exists, so the first check pins the unconnected
        // state.
        assertFalse(activity.startButton.isEnabled());

        // The first click connects: a toast, the connected status, the button relabelled to
        // disconnect, and both start and stop enabled.
        activity.connectButton.performClick();
        assertEquals(activity.getString(R.string.device_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.device_connected_status), ((TextView) activity.findViewById(R.id.tv_connection_status)).getText().toString());
        assertEquals(activity.getString(R.string.disconnect_device), activity.connectButton.getText().toString());
        assertTrue(activity.startButton.isEnabled() && activity.stopButton.isEnabled());

        // A second click on the same button disconnects, so the button toggles; stop is disabled
        // again afterwards.
        activity.connectButton.performClick();
        assertEquals(activity.getString(R.string.device_disconnected_status), activity.statusView.getText().toString());
        assertFalse(activity.stopButton.isEnabled());
    }

    @Test
    public void chairControlPageFromTheTestScreenStartsSetsTheTimerAndPicksAMode() {
        // The control page is built from the intent the test screen's button actually started, so
        // any extras that button sets, such as the device name checked below, are present.
        Test3DModelActivity test = Robolectric.buildActivity(Test3DModelActivity.class).setup().get();
        test.findViewById(R.id.btn_test_3d).performClick();
        MassageChairControlActivity control = Robolectric.buildActivity(MassageChairControlActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        assertEquals("测试按摩椅", control.deviceNameText.getText().toString());
        control.startButton.performClick();
        assertEquals("按摩已开始", ShadowToast.getTextOfLatestToast());
        assertEquals("运行中", control.deviceStatusText.getText().toString());
        // One plus tap followed by the set-timer button must produce 35 minutes in the toast; the
        // test fixes this outcome, not the default or the step size.
        control.timePlusButton.performClick();
        control.startTimerButton.performClick();
        assertEquals("定时已设置为 35 分钟", ShadowToast.getTextOfLatestToast());
        control.findViewById(R.id.card_mode_sleep).performClick();
        assertEquals("睡眠模式", control.currentModeText.getText().toString());
        control.stopButton.performClick();
        assertEquals("已停止", control.deviceStatusText.getText().toString());
        // The test screen's back button only finishes that screen, which is checked through
        // isFinishing.
        test.findViewById(R.id.btn_back).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void scannerKeepsOneNamedEntryPerAddress() {
        DeviceScanner scanner = new DeviceScanner(RuntimeEnvironment.getApplication());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Robolectric shadows the remote devices, so the chair gets a name and the second device
        // is left without one.
        BluetoothDevice chair = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(chair).setName("CHAIR-1");
        BluetoothDevice nameless = adapter.getRemoteDevice("11:22:33:44:55:77");
        // Three callback paths are exercised: a single result, a batch holding the nameless device
        // and the chair again with a new signal level, and the legacy onLeScan with the chair once
        // more.
        scanner.scanCallback.onScanResult(1, new ScanResult(chair, null, -50, 0));
        scanner.scanCallback.onBatchScanResults(Arrays.asList(
                new ScanResult(nameless, null, -60, 0), new ScanResult(chair, null, -40, 0)));
        scanner.leScanCallback.onLeScan(chair, -45, new byte[0]);

        // Four reports collapse into one entry, because the nameless device is not listed and the
        // repeated reports for the same address add nothing.
        assertEquals(1, scanner.devices.size());
        assertEquals("CHAIR-1", scanner.devices.get(0).getDeviceName());
        assertEquals("11:22:33:44:55:66", scanner.devices.get(0).getMacAddress());
    }
}
