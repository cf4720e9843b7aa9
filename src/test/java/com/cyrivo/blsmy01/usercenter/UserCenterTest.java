/*
 * Robolectric tests of the user center page of MainActivity. Before each test, a login and tokens
 * are written to preferences and Bluetooth and notification permissions are granted. MainActivity
 * is then built with its bottom navigation moved to the user tab, whose fragment is found by tag.
 * tap() clicks a view of that fragment and idles the main looper, so each step sees what the click
 * posted. Tests check that rows open their screens, that headers fold their rows, that the update
 * check follows the version ApiStandIn serves, and that both avatar pickers update the avatar.
 */
package com.cyrivo.blsmy01.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrivo.blsmy01.account.StandInCase;
import com.cyrivo.blsmy01.MainActivity;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.ui.AIChatActivity;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;
import com.cyrivo.blsmy01.mvp.ui.CheckInActivity;
import com.cyrivo.blsmy01.mvp.ui.ContactUsActivity;
import com.cyrivo.blsmy01.mvp.ui.FeedbackActivity;
import com.cyrivo.blsmy01.mvp.ui.HealthReportActivity;
import com.cyrivo.blsmy01.mvp.ui.MassageChairActivity;
import com.cyrivo.blsmy01.mvp.ui.MassageControlActivity;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;
import com.cyrivo.blsmy01.mvp.ui.PrivacyPolicyActivity;
import com.cyrivo.blsmy01.mvp.ui.ReminderSettingsActivity;
import com.cyrivo.blsmy01.mvp.ui.UserAgreementActivity;
import com.cyrivo.blsmy01.mvp.ui.UserCenterFragment;
import com.cyrivo.blsmy01.utils.DeviceStorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import app.sleep.dialog.UpdateDialog;
import app.util.AppUtils;
import standin.api.ApiStandIn;

