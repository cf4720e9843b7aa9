/*
 * Opens MassageControlActivity with a saved chair's address in the "address" extra and checks that
 * it connects to the installed DeviceStandIn chair. It checks that the 4D and heat buttons write
 * their keys in byte 3 and change the chair's state. After waits, the hosted
 * MassageControlFragment and the level labels must follow values changed directly on the chair.
 * Finally, tapping pause must update the view model's state.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.BleManager;
import app.manager.AppPreferences;
import standin.device.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class MassageControlScreenTest {

    @Before
    public void setUp() {
        // BleManager and AppPreferences keep static instances. Clearing both before each test
        // means getInstance builds new ones, so no connection or preference from an earlier test
        // carries over.
        BleManager.instance = null;
        AppPreferences.instance = null;
    }

    @Test
    public void withTheSavedDeviceItConnectsAndItsControlsSendTheirFrames() {
        DeviceStandIn chair = DeviceStandIn.chair(ChairScreenTest.CHAIR).install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MassageControlActivity.class)
                .putExtra("address", ChairScreenTest.CHAIR);     // as OpenMassageControlListener passes the saved device
        MassageControlActivity a = Robolectric.buildActivity(MassageControlActivity.class, intent).setup().get();
        // The 2000 ms wait gives the activity time to connect from the intent's address alone
        // before connected() is checked.
        idleFor(2000);
        assertTrue(chair.connected());
        a.findViewById(R.id.btn_4d).performClick();
        idle();
        assertEquals(0x35, chair.lastWrite()[3]);
        // One tap of the 4D button takes the chair's level from its start to 2. Strength and air
        // intensity are set on the chair directly further down rather than through buttons.
        assertEquals(2, chair.level4d);
        a.findViewById(R.id.btn_heat).performClick();
        idle();
        assertEquals(0x67, chair.lastWrite()[3]);
        assertTrue(chair.heat);
        chair.level4d = 5;                                  // the page follows the chair's status
        idleFor(1500);
        // The page is fetched from fragment_container and cast, so a different fragment there
        // fails the test with a ClassCastException before level4d is read.
        app.massage.ui.MassageControlFragment page = (app.massage.ui.MassageControlFragment)
                a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(5, page.level4d);
        chair.strength = 3;                                 // each level shows beside its own icon
        chair.airIntensity = 2;
        idleFor(1500);
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_strength_level)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_intensity_level)).getText().toString());

        a.findViewById(R.id.pause_icon).performClick();     // the ack of key 02 flips the pause state
        idle();
        // The paused flag is read from the view model's stateLive, not from the chair.
        assertTrue(a.viewModel.stateLive.getValue().isPaused());
    }
}
