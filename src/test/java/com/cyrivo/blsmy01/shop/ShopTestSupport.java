package com.cyrivo.blsmy01.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import app.network.TokenManager;
import app.util.AppUtils;

/** Shared steps of the shop tests: a logged-in user, waiting for background work, tapping a list row. */
final class ShopTestSupport {
    private ShopTestSupport() {
    }

    static void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        TokenManager.instance = null;
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true).putString("refresh_token", "r").putString("access_token", "a")
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
    }

    /** Runs the main looper until the condition holds (background threads and Rx post to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The row view at a position, laying the list out first. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
