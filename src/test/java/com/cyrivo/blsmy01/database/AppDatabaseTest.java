/*
 * Exercises AppDatabase's Room DAOs on Robolectric's SQLite. Each test gets a new singleton: the
 * constructor clears AppDatabase.instance and opens it again, and the after-hook clears it once
 * more. Every DAO call goes through bg, which runs it on one worker thread and waits for the
 * result. Besides plain queries, one test rewrites the database file at older schema versions to
 * open it through its migrations. Another drives DataManager's save and load tasks on
 * DataManager's own executor.
 */
package com.cyrivo.blsmy01.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.model.CheckInRecord;
import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;
import com.cyrivo.blsmy01.mvp.model.MassageRecord;
import com.cyrivo.blsmy01.mvp.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.dao.AddressDao;
import app.data.dao.CartItemDao;
import app.data.dao.CheckInRecordDao;
import app.data.dao.DataManager;
import app.data.dao.HeartRateRecordDao;
import app.data.dao.LoadValidRecordsTask;
import app.data.dao.MassageDao;
import app.data.dao.SaveHeartRateTask;
import app.data.dao.UserDao;

/**
 * Each DAO a screen uses, through AppDatabase.getInstance on Robolectric's SQLite. Room refuses
 * queries on the main thread, so every call runs on a worker thread as the app's tasks do.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * A single thread keeps each test's calls in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final AppDatabase db;

    public AppDatabaseTest() {
        // A fresh database for each test, in the test's own data directory.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * get blocks until the call ends; an exception inside comes back wrapped in ExecutionException
     * and fails the test.
     */
    private <T> T bg(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    @After
    public void dropInstance() {
        // Left open: DataManager may still hold this database's DAO for a later test.
        AppDatabase.instance = null;
        // Shutting down the worker keeps each test's thread from outliving it.
        worker.shutdown();
    }

    @Test
    public void cartAddsMergesAndRemovesItems() throws Exception {
        CartItemDao cart = db.cartDao();
        // This adds product 7 at 19.9 x 2. insert returns the new row id, which is later matched
        // against the row found by product id.
        long id = bg(() -> cart.insert(new CartItem(7, "按摩椅", 19.9, 2, "img", 5)));
        bg(() -> cart.insert(new CartItem(8, "睡眠仪", 5.0, 1, null, 3)));
        CartItem item = bg(() -> cart.getByProductId(7));
        assertEquals(id, item.getId());
        item.setQuantity(3);
        bg(() -> { cart.update(item); return null; });
        // The quantities are 3 after the update plus 1, giving 4.
        assertEquals(4, (int) bg(cart::getTotalQuantity));
        // 3 x 19.9 + 1 x 5.0 = 59.7 + 5.0 = 64.7; the tolerance absorbs floating-point rounding.
        assertEquals(64.7, bg(cart::getTotalPrice), 1e-9);
        // cartItemDao works on the same table as cartDao, so a delete through one is seen by the
        // other.
        bg(() -> { db.cartItemDao().delete(item); return null; });
        assertNull(bg(() -> cart.getById(id)));
        assertEquals(1, bg(cart::getAllCartItems).size());
    }

    @Test
    public void aVersion8Or9DatabaseOpensAfterItsMigrationsAndKeepsItsRows() throws Exception {
        // Each pass rebuilds the file from scratch, so the 8 pass never sees the schema left by
        // the 9 pass.
        for (int version : new int[]{9, 8}) {               // 8 goes through MIGRATION_8_9 first
            // The open instance is closed before its file is deleted and rewritten underneath it.
            AppDatabase.instance.close();
            RuntimeEnvironment.getApplication().deleteDatabase("bela_health_db");
            File file = RuntimeEnvironment.getApplication().getDatabasePath("bela_health_db");
            file.getParentFile().mkdirs();
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            // This creates cart_items in the older layout with one row, which must survive the
            // migration.
            old.execSQL("CREATE TABLE `cart_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `imageUrl` TEXT, `stock` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
            old.execSQL("INSERT INTO cart_items (productId, productName, price, quantity, stock, createTime, updateTime) VALUES (7, '按摩椅', 19.9, 2, 5, 0, 0)");
            // setVersion writes SQLite's user_version, which Room compares with its own version to
            // choose the migrations to run.
            old.setVersion(version);
            old.close();
            // Clearing the instance makes getInstance open the rewritten file instead of returning
            // the closed instance.
            AppDatabase.instance = null;
            AppDatabase upgraded = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
            assertEquals("按摩椅", bg(() -> upgraded.cartDao().getByProductId(7)).getProductName());
        }
        // The upgraded database also accepts a check-in whose last two fields are null, so that
        // table exists after migration.
        bg(() -> { AppDatabase.instance.getOrderDao().insert(new CheckInRecord(1, 1000, 60, null, null)); return null; });
    }

    @Test
    public void addressesKeepOneDefaultPerUser() throws Exception {
        AddressDao addresses = db.addressDao();
        Address home = address(1, "张三", true);
        // insert returns the row id; storing it on the object lets the later update and delete
        // target the same row.
        home.setId(bg(() -> addresses.insert(home)));
        Address office = address(1, "李四", false);
        office.setId(bg(() -> addresses.insert(office)));
        bg(() -> addresses.insert(address(2, "王五", true)));

        // Making the office the default, the way the address list does it.
        office.setDefault(true);
        // User 1's defaults are cleared and then the office is saved, in that order and in one
        // worker call, so the office ends as the only default.
        bg(() -> { addresses.updateAllAddressesToNonDefault(1); addresses.update(office); return null; });
        assertEquals("李四", bg(() -> addresses.getDefaultAddressByUserId(1)).getReceiverName());
        List<Address> mine = bg(() -> addresses.getAddressesByUserId(1));
        assertEquals(2, mine.size());
        // The second of user 1's two listed rows is no longer default.
        assertFalse(mine.get(1).isDefault());
        // The reset took user 1's id only, so user 2's default is untouched.
        assertEquals("王五", bg(() -> addresses.getDefaultAddressByUserId(2)).getReceiverName());

        bg(() -> { addresses.delete(office); return null; });
        // Deleting the default leaves user 1 without one; no other row is promoted.
        assertNull(bg(() -> addresses.getDefaultAddressByUserId(1)));
        assertEquals(1, (int) bg(() -> addresses.countAddressesByUserId(1)));
    }

    @Test
    public void checkInsAreCountedPerUserAndRange() throws Exception {
        CheckInRecordDao checkIns = db.getOrderDao();
        bg(() -> { checkIns.insert(new CheckInRecord(1, 1000, 60, "椅", "AA")); return null; });
        bg(() -> { checkIns.insert(new CheckInRecord(1, 2000, 30, null, null)); return null; });
        bg(() -> { checkIns.insert(new CheckInRecord(2, 1500, 45, null, null)); return null; });
        // Latest means the largest date among user 1's rows (2000), regardless of other users.
        assertEquals(2000, bg(() -> checkIns.getLatestRecord(1)).getCheckInDate());
        // The range includes its start and excludes its end.
        assertEquals(1, (int) bg(() -> checkIns.getCheckInCountByYear(1, 1000, 2000)));
        // 60 + 30 come from user 1; user 2's 45 is excluded.
        assertEquals(90, (long) bg(() -> checkIns.getTotalDuration(1)));
        bg(() -> { checkIns.deleteAllRecords(1); return null; });
        assertTrue(bg(() -> checkIns.getAllRecords(1)).isEmpty());
        // Deleting user 1's rows leaves user 2's single row.
        assertEquals(1, (int) bg(() -> checkIns.getTotalCheckInCount(2)));
    }

    @Test
    public void heartRateRecordsFilterValidAndPurgeOld() throws Exception {
        HeartRateRecordDao heartRates = db.getSettingDao();
        bg(() -> heartRates.insert(new HeartRateRecord(1000, 72, 120, 80, 1, true)));
        bg(() -> heartRates.insert(new HeartRateRecord(2000, 0, 0, 0, 0, false)));
        bg(() -> heartRates.insert(new HeartRateRecord(3000, 65, 0, 0, 1, true)));
        // The row built with false and all-zero readings is left out, so 2 of 3 remain.
        assertEquals(2, bg(heartRates::getValidRecords).size());
        // The newest row (3000, rate 65) counts even though its other readings are 0.
        assertEquals(65, bg(heartRates::getLatestRecord).getHeartRate());
        // Rows at 1000 and 2000 fall strictly before 3000, so the count is 2 and only the 3000 row
        // is left.
        assertEquals(2, (int) bg(() -> heartRates.deleteRecordsBefore(3000)));
        assertEquals(1, bg(heartRates::getAll).size());
    }

    @Test
    public void heartRateSamplesAreSavedAtMostEvery30sAndLoaded() throws Exception {
        ReflectionHelpers.setStaticField(DataManager.class, "instance", null); // one on this test's database
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // With lastSaveTime at 0 the first save goes through. The second is submitted at once,
        // falls inside the minimum interval and is not stored, so one record remains.
        data.lastSaveTime = 0;
        // Systolic below diastolic is stored swapped.
        data.executor.submit(new SaveHeartRateTask(data, 80, 120, 70, 1)).get();
        data.executor.submit(new SaveHeartRateTask(data, 130, 85, 75, 1)).get();
        List<Object> loaded = new ArrayList<>();
        // The task hands its result to the callback; the list captures it, and get ensures the
        // task has finished before the list is read.
        data.executor.submit(new LoadValidRecordsTask(data, loaded::add)).get();
        List<HeartRateRecord> records = (List<HeartRateRecord>) loaded.get(0);
        assertEquals(1, records.size());
        // The first sample passed 80 then 120 and comes back as 120 over 80.
        assertEquals(120, records.get(0).getSystolic());
        assertEquals(80, records.get(0).getDiastolic());
    }

    @Test
    public void massageRecordsByTimeRange() throws Exception {
        MassageDao massages = db.getSleepDao();
        bg(() -> { massages.insert(massage(1000, 10, "肩部")); return null; });
        bg(() -> { massages.insert(massage(5000, 20, "腰部")); return null; });
        // The count is 2 for the range 1000..5000, so both endpoints are included.
        assertEquals(2, (int) bg(() -> massages.getSessionCountByTimeRange(1000, 5000)));
        // The range 0..4999 takes only the session starting at 1000, with duration 10.
        assertEquals(10, (int) bg(() -> massages.getTotalDurationByTimeRange(0, 4999)));
        // Asking for one recent record gives the session starting at 5000.
        MassageRecord latest = bg(() -> massages.getRecentRecords(1)).get(0);
        assertEquals("腰部", latest.getBodyPart());
        bg(() -> { massages.deleteRecord(latest.getId()); return null; });
        // Deleting by id removes the only row with that body part.
        assertTrue(bg(() -> massages.getRecordsByBodyPart("腰部")).isEmpty());
    }

    @Test
    public void usersAreFoundUpdatedAndDeleted() throws Exception {
        UserDao users = db.getProfileDao();
        bg(() -> { users.insert(user("admin", "a@x.cn", true)); return null; });
        bg(() -> { users.insert(user("bob", "b@x.cn", false)); return null; });
        User bob = bg(() -> users.getUserByEmail("b@x.cn"));
        assertEquals("bob", bob.getUsername());
        bg(() -> { users.updateUserAdminStatus(bob.getId(), true); return null; });
        // After bob's flag is set there are two admins: admin and bob.
        assertEquals(2, bg(users::getAllAdminUsers).size());
        bg(() -> { users.deleteUser(bob.getId()); return null; });
        assertNull(bg(() -> users.getUserById(bob.getId())));
        // An unknown phone yields null rather than an exception.
        assertNull(bg(() -> users.getUserByPhone("none")));
    }

    /**
     * Builds an unsaved address; its id stays unset until insert returns one.
     */
    private static Address address(long userId, String name, boolean isDefault) {
        Address a = new Address();
        a.setUserId(userId);
        a.setReceiverName(name);
        a.setPhoneNumber("13800138000");
        a.setProvince("北京市");
        a.setDetailAddress("1号");
        a.setDefault(isDefault);
        return a;
    }

    private static MassageRecord massage(long start, int duration, String bodyPart) {
        MassageRecord r = new MassageRecord();
        r.setStartTime(start);
        // The minutes are converted to milliseconds; the long literal keeps the product out of int
        // overflow. For example, 20 minutes adds 1,200,000 ms.
        r.setEndTime(start + duration * 60000L);
        r.setDuration(duration);
        r.setBodyPart(bodyPart);
        return r;
    }

    private static User user(String name, String email, boolean admin) {
        User u = new User();
        u.setUsername(name);
        u.setEmail(email);
        u.setAdmin(admin);
        u.setActive(true);
        return u;
    }
}
