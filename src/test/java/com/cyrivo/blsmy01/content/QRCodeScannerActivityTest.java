/*
 * Drives a QR scan from start to finish. The chair screen's scan button starts the scanner for a
 * result. The scanner's camera preview is then fed one blank frame and one frame carrying a QR
 * code. The decoded text travels back as the result, and the chair screen turns it into its target
 * MAC. frame builds the NV21 buffer by drawing a ZXing-encoded code into the luminance plane. The
 * permission is granted before any activity is built, and the surface callbacks are run before the
 * camera is inspected.
 */
package com.cyrivo.blsmy01.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;
import com.cyrivo.blsmy01.mvp.ui.QRCodeScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** Scanning from the massage chair screen: the host's camera delivers frames, ZXing decodes them. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScannerActivityTest {

    @Test
    public void aFrameWithAQrCodeReturnsItsTextToTheCaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MassageChairActivity chair = Robolectric.buildActivity(MassageChairActivity.class).setup().get();
        chair.findViewById(R.id.btn_scan_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(chair).getNextStartedActivityForResult();
        assertEquals(1002, scan.requestCode);

        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class, scan.intent).setup().get();
        SurfaceHolder holder = scanner.surfaceView.getHolder();
        // Robolectric creates no real surface, so the test calls each registered surfaceCreated
        // itself; the camera is previewing afterwards, as the next lines check.
        for (SurfaceHolder.Callback callback : shadowOf(scanner.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ShadowCamera camera = shadowOf(scanner.camera);
        assertTrue(camera.isPreviewing());
        Camera.Size size = scanner.camera.getParameters().getPreviewSize();

        // An NV21 frame is width*height luminance bytes plus half as many chroma bytes. An
        // all-zero frame holds no code, so the scanner must stay open.
        camera.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertFalse(scanner.isFinishing());

        camera.invokePreviewCallback(frame("按摩椅 mac=a4:c1:38:0f:22:9e", size.width, size.height));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("按摩椅 mac=a4:c1:38:0f:22:9e", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));

        // This hands the scanner's result intent back to the chair screen, which shows the MAC
        // from the text in upper case.
        shadowOf(chair).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("A4:C1:38:0F:22:9E", chair.targetMacView.getText().toString());
    }

    /** An NV21 preview frame whose luminance plane shows the text as a QR code. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // Re-reading the UTF-8 bytes as ISO-8859-1 turns each byte into one char. QRCodeWriter
        // encodes ISO-8859-1 by default, so the code carries the exact UTF-8 bytes.
        String utf8 = new String(text.getBytes("UTF-8"), "ISO-8859-1");
        // The code is requested as a square of height pixels on each side, so it fits the frame's
        // height and is centred across its width below.
        BitMatrix code = new QRCodeWriter().encode(utf8, BarcodeFormat.QR_CODE, height, height);
        byte[] frame = new byte[width * height * 3 / 2];
        // Only the luminance plane is filled with 255 (white); the chroma bytes stay 0.
        java.util.Arrays.fill(frame, 0, width * height, (byte) 255);
        int left = (width - code.getWidth()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Dark modules become luminance 0, shifted right by left columns. For example,
                    // a 640x480 preview with a 480-wide code gives left = (640 - 480) / 2 = 80.
                    frame[y * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
