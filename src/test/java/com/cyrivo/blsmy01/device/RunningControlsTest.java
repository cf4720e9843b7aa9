/*
 * Checks the controls of a running massage page on the chair screen. After power on and
 * openMassageControl, each tap returns the chair's last write so its key byte can be asserted, and
 * the chair's levels must reach 2. The page must then follow a level changed on the chair, and a
 * held shoulder button must repeat its key. Heat, zero gravity, the timer and pause must each set
 * the chair's state.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.frame;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idleFor;
import static com.cyrivo.blsmy01.device.ChairScreenTest.openChairScreen;
import static com.cyrivo.blsmy01.device.ProgramFlowTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.massage.ui.MassageControlFragment;

@RunWith(RobolectricTestRunner.class)
public class RunningControlsTest extends ChairCase {
    /**
     * Clicks, idles and returns the chair's latest frame, so a single call both acts and yields
     * the write to check. If the click sends nothing, the previous frame is returned.
     */
    byte[] tap(MassageChairMVVMActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return chair.lastWrite();
    }

    @Test
    public void eachRunningControlSendsItsFrameAndThePageFollowsTheChair() {
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.powerIcon.performClick();
        idle();
        // Opens the control page directly through the activity, with a name and the number 1,
        // without going through a program tile.
        a.openMassageControl("肩颈安抚", 1);
        idle();
        MassageControlFragment page = (MassageControlFragment) a.findVisibleFragment();

        assertEquals(0x35, tap(a, R.id.btn_4d)[3]);
        assertEquals(0x2A, tap(a, R.id.btn_intensity)[3]);
        assertEquals(0x48, tap(a, R.id.btn_strength)[3]);
        assertEquals(0x2D, tap(a, R.id.btn_speed)[3]);
        // One tap of each button takes all four chair levels to 2. The 4D label and the page's
        // speedLevel must show the same value.
        assertEquals(2, chair.level4d);
        assertEquals(2, chair.strength);
        assertEquals(2, chair.airIntensity);
        assertEquals(2, chair.speed);
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_4d_level)).getText().toString());
        assertEquals(2, page.speedLevel);

        chair.level4d = 5;                            // changed on the chair: the page follows
        idleFor(1000);
        assertEquals(5, page.level4d);

        View leftUp = a.findViewById(R.id.iv_left_shoulder_up);
        // Counting from the write count taken before the touch limits the check to frames sent
        // during this hold.
        int before = chair.writes().size();
        touch(leftUp, MotionEvent.ACTION_DOWN);
        idleFor(350);
        touch(leftUp, MotionEvent.ACTION_UP);
        idle();
        long holds = chair.writes().subList(before, chair.writes().size()).stream()
                .filter(w -> w[3] == 0x74 && w[4] == 0x01).count();
        // At least three 74 01 frames within about 350 ms show the key repeats while held. Release
        // must end with the 00 frame.
        assertTrue("74 01 repeated while held: " + holds, holds >= 3);
        assertArrayEquals(frame(0x00, 0), chair.lastWrite());

        assertArrayEquals(frame(0x67, 0), tap(a, R.id.btn_heat));
        assertTrue(chair.heat);
        assertArrayEquals(frame(0x1E, 0), tap(a, R.id.btn_zero_gravity));
        assertTrue(chair.zeroGravity);
        // The page's heat and zero-gravity flags are checked only after a 1 s wait, following the
        // two taps.
        idleFor(1000);
        assertTrue(page.isHeatOn);
        assertTrue(page.isZeroGravityOn);

        tap(a, R.id.btn_time_setting);
        // The timer keys move the chair's time in 5-minute steps: add takes it to 25, and minus
        // brings it back to 20.
        assertArrayEquals(frame(0x03, 0), tap(a, R.id.iv_timer_add));
        assertEquals(25, chair.timerMinutes);
        assertArrayEquals(frame(0x04, 0), tap(a, R.id.iv_timer_minus));
        assertEquals(20, chair.timerMinutes);
        tap(a, R.id.iv_timer_confirm);

        assertArrayEquals(frame(0x02, 0), tap(a, R.id.pause_button));
        assertTrue(chair.pause);
        // The paused state is read from the view model after a 1 s wait, once the chair has taken
        // key 0x02.
        idleFor(1000);
        assertTrue(a.viewModel.stateLive.getValue().isPaused());
    }
}