/** The user center tab of the main screen: its rows, folds, update check and avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends StandInCase {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private UserCenterFragment userCenter;

    @Before
    public void openUserCenter() throws Exception {
        // Tokens go into AppUtils.prefs, and the login flag with an expiry one hour ahead
        // (3,600,000 ms) goes into user_prefs; both are written before MainActivity is built.
        AppUtils.prefs.edit().putString("refresh_token", "r").putString("access_token", "a").commit();
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", true).putString("current_user", "zhangsan")
                .putLong("token_expiry", System.currentTimeMillis() + 3_600_000L).commit();
        // Granted before the activity is built, so the screen starts already holding them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_user);
        ShadowLooper.idleMainLooper();
        userCenter = (UserCenterFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
    }

    @Test
    public void eachRowOpensItsScreen() {
        // One saved device with a MAC address, which the massage control row must pass on as its
        // address extra.
        Device chair = new Device();
        chair.setMacAddress("AA:BB:CC:DD:EE:FF");
        new DeviceStorageUtil(context).saveDevices(Collections.singletonList(chair));
        // The four section headers are tapped first: their rows start hidden, and the isShown
        // check below would fail for any row still folded.
        for (int header : new int[]{R.id.ll_service_support, R.id.ll_account_settings, R.id.ll_my_orders,
                R.id.ll_legal_about}) {
            tap(header);
        }
        Object[][] rows = {
                {R.id.ll_check_in_button, CheckInActivity.class}, {R.id.ll_check_in, CheckInActivity.class},
                {R.id.ll_health_report, HealthReportActivity.class},
                {R.id.ll_reminder_settings, ReminderSettingsActivity.class},
                {R.id.ll_address_management, AddressListActivity.class},
                {R.id.ll_order_list, OrderListActivity.class}, {R.id.ll_shopping_cart, CartActivity.class},
                {R.id.ll_feedback, FeedbackActivity.class}, {R.id.ll_ai_chat, AIChatActivity.class},
                {R.id.ll_massage_chair, MassageChairActivity.class},
                {R.id.ll_massage_control, MassageControlActivity.class},
                {R.id.ll_contact_us, ContactUsActivity.class},
                {R.id.ll_user_agreement, UserAgreementActivity.class},
                {R.id.ll_privacy_policy, PrivacyPolicyActivity.class}};
        // Each row must be on screen, and tapping it must start the listed activity class;
        // getNextStartedActivity removes each intent, so the next row's check sees only its own.
        for (Object[] row : rows) {
            assertTrue(view((Integer) row[0]).isShown());
            tap((Integer) row[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[1] == MassageControlActivity.class) {
                assertEquals("AA:BB:CC:DD:EE:FF", next.getStringExtra("address"));
            }
        }
        assertTrue(view(R.id.ll_about_belove).isShown());
        // About opens a view intent on the AboutUs page rather than an activity of the app.
        tap(R.id.ll_about_belove);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("/AboutUs/index.html", about.getData().getPath());

        // These three rows open dialogs instead, each told apart by a view it contains: an English
        // option, a password field, and the logout confirmation text.
        tap(R.id.ll_language);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rb_english));
        tap(R.id.ll_delete_account);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_password));
        tap(R.id.iv_logout);
        assertEquals(main.getString(R.string.confirm_logout),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void foldsHideAndBringBackTheirRowsAndMessageRowsShowTheirMessage() {
        // Each array is a header followed by the rows it folds.
        int[][] sections = {
                {R.id.ll_service_support, R.id.ll_service_center, R.id.ll_product_suggestion, R.id.ll_contact_us,
                        R.id.ll_feedback},
                {R.id.ll_account_settings, R.id.ll_address_management, R.id.ll_check_in, R.id.ll_reminder_settings,
                        R.id.ll_delete_account, R.id.ll_check_update},
                {R.id.ll_my_orders, R.id.ll_order_list, R.id.ll_shopping_cart},
                {R.id.ll_legal_about, R.id.ll_user_agreement, R.id.ll_privacy_policy, R.id.ll_about_belove}};
        for (int[] section : sections) {
            // Rows start folded, so three taps give VISIBLE, GONE, VISIBLE: folds 0 and 2 are even
            // and expect VISIBLE.
            for (int fold = 0; fold < 3; fold++) {
                int expected = fold % 2 == 0 ? View.VISIBLE : View.GONE;
                tap(section[0]);
                for (int i = 1; i < section.length; i++) {
                    assertEquals(expected, view(section[i]).getVisibility());
                }
            }
        }
        // These rows only show a message toast and start nothing.
        int[][] messages = {{R.id.rl_user_info, R.string.user_center_enter_user_detail},
                {R.id.ll_service_center, R.string.user_center_enter_service_center},
                {R.id.ll_product_suggestion, R.string.user_center_enter_product_suggestion}};
        for (int[] row : messages) {
            tap(row[0]);
            assertEquals(main.getString(row[1]), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void checkUpdateSaysLatestForTheStandInsRelease() throws Exception {
        // The update row sits in the account section, which must be unfolded first; waitForToast
        // polls up to 250 × 20 ms for the up-to-date toast.
        tap(R.id.ll_account_settings);
        tap(R.id.ll_check_update);
        waitForToast(main.getString(R.string.update_latest));
    }

    @Test
    public void checkUpdateShowsTheUpdateDialogForANewerRelease() throws Exception {
        // ApiStandIn is restarted from a copy of its default seed with version_code 4 raised to 5
        // and version name 1.6.0 raised to 1.7.0, and the app is pointed at its new base url.
        api.stop();
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, new String(Files.readAllBytes(ApiStandIn.DEFAULT_SEED), StandardCharsets.UTF_8)
                .replace("\"version_code\": 4", "\"version_code\": 5").replace("\"1.6.0\"", "\"1.7.0\"")
                .getBytes(StandardCharsets.UTF_8));
        api = ApiStandIn.start(0, seed);
        System.setProperty("blsmy01.api.url", api.baseUrl());
        tap(R.id.ll_account_settings);
        tap(R.id.ll_check_update);
        // Polls for about 5 s (250 × 20 ms) for the UpdateDialog, which appears once the
        // background check returns.
        for (int i = 0; i < 250 && !(ShadowDialog.getLatestDialog() instanceof UpdateDialog); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog);
        // The dialog shows the version name taken from the edited seed.
        assertEquals("最新版本: 1.7.0",
                ((TextView) update.findViewById(R.id.tv_latest_version)).getText().toString());
    }

    @Test
    public void avatarAlbumAndCameraStartTheirPickersAndTheResultUpdatesTheAvatar() {
        // Registers a camera activity that handles ACTION_IMAGE_CAPTURE in the default category,
        // since implicit intents resolve only to activities with that category; without it, the
        // camera choice would have no activity to start.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);

        pickAvatar(0);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals("image/*", album.getType());
        // The picked image is named by a resource uri, which ImageView reads without a decoder.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("android.resource://" + context.getPackageName() + "/" + R.drawable.default_product)));
        assertEquals(main.getString(R.string.avatar_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.default_product,
                shadowOf(((ImageView) view(R.id.iv_avatar)).getDrawable()).getCreatedFromResId());

        // Toasts are cleared so that, if no camera intent is started, the assertion's message is
        // the toast the screen showed instead of the album's old one.
        ShadowToast.reset();
        pickAvatar(1);
        Intent photo = shadowOf(main).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        // The photo goes to a file shared through the app's FileProvider authority, hence a
        // content uri.
        Uri output = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.cyrivo.blsmy01.fileprovider", output.getAuthority());
        // The result loads the camera's photo file. Robolectric can't decode a file image, so the
        // file is removed: the avatar then drops the album's picture instead of keeping it.
        java.io.File taken = new java.io.File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The delete succeeding shows that the file was created under the external pictures
        // folder, named with the uri's last segment.
        assertTrue(taken.delete());
        shadowOf(main).receiveResult(photo, Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.avatar_update_success), ShadowToast.getTextOfLatestToast());
        // With the file gone, the result still reports success but leaves the avatar without a
        // drawable.
        assertNull(((ImageView) view(R.id.iv_avatar)).getDrawable());
    }

    /**
     * Taps the avatar, then clicks the given position in the chooser's list, as a user picking
     * album or camera would.
     */
    private void pickAvatar(int item) {
        tap(R.id.iv_avatar);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return userCenter.requireView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls the latest toast every 20 ms for up to 250 rounds and then asserts it, so a slow
     * background answer fails showing the text actually shown.
     */
    private static void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 250 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
