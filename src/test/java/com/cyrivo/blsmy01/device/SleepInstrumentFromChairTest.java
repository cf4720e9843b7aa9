/*
 * Opens the sleep instrument dialog from the chair screen's ivSmy icon, with a chair installed and
 * an HLK device both installed and saved. The dialog must connect and show the instrument's level.
 * It must send power, level and timer changes in 0x55 frames, and stay disconnected after its
 * connect button drops the link. After a reconnect, close and reopen, it must show the connected
 * status.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idleFor;
import static com.cyrivo.blsmy01.device.ChairScreenTest.openChairScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth.BleManager;
import app.manager.AppPreferences;
import standin.device.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SleepInstrumentFromChairTest {
    /**
     * One address used both to install the instrument and to save it as a known device, so the
     * dialog can find the instrument it reaches.
     */
    static final String HLK = "C0:00:00:00:00:02";

    @Before
    public void setUp() {
        // Clears the BleManager and AppPreferences singletons so this test's saved device and
        // links start fresh.
        BleManager.instance = null;
        AppPreferences.instance = null;
    }

    @Test
    public void theDialogConnectsSendsPowerLevelAndTimerAndShowsTheInstrumentsStatus() {
        DeviceStandIn.chair(ChairScreenTest.CHAIR).install();
        DeviceStandIn hlk = DeviceStandIn.sleepInstrument(HLK).install();
        DeviceCenterTest.saveDevice(HLK, "HLK-Sleep");
        hlk.hlkLevel = 3;
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.ivSmy.performClick();
        idleFor(3000);
        assertTrue(hlk.connected());
        android.app.Dialog d = a.loadingDialog.dialog;
        // replaceAll strips every non-digit, so only the level number, 3 as set on the instrument,
        // is compared, whatever label text surrounds it.
        assertEquals("3", ((TextView) d.findViewById(R.id.tv_current_level)).getText().toString().replaceAll("\\D", ""));

        ((android.widget.CompoundButton) d.findViewById(R.id.sw_power)).setChecked(true);
        idleFor(2000);
        assertEquals(1, hlk.hlkPower);
        d.findViewById(R.id.btn_level_plus).performClick();
        idleFor(2000);
        assertEquals(4, hlk.hlkLevel);
        d.findViewById(R.id.btn_timer_plus).performClick();
        idleFor(2000);
        // Picks the last written frame that starts with 0x55 by reducing to the final match. get()
        // fails the test if none was written.
        byte[] w = hlk.writes().stream().filter(f -> (f[0] & 0xFF) == 0x55).reduce((x, y) -> y).get();
        assertEquals(12, w.length);                          // 55 01 05 00 power level timer A B C 00 cs
        assertTrue(hlk.hlkTimer > 15);
        // Byte 6 of that frame holds the timer, compared with the instrument's value after the
        // plus tap took it above 15.
        assertEquals(hlk.hlkTimer, w[6]);

        d.findViewById(R.id.btn_connect).performClick();       // 断开 stays down
        // A 20 s wait runs any delayed work, so connected() being false at the end shows the link
        // was not restored.
        idleFor(20000);
        assertFalse(hlk.connected());
        d.findViewById(R.id.btn_connect).performClick();       // connected again, then closed: reopened, the dialog takes over the link
        idleFor(3000);
        d.findViewById(R.id.btn_close).performClick();
        a.binding.ivSmy.performClick();
        idleFor(1000);
        assertEquals("已连接", ((TextView) a.loadingDialog.dialog.findViewById(R.id.tv_connect_status)).getText().toString());
    }
}
