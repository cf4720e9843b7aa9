package com.cyrivo.blsmy01.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.HumanBodyModel;
import com.cyrivo.blsmy01.mvp.model.HumanBodyModel.BodyPart;
import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The 3D body as Test3DModelActivity opens it: MassageChairControlActivity hosting HumanBodyGLSurfaceView. */
@RunWith(RobolectricTestRunner.class)
public class HumanBody3DTest {

    /** Opens the chair control page the way the test screen's button does. */
    private HumanBodyGLSurfaceView openBody() {
        Test3DModelActivity test = Robolectric.buildActivity(Test3DModelActivity.class).setup().get();
        test.findViewById(R.id.btn_test_3d).performClick();
        Intent started = shadowOf(test).getNextStartedActivity();
        MassageChairControlActivity control =
                Robolectric.buildActivity(MassageChairControlActivity.class, started).setup().visible().get();
        HumanBodyGLSurfaceView view = control.humanBodyView;
        view.layout(0, 0, 200, 400);
        return view;
    }

    /** The GL thread runs queued tasks in order; this waits until it reached the end of the queue. */
    private static void drainGl(HumanBodyGLSurfaceView view) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        view.queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static void touch(HumanBodyGLSurfaceView view, int action, float x, float y) throws InterruptedException {
        Thread.sleep(20); // moves closer than 16 ms to the last event are dropped
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void pinch(HumanBodyGLSurfaceView view, int action, float spacing) throws InterruptedException {
        Thread.sleep(20);
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 50;
        coords[1].x = 50 + spacing;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void tapSelectsABodyPartAndTheScreenShowsIt() throws Exception {
        HumanBodyGLSurfaceView view = openBody();
        touch(view, MotionEvent.ACTION_DOWN, 100, 40);
        touch(view, MotionEvent.ACTION_UP, 100, 40);
        drainGl(view);
        assertEquals(BodyPart.HEAD, view.getSelectedBodyPart());
        // The test device is connected, so the screen names the command for the part.
        assertEquals("发送按摩指令: 头部 - HEAD_MASSAGE", ShadowToast.getTextOfLatestToast());

        // The shoulders are two ellipsoids centred at x ±0.264, y 1.3: their faces, and so the
        // lighting normals, point outward.
        HumanBodyModel.BodyPartData shoulders = new HumanBodyModel().getBodyParts().get(BodyPart.SHOULDER.getId());
        float[] v = shoulders.getVertices(), n = shoulders.getNormals();
        int outward = 0;
        for (int i = 0; i < v.length; i += 3) {
            float centreX = v[i] < 0 ? -0.264f : 0.264f;
            if ((v[i] - centreX) * n[i] + (v[i + 1] - 1.3f) * n[i + 1] + v[i + 2] * n[i + 2] > 0) outward++;
        }
        assertTrue(outward > v.length / 3 * 0.9);
    }

    @Test
    public void picksEachPartByItsRegionAndAMissClearsTheSelection() throws Exception {
        HumanBodyGLSurfaceView view = openBody();
        // 200 x 400 view: x 100 is the centre line, y 200 the middle.
        float[][] taps = {{100, 160}, {10, 200}, {100, 240}, {10, 270}, {100, 300}, {100, 390}};
        BodyPart[] parts = {BodyPart.NECK, BodyPart.SHOULDER, BodyPart.BACK, BodyPart.ARM, BodyPart.LEG, BodyPart.FOOT};
        for (int i = 0; i < taps.length; i++) {
            touch(view, MotionEvent.ACTION_DOWN, taps[i][0], taps[i][1]);
            touch(view, MotionEvent.ACTION_UP, taps[i][0], taps[i][1]);
            drainGl(view);
            assertEquals(parts[i], view.getSelectedBodyPart());
        }
        // Beside the legs is no part.
        touch(view, MotionEvent.ACTION_DOWN, 10, 330);
        drainGl(view);
        assertNull(view.getSelectedBodyPart());
        assertEquals("已取消选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragRotatesWithinTheTiltLimitAndPinchZoomsWithinItsRange() throws Exception {
        HumanBodyGLSurfaceView view = openBody();
        touch(view, MotionEvent.ACTION_DOWN, 100, 40);
        touch(view, MotionEvent.ACTION_MOVE, 150, 40);   // first move goes through the GL queue
        drainGl(view);
        assertEquals(15f, view.renderer.rotationY, 0.01f);
        touch(view, MotionEvent.ACTION_MOVE, 150, 390);  // 350 px up-down tilts past the 60° limit
        assertEquals(-60f, view.renderer.rotationX, 0.01f);
        assertEquals(15f, view.renderer.rotationY, 0.01f);
        touch(view, MotionEvent.ACTION_UP, 150, 390);

        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100);
        pinch(view, MotionEvent.ACTION_MOVE, 150);
        assertEquals(1.5f, view.renderer.zoom, 0.01f);
        pinch(view, MotionEvent.ACTION_MOVE, 600);       // spread far: capped at 2x
        assertEquals(2f, view.renderer.zoom, 0.01f);
        pinch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 600);
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 600);
        pinch(view, MotionEvent.ACTION_MOVE, 10);        // pinch hard: floored at 0.5x
        assertEquals(0.5f, view.renderer.zoom, 0.01f);
    }
}
