/*
 * Covers the chair screen's top bar and the air bag page. A second power tap must open pauseDialog
 * and send the off key only after confirm. The timer dialog must show the remaining time the chair
 * pushed. The settings icon must open SettingsFragment, and the arm and leg bag keys must set the
 * chair's flags.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.frame;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.openChairScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.massage.ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class TopBarAndPagesTest extends ChairCase {
    @Test
    public void topBarPowerOffDialogTimerDialogAndSettings() {
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.powerIcon.performClick();
        idle();
        assertTrue(chair.power);
        a.binding.powerIcon.performClick();              // on: asks first
        assertTrue(a.pauseDialog.isShowing());
        a.pauseDialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Confirming sends key 0x01 with value 0. The view model's power must then read 0 and the
        // chair must be off.
        assertArrayEquals(frame(0x01, 0), chair.lastWrite());
        assertFalse(chair.power);
        assertEquals(0, a.viewModel.stateLive.getValue().getPower());

        // 600 remaining seconds are pushed as status, so the timer dialog must show them as 10:00.
        chair.remainingSeconds = 10 * 60;
        chair.pushStatus();
        idle();
        a.binding.timerIcon.performClick();
        idle();
        assertTrue(a.timerDialog.isShowing());
        assertEquals("10:00", a.timerDialog.minutesText.getText().toString());
        a.timerDialog.dismiss();
        idle();

        a.binding.settingsIcon.performClick();
        idle();
        assertTrue(a.findVisibleFragment() instanceof SettingsFragment);
    }

    @Test
    public void airBagPageSendsItsKeysAndShowsTheStatus() {
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.powerIcon.performClick();
        idle();
        a.findViewById(R.id.air_bag).performClick();
        idle();
        a.findViewById(R.id.arms).performClick();
        idle();
        // Only key byte 3 is compared here. The chair flags show that each key took effect.
        assertEquals(0x4B, chair.lastWrite()[3]);
        assertTrue(chair.armBags);
        a.findViewById(R.id.legs).performClick();
        idle();
        assertEquals(0x4F, chair.lastWrite()[3]);
        assertTrue(chair.legBags);
    }
}
