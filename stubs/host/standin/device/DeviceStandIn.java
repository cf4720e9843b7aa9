/*
 * STAND-IN: not a real device. The massage chair, the "HLK" sleep instrument and the legacy chair
 * are hardware that can't be had here; this plays them on Robolectric's Bluetooth shadows
 * (ShadowBluetoothAdapter / ShadowBluetoothLeScanner / ShadowBluetoothDevice / ShadowBluetoothGatt).
 * It advertises under a name, offers the GATT services the app uses, and answers each write with
 * the frames the app parses (shared/gaps/ble.md), computed from a small state it keeps.
 *
 *   DeviceStandIn chair = DeviceStandIn.chair("C0:00:00:00:00:01").installFor(adapter);
 *   ... the app starts a scan ...   chair.advertise();   // shows up in the app's LE scan
 *   ... the app connects (connectGatt): the link comes up on the main looper, services are
 *   discoverable, notifications flow once the 0x2902 descriptor is written ...
 *   chair.lastWrite(), chair.writes(), chair.power, chair.pushStatus(), chair.fault(3, 12), chair.dropLink()
 *
 * Chair ("BLSMY-868": the device center takes a name containing 868 for a chair; service 0000fff0,
 *   write fff1, notify 0734594a-a8e7-4b1a-a6b1-cd5243059a57 + 0x2902):
 *   takes 7B A0 03 key val 00 cs; answers an ack 7B B0 01 ack cs (0C/0D for power on/off, FF when
 *   the checksum is wrong or reject is set, else the key; none for the level/timer keys 48 2D 2A 35
 *   03 04 05, which the app treats as status-only), then status 2 (7B B2 0D ...) and status 1
 *   (7B B1 0F ...), each with cs = low byte of the sum of the bytes before it. While notifying it
 *   also pushes both status frames every statusEveryMs (1 s). A write on a closed or dropped GATT
 *   never reaches the device.
 *   00 ends a held key (shoulder button, posture motion). A program key (78..8F; a manual
 *   technique 44/3x too, with program 0) starts a body scan: F7 bit0 (detecting), and 1 s later bit1 (detected)
 *   + bit2 (shoulder adjust); 06 (confirm) clears the adjust bit. 31/32 move the shoulder position
 *   (status 2 F1). 6E (leg knead) shows in status 1 F4 bit 3 (the advanced-settings button) and
 *   F12 bit 1 (the body icon). Status 1's value is left on the notify characteristic for reads.
 * HLK sleep instrument (service 0000fff0, write fff2, notify fff1 + 0x2902):
 *   takes 55 01 05 00 power level timer A B C 00 cs (answers 55 01 00 30 cs, then FA status),
 *   55 02 01 ... (answers FA, FB, FC) and F5 01 05 00 (answers FA).
 * Legacy chair (service ae3a, write ae3b, notify ae3c + 0x2902): keeps power/time from
 *   E5 5A 05 03 cs power time 05 and answers by echoing the frame it got.
 */
