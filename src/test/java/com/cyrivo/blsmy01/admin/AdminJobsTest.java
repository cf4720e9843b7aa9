/*
 * Drives the admin side through real activities and fragments under Robolectric, with every
 * network answer coming from the test API. Each test logs in through LoginActivity, builds
 * AdminMainActivity and reads the fragment in R.id.fragment_container. Asynchronous loads are
 * awaited by waitFor, which pumps the main looper between sleeps. Drawer animations are run to
 * their end by settle. List rows are read by rowText after forcing a full layout. Screens come up
 * either through the drawer menu or by calling performIdentifierAction directly.
 */
package com.cyrivo.blsmy01.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.account.StandInCase;
import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.admin.view.AdminMainActivity;
import com.cyrivo.blsmy01.mvp.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.admin.sales.AdminDashboardFragment;
import app.admin.sales.AdminSalesReportFragment;
import app.admin.sales.DeviceMonitorFragment;
import app.admin.sales.InventoryManagementFragment;
import app.admin.sales.OrderManagementFragment;
import app.admin.sales.UserManagementFragment;
import app.manager.UserSession;

/** The admin's jobs, from the stand-in admin's login through the drawer to each admin screen. */
@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest extends StandInCase {
    private UserSession session;

    @Before
    public void takeSession() {
        // Each test builds its session from the same application the activities use, so its token
        // reads and writes are the ones those activities see.
        session = new UserSession(RuntimeEnvironment.getApplication());
    }

    @Test
    public void adminLoginOpensTheDashboardWithTheStandInFigures() throws Exception {
        // The intent LoginActivity started is passed on, so the admin screen is opened exactly as
        // the login flow would open it.
        Intent next = logIn("admin", "admin123");
        assertEquals(AdminMainActivity.class.getName(), next.getComponent().getClassName());
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class, next).setup().get();
        AdminDashboardFragment dashboard = (AdminDashboardFragment) shown(admin);
        // The dashboard fills in asynchronously, so the test waits on the user count before
        // reading the other figures. The sales amount is expected with two decimal places.
        waitFor(() -> "3".equals(dashboard.binding.tvUserCount.getText().toString()));
        assertEquals("8", dashboard.binding.tvProductCount.getText().toString());
        assertEquals("3", dashboard.binding.tvOrderCount.getText().toString());
        assertEquals("¥13757.00", dashboard.binding.tvSalesAmount.getText().toString());
    }

    @Test
    public void aFailedDashboardLoadShowsTheCodesMessage() throws Exception {
        // A non-admin login: the dashboard request comes back as HTTP 403, a toast shows the code,
        // and the count stays at its initial "0".
        logIn("zhangsan", "123456");
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败: HTTP 403"));
        assertEquals("0", ((AdminDashboardFragment) shown(admin)).binding.tvUserCount.getText().toString());
    }

    @Test
    public void theDrawerOpensEachAdminScreenAndBackClosesIt() throws Exception {
        logIn("admin", "admin123");
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        // items and screens are parallel arrays, so index i pairs a menu id with the fragment
        // class it must show. The dashboard comes last, so the loop ends where it started.
        int[] items = {R.id.nav_users, R.id.nav_orders, R.id.nav_inventory, R.id.nav_devices,
                R.id.nav_sales_report, R.id.nav_dashboard};
        Class<?>[] screens = {UserManagementFragment.class, OrderManagementFragment.class,
                InventoryManagementFragment.class, DeviceMonitorFragment.class,
                AdminSalesReportFragment.class, AdminDashboardFragment.class};
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened without animation so it is open at once. Selecting an item
            // should then close it, and settle lets that close finish.
            admin.drawerLayout.openDrawer(Gravity.START, false);
            admin.navigationView.getMenu().performIdentifierAction(items[i], 0);
            ShadowLooper.idleMainLooper();
            assertTrue(screens[i].isInstance(shown(admin)));
            // The activity title must follow the selected menu item's title.
            assertEquals(admin.navigationView.getMenu().findItem(items[i]).getTitle().toString(), admin.getTitle().toString());
            settle(admin.drawerLayout);
            assertFalse(admin.drawerLayout.isDrawerOpen(Gravity.START));
        }
        admin.drawerLayout.openDrawer(Gravity.START, false);
        // With the drawer open, back has to close the drawer rather than finish the activity.
        admin.onBackPressed();
        settle(admin.drawerLayout);
        assertFalse(admin.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(admin.isFinishing());
    }

    @Test
    public void theTokenCheckRefreshesAnExpiredTokenOrLeadsToLogin() throws Exception {
        // This test has three phases: an expired token is refreshed, a refused refresh ends at
        // LoginActivity, and a logged-out start ends there at once.
        logIn("admin", "admin123");
        String before = session.getAccessToken();
        // An expiry one second in the past makes the token check at startup run a refresh. The
        // wait ends once the refresh has stored a later expiry.
        session.setTokenExpiry(System.currentTimeMillis() - 1000);
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        waitFor(() -> !session.isTokenExpired());
        assertNotEquals(before, session.getAccessToken());
        assertFalse(admin.isFinishing());

        api.refreshTtl = -1;
        session.logout();
        // Drains the application's queue of started activities, so only intents from the next
        // steps remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        logIn("admin", "admin123");
        session.setTokenExpiry(System.currentTimeMillis() - 1000);
        AdminMainActivity refused = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        waitFor(refused::isFinishing);
        // The finishing activity may start more than one activity, so every started class is
        // collected and LoginActivity only has to be among them.
        java.util.List<String> started = new java.util.ArrayList<>();
        for (android.content.Intent next; (next = shadowOf(refused).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.contains(LoginActivity.class.getName()));

        session.logout();
        AdminMainActivity loggedOut = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        // With no session at all, the activity finishes during setup itself, so no wait is needed.
        assertTrue(loggedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userManagementListsCreatesEditsAndDeletesAtTheStandIn() throws Exception {
        logIn("admin", "admin123");
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        admin.navigationView.getMenu().performIdentifierAction(R.id.nav_users, 0);
        ShadowLooper.idleMainLooper();
        UserManagementFragment users = (UserManagementFragment) shown(admin);
        RecyclerView list = users.binding.recyclerViewUsers;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("姓名: admin", rowText(list, 0, R.id.textViewUserName));

        users.binding.btnAddUser.performClick();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        type(create, R.id.editTextUsername, "wangwu");
        type(create, R.id.editTextEmail, "wangwu@example.com");
        type(create, R.id.editTextPassword, "secret1");
        create.findViewById(R.id.buttonCreate).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // A successful create closes the dialog.
        assertFalse(create.isShowing());
        assertEquals("姓名: wangwu", rowText(list, 3, R.id.textViewUserName));

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageButtonEdit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        type(edit, R.id.editTextEmail, "wangwu@new.example");
        edit.findViewById(R.id.buttonUpdate).performClick();
        // The edit dialog is filled from the row, so only the email is retyped. The row must show
        // the new email once the update returns.
        waitFor(() -> rowText(list, 3, R.id.textViewUserEmail).equals("邮箱: wangwu@new.example"));

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageButtonDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The count is checked both in the adapter and in the view model's list, so the delete has
        // to reach both.
        assertEquals(3, users.viewModel.users.getValue().size());
    }

    @Test
    public void createUserRefusesAnEmptyNameABadEmailOrAnEmptyPassword() throws Exception {
        logIn("admin", "admin123");
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();
        admin.navigationView.getMenu().performIdentifierAction(R.id.nav_users, 0);
        ShadowLooper.idleMainLooper();
        UserManagementFragment users = (UserManagementFragment) shown(admin);
        users.binding.btnAddUser.performClick();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each row holds a username, email, password and the toast expected for it.
        // Whitespace-only values such as " " and "  " must count as empty, so the input is checked
        // after trimming.
        String[][] cases = {
                {" ", "wangwu@example.com", "secret1", "请输入用户名"},
                {"wangwu", "", "secret1", "请输入邮箱"},
                {"wangwu", "wangwu-at-example", "secret1", "请输入有效的邮箱地址"},
                {"wangwu", "wangwu@example.com", "  ", "请输入密码"}};
        for (String[] c : cases) {
            // The same dialog is reused, so all three fields are retyped on every case to undo the
            // previous one.
            type(create, R.id.editTextUsername, c[0]);
            type(create, R.id.editTextEmail, c[1]);
            type(create, R.id.editTextPassword, c[2]);
            create.findViewById(R.id.buttonCreate).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // A refused create must leave the dialog open.
            assertTrue(create.isShowing());
        }
    }

    @Test
    public void orderInventoryDeviceAndSalesScreensShowTheirRows() throws Exception {
        logIn("admin", "admin123");
        AdminMainActivity admin = Robolectric.buildActivity(AdminMainActivity.class).setup().get();

        admin.navigationView.getMenu().performIdentifierAction(R.id.nav_orders, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView orders = ((OrderManagementFragment) shown(admin)).recyclerView;
        // These counts are read straight after idling the looper, without waitFor, so the rows
        // must already be in place once the fragment has been shown.
        assertEquals(5, orders.getAdapter().getItemCount());
        assertEquals("订单号: ORD20251224001", rowText(orders, 0, R.id.textViewOrderId));
        // The order amount is shown with one decimal ("¥1999.0"), unlike the dashboard's two.
        assertEquals("金额: ¥1999.0", rowText(orders, 0, R.id.textViewOrderAmount));
        assertEquals("状态: " + com.cyrivo.blsmy01.mvp.model.OrderStatus.SHIPPED.getDisplayName(),
                rowText(orders, 1, R.id.textViewOrderStatus));

        admin.navigationView.getMenu().performIdentifierAction(R.id.nav_inventory, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView inventory = ((InventoryManagementFragment) shown(admin)).recyclerView;
        assertEquals(5, inventory.getAdapter().getItemCount());
        assertEquals("状态: 库存不足", rowText(inventory, 2, R.id.textViewItemStatus));

        admin.navigationView.getMenu().performIdentifierAction(R.id.nav_devices, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView devices = ((DeviceMonitorFragment) shown(admin)).recyclerView;
        assertEquals(5, devices.getAdapter().getItemCount());
        assertEquals("离线", rowText(devices, 1, R.id.device_status));
        assertEquals("使用次数: 89", rowText(devices, 1, R.id.device_usage));

        admin.navigationView.getMenu().performIdentifierAction(R.id.nav_sales_report, 0);
        ShadowLooper.idleMainLooper();
        AdminSalesReportFragment sales = (AdminSalesReportFragment) shown(admin);
        // The sales totals and the five top products are read without waiting, just like the lists
        // above.
        assertEquals("总销售额: ¥25800.50", sales.binding.textViewTotalSales.getText().toString());
        assertEquals("订单总数: 1250", sales.binding.textViewTotalOrders.getText().toString());
        assertEquals(5, sales.topProductsView.getAdapter().getItemCount());
        assertEquals("智能按摩器", rowText(sales.topProductsView, 1, R.id.tv_product_name));
    }

    private static androidx.fragment.app.Fragment shown(AdminMainActivity admin) {
        return admin.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the drawer's slide to its end, as frames would. */
    private static void settle(androidx.drawerlayout.widget.DrawerLayout drawer) {
        // 60 steps of 16 ms advance the looper about 960 ms. computeScroll after each step moves
        // the drawer along its scroller, as a drawn frame would.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // A 1080 by 20000 pixel layout is tall enough for every row to get a view holder. Without
        // it, findViewHolderForAdapterPosition may return null for a row that is off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Types the credentials into LoginActivity, taps login and returns the screen it opens. */
    private Intent logIn(String username, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.username.setText(username);
        login.binding.password.setText(password);
        // The agreement box must be ticked, or the login tap does not go through.
        login.binding.cbAgreement.setChecked(true);
        login.binding.btnLogin.performClick();
        // Login is asynchronous, so the method waits until an activity has been started and then
        // takes that intent.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 250 rounds of 20 ms, about five seconds. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
