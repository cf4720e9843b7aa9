/*
 * Drives SleepInstrumentSheet end to end on Robolectric's paused main looper against a
 * DeviceStandIn sleep instrument. The test saves the device address, shows the sheet in a plain
 * activity, then clicks the power, level and timer controls and checks the exact control frames
 * the device receives. Time moves only through idleFor, so each check comes after enough virtual
 * time for the sheet's batched sends and its status query.
 */
package app.massage.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivo.blsmy01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.bluetooth.BleManager;
import standin.device.DeviceStandIn;

/**
 * The sleep-instrument sheet. Nothing in the app shows it (the chair screens only save its
 * address), so a plain activity hosts it here.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepInstrumentSheetTest {
    static final String HLK = "C0:00:00:00:00:02";

    /**
     * Runs the paused main looper forward by ms of virtual time, firing any posted work that falls
     * due in that span.
     */
    static void idleFor(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Builds the twelve-byte control frame the sheet is expected to write: fixed leading bytes,
     * then power, level and timer at indexes 4 to 6, then zeros, and finally a checksum in the
     * last byte computed by DeviceStandIn.sum over the first eleven. For example, control(1, 1,
     * 15) is the power-on frame.
     */
    static byte[] control(int power, int level, int timer) {
        byte[] f = {0x55, 1, 5, 0, (byte) power, (byte) level, (byte) timer, 0, 0, 0, 0, 0};
        f[11] = DeviceStandIn.sum(f, 11);
        return f;
    }

    @Test
    public void powerLevelAndTimerReachTheInstrument() {
        // Clears the BleManager singleton so that a connection left by an earlier test does not
        // carry over.
        BleManager.instance = null;
        DeviceStandIn hlk = DeviceStandIn.sleepInstrument(HLK).install();
        // The address is saved before the sheet is shown, so the sheet finds it when it connects.
        SleepInstrumentSheet.saveDeviceAddress(RuntimeEnvironment.getApplication(), HLK);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SleepInstrumentSheet sheet = new SleepInstrumentSheet();
        sheet.show(host.getSupportFragmentManager(), "sleep");
        idleFor(100);
        View view = sheet.requireView();
        assertTrue(hlk.connected());
        assertEquals("已连接", ((TextView) view.findViewById(R.id.tv_connect_status)).getText().toString());
        assertTrue(hlk.notifying);                       // subscribed once the services were found

        view.findViewById(R.id.btn_power_on).performClick();
        idleFor(200);
        // Power on sends power 1 with level 1 and timer 15.
        assertArrayEquals(control(1, 1, 15), hlk.lastWrite());
        // Presses within 200 ms go out as one frame.
        view.findViewById(R.id.tv_level_plus).performClick();
        view.findViewById(R.id.tv_timer_plus).performClick();
        idleFor(200);
        // Level up and timer up within the same window go out as a single frame: level moves from
        // 1 to 2 and timer from 15 to 20, so each timer step is 5.
        assertArrayEquals(control(1, 2, 20), hlk.lastWrite());
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_current_level)).getText().toString());
        assertEquals("20分钟", ((TextView) view.findViewById(R.id.tv_current_timer)).getText().toString());
        idleFor(500);                                    // then the status query
        // The status query differs from control frames in its second byte, which is 2 instead of
        // 1.
        assertEquals(0x55, hlk.lastWrite()[0]);
        assertEquals(2, hlk.lastWrite()[1]);

        view.findViewById(R.id.tv_level_minus).performClick();
        view.findViewById(R.id.tv_timer_minus).performClick();
        view.findViewById(R.id.btn_power_off).performClick();
        idleFor(200);
        // Level down (2 to 1), timer down (20 to 15) and power off all land within one window, so
        // the single frame sent carries power 0, level 1 and timer 15.
        assertArrayEquals(control(0, 1, 15), hlk.lastWrite());

        view.findViewById(R.id.iv_close).performClick();
        idleFor(100);
        // Closing the sheet drops the connection.
        assertFalse(hlk.connected());
    }
}
