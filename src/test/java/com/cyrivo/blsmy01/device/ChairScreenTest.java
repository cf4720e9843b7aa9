/*
 * Runs the massage chair screen against the chair installed by ChairCase. The helpers here are
 * reused by other device tests. idle drains the main looper, idleFor runs scheduled tasks up to a
 * time limit, openChairScreen launches the screen with its extras, and frame builds an expected
 * control frame. The test follows one session: connect, power on, status push, pause, fault
 * report, link loss and recovery, checking writes and view-model state at each step.
 */
package com.cyrivo.blsmy01.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.device.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChairScreenTest extends ChairCase {
    /**
     * Runs the tasks due on the main looper now, without moving the clock past them.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /** Lets ms of time pass, running each due task in turn (the chair streams status meanwhile). */
    static void idleFor(long ms) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // end is an absolute uptime; for example, idleFor(3000) at uptime 100 runs tasks scheduled
        // up to 3100.
        long end = android.os.SystemClock.uptimeMillis() + ms;
        // getNextScheduledTaskTime returns zero when nothing is queued, which ends the loop;
        // runOneTask advances the clock to each task's time.
        for (Duration next = looper.getNextScheduledTaskTime(); !next.isZero() && next.toMillis() <= end;
             next = looper.getNextScheduledTaskTime()) {
            looper.runOneTask();
        }
    }

    /** The chair screen as the device center opens it (name and address extras). */
    static MassageChairMVVMActivity openChairScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MassageChairMVVMActivity.class)
                .putExtra("name", "BLSMY-868").putExtra("address", CHAIR);
        MassageChairMVVMActivity a = Robolectric.buildActivity(MassageChairMVVMActivity.class, intent).setup().get();
        // One idle lets the connection begun during setup settle before the caller inspects it.
        idle();
        return a;
    }

    static byte[] frame(int key, int value) {
        byte[] f = {0x7B, (byte) 0xA0, 3, (byte) key, (byte) value, 0, 0};
        // The checksum of the first six bytes goes into the last byte.
        f[6] = DeviceStandIn.sum(f, 6);
        return f;
    }

    @Test
    public void connectsFollowsStatusAndAcksShowsFaultsAndRecoversALostLink() {
        MassageChairMVVMActivity a = openChairScreen();
        assertTrue(chair.connected());
        assertTrue(chair.notifying);
        assertTrue(a.viewModel.connected.getValue());

        a.binding.powerIcon.performClick();               // power on: 7B A0 03 01 00 00 cs, ack 0C
        idle();
        assertArrayEquals(frame(0x01, 0), chair.lastWrite());
        assertEquals(1, a.viewModel.stateLive.getValue().getPower());

        chair.program = 3; chair.remainingSeconds = 15 * 60 + 7; chair.standUp = true;
        // pushStatus sends status with the values just set on the chair.
        chair.pushStatus();
        idle();
        assertTrue(a.viewModel.massageStatus.getValue().powerOn);
        assertEquals(3, a.viewModel.massageStatus.getValue().programSequence);
        // elapsedTime holds the chair's reported remaining time in seconds: 15*60+7 = 907.
        assertEquals(15 * 60 + 7, a.elapsedTime);
        // With standUp set, the status makes the screen show its posture dialog.
        assertTrue(a.postureDialog != null && a.postureDialog.isShowing());

        a.binding.pauseIcon.performClick();               // pause: ack 02 flips the pause icon
        idle();
        assertArrayEquals(frame(0x02, 0), chair.lastWrite());
        assertTrue(a.viewModel.stateLive.getValue().isPaused());

        chair.fault(3, 12);
        idle();
        assertTrue(a.warningDialog.isShowing());
        // Fault codes 3 and 12 appear as the joined text 3、12.
        assertEquals("3、12", a.lastErrorMessage);

        chair.dropLink();
        // Three seconds of scheduled tasks cover the recovery; the chair must be connected and
        // notifying again.
        idleFor(3000);
        assertTrue(chair.connected());
        assertTrue(chair.notifying);
        a.viewModel.sendPause();
        idle();
        assertArrayEquals(frame(0x02, 0), chair.lastWrite());
        // writes() now lists three frames: power on, pause and this last pause.
        assertEquals(3, chair.writes().size());
    }
}
