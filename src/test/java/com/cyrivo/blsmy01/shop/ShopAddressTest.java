/*
 * Robolectric tests for the address book and the add/edit screen over the app's Room database.
 * Every test clears the database singleton, logs in, seeds rows through the DAO on a single worker
 * thread, and opens the list. It waits for the asynchronous load, then taps buttons inside rows
 * and checks both the screen's in-memory list and what the DAO returns. The cases cover one
 * default per user, deletes that stay within one user, select mode returning a parcelled address,
 * closing without a login, phone validation, and the region picker.
 */
package com.cyrivo.blsmy01.shop;

import static com.cyrivo.blsmy01.shop.ShopTestSupport.row;
import static com.cyrivo.blsmy01.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.database.AppDatabase;
import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.ui.AddressListActivity;
import com.cyrivo.blsmy01.mvp.ui.EditAddressActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.AddressDao;
import app.util.AppUtils;

/** Jobs 7 and 8: the address book and the add/edit screen over the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressTest {
    /**
     * DAO calls run on this worker thread through bg, away from the test's own thread, which is
     * Robolectric's main thread where Room rejects queries by default.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AddressDao dao;

    @Before
    public void start() {
        // Clearing the singleton makes getInstance build a new database instance for this test
        // instead of reusing one from an earlier test.
        AppDatabase.instance = null;
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).addressDao();
        // The list closes without a login, as withoutLoginTheBookCloses shows. The list also shows
        // user 1's rows, so after logIn user 1 is the current user.
        ShopTestSupport.logIn();
    }

    @After
    public void stop() {
        // Cleared again so the next test does not pick up this test's instance; the worker is shut
        // down with it.
        AppDatabase.instance = null;
        worker.shutdown();
    }

    /**
     * Blocks until the worker finishes; a DAO exception comes back wrapped in an
     * ExecutionException and fails the test.
     */
    private <T> T bg(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Builds a complete address with a fixed phone and region, varying only the owner, the name
     * and the default flag, and returns the inserted row id so the row can be found on screen
     * later.
     */
    private long add(long userId, String name, boolean isDefault) throws Exception {
        Address a = new Address();
        a.setUserId(userId);
        a.setReceiverName(name);
        a.setPhoneNumber("13800138000");
        a.setProvince("北京市");
        a.setCity("北京市");
        a.setDistrict("朝阳区");
        a.setDetailAddress("1号");
        a.setDefault(isDefault);
        return bg(() -> dao.insert(a));
    }

    /**
     * Loading is asynchronous, so this polls until either rows have arrived or the empty state is
     * shown; both mean the load has finished.
     */
    private static AddressListActivity openList(Intent intent) throws Exception {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        waitFor(() -> !list.addresses.isEmpty() || list.binding.llEmptyState.getVisibility() == View.VISIBLE);
        return list;
    }

    private static Intent listIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class);
    }

    /**
     * Row order is never assumed: the adapter position is found by id, and a missing id fails the
     * test at once.
     */
    private static int position(AddressListActivity list, long id) {
        for (int i = 0; i < list.addresses.size(); i++) {
            if (list.addresses.get(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no address " + id);
    }

    @Test
    public void listsTheUsersAddressesSetsOneDefaultAndDeletes() throws Exception {
        long home = add(1, "张三", true);
        long work = add(1, "李四", false);
        // User 2's default address checks that listing, default changes and deletes stay within
        // user 1.
        add(2, "王五", true);
        AddressListActivity list = openList(listIntent());
        assertEquals(2, list.addressAdapter.getItemCount());

        // The default update is asynchronous, hence waitFor. Afterwards only the work row is
        // default in the database, so the old default was cleared, and the in-memory home row
        // agrees.
        row(list.binding.rvAddresses, position(list, work)).findViewById(R.id.rb_default).performClick();
        waitFor(() -> bg(() -> dao.getDefaultAddressByUserId(1)).getId() == work);
        for (Address a : bg(() -> dao.getAddressesByUserId(1))) {
            assertEquals(a.getId() == work, a.isDefault());
        }
        assertFalse(list.addresses.get(position(list, home)).isDefault());

        // Deleting home leaves only work for user 1 and leaves user 2's row in place.
        row(list.binding.rvAddresses, position(list, home)).findViewById(R.id.ib_delete).performClick();
        waitFor(() -> list.addresses.size() == 1);
        assertEquals(work, bg(() -> dao.getAddressesByUserId(1)).get(0).getId());
        assertEquals(1, bg(() -> dao.getAddressesByUserId(2)).size());
    }

    @Test
    public void selectModeReturnsTheTappedAddress() throws Exception {
        add(1, "张三", true);
        long work = add(1, "李四", false);
        // In select mode, tapping a row returns it as the "extra_selected_address" result and
        // finishes the screen instead of opening the editor.
        AddressListActivity list = openList(listIntent().putExtra("select_mode", true));
        row(list.binding.rvAddresses, position(list, work)).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Address picked = shadowOf(list).getResultIntent().getParcelableExtra("extra_selected_address");
        assertEquals("李四", picked.getReceiverName());
    }

    @Test
    public void withoutLoginTheBookCloses() throws Exception {
        // Removing the refresh token logs the user out; commit() writes it synchronously, before
        // the screen is set up.
        AppUtils.prefs.edit().remove("refresh_token").commit();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, listIntent()).setup().get();
        assertTrue(list.isFinishing());
        assertEquals(list.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editRefusesAShortPhoneThenUpdatesKeepingOneDefault() throws Exception {
        add(1, "张三", true);
        long id = add(1, "李四", false);
        AddressListActivity list = openList(listIntent());
        // The edit button starts the editor for a result; the editor is built from that intent, so
        // it opens filled with the tapped address.
        row(list.binding.rvAddresses, position(list, id)).findViewById(R.id.ib_edit).performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("李四", edit.binding.etReceiverName.getText().toString());
        // The switch makes this address the default. The 10-digit phone is refused with a toast
        // and the editor stays open.
        edit.binding.swDefault.performClick();
        edit.binding.etPhoneNumber.setText("1390013900");
        edit.binding.etDetailAddress.setText("3号楼");
        edit.binding.btnSave.performClick();
        assertEquals(edit.getString(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // With 11 digits the save goes through. The count stays at 2, so the row was updated
        // rather than added, and it is now the only default.
        edit.binding.etPhoneNumber.setText("13900139000");
        edit.binding.btnSave.performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(2, bg(() -> dao.countAddressesByUserId(1)).intValue());
        Address saved = bg(() -> dao.getDefaultAddressByUserId(1));
        assertEquals(id, saved.getId());
        assertEquals("13900139000", saved.getPhoneNumber());
        assertEquals("3号楼", saved.getDetailAddress());
        for (Address a : bg(() -> dao.getAddressesByUserId(1))) {
            assertEquals(a.getId() == id, a.isDefault());
        }
    }

    @Test
    public void addPicksRegionsFromTheAssetAndInserts() throws Exception {
        // No rows are seeded, so the wait ends on the empty state.
        AddressListActivity list = openList(listIntent());
        list.binding.btnAddAddress.performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        edit.binding.etReceiverName.setText("赵六");
        edit.binding.etPhoneNumber.setText("13800138000");
        edit.binding.etDetailAddress.setText("2号楼");
        edit.binding.llAddressPicker.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 in the province list from the asset is 上海市; choosing the first city and the
        // first district gives 黄浦区 after confirming.
        row(picker.findViewById(R.id.rv_province), 1).performClick(); // 上海市
        row(picker.findViewById(R.id.rv_city), 0).performClick();
        row(picker.findViewById(R.id.rv_district), 0).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("黄浦区", edit.binding.tvDistrict.getText().toString());

        edit.binding.btnSave.performClick();
        waitFor(edit::isFinishing);
        List<Address> saved = bg(() -> dao.getAddressesByUserId(1));
        assertEquals(1, saved.size());
        // The full address joins province, city, district and detail with no separators.
        assertEquals("上海市上海市黄浦区2号楼", saved.get(0).getFullAddress());
    }
}
