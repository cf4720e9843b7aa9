package com.cyrivo.blsmy01.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;
import com.cyrivo.blsmy01.utils.DeviceStorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.bluetooth.BleManager;
import app.manager.AppPreferences;
import app.network.TokenManager;
import app.util.AppUtils;
import standin.device.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceCenterTest {
    static final String CHAIR = "C0:00:00:00:00:01";
    DeviceStandIn chair;

    @Before
    public void setUp() {
        BleManager.instance = null;
        AppPreferences.instance = null;
        chair = DeviceStandIn.chair(CHAIR).install();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** The main screen on its device tab, as a logged-in user opens it. */
    static DeviceCenterFragment openDeviceTab() {
        Context context = RuntimeEnvironment.getApplication();
        TokenManager.instance = null;
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true)
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_health);
        idle();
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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(chair.connected());
        List<Device> saved = new DeviceStorageUtil(fragment.getContext()).getSavedDevices();
        assertEquals(1, saved.size());
        assertEquals(CHAIR, saved.get(0).getDeviceId());
        assertEquals("BLSMY-Chair", saved.get(0).getDeviceName());
    }
}
