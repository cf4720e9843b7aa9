/*
 * Walks program selection on the chair screen. After power on, a tile is picked from a category
 * page, and the test checks the frame sent and the chair's stored program. For the neck program it
 * follows the shoulder detection page to the wheel page, holds the up button, confirms, and
 * expects the control page. The waist, auto and manual picks each check only their key. Helpers
 * click by id and dispatch raw touch events, because press-and-hold needs separate down and up
 * events.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.frame;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idleFor;
import static com.cyrivo.blsmy01.device.ChairScreenTest.openChairScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.massage.ui.MassageControlFragment;
import app.massage.ui.MassageWheelFragment;
import app.massage.ui.ShoulderDetectionFragment;

@RunWith(RobolectricTestRunner.class)
public class ProgramFlowTest extends ChairCase {
    static void click(MassageChairMVVMActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Sends one MotionEvent with the given action at (1, 1) directly to the view, bypassing click
     * handling. A hold is built as ACTION_DOWN, a wait, then ACTION_UP; RunningControlsTest
     * imports this helper too.
     */
    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    @Test
    public void neckProgramScansShoulderPositionIsMovedAndConfirmedThenTheControlPageRuns() {
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.powerIcon.performClick();              // the tiles need a chair that is on
        idle();
        click(a, R.id.neck_massage);
        click(a, R.id.neck_comfort);
        assertArrayEquals(frame(0x88, 0), chair.lastWrite());
        assertTrue(a.findVisibleFragment() instanceof ShoulderDetectionFragment);
        // The chair stores the program as key minus 0x77, so key 0x88 is expected to give 0x11.
        assertEquals(0x88 - 0x77, chair.program);

        idleFor(2000);                                   // the chair reports detected + shoulder adjust
        assertTrue(a.findVisibleFragment() instanceof MassageWheelFragment);

        View up = a.findViewById(R.id.up_button);
        touch(up, MotionEvent.ACTION_DOWN);
        // Holding for 350 ms lets the up key be sent before release.
        idleFor(350);
        touch(up, MotionEvent.ACTION_UP);
        idle();
        // The second-to-last write must be up key 0x31, and the last must be the 0x00 frame sent
        // on release. The chair's shoulder position must have moved above 8.
        assertEquals(0x31, chair.writes().get(chair.writes().size() - 2)[3]);
        assertArrayEquals(frame(0x00, 0), chair.lastWrite());
        assertTrue(chair.shoulderPosition > 8);

        click(a, R.id.confirm_button);
        // This only checks that some write, at any point, carried key 0x06, and that the chair has
        // left shoulder adjust.
        assertTrue(chair.writes().stream().anyMatch(w -> w[3] == 0x06));
        assertTrue(!chair.shoulderAdjust);
        idleFor(1000);
        Fragment shown = a.findVisibleFragment();
        // The fragment's string form is the failure message, so a wrong page is named in the test
        // output.
        assertTrue(String.valueOf(shown), shown instanceof MassageControlFragment);
    }

    @Test
    public void waistAutoAndManualPicksSendTheirKeys() {
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.powerIcon.performClick();
        idle();
        click(a, R.id.waist_massage);
        click(a, R.id.full_body_relax);
        assertArrayEquals(frame(0x8F, 0), chair.lastWrite());

        a.showHomeFragment();
        idle();
        click(a, R.id.auto_mode);
        click(a, R.id.men_fitness);
        // The three-argument assertEquals compares as doubles with a tolerance of 7 around 0x78,
        // on the key's unsigned value.
        assertEquals(0x78, chair.lastWrite()[3] & 0xFF, 0x07);   // one of the pager's 78..7F programs

        a.showHomeFragment();
        idle();
        click(a, R.id.manual_mode);
        click(a, R.id.neck_shoulder);
        click(a, getId(a, "technique_2"));           // 4D tuina (neck): 44 A1
        assertArrayEquals(frame(0x44, 0xA1), chair.lastWrite());
        assertEquals(0xA1, chair.technique);
    }

    /**
     * Resolves a view id by its resource name at run time through getIdentifier; it returns 0 if
     * no id has that name.
     */
    static int getId(MassageChairMVVMActivity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
