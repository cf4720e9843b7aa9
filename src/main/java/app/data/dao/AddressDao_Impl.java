/*
 * Implements the address DAO on a Room database. Writes go through insertion, deletion and update
 * adapters built once in the constructor, or through a shared UPDATE statement, and each runs in a
 * transaction that commits only after the statement returns. Reads bind a pooled query, map cursor
 * rows into Address objects, and close the cursor and release the query in finally blocks.
 * Booleans are stored as 0 or 1, and null strings as SQL NULL, in both directions.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import com.cyrivo.blsmy01.mvp.model.Address;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AddressDao_Impl
implements AddressDao {
    /**
     * Database that every call runs against; the adapters and the shared statement below are all
     * tied to it.
     */
    public final RoomDatabase __db;
    /**
     * Its SQL takes nine parameters in column order, and bind() must follow that order exactly.
     */
    public final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;
    public final EntityDeletionOrUpdateAdapter<Address> __deletionAdapterOfAddress;
    /**
     * Its statement takes ten parameters, and the tenth is the id used in the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;
    /**
     * Compiled once and handed out by acquire(); each acquire must be paired with release() so
     * that later calls can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateAllAddressesToNonDefault;

    public AddressDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(database){

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an Address with id 0 lets SQLite
                // pick the key when id is an integer primary key, and any other id is inserted as
                // given. OR ABORT makes a constraint clash, such as a reused id, throw instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `addresses` (`id`,`userId`,`receiverName`,`phoneNumber`,`province`,`city`,`district`,`detailAddress`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Address address) {
                // Positions 1 to 9 mirror the column list in createQuery; changing the order on
                // one side only writes values into the wrong columns.
                statement.bindLong(1, address.getId());
                statement.bindLong(2, address.getUserId());
                // A null string is bound with bindNull because Android's bindString rejects null.
                if (address.getReceiverName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, address.getReceiverName());
                }
                if (address.getPhoneNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, address.getPhoneNumber());
                }
                if (address.getProvince() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, address.getProvince());
                }
                if (address.getCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, address.getCity());
                }
                if (address.getDistrict() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, address.getDistrict());
                }
                if (address.getDetailAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, address.getDetailAddress());
                }
                // true is stored as 1 and false as 0; the reads turn these back, and
                // getDefaultAddressByUserId filters on isDefault = 1.
                statement.bindLong(9, (long)(address.isDefault() ? 1 : 0));
            }
        };
        this.__deletionAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(database){

            @Override
            public String createQuery() {
                // Only the id identifies the row, so the other fields of the Address passed in are
                // ignored.
                return "DELETE FROM `addresses` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Address address) {
                statement.bindLong(1, address.getId());
            }
        };
        this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(database){

            @Override
            public String createQuery() {
                // The id is set to itself and matched in WHERE, so an update cannot move a row to
                // another id. An Address with no matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `addresses` SET `id` = ?,`userId` = ?,`receiverName` = ?,`phoneNumber` = ?,`province` = ?,`city` = ?,`district` = ?,`detailAddress` = ?,`isDefault` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Address address) {
                statement.bindLong(1, address.getId());
                statement.bindLong(2, address.getUserId());
                if (address.getReceiverName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, address.getReceiverName());
                }
                if (address.getPhoneNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, address.getPhoneNumber());
                }
                if (address.getProvince() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, address.getProvince());
                }
                if (address.getCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, address.getCity());
                }
                if (address.getDistrict() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, address.getDistrict());
                }
                if (address.getDetailAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, address.getDetailAddress());
                }
                statement.bindLong(9, (long)(address.isDefault() ? 1 : 0));
                // This WHERE id comes from the same getId() as parameter 1.
                statement.bindLong(10, address.getId());
            }
        };
        this.__preparedStmtOfUpdateAllAddressesToNonDefault = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                // Clears the flag on every address of one user in a single statement. Nothing here
                // keeps defaults to one per user, but saving an address flagged default right
                // after this call leaves only that one flagged.
                return "UPDATE addresses SET isDefault = 0 WHERE userId = ?";
            }
        };
    }

    @Override
    public int countAddressesByUserId(long userId) {
        // COUNT(*) returns one row even when nothing matches, so a user with 3 addresses reads 3
        // and one with none reads 0 from the row itself. The zero fallback is reached only if the
        // cursor has no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM addresses WHERE userId = ?", 1);
        query.bindLong(1, userId);
        // Room's check, which throws if this blocking call runs inside a coroutine-based
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        int count = 0;
        // false asks for the live cursor rather than a copy, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return count;
        }
        finally {
            // Doing this in finally keeps the cursor and the pooled query from leaking when
            // reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(Address address) {
        this.__db.assertNotSuspendingTransaction();
        // If handle() throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfAddress.handle(address);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Address getAddressById(long addressId) {
        Address address;
        // Starts true and is cleared only when the stored flag is 0, so any non-zero value, not
        // only 1, reads as default.
        boolean isDefault = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM addresses WHERE id = ?", 1);
        query.bindLong(1, addressId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are looked up by name once per query, and a missing column throws here
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int receiverNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiverName");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            int detailAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detailAddress");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            // Stays null when no row has this id, so callers get null rather than an exception.
            address = null;
            if (cursor.moveToFirst()) {
                address = new Address();
                address.setId(cursor.getLong(idIndex));
                address.setUserId(cursor.getLong(userIdIndex));
                address.setReceiverName(cursor.isNull(receiverNameIndex) ? null : cursor.getString(receiverNameIndex));
                address.setPhoneNumber(cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex));
                address.setProvince(cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex));
                address.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                address.setDistrict(cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex));
                address.setDetailAddress(cursor.isNull(detailAddressIndex) ? null : cursor.getString(detailAddressIndex));
                if (cursor.getInt(isDefaultIndex) == 0) {
                    isDefault = false;
                }
                address.setDefault(isDefault);
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return address;
    }

    @Override
    public List<Address> getAddressesByUserId(long userId) {
        boolean isDefault;
        // The default address comes first, then the rest by descending id. For example, rows 3
        // (not default), 5 (default) and 7 (not default) come back as 5, 7, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM addresses WHERE userId = ? ORDER BY isDefault DESC, id DESC", 1);
        query.bindLong(1, userId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int receiverNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiverName");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            int detailAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detailAddress");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            // Sized from the row count; a user with no rows gets an empty list, never null.
            ArrayList<Address> addresses = new ArrayList<Address>(cursor.getCount());
            while (cursor.moveToNext()) {
                Address address = new Address();
                address.setId(cursor.getLong(idIndex));
                address.setUserId(cursor.getLong(userIdIndex));
                address.setReceiverName(cursor.isNull(receiverNameIndex) ? null : cursor.getString(receiverNameIndex));
                address.setPhoneNumber(cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex));
                address.setProvince(cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex));
                address.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                address.setDistrict(cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex));
                address.setDetailAddress(cursor.isNull(detailAddressIndex) ? null : cursor.getString(detailAddressIndex));
                isDefault = cursor.getInt(isDefaultIndex) != 0;
                address.setDefault(isDefault);
                addresses.add(address);
            }
            return addresses;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Address getDefaultAddressByUserId(long userId) {
        Address address;
        boolean isDefault = true;
        // With LIMIT 1 and no ORDER BY, the row returned when several carry isDefault = 1 is not
        // fixed. Only rows stored as exactly 1 match, and insert and update always write 1 for
        // true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM addresses WHERE userId = ? AND isDefault = 1 LIMIT 1", 1);
        query.bindLong(1, userId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int receiverNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiverName");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            int detailAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detailAddress");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            address = null;
            // Returns null when the user has no default address. A returned row always gets
            // isDefault true, because the query already filtered on 1.
            if (cursor.moveToFirst()) {
                address = new Address();
                address.setId(cursor.getLong(idIndex));
                address.setUserId(cursor.getLong(userIdIndex));
                address.setReceiverName(cursor.isNull(receiverNameIndex) ? null : cursor.getString(receiverNameIndex));
                address.setPhoneNumber(cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex));
                address.setProvince(cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex));
                address.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                address.setDistrict(cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex));
                address.setDetailAddress(cursor.isNull(detailAddressIndex) ? null : cursor.getString(detailAddressIndex));
                if (cursor.getInt(isDefaultIndex) == 0) {
                    isDefault = false;
                }
                address.setDefault(isDefault);
            }
        }
        finally {
            cursor.close();
            query.release();
        }
        return address;
    }

    @Override
    public long insert(Address address) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the new row, which is the assigned key when the
            // input id was 0.
            long id = this.__insertionAdapterOfAddress.insertAndReturnId(address);
            this.__db.setTransactionSuccessful();
            return id;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(Address address) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle() returns an affected-row count that is ignored here, so updating a missing
            // address fails silently.
            this.__updateAdapterOfAddress.handle(address);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAllAddressesToNonDefault(long userId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // goes back to the pool even when the update throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateAllAddressesToNonDefault.acquire();
        statement.bindLong(1, userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            // Give the shared statement back so it can be reused
            SharedSQLiteStatement preparedStatement = this.__preparedStmtOfUpdateAllAddressesToNonDefault;
            preparedStatement.release(statement);
        }
    }

}
