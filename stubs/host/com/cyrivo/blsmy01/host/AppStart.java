package com.cyrivo.blsmy01.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import standin.api.ApiStandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host, not a test: does what the phone does for the app. It starts the API stand-in (unless
 * -Dblsmy01.api.url names a running one), launches the launcher activity,
 * runs the main looper, starts each activity the app starts, and prints each screen and dialog
 * it reaches, saving a PNG of each under target/screens/. -Dtaps=id1,id2 taps the views with
 * those ids, one after each screen, as a user would. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shots;

    @Test
    public void start() throws Exception {
        if (System.getProperty("blsmy01.api.url") == null) {
            System.setProperty("blsmy01.api.url", ApiStandIn.start(0).baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) taps.add(tap);
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        Dialog shown = null;
        for (int step = 0; step < 20; step++) {
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            settle(app);
            String name = activity.getClass().getSimpleName();
            View root = activity.getWindow().getDecorView();
            if (next != null) save(name, root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                root = dialog.getWindow().getDecorView();
                if (dialog != shown) save(name + " dialog", root);
                shown = dialog;
            }
            next = shadowOf(app).getNextStartedActivity();
            if (next != null) continue;
            if (taps.isEmpty()) break;
            String tap = taps.poll();
            View view = root.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
            System.out.println("tap " + tap + (view == null ? ": not on this screen" : ""));
            if (view != null) view.performClick();
        }
    }

    /** Runs the main looper while background work (network, database) goes on, for up to 8 s. */
    private static void settle(Application app) throws InterruptedException {
        for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(200);
        }
    }

    private void save(String name, View root) throws Exception {
        int width = 1080, height = 2160;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, Math.max(1, root.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + " -> " + file);
    }
}
