/*
 * Robolectric tests of MainActivity for a user who is already signed in. One test checks that the
 * bottom navigation and the ViewPager2 stay in step in both directions. Two tests drive the
 * runtime permission flow. Bluetooth is requested first with request code 1001, and notifications
 * follow with code 1002. The tests call onRequestPermissionsResult themselves and tap dialog
 * buttons to cover the settings dialog, the re-ask dialog and the "later" dialog, and they check
 * the permission banner's visibility. startLoggedIn writes tokens and a future expiry before the
 * activity is built, so every test starts past the login check; it is public so other tests can
 * reuse it.
 */
package com.cyrivo.blsmy01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;

import app.ui.listener.DiscoverFragment;
import app.network.TokenManager;
import app.util.AppUtils;

import com.cyrivo.blsmy01.mvp.ui.DeviceCenterFragment;
import com.cyrivo.blsmy01.mvp.ui.HomeFragment;
import com.cyrivo.blsmy01.mvp.ui.ShopFragment;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPageAndEachPageSelectsItsTab() {
        MainActivity activity = startLoggedIn();

        // The tabs' icons are alike placeholders: every label shows, not the selected one's alone.
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, activity.binding.bottomNavigation.getLabelVisibilityMode());
        // tabs and pages are index-aligned, so position i of the pager belongs to menu item
        // tabs[i] and must hold a fragment of class pages[i].
        int[] tabs = {R.id.navigation_home, R.id.navigation_shop, R.id.navigation_discover,
                R.id.navigation_health, R.id.navigation_user};
        Class<?>[] pages = {HomeFragment.class, ShopFragment.class, DiscoverFragment.class,
                DeviceCenterFragment.class, UserCenterFragment.class};
        // Walking from the last tab down to the first means each step is a real change of
        // selection, with the first tab chosen last.
        for (int i = tabs.length - 1; i >= 0; i--) {
            // Selecting a menu item should move the pager; the idle runs the work that selection
            // posts before the position is read.
            activity.binding.bottomNavigation.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, activity.binding.viewPager2.getCurrentItem());
            // Looks the page up by "f" plus its position, the tag FragmentStateAdapter gives a
            // fragment when item ids equal positions.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(shown));
        }
        for (int i = 0; i < tabs.length; i++) {
            // Moves the pager without smooth scrolling, so one idle is enough for the page
            // callback to update the selected tab.
            activity.binding.viewPager2.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], activity.binding.bottomNavigation.getSelectedItemId());
        }
        // Neither direction of navigation may finish the activity.
        assertTrue(!activity.isFinishing());
    }

    /**
     * Order matters: it must match the order of the permissions array in the recorded request.
     */
    private static final String[] BLUETOOTH = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    @Test
    public void startAsksForBluetoothThenNotificationsAndADenialOffersTheSettingsPage() {
        // Building the activity already issues the Bluetooth request, so the last recorded request
        // is the one from start-up and the banner is showing.
        MainActivity activity = startLoggedIn();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, asked.requestCode);
        assertEquals(java.util.Arrays.asList(BLUETOOTH), java.util.Arrays.asList(asked.requestedPermissions));
        assertEquals(View.VISIBLE, activity.binding.permissionBanner.getRoot().getVisibility());

        // Both are denied and no rationale flag is set, so the activity shows the dialog that
        // points to app settings rather than the one that asks again.
        activity.onRequestPermissionsResult(1001, BLUETOOTH,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("蓝牙权限已被拒绝，可在应用设置中开启。", message(denied));
        // Clears earlier starts so the next started activity is the one this button launches.
        shadowOf(activity).clearNextStartedActivities();
        click(denied, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this package through a "package:" URI, so the details page of
        // this app opens.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        // Opening settings does not count as a grant, so the banner stays.
        assertEquals(View.VISIBLE, activity.binding.permissionBanner.getRoot().getVisibility());

        // The notification dialog comes only after this idle, and it must be a different dialog
        // from the denial one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notifications = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notifications != denied && notifications.isShowing());
        click(notifications, DialogInterface.BUTTON_POSITIVE);
        PermissionsRequest notify = shadowOf(activity).getLastRequestedPermission();
        // Accepting the notification dialog sends its own request, with code 1002 instead of 1001.
        assertEquals(1002, notify.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, notify.requestedPermissions[0]);
    }

    @Test
    public void permissionDialogBranchesAndTheBanner() {
        MainActivity activity = startLoggedIn();
        // With a rationale flag on the first Bluetooth permission, a denial shows the ask-again
        // dialog instead of the settings one; one denied result out of two is enough.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(BLUETOOTH[0], true);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(1001, BLUETOOTH, denied);
        AlertDialog askAgain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("连接和控制按摩椅需要蓝牙权限，是否重新授权？", message(askAgain));
        // Declining to ask again falls through to the settings dialog, and declining that shows
        // the limited-control toast.
        click(askAgain, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog limited = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("蓝牙权限已被拒绝，可在应用设置中开启。", message(limited));
        click(limited, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("蓝牙控制功能将受限", ShadowToast.getTextOfLatestToast());

        // The notification dialog may not be the latest one, so every shown dialog is searched by
        // its message and only the one still showing is declined.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && "开启通知后可以按时收到健康提醒。".equals(message(shown))) {
                click((AlertDialog) shown, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        assertEquals(activity.getString(R.string.notification_permission_later), ShadowToast.getTextOfLatestToast());

        // Keeps the last request so the next check can see that accepting the ask-again dialog
        // recorded a new one.
        PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(1001, BLUETOOTH, denied);
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(before != shadowOf(activity).getLastRequestedPermission());
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Grants the permissions on the application as well, so the activity's own permission
        // checks agree with the all-granted result array and the banner hides.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH);
        activity.onRequestPermissionsResult(1001, BLUETOOTH,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, activity.binding.permissionBanner.getRoot().getVisibility());
    }

    /** MainActivity as a user with a live session opens it. */
    public static MainActivity startLoggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the TokenManager singleton so the next use reads the tokens written below, not
        // state left from an earlier test.
        TokenManager.instance = null;
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true)
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
        // setup() takes the activity through create, start and resume; the idle then runs whatever
        // start-up posted, such as the permission request.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps a dialog button and runs the main looper, so work posted by the click listener is
     * finished before the caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        // Reads the message text from the standard android.R.id.message view that AlertDialog
        // fills.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
