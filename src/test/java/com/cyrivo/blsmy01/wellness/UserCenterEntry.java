/*
 * Fakes a signed-in session in two preference stores, builds MainActivity through Robolectric,
 * switches the bottom navigation and runs the main looper until idle, then clicks the given view
 * inside the fragment tagged "f4". The caller receives the next activity intent that the click
 * recorded on the activity.
 */
package com.cyrivo.blsmy01.wellness;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.network.TokenManager;
import app.util.AppUtils;

import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs a user in, opens the user center tab of MainActivity, taps one row and returns the intent it starts. */
final class UserCenterEntry {
    static final int USER_ID = 7;

    static Intent tap(int rowId) {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the static TokenManager.instance so that a value left by an earlier call does not
        // carry over.
        TokenManager.instance = null;
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        // The token_expiry is set 3,600,000 ms, or one hour, after the current time.
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true).putString("current_user", "zhangsan").putInt("user_id", USER_ID)
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_user);
        // Runs queued main-looper work so that the selection's fragment change happens before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment userCenter = main.getSupportFragmentManager().findFragmentByTag("f4");
        userCenter.requireView().findViewById(rowId).performClick();
        // Returns null if the click started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    private UserCenterEntry() {
    }
}
