/*
 * Pins the chair's byte protocol in AppUtils and the resend rule in MassageChairMVVMActivity.
 * Frames built by DeviceStandIn parse into MassageState, DeviceStatus, AckFrame or FaultFrame, and
 * a frame whose checksum does not match parses to null. The resend test installs its own chair
 * after clearing the BleManager and AppPreferences singletons. It then opens the chair screen and
 * counts writes per key, first with acknowledgements withheld and then with them allowed.
 */
package com.cyrivo.blsmy01.device;

import static com.cyrivo.blsmy01.device.ChairScreenTest.frame;
import static com.cyrivo.blsmy01.device.ChairScreenTest.idle;
import static com.cyrivo.blsmy01.device.ChairScreenTest.openChairScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrivo.blsmy01.mvp.ui.MassageChairMVVMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.bluetooth.AckFrame;
import app.bluetooth.BleManager;
import app.bluetooth.DeviceStatus;
import app.bluetooth.FaultFrame;
import app.bluetooth.MassageState;
import app.manager.AppPreferences;
import app.util.AppUtils;
import standin.device.DeviceStandIn;

/** The frame and state rules the chair jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChairFrameRulesTest {

    @Test
    public void controlFrameCarriesKeyValueAndTheLowByteOfTheSum() {
        // The frame is header, type, length 3, key, value, 0, then the low byte of the sum of
        // those six: 0x7B+0xA0+3+2+1 = 0x121, kept as 0x21.
        assertArrayEquals(new byte[]{0x7B, (byte) 0xA0, 3, 2, 1, 0, 0x21}, AppUtils.buildControlFrame((byte) 2, (byte) 1));
    }

    @Test
    public void eachFrameTypeParsesAndABadChecksumIsDropped() {
        DeviceStandIn c = DeviceStandIn.chair("C0:00:00:00:00:09");
        c.power = true; c.level4d = 4; c.strength = 3; c.detected = true; c.shoulderAdjust = true; c.program = 9;
        MassageState s = (MassageState) AppUtils.parseFrame(c.status1());
        assertTrue(s.powerOn);
        assertEquals(4, s.level4d);
        assertEquals(3, s.strengthLevel);
        assertTrue(s.humanDetected && s.shoulderAdjust && !s.humanDetecting);
        assertEquals(9, s.programSequence);

        // 725 seconds split into 12 minutes and 5 seconds.
        c.remainingSeconds = 12 * 60 + 5; c.shoulderPosition = 11;
        DeviceStatus d = (DeviceStatus) AppUtils.parseFrame(c.status2());
        assertEquals(12, d.remainingMinutes);
        assertEquals(5, d.remainingSeconds);
        assertEquals(11, d.motorYCoordinate);

        AckFrame ok = (AckFrame) AppUtils.parseFrame(DeviceStandIn.ack(0x0C));
        assertTrue(ok.success);
        assertEquals(0x0C, ok.keyValue);
        // An ack carrying 0xFF parses as a rejection.
        AckFrame rejected = (AckFrame) AppUtils.parseFrame(DeviceStandIn.ack(0xFF));
        assertFalse(rejected.success);

        byte[] bad = c.status1();
        // Changing byte 18 makes the checksum no longer match, so parsing returns null.
        bad[18]++;
        assertNull(AppUtils.parseFrame(bad));
        byte[] badAck = DeviceStandIn.ack(0x02);
        badAck[4]++;
        assertNull(AppUtils.parseFrame(badAck));
    }

    @Test
    public void faultBitJOfByteIMeansFaultIx8PlusJPlusOne() {
        // The frame has header, type 0xB8 and length 10, then ten fault bytes at indexes 3 to 12
        // and the checksum at 13.
        byte[] f = new byte[14];
        f[0] = 0x7B; f[1] = (byte) 0xB8; f[2] = 10;
        f[3] = 0x04;            // byte 0 bit 2: fault 3
        f[4] = (byte) 0x88;     // byte 1 bits 3 and 7: faults 12 and 16
        f[12] = 0x01;           // byte 9 bit 0: fault 73
        // The checksum covers the first 13 bytes.
        f[13] = DeviceStandIn.sum(f, 13);
        FaultFrame fault = (FaultFrame) AppUtils.parseFrame(f);
        assertTrue(fault.hasFault);
        // Byte i bit j gives code i*8+j+1; for example, byte 1 bit 7 gives 16. The codes come out
        // in byte-then-bit order.
        assertEquals(Arrays.asList(3, 12, 16, 73), fault.faultCodes);
        // formatFaultCodes joins the codes with the ideographic comma.
        assertEquals("3、12、16、73", fault.formatFaultCodes());
    }

    @Test
    public void aKeyIsNotResentWithin5sUntilAnsweredWhileLevelAndTimerKeysAreExempt() {
        // The setup is done here because this class does not extend ChairCase.
        BleManager.instance = null;
        AppPreferences.instance = null;
        DeviceStandIn chair = DeviceStandIn.chair(ChairScreenTest.CHAIR).install();
        MassageChairMVVMActivity a = openChairScreen();
        chair.mute = true;                                  // no ack comes back
        // Two sends of 0x67 with no ack produce one write; the second is held back.
        a.sendCommand((byte) 0x67, (byte) 0);
        a.sendCommand((byte) 0x67, (byte) 0);
        idle();
        assertEquals(1, chair.writes().stream().filter(w -> w[3] == 0x67).count());
        // Each of these keys is written twice with no ack coming back, so they are not held back.
        for (int key : new int[]{0x48, 0x2D, 0x2A, 0x35, 0x03, 0x04}) {
            a.sendCommand((byte) key, (byte) 1);
            a.sendCommand((byte) key, (byte) 1);
            idle();
            // w[3] is the key byte of a control frame.
            assertEquals(2, chair.writes().stream().filter(w -> w[3] == (byte) key).count());
        }
        a.commandTimestamps.put((byte) 0x67, System.currentTimeMillis() - 5000);   // sent 5 s ago
        // A send exactly 5000 ms after the last one is past the hold and is written.
        a.sendCommand((byte) 0x67, (byte) 0);
        idle();
        assertEquals(2, chair.writes().stream().filter(w -> w[3] == 0x67).count());

        chair.mute = false;                                 // an ack clears the key at once
        a.sendCommand((byte) 0x73, (byte) 0);
        idle();
        // The ack to the first 0x73 arrived during idle and cleared its hold, so the immediate
        // second send is written too.
        a.sendCommand((byte) 0x73, (byte) 0);
        idle();
        assertArrayEquals(frame(0x73, 0), chair.lastWrite());
        assertEquals(2, chair.writes().stream().filter(w -> w[3] == 0x73).count());
    }
}
