package app.data.dao;

import android.database.Cursor;

import com.cyrivo.blsmy01.mvp.model.Address;

import d.s.m;
import d.s.n;
import d.s.r;
import d.s.t;
import d.s.v;
import d.s.x.b_2;
import d.v.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Address objects to rows of the `addresses` table, one per user address.
 */
public final class AddressDao_Impl
implements AddressDao {
    public final r __db;
    public final n<Address> __insertionAdapterOfAddress;
    public final m<Address> __deletionAdapterOfAddress;
    public final m<Address> __updateAdapterOfAddress;
    public final v __preparedStmtOfUpdateAllAddressesToNonDefault;

    public AddressDao_Impl(r database) {
        this.__db = database;
        this.__insertionAdapterOfAddress = new n<Address>(database){

            @Override
            public String c() {
                // nullif(?, 0) binds NULL for an id of 0, which lets the database pick the key.
                // Any other id is inserted as given, and a clash aborts the insert.
                return "INSERT OR ABORT INTO `addresses` (`id`,`userId`,`receiverName`,`phoneNumber`,`province`,`city`,`district`,`detailAddress`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Address address) {
                // Positions 1 to 9 must follow the column order in the INSERT text above. Null
                // strings take a separate branch from text values.
                statement.O(1, address.getId());
                statement.O(2, address.getUserId());
                if (address.getReceiverName() == null) {
                    statement.v(3);
                } else {
                    statement.o(3, address.getReceiverName());
                }
                if (address.getPhoneNumber() == null) {
                    statement.v(4);
                } else {
                    statement.o(4, address.getPhoneNumber());
                }
                if (address.getProvince() == null) {
                    statement.v(5);
                } else {
                    statement.o(5, address.getProvince());
                }
                if (address.getCity() == null) {
                    statement.v(6);
                } else {
                    statement.o(6, address.getCity());
                }
                if (address.getDistrict() == null) {
                    statement.v(7);
                } else {
                    statement.o(7, address.getDistrict());
                }
                if (address.getDetailAddress() == null) {
                    statement.v(8);
                } else {
                    statement.o(8, address.getDetailAddress());
                }
                // isDefault is stored as 1 or 0.
                statement.O(9, (long)(address.isDefault() ? 1 : 0));
            }
        };
        this.__deletionAdapterOfAddress = new m<Address>(database){

            @Override
            public String c() {
                // Only the id is matched; the other fields of the passed Address play no part.
                return "DELETE FROM `addresses` WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement, Address address) {
                statement.O(1, address.getId());
            }
        };
        this.__updateAdapterOfAddress = new m<Address>(database){

            @Override
            public String c() {
                // Position 10 (the WHERE id) gets the same id as position 1, so an update never
                // moves a row to another id. An id with no row changes nothing.
                return "UPDATE OR ABORT `addresses` SET `id` = ?,`userId` = ?,`receiverName` = ?,`phoneNumber` = ?,`province` = ?,`city` = ?,`district` = ?,`detailAddress` = ?,`isDefault` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement, Address address) {
                statement.O(1, address.getId());
                statement.O(2, address.getUserId());
                if (address.getReceiverName() == null) {
                    statement.v(3);
                } else {
                    statement.o(3, address.getReceiverName());
                }
                if (address.getPhoneNumber() == null) {
                    statement.v(4);
                } else {
                    statement.o(4, address.getPhoneNumber());
                }
                if (address.getProvince() == null) {
                    statement.v(5);
                } else {
                    statement.o(5, address.getProvince());
                }
                if (address.getCity() == null) {
                    statement.v(6);
                } else {
                    statement.o(6, address.getCity());
                }
                if (address.getDistrict() == null) {
                    statement.v(7);
                } else {
                    statement.o(7, address.getDistrict());
                }
                if (address.getDetailAddress() == null) {
                    statement.v(8);
                } else {
                    statement.o(8, address.getDetailAddress());
                }
                statement.O(9, (long)(address.isDefault() ? 1 : 0));
                // This must stay the last bind to match the final placeholder.
                statement.O(10, address.getId());
            }
        };
        this.__preparedStmtOfUpdateAllAddressesToNonDefault = new v(database){

            @Override
            public String c() {
                // This affects every address of the user, including any that is about to be made
                // default again.
                return "UPDATE addresses SET isDefault = 0 WHERE userId = ?";
            }
        };
    }

    @Override
    public int countAddressesByUserId(long userId) {
        // COUNT(*) always yields one row; the 0 fallback covers only an empty cursor.
        t query = t.m("SELECT COUNT(*) FROM addresses WHERE userId = ?", 1);
        query.O(1, userId);
        this.__db.b();
        r database = this.__db;
        int count = 0;
        Cursor cursor = b_2.a(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return count;
        }
        finally {
            // The cursor and query are released even if reading throws.
            cursor.close();
            query.x();
        }
    }

    @Override
    public void delete(Address address) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deletionAdapterOfAddress.f(address);
            this.__db.m();
            return;
        }
        finally {
            this.__db.f();
        }
    }

    @Override
    public Address getAddressById(long addressId) {
        Address address;
        // This starts true and is cleared only for a stored 0, so any nonzero value reads as
        // default.
        boolean isDefault = true;
        t query = t.m("SELECT * FROM addresses WHERE id = ?", 1);
        query.O(1, addressId);
        this.__db.b();
        Cursor cursor = b_2.a(this.__db, query, false, null);
        try {
            int idIndex = d.r.a.l(cursor, "id");
            int userIdIndex = d.r.a.l(cursor, "userId");
            int receiverNameIndex = d.r.a.l(cursor, "receiverName");
            int phoneNumberIndex = d.r.a.l(cursor, "phoneNumber");
            int provinceIndex = d.r.a.l(cursor, "province");
            int cityIndex = d.r.a.l(cursor, "city");
            int districtIndex = d.r.a.l(cursor, "district");
            int detailAddressIndex = d.r.a.l(cursor, "detailAddress");
            int isDefaultIndex = d.r.a.l(cursor, "isDefault");
            // Stays null when no row has the given id.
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
            query.x();
        }
        return address;
    }

    @Override
    public List<Address> getAddressesByUserId(long userId) {
        boolean isDefault;
        // Default addresses are listed first, then higher ids first.
        t query = t.m("SELECT * FROM addresses WHERE userId = ? ORDER BY isDefault DESC, id DESC", 1);
        query.O(1, userId);
        this.__db.b();
        Cursor cursor = b_2.a(this.__db, query, false, null);
        try {
            int idIndex = d.r.a.l(cursor, "id");
            int userIdIndex = d.r.a.l(cursor, "userId");
            int receiverNameIndex = d.r.a.l(cursor, "receiverName");
            int phoneNumberIndex = d.r.a.l(cursor, "phoneNumber");
            int provinceIndex = d.r.a.l(cursor, "province");
            int cityIndex = d.r.a.l(cursor, "city");
            int districtIndex = d.r.a.l(cursor, "district");
            int detailAddressIndex = d.r.a.l(cursor, "detailAddress");
            int isDefaultIndex = d.r.a.l(cursor, "isDefault");
            // An unknown user gives an empty list, never null.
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
            query.x();
        }
    }

    @Override
    public Address getDefaultAddressByUserId(long userId) {
        Address address;
        boolean isDefault = true;
        // If several rows are marked default, LIMIT 1 without ORDER BY returns one of them in no
        // defined order.
        t query = t.m("SELECT * FROM addresses WHERE userId = ? AND isDefault = 1 LIMIT 1", 1);
        query.O(1, userId);
        this.__db.b();
        Cursor cursor = b_2.a(this.__db, query, false, null);
        try {
            int idIndex = d.r.a.l(cursor, "id");
            int userIdIndex = d.r.a.l(cursor, "userId");
            int receiverNameIndex = d.r.a.l(cursor, "receiverName");
            int phoneNumberIndex = d.r.a.l(cursor, "phoneNumber");
            int provinceIndex = d.r.a.l(cursor, "province");
            int cityIndex = d.r.a.l(cursor, "city");
            int districtIndex = d.r.a.l(cursor, "district");
            int detailAddressIndex = d.r.a.l(cursor, "detailAddress");
            int isDefaultIndex = d.r.a.l(cursor, "isDefault");
            // Stays null when the user has no default address.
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
            query.x();
        }
        return address;
    }

    @Override
    public long insert(Address address) {
        this.__db.b();
        this.__db.c();
        try {
            long id = this.__insertionAdapterOfAddress.g(address);
            this.__db.m();
            return id;
        }
        finally {
            this.__db.f();
        }
    }

    @Override
    public void update(Address address) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfAddress.f(address);
            this.__db.m();
            return;
        }
        finally {
            this.__db.f();
        }
    }

    @Override
    public void updateAllAddressesToNonDefault(long userId) {
        this.__db.b();
        f_2 statement = this.__preparedStmtOfUpdateAllAddressesToNonDefault.a();
        statement.O(1, userId);
        this.__db.c();
        try {
            statement.r();
            this.__db.m();
            return;
        }
        finally {
            this.__db.f();
            // Give the shared statement back so it can be reused
            v preparedStatement = this.__preparedStmtOfUpdateAllAddressesToNonDefault;
            if (statement == preparedStatement.c) {
                preparedStatement.a.set(false);
            }
        }
    }

}
