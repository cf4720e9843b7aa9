/*
 * Each test extends ChairCase and asserts against its inherited chair field. It opens the chair
 * screen, switches it on through the power icon, and taps controls on one page. It then checks the
 * exact frame the chair received, built by frame(key, value), the chair's resulting flag, and the
 * page's or view model's state. The settings test also reads SharedPreferences to confirm that
 * local settings are stored alongside the keys sent.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.frame;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idleFor;
import static com.cyrivo.blsmy01.device.ChairScreenTest.openChairScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.massage.ui.AdvancedSettingsFragment;
import app.massage.ui.PositionAdjustFragment;
import app.massage.ui.SettingsFragment;

/** Position adjust, advanced settings and settings pages, and the top bar's pause, on the chair stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherPagesTest extends ChairCase {
    /**
     * Returns the chair screen after a single power-icon click, followed by idle, so every page
     * test starts with the chair on.
     */
    MassageChairMVVMActivity poweredChairScreen() {
        MassageChairMVVMActivity a = openChairScreen();
        a.binding.powerIcon.performClick();
        idle();
        return a;
    }

    /**
     * Clicks a view by id and idles, so the write and any UI update it causes have run before the
     * caller asserts.
     */
    void tap(MassageChairMVVMActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void positionAdjustSendsTheMotorKeyAndShowsTheMotion() {
        MassageChairMVVMActivity a = poweredChairScreen();
        tap(a, R.id.position_adjust);
        // The page opened by the tile is cast to the type the tile should show, so a wrong page
        // fails here rather than at a later field read.
        PositionAdjustFragment page = (PositionAdjustFragment) a.findVisibleFragment();

        tap(a, R.id.iv_legup);
        assertArrayEquals(frame(0x16, 0), chair.lastWrite());
        // Leg up is recorded on the page as legDirection 0, and in the chair status exposed
        // through massageStatus as legUpActive.
        assertEquals(0, page.legDirection);
        assertTrue(a.viewModel.massageStatus.getValue().legUpActive);

        // Comparing the write count before and after the second motor tap proves that no frame at
        // all is added while the 1 s window from the leg-up tap is open.
        int before = chair.writes().size();
        tap(a, R.id.iv_backup);                        // within the 1 s window: refused
        assertEquals(before, chair.writes().size());
        // 1100 ms passes the 1 s window with a 100 ms margin, so the same back-up key is accepted
        // on the next tap.
        idleFor(1100);
        tap(a, R.id.iv_backup);
        assertArrayEquals(frame(0x18, 0), chair.lastWrite());
        assertTrue(a.viewModel.massageStatus.getValue().backUpActive);
    }

    @Test
    public void advancedSettingsSendsItsKeysAndShowsTheStatus() {
        MassageChairMVVMActivity a = poweredChairScreen();
        tap(a, R.id.advanced_settings);
        AdvancedSettingsFragment page = (AdvancedSettingsFragment) a.findVisibleFragment();

        // Each advanced key is sent with value 0. The page's on flag, and for heating and leg
        // knead also its icon visibility, are checked after the write.
        tap(a, R.id.back_heating);
        assertArrayEquals(frame(0x67, 0), chair.lastWrite());
        assertTrue(page.backHeatingOn);
        assertEquals(View.VISIBLE, page.backHeatingIcon.getVisibility());
        tap(a, R.id.waist_roller);
        assertArrayEquals(frame(0x6F, 0), chair.lastWrite());
        assertTrue(page.waistRollerOn);
        tap(a, R.id.leg_knead);
        assertArrayEquals(frame(0x6E, 0), chair.lastWrite());
        assertTrue(chair.legKnead);
        assertTrue(page.legKneadOn);
        assertEquals(View.VISIBLE, page.legKneadIcon.getVisibility());
        tap(a, R.id.back_heating);                     // a second tap turns heat off again
        assertFalse(chair.heat);
        assertFalse(page.backHeatingOn);
    }

    @Test
    public void settingsSendsSleepAndSafetyKeysAndStoresLocalSettings() {
        MassageChairMVVMActivity a = poweredChairScreen();
        a.binding.settingsIcon.performClick();
        idle();
        SettingsFragment page = (SettingsFragment) a.findVisibleFragment();
        // Local settings live in the "SettingsPrefs" file. The sleep and safety states are
        // expected both there and on the chair.
        SharedPreferences prefs = a.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE);

        tap(a, R.id.sleep_mode);
        assertArrayEquals(frame(0x08, 0), chair.lastWrite());
        assertTrue(chair.sleepMode);
        assertTrue(page.sleepModeSwitch.isChecked());
        assertTrue(prefs.getBoolean("settings_sleep_mode", false));

        // Safety starts on, so this tap turns safetyOn off. Reading with a default of true proves
        // that a false value was actually stored, not just left missing.
        tap(a, R.id.safety_sensor);
        assertArrayEquals(frame(0x12, 0), chair.lastWrite());
        assertFalse(chair.safetyOn);
        assertFalse(page.safetySensorSwitch.isChecked());
        assertFalse(prefs.getBoolean("settings_safety_sensor", true));

        android.widget.SeekBar bar = page.sleepTimeSeekBar;   // dragged to its end: the last of the four sleep times
        bar.setProgress(bar.getMax());
        // setProgress does not call onStopTrackingTouch. The listener is therefore fetched from
        // the Robolectric shadow and called by hand to apply the chosen time.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // The expected toast is formatted from the same string resource with 15, the value of the
        // last of the four sleep times.
        assertEquals(String.format(a.getString(R.string.screen_sleep_time_set), 15), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(a, R.id.english_btn);                      // the restart is posted 500 ms later; not run here
        // The language is stored in the separate "AppSettings" file as "en" before the delayed
        // restart would run.
        assertEquals("en", a.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getString("language", null));
    }

    @Test
    public void pauseInTheTopBarSendsItsKeyAndTheAckFlipsTheState() {
        MassageChairMVVMActivity a = poweredChairScreen();
        a.binding.pauseIcon.performClick();
        idle();
        assertArrayEquals(frame(0x02, 0), chair.lastWrite());
        assertTrue(chair.pause);
        assertTrue(a.viewModel.stateLive.getValue().isPaused());
        // getCreatedFromResId names the drawable the pause icon now shows: ic_play while paused,
        // and ic_pause after the second tap resumes.
        assertEquals(R.drawable.ic_play, shadowOf(a.binding.pauseIcon.getDrawable()).getCreatedFromResId());
        a.binding.pauseIcon.performClick();
        idle();
        assertFalse(chair.pause);
        assertFalse(a.viewModel.stateLive.getValue().isPaused());
        assertEquals(R.drawable.ic_pause, shadowOf(a.binding.pauseIcon.getDrawable()).getCreatedFromResId());
    }
}