package standin.device;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class DeviceStandIn {
    public enum Kind { CHAIR, HLK, LEGACY }

    public static final UUID SERVICE = uuid16("fff0");
    public static final UUID FFF1 = uuid16("fff1");
    public static final UUID FFF2 = uuid16("fff2");
    public static final UUID CHAIR_NOTIFY = UUID.fromString("0734594a-a8e7-4b1a-a6b1-cd5243059a57");
    public static final UUID CCCD = uuid16("2902");
    public static final UUID LEGACY_SERVICE = uuid16("ae3a");
    public static final UUID LEGACY_WRITE = uuid16("ae3b");
    public static final UUID LEGACY_NOTIFY = uuid16("ae3c");

    public final Kind kind;
    public final String address;
    public final String name;
    public BluetoothAdapter adapter;
    public BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothGatt> gatts = new ArrayList<>();
    private final List<byte[]> writes = new ArrayList<>();
    private final List<byte[]> sent = new ArrayList<>();
    /** While false, connectGatt gets no link (the device is out of reach). */
    public boolean reachable = true;
    /** When set, every chair command is answered with the rejected ack 7B B0 01 FF cs. */
    public boolean reject;
    /** While set, the device takes writes but answers nothing (neither ack nor status). */
    public boolean mute;
    /** Notifications flow only after the app writes 0x2902 (as on a real device). */
    public boolean notifying;
    /** The chair pushes its status frames this often while notifying (0: only in answer to a write). */
    public long statusEveryMs = 1000;

    // ---- chair state ----
    public boolean power, pause, sleepMode, safetyOn = true, heat, zeroGravity, legKnead, waistRoller, light;
    public int program;                 // status 1 F9: program sequence (key - 0x77), 0 = none
    public int level4d = 1, strength = 1, airIntensity = 1, speed = 1;
    public int timerMinutes = 20, remainingSeconds;
    public boolean armBags, buttockBags, legBags;
    public boolean detecting, detected, shoulderAdjust, standUp;
    public int shoulderPosition = 8;    // status 2 F1 (motor Y)
    public int shoulderButton;          // 74+n: last shoulder button held (F9 bits in status 2)
    public int technique;               // last manual technique code (44 / 3x)
    public int posture;                 // F8 bits: back/leg/foot motions
    public final byte[] faults = new byte[10];

    // ---- sleep instrument (HLK) state ----
    public int hlkPower, hlkLevel = 1, hlkTimer = 15, hlkElapsed, extraA, extraB, extraC;
    public int systolic = 118, diastolic = 76, heartRate = 68, touch = 1;
    // ---- legacy chair state ----
    public int legacyPower, legacyTime;

    private DeviceStandIn(Kind kind, String address, String name) {
        this.kind = kind;
        this.address = address;
        this.name = name;
    }

    /** A massage chair advertising as "BLSMY-868" (the app tells a chair by "868" in the name). */
    public static DeviceStandIn chair(String address) { return new DeviceStandIn(Kind.CHAIR, address, "BLSMY-868"); }
    /** A sleep instrument advertising as "HLK-Sleep" (the app tells it by "HLK" in the name). */
    public static DeviceStandIn sleepInstrument(String address) { return new DeviceStandIn(Kind.HLK, address, "HLK-Sleep"); }
    /** The legacy chair of MassageChairActivity (found through a QR code, not a scan). */
    public static DeviceStandIn legacyChair(String address) { return new DeviceStandIn(Kind.LEGACY, address, "BLSMY-Legacy"); }

    /** The app's default adapter, switched on. */
    public static BluetoothAdapter defaultAdapter() {
        Context c = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) c.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Installs into the app's default adapter (see installFor). */
    public DeviceStandIn install() { return installFor(defaultAdapter()); }

    /**
     * Switches the adapter on, grants the Bluetooth permissions, and makes adapter.getRemoteDevice(address)
     * return this device, whose connectGatt reaches this stand-in.
     */
    public DeviceStandIn installFor(BluetoothAdapter adapter) {
        this.adapter = adapter;
        ShadowBluetoothAdapter sa = Shadow.extract(adapter);
        sa.setEnabled(true);
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice sd = Shadow.extract(device);
        sd.setName(name);
        sd.setType(BluetoothDevice.DEVICE_TYPE_LE);
        sd.setGattConnectionInterceptor(this::onNewGatt);
        return this;
    }

    /** One advertisement: reaches every running LE scan (legacy LeScanCallback and BluetoothLeScanner). */
    public DeviceStandIn advertise() {
        ShadowBluetoothAdapter sa = Shadow.extract(adapter);
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(sa.getLeScanCallbacks())) {
            cb.onLeScan(device, -50, new byte[0]);
        }
        if (adapter.getBluetoothLeScanner() != null) {
            ShadowBluetoothLeScanner ss = Shadow.extract(adapter.getBluetoothLeScanner());
            ss.addScanResult(new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos()));
        }
        return this;
    }

    /** True while an app LE scan is running on the adapter. */
    public boolean scanRunning() {
        ShadowBluetoothAdapter sa = Shadow.extract(adapter);
        return !sa.getLeScanCallbacks().isEmpty();
    }

    /** Every frame the app wrote to this device, in order. */
    public List<byte[]> writes() { return writes; }
    /** The last frame the app wrote, or null. */
    public byte[] lastWrite() { return writes.isEmpty() ? null : writes.get(writes.size() - 1); }
    /** Every frame this device notified, in order. */
    public List<byte[]> sent() { return sent; }
    /** True while some GATT of the app holds a link to this device. */
    public boolean connected() { return liveGatt() != null; }

    /** The link drops (out of range); the device stays reachable, so the app may reconnect. */
    public void dropLink() {
        for (BluetoothGatt g : new ArrayList<>(gatts)) {
            ShadowBluetoothGatt sg = Shadow.extract(g);
            if (sg.isConnected()) sg.notifyDisconnection(address);
        }
        notifying = false;
    }

    /** Sends the current status frames (chair: status 2 then status 1; HLK: FA). */
    public void pushStatus() {
        if (kind == Kind.CHAIR) { notify(status2()); notify(status1()); }
        else if (kind == Kind.HLK) notify(hlkStatus());
    }

    /** Sends a fault frame with the given fault numbers (n = byte·8 + bit + 1); none clears. */
    public void fault(int... numbers) {
        Arrays.fill(faults, (byte) 0);
        for (int n : numbers) faults[(n - 1) / 8] |= (byte) (1 << ((n - 1) % 8));
        byte[] f = new byte[14];
        f[0] = 0x7B; f[1] = (byte) 0xB8; f[2] = 10;
        System.arraycopy(faults, 0, f, 3, 10);
        notify(withSum(f));
    }

    // ======================= frames =======================

    /** Low byte of the sum of bytes [0, end). */
    public static byte sum(byte[] b, int end) {
        int s = 0;
        for (int i = 0; i < end; i++) s += b[i] & 0xFF;
        return (byte) s;
    }

    private static byte[] withSum(byte[] b) { b[b.length - 1] = sum(b, b.length - 1); return b; }

    public static byte[] ack(int code) { return withSum(new byte[]{0x7B, (byte) 0xB0, 1, (byte) code, 0}); }

    public byte[] status1() {
        byte[] f = new byte[19];
        f[0] = 0x7B; f[1] = (byte) 0xB1; f[2] = 15;
        f[3] = (byte) ((power ? 1 : 0) | (pause ? 2 : 0) | (sleepMode ? 0x20 : 0) | (safetyOn ? 0 : 0x40));
        f[4] = (byte) ((remainingSeconds > 0 ? 1 : 0) | (heat ? 4 : 0));
        f[7] = (byte) ((legKnead ? 8 : 0) | (waistRoller ? 0x10 : 0));
        f[8] = (byte) ((level4d & 0x0F) | (strength & 0x0F) << 4);
        f[9] = (byte) ((airIntensity & 0x0F) | (speed & 0x0F) << 4);
        f[10] = (byte) ((detecting ? 1 : 0) | (detected ? 2 : 0) | (shoulderAdjust ? 4 : 0));
        f[11] = (byte) ((zeroGravity ? 1 : 0) | posture);
        f[12] = (byte) program;
        f[13] = (byte) technique;
        f[15] = (byte) ((heat ? 1 : 0) | (legKnead ? 2 : 0));
        f[17] = (byte) ((armBags ? 1 : 0) | (buttockBags ? 2 : 0) | (legBags ? 4 : 0));
        return withSum(f);
    }

    public byte[] status2() {
        byte[] f = new byte[17];
        f[0] = 0x7B; f[1] = (byte) 0xB2; f[2] = 13;
        f[3] = (byte) (light ? 0x40 : 0);
        f[4] = (byte) shoulderPosition;
        f[5] = 38; f[6] = 38;
        f[7] = (byte) (remainingSeconds / 60);
        f[8] = (byte) (remainingSeconds % 60);
        f[12] = (byte) (shoulderButton >= 1 && shoulderButton <= 6 ? 1 << (shoulderButton - 1)
                : shoulderButton == 7 ? 0x40 : 0);
        f[13] = (byte) ((shoulderButton == 8 ? 1 : 0) | (standUp ? 8 : 0));
        return withSum(f);
    }

    public byte[] hlkStatus() {
        byte[] f = new byte[17];
        f[0] = (byte) 0xFA; f[1] = 1; f[2] = 5;
        f[3] = (byte) hlkElapsed; f[4] = (byte) hlkPower; f[5] = (byte) hlkLevel; f[6] = (byte) hlkTimer;
        f[7] = (byte) Math.max(0, hlkTimer - hlkElapsed);
        f[9] = (byte) touch; f[10] = (byte) systolic; f[11] = (byte) diastolic; f[12] = (byte) heartRate;
        f[13] = (byte) extraA; f[14] = (byte) extraB; f[15] = (byte) extraC;
        return withSum(f);
    }

    /** FB: PPG1, ECG, PPG2, two bytes, PPG3, two bytes, PPG4, PPG5 (16-bit, high byte first). */
    public byte[] hlkWave() {
        byte[] f = new byte[20];
        f[0] = (byte) 0xFB; f[1] = 1; f[2] = 8;
        for (int i = 3; i < 19; i += 2) { f[i] = 0x08; f[i + 1] = (byte) (0x10 * (i - 2)); }
        return withSum(f);
    }

    /** FC: count, then that many average heart rates. */
    public byte[] hlkAverages() {
        byte[] f = new byte[20];
        f[0] = (byte) 0xFC; f[1] = 1; f[2] = 8; f[3] = 3;
        f[4] = (byte) (heartRate - 2); f[5] = (byte) heartRate; f[6] = (byte) (heartRate + 1);
        return withSum(f);
    }

    // ======================= host side =======================

    private static UUID uuid16(String s) { return UUID.fromString("0000" + s + "-0000-1000-8000-00805f9b34fb"); }

    private static BluetoothGattCharacteristic notifyChar(UUID u) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(u,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    private static BluetoothGattCharacteristic writeChar(UUID u) {
        return new BluetoothGattCharacteristic(u,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    private UUID notifyUuid() { return kind == Kind.CHAIR ? CHAIR_NOTIFY : kind == Kind.HLK ? FFF1 : LEGACY_NOTIFY; }
    private UUID writeUuid() { return kind == Kind.CHAIR ? FFF1 : kind == Kind.HLK ? FFF2 : LEGACY_WRITE; }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt sg = Shadow.extract(gatt);
        BluetoothGattService svc = new BluetoothGattService(kind == Kind.LEGACY ? LEGACY_SERVICE : SERVICE,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic n = notifyChar(notifyUuid());
        svc.addCharacteristic(writeChar(writeUuid()));
        svc.addCharacteristic(n);
        sg.addDiscoverableService(svc);
        sg.allowCharacteristicNotification(n);
        sg.setGattCallback(new Relay(sg.getGattCallback()));
        gatts.add(gatt);
        if (reachable) main.post(() -> { if (!sg.isClosed() && !sg.isConnected()) sg.notifyConnection(address); });
    }

    private BluetoothGatt liveGatt() {
        for (int i = gatts.size() - 1; i >= 0; i--) {
            ShadowBluetoothGatt sg = Shadow.extract(gatts.get(i));
            if (sg.isConnected() && !sg.isClosed()) return gatts.get(i);
        }
        return null;
    }

    /** Posts one notification on the main looper to the app's live GATT. */
    public void notify(byte[] frame) {
        main.post(() -> {
            BluetoothGatt g = liveGatt();
            if (g == null || !notifying) return;
            ShadowBluetoothGatt sg = Shadow.extract(g);
            BluetoothGattService svc = g.getService(kind == Kind.LEGACY ? LEGACY_SERVICE : SERVICE);
            if (svc == null) return;
            BluetoothGattCharacteristic c = svc.getCharacteristic(notifyUuid());
            c.setValue(frame);
            sent.add(frame);
            sg.getGattCallback().onCharacteristicChanged(g, c, frame);
        });
    }

    private void onWrite(BluetoothGatt g, BluetoothGattCharacteristic c) {
        byte[] v = c.getValue();
        ShadowBluetoothGatt sg = Shadow.extract(g);
        if (v == null || !c.getUuid().equals(writeUuid()) || sg.isClosed() || !sg.isConnected()) return;
        writes.add(v.clone());
        if (mute) return;
        if (kind == Kind.CHAIR) chairCommand(v);
        else if (kind == Kind.HLK) hlkCommand(v);
        else legacyCommand(v);
    }

    private void chairCommand(byte[] v) {
        if (v.length != 7 || v[0] != 0x7B || v[1] != (byte) 0xA0 || v[6] != sum(v, 6) || reject) {
            notify(ack(0xFF));
            return;
        }
        int key = v[3] & 0xFF, val = v[4] & 0xFF, ack = key;
        switch (key) {
            case 0x00: shoulderButton = 0; posture = 0; break;   // key released: held motions stop
            case 0x01:
                power = !power;
                ack = power ? 0x0C : 0x0D;
                if (!power) { pause = false; program = 0; remainingSeconds = 0; detecting = detected = shoulderAdjust = false; }
                break;
            case 0x02: pause = !pause; break;
            case 0x03: timerMinutes = Math.min(60, timerMinutes + 5); remainingSeconds = timerMinutes * 60; break;
            case 0x04: timerMinutes = Math.max(5, timerMinutes - 5); remainingSeconds = timerMinutes * 60; break;
            case 0x06: shoulderAdjust = false; detecting = false; break;
            case 0x08: sleepMode = !sleepMode; break;
            case 0x12: safetyOn = !safetyOn; break;
            case 0x16: posture = 0x10; break;
            case 0x17: posture = 0x20; break;
            case 0x18: posture = 0x04; break;
            case 0x19: posture = 0x08; break;
            case 0x1A: posture = 0x40; break;
            case 0x1B: posture = 0x80; break;
            case 0x1E: zeroGravity = !zeroGravity; break;
            case 0x2A: strength = val; break;
            case 0x2D: speed = val; break;
            case 0x31: shoulderPosition = Math.min(15, shoulderPosition + 1); break;
            case 0x32: shoulderPosition = Math.max(0, shoulderPosition - 1); break;
            case 0x35: level4d = val; break;
            case 0x48: airIntensity = val; break;
            case 0x4B: armBags = !armBags; break;
            case 0x4E: buttockBags = !buttockBags; break;
            case 0x4F: legBags = !legBags; break;
            case 0x67: heat = !heat; break;
            case 0x6E: legKnead = !legKnead; break;
            case 0x6F: waistRoller = !waistRoller; break;
            case 0x73: light = !light; break;
            case 0x74: shoulderButton = val; if (val >= 7) startProgram(0); break;   // 7/8: shoulder rub technique
            case 0x44: case 0x3A: case 0x3B: case 0x3C: case 0x3E:
                technique = val != 0 ? val : key;
                startProgram(0);
                break;
            default:
                if (key >= 0x78 && key <= 0x8F) startProgram(key - 0x77);
        }
        if (key != 0x48 && key != 0x2D && key != 0x2A && key != 0x35 && (key < 3 || key > 5)) notify(ack(ack));
        pushStatus();
    }

    private final Runnable stream = new Runnable() {
        @Override public void run() {
            if (!notifying || liveGatt() == null || statusEveryMs <= 0) return;
            if (!mute) pushStatus();
            main.postDelayed(this, statusEveryMs);
        }
    };

    private void startProgram(int sequence) {
        power = true;
        pause = false;
        program = sequence;
        remainingSeconds = timerMinutes * 60;
        detecting = true;
        detected = false;
        shoulderAdjust = false;
        main.postDelayed(() -> {
            if (program != sequence) return;
            detecting = false;
            detected = true;
            shoulderAdjust = true;
            pushStatus();
        }, 1000);
    }

    private void hlkCommand(byte[] v) {
        if (v.length >= 12 && (v[0] & 0xFF) == 0x55 && v[1] == 1 && v[11] == sum(v, 11)) {
            hlkPower = v[4]; hlkLevel = v[5]; hlkTimer = v[6];
            extraA = v[7]; extraB = v[8]; extraC = v[9];
            notify(withSum(new byte[]{0x55, 1, 0, 0x30, 0}));
            notify(hlkStatus());
        } else if (v.length >= 3 && (v[0] & 0xFF) == 0x55 && v[1] == 2) {
            notify(hlkStatus());
            notify(hlkWave());
            notify(hlkAverages());
        } else if (v.length >= 4 && (v[0] & 0xFF) == 0xF5) {
            notify(hlkStatus());
        } else {
            notify(withSum(new byte[]{0x55, 1, 0, 0x45, 0}));
        }
    }

    private void legacyCommand(byte[] v) {
        if (v.length == 8 && (v[0] & 0xFF) == 0xE5 && v[1] == 0x5A) {
            legacyPower = v[5] & 0xFF;
            legacyTime = v[6] & 0xFF;
        }
        notify(v.clone());
    }

    /** Sits between the app's callback and the GATT: hears writes and descriptor writes, forwards all. */
    private final class Relay extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) { this.app = app; }

        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            if (state == BluetoothGatt.STATE_DISCONNECTED) notifying = false;
            app.onConnectionStateChange(g, status, state);
        }
        @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status); }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) { app.onCharacteristicRead(g, c, value, status); }
        @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicWrite(g, c, status);
            onWrite(g, c);
        }
        @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) { app.onCharacteristicChanged(g, c); }
        @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) { app.onCharacteristicChanged(g, c, value); }
        @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid()) && d.getValue() != null && d.getValue().length > 0 && (d.getValue()[0] & 3) != 0) {
                boolean was = notifying;
                notifying = true;
                if (!was && kind == Kind.CHAIR && statusEveryMs > 0) main.postDelayed(stream, statusEveryMs);
            }
            app.onDescriptorWrite(g, d, status);
        }
        @Override public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorRead(g, d, status); }
        @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
        @Override public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) { app.onReadRemoteRssi(g, rssi, status); }
    }
}
