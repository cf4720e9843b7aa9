package app.data.dao;

import android.database.Cursor;

import com.cyrivo.blsmy01.mvp.model.User;

import d.s.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are bound by position, so the column list in each SQL string and the bind indices below
 * must change together.
 */
public final class UserDaoImpl implements UserDao {
    public final d.s.r __db;

    public final d.s.n<User> __insertionAdapterOfUser;

    public final d.s.m<User> __updateAdapterOfUser;

    /**
     * Each of these three statements is created once in the constructor and reused across calls.
     */
    public final v __updateAdminStatusStatement;

    public final v __deleteUserStatement;

    public final v __deleteAllUsersStatement;

    public UserDaoImpl(d.s.r __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new d.s.n<User>(__db) {
            @Override
            public String c() {
                // An id of 0 is sent as NULL through nullif, and any other id is inserted as
                // given. OR ABORT makes a conflicting row fail the insert instead of replacing it.
                return "INSERT OR ABORT INTO `users` (`id`,`username`,`email`,`phone`,`avatar`,`token`,`createTime`,`updateTime`,`isAdmin`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.v.a.f_2 statement, User entity) {
                // Positions 1 to 10 follow the column order of the INSERT above.
                statement.O(1, entity.getId());
                if (entity.getUsername() == null) {
                    statement.v(2);
                } else {
                    statement.o(2, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.v(3);
                } else {
                    statement.o(3, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.v(4);
                } else {
                    statement.o(4, entity.getPhone());
                }
                if (entity.getAvatar() == null) {
                    statement.v(5);
                } else {
                    statement.o(5, entity.getAvatar());
                }
                if (entity.getToken() == null) {
                    statement.v(6);
                } else {
                    statement.o(6, entity.getToken());
                }
                statement.O(7, entity.getCreateTime());
                statement.O(8, entity.getUpdateTime());
                final int _tmp;
                // Booleans are stored as 1 or 0. Reads below treat any nonzero value as true.
                _tmp = entity.isAdmin() ? 1 : 0;
                statement.O(9, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isActive() ? 1 : 0;
                statement.O(10, _tmp_1);
            }
        };
        this.__updateAdapterOfUser = new d.s.m<User>(__db) {
            @Override
            public String c() {
                // The id is written back to itself and the row is chosen by the entity's id. An
                // entity whose id has no row changes nothing and raises no error.
                return "UPDATE OR ABORT `users` SET `id` = ?,`username` = ?,`email` = ?,`phone` = ?,`avatar` = ?,`token` = ?,`createTime` = ?,`updateTime` = ?,`isAdmin` = ?,`isActive` = ? WHERE `id` = ?";
            }

            @Override
            public void e(d.v.a.f_2 statement, User entity) {
                statement.O(1, entity.getId());
                if (entity.getUsername() == null) {
                    statement.v(2);
                } else {
                    statement.o(2, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.v(3);
                } else {
                    statement.o(3, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.v(4);
                } else {
                    statement.o(4, entity.getPhone());
                }
                if (entity.getAvatar() == null) {
                    statement.v(5);
                } else {
                    statement.o(5, entity.getAvatar());
                }
                if (entity.getToken() == null) {
                    statement.v(6);
                } else {
                    statement.o(6, entity.getToken());
                }
                statement.O(7, entity.getCreateTime());
                statement.O(8, entity.getUpdateTime());
                final int _tmp;
                _tmp = entity.isAdmin() ? 1 : 0;
                statement.O(9, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isActive() ? 1 : 0;
                statement.O(10, _tmp_1);
                // Position 11 is the WHERE id, bound from the same getId() as position 1.
                statement.O(11, entity.getId());
            }
        };
        this.__updateAdminStatusStatement = new v(__db) {
            @Override
            public String c() {
                // Only isAdmin changes here; updateTime and every other column keep their stored
                // values.
                return "UPDATE users SET isAdmin = ? WHERE id = ?";
            }
        };
        this.__deleteUserStatement = new v(__db) {
            @Override
            public String c() {
                // Deleting an id with no row is not an error and changes nothing.
                return "DELETE FROM users WHERE id = ?";
            }
        };
        this.__deleteAllUsersStatement = new v(__db) {
            @Override
            public String c() {
                return "DELETE FROM users";
            }
        };
    }

    @Override
    public void insert(final User user) {
        this.__db.b();
        this.__db.c();
        // The write sits inside try so f runs even when it throws, and m is reached only when the
        // write returns normally.
        try {
            this.__insertionAdapterOfUser.f(user);
            this.__db.m();
        } finally {
            this.__db.f();
        }
    }

    @Override
    public void update(final User user) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfUser.f(user);
            this.__db.m();
        } finally {
            this.__db.f();
        }
    }

    @Override
    public void updateUserAdminStatus(final int userId, final boolean isAdmin) {
        this.__db.b();
        // Arguments are bound before the try, so a failure while binding skips the finally block
        // and the hand-back below.
        final d.v.a.f_2 _stmt = this.__updateAdminStatusStatement.a();
        final int _tmp;
        _tmp = isAdmin ? 1 : 0;
        _stmt.O(1, _tmp);
        _stmt.O(2, userId);
        this.__db.c();
        try {
            _stmt.r();
            this.__db.m();
        } finally {
            this.__db.f();
            // hand the cached statement back for reuse
            if (_stmt == this.__updateAdminStatusStatement.c) {
                this.__updateAdminStatusStatement.a.set(false);
            }
        }
    }

    @Override
    public void deleteUser(final int userId) {
        this.__db.b();
        // The same ordering as updateUserAdminStatus applies: bind first, then run inside try.
        final d.v.a.f_2 _stmt = this.__deleteUserStatement.a();
        _stmt.O(1, userId);
        this.__db.c();
        try {
            _stmt.r();
            this.__db.m();
        } finally {
            this.__db.f();
            // hand the cached statement back for reuse
            if (_stmt == this.__deleteUserStatement.c) {
                this.__deleteUserStatement.a.set(false);
            }
        }
    }

    @Override
    public void deleteAllUsers() {
        this.__db.b();
        final d.v.a.f_2 _stmt = this.__deleteAllUsersStatement.a();
        this.__db.c();
        try {
            _stmt.r();
            this.__db.m();
        } catch (Throwable e) {
            this.__db.f();
            this.__deleteAllUsersStatement.d(_stmt);
            throw e;
        }
        this.__db.f();
        // hand the cached statement back for reuse
        if (_stmt == this.__deleteAllUsersStatement.c) {
            this.__deleteAllUsersStatement.a.set(false);
        }
    }

    @Override
    public User getUserById(final int userId) {
        final String _sql = "SELECT * FROM users WHERE id = ?";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        this.__db.b();
        final Cursor _cursor = d.s.x.b_2.a(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUsername = d.r.a.l(_cursor, "username");
            final int _cursorIndexOfEmail = d.r.a.l(_cursor, "email");
            final int _cursorIndexOfPhone = d.r.a.l(_cursor, "phone");
            final int _cursorIndexOfAvatar = d.r.a.l(_cursor, "avatar");
            final int _cursorIndexOfToken = d.r.a.l(_cursor, "token");
            final int _cursorIndexOfCreateTime = d.r.a.l(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = d.r.a.l(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = d.r.a.l(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = d.r.a.l(_cursor, "isActive");
            final User _result;
            // Only the first returned row is mapped. With no match the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUsername;
                // NULL text columns come back as null fields.
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _result.setAvatar(_tmpAvatar);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                final long _tmpCreateTime;
                // Both time columns are read without a NULL check.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                // Any nonzero stored value maps to true. For example, 1 and 2 both read as admin.
                _tmpIsAdmin = _tmp != 0;
                _result.setAdmin(_tmpIsAdmin);
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                _result.setActive(_tmpIsActive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and statement are released even when mapping throws.
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public User getCurrentUser() {
        // There is no ORDER BY, so the row treated as current is whatever SQLite returns first.
        final String _sql = "SELECT * FROM users LIMIT 1";
        final d.s.t _statement = d.s.t.m(_sql, 0);
        this.__db.b();
        final Cursor _cursor = d.s.x.b_2.a(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUsername = d.r.a.l(_cursor, "username");
            final int _cursorIndexOfEmail = d.r.a.l(_cursor, "email");
            final int _cursorIndexOfPhone = d.r.a.l(_cursor, "phone");
            final int _cursorIndexOfAvatar = d.r.a.l(_cursor, "avatar");
            final int _cursorIndexOfToken = d.r.a.l(_cursor, "token");
            final int _cursorIndexOfCreateTime = d.r.a.l(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = d.r.a.l(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = d.r.a.l(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = d.r.a.l(_cursor, "isActive");
            final User _result;
            if (_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _result.setAvatar(_tmpAvatar);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIsAdmin = _tmp != 0;
                _result.setAdmin(_tmpIsAdmin);
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                _result.setActive(_tmpIsActive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public User getUserByEmail(final String email) {
        final String _sql = "SELECT * FROM users WHERE email = ?";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        // A null email binds NULL, and email = NULL never matches in SQL, so null input always
        // returns null.
        if (email == null) {
            _statement.v(_argIndex);
        } else {
            _statement.o(_argIndex, email);
        }
        this.__db.b();
        final Cursor _cursor = d.s.x.b_2.a(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUsername = d.r.a.l(_cursor, "username");
            final int _cursorIndexOfEmail = d.r.a.l(_cursor, "email");
            final int _cursorIndexOfPhone = d.r.a.l(_cursor, "phone");
            final int _cursorIndexOfAvatar = d.r.a.l(_cursor, "avatar");
            final int _cursorIndexOfToken = d.r.a.l(_cursor, "token");
            final int _cursorIndexOfCreateTime = d.r.a.l(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = d.r.a.l(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = d.r.a.l(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = d.r.a.l(_cursor, "isActive");
            final User _result;
            // If several rows share the email, only the first one returned is mapped.
            if (_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _result.setAvatar(_tmpAvatar);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIsAdmin = _tmp != 0;
                _result.setAdmin(_tmpIsAdmin);
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                _result.setActive(_tmpIsActive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public User getUserByPhone(final String phone) {
        final String _sql = "SELECT * FROM users WHERE phone = ?";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        // A null phone binds NULL, which never matches, so null input always returns null.
        if (phone == null) {
            _statement.v(_argIndex);
        } else {
            _statement.o(_argIndex, phone);
        }
        this.__db.b();
        final Cursor _cursor = d.s.x.b_2.a(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUsername = d.r.a.l(_cursor, "username");
            final int _cursorIndexOfEmail = d.r.a.l(_cursor, "email");
            final int _cursorIndexOfPhone = d.r.a.l(_cursor, "phone");
            final int _cursorIndexOfAvatar = d.r.a.l(_cursor, "avatar");
            final int _cursorIndexOfToken = d.r.a.l(_cursor, "token");
            final int _cursorIndexOfCreateTime = d.r.a.l(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = d.r.a.l(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = d.r.a.l(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = d.r.a.l(_cursor, "isActive");
            final User _result;
            // If several rows share the phone, only the first one returned is mapped.
            if (_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _result.setUsername(_tmpUsername);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _result.setAvatar(_tmpAvatar);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result.setToken(_tmpToken);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIsAdmin = _tmp != 0;
                _result.setAdmin(_tmpIsAdmin);
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                _result.setActive(_tmpIsActive);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public List<User> getAllAdminUsers() {
        // Writes in this class store isAdmin only as 0 or 1, so matching 1 finds every admin
        // written through it.
        final String _sql = "SELECT * FROM users WHERE isAdmin = 1";
        final d.s.t _statement = d.s.t.m(_sql, 0);
        this.__db.b();
        final Cursor _cursor = d.s.x.b_2.a(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUsername = d.r.a.l(_cursor, "username");
            final int _cursorIndexOfEmail = d.r.a.l(_cursor, "email");
            final int _cursorIndexOfPhone = d.r.a.l(_cursor, "phone");
            final int _cursorIndexOfAvatar = d.r.a.l(_cursor, "avatar");
            final int _cursorIndexOfToken = d.r.a.l(_cursor, "token");
            final int _cursorIndexOfCreateTime = d.r.a.l(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = d.r.a.l(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = d.r.a.l(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = d.r.a.l(_cursor, "isActive");
            // The list is sized to the row count. No match yields an empty list, never null.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            // Every row is visited once, and each becomes a new User in cursor order.
            while (_cursor.moveToNext()) {
                final User _item;
                _item = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                _item.setUsername(_tmpUsername);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _item.setEmail(_tmpEmail);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmpPhone);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmpAvatar);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _item.setToken(_tmpToken);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                _tmpIsAdmin = _tmp != 0;
                _item.setAdmin(_tmpIsAdmin);
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                _item.setActive(_tmpIsActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }
}
