/*
 * Drives MassageChairActivity against a legacy-chair DeviceStandIn installed for one address. A
 * scanned QR result sets the target MAC, and a malformed result is rejected with a toast while the
 * address stays unchanged. The test then clicks connect and power, and checks the frame written to
 * the device and the toast that echoes its reply.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class LegacyChairTest {

    @Test
    public void qrGivesTheAddressConnectAndPowerSendTheFrameAndTheReplyIsShown() {
        DeviceStandIn legacy = DeviceStandIn.legacyChair("C0:00:00:00:00:05").install();
        MassageChairActivity a = Robolectric.buildActivity(MassageChairActivity.class).setup().get();
        // Request code 1002 with RESULT_OK delivers a scan result. The lowercase, dash-separated
        // id after "id=" must come out as the uppercase, colon-separated MAC asserted next.
        a.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "id=c0-00-00-00-00-05;x"));
        assertEquals("C0:00:00:00:00:05", a.targetMac);
        // This id holds no MAC pattern. The assert after the toast shows it does not overwrite the
        // address taken from the first scan.
        a.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "id=chair;x"));
        assertEquals("无法识别的MAC地址格式", ShadowToast.getTextOfLatestToast());
        assertEquals("C0:00:00:00:00:05", a.targetMac);
        a.findViewById(R.id.btn_connect).performClick();
        idle();
        assertTrue(legacy.connected());
        assertTrue(a.connected);

        a.findViewById(R.id.btn_power).performClick();
        idle();
        byte[] w = legacy.lastWrite();
        // The first byte is masked with & 0xFF because 0xE5 is above the signed byte range. Byte 6
        // must carry the activity's defaultTime.
        assertEquals(0xE5, w[0] & 0xFF);
        assertEquals(0x5A, w[1]);
        assertEquals(a.defaultTime, w[6]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("收到设备响应: E5 5A 05 03"));
    }
}
