package com.cyrivo.blsmy01.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import standin.api.ApiStandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.device.DeviceStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host, not a test: does what the phone does for the app. It starts the API stand-in (unless
 * -Dblsmy01.api.url names a running one), launches the launcher activity,
 * runs the main looper, starts each activity the app starts, and prints each screen and dialog
 * it reaches, saving a PNG of each under target/screens/. -Dtaps=id1,id2 taps the views with
 * those ids (an app's id, else android's, as button1 of a dialog), one after each screen, as a
 * user would; id=text types text into that field and
 * id#n taps row n of that list. It plays the devices nearby (the stand-ins of standin.device,
 * advertising while the app scans) and answers each runtime permission request with Allow.
 * Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int shots;
    private ShadowActivity.PermissionsRequest answered;
    private List<DeviceStandIn> devices;

    @Test
    public void start() throws Exception {
        // pom.xml's closed default (port 9) keeps tests off the code's host; it names no running server
        if (System.getProperty("blsmy01.api.url", "http://127.0.0.1:9/").equals("http://127.0.0.1:9/")) {
            System.setProperty("blsmy01.api.url", ApiStandIn.start(0).baseUrl());
        }
        Application app = RuntimeEnvironment.getApplication();
        devices = Arrays.asList(DeviceStandIn.chair("C0:00:00:00:00:01").install(),
                DeviceStandIn.sleepInstrument("C0:00:00:00:00:02").install(),
                DeviceStandIn.legacyChair("C0:00:00:00:00:03").install());
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) taps.add(tap);
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        Dialog shown = null;
        boolean clicked = false;
        for (int step = 0; step < 50; step++) {
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            settle(app, activity);
            String name = activity.getClass().getSimpleName();
            View root = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean showing = dialog != null && dialog.isShowing();
            if (next != null || clicked && !showing) save(name, root);
            if (showing) {
                root = dialog.getWindow().getDecorView();
                if (dialog != shown || clicked) save(name + " dialog", root);
                shown = dialog;
            }
            next = started(app) ? shadowOf(app).getNextStartedActivity() : null;
            if (next != null) continue;
            if (taps.isEmpty()) break;
            String tap = taps.poll();
            String id = tap.split("[=#]")[0];
            int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
            View view = root.findViewById(res != 0 ? res : app.getResources().getIdentifier(id, "id", "android"));
            System.out.println("tap " + tap + (view == null ? ": not on this screen" : ""));
            clicked = view != null && !tap.contains("=");
            if (view == null) continue;
            String rest = tap.substring(id.length()).replaceFirst("^[=#]", "");
            if (tap.contains("=")) ((TextView) view).setText(rest);
            else if (!tap.contains("#")) view.performClick();
            else if (view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                int row = Integer.parseInt(rest);
                list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
            } else {
                RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(rest));
                if (holder != null) holder.itemView.performClick();
            }
        }
    }

    /**
     * Runs the main looper while background work (network, database) goes on, for up to 8 s; the
     * devices advertise while the app scans, and a permission request is answered with Allow.
     */
    private void settle(Application app, Activity activity) throws InterruptedException {
        for (int i = 0; i < 40 && !started(app); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (DeviceStandIn device : devices) {
                if (device.scanRunning()) device.advertise();
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                System.out.println("allow " + String.join(",", asked.requestedPermissions));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            }
            Thread.sleep(200);
        }
    }

    /** True once the app has started one of its activities; an intent that leaves the app is printed and dropped. */
    private static boolean started(Application app) {
        Intent intent;
        while ((intent = shadowOf(app).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(app).getNextStartedActivity();
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                System.out.println("outside the app: " + intent);
            }
        }
        return intent != null;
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
