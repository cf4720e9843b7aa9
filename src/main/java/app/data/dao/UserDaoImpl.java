/*
 * Implements UserDao over a Room database against the users table, with fixed SQL for each
 * operation. The constructor builds an insertion adapter, an update adapter and three shared
 * statements on the one RoomDatabase. Each write method wraps its work in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure rolls the change back. The four
 * single-user lookups and getAllAdminUsers run SELECT * through a pooled RoomSQLiteQuery, resolve
 * the ten column indexes by name and copy each row into a new User. They close the cursor and
 * release the query in finally. The columns they read must exist in users as DatabaseMigrations
 * leaves it, isAdmin included.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivo.blsmy01.mvp.model.User;

import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    /**
     * Every adapter and statement below is bound to this database, and each method opens and
     * closes its transaction on it.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert; its SQL comes from the
     * createQuery override below.
     */
    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Runs the UPDATE keyed on the entity's id; it is the only writer here that rewrites all ten
     * columns of an existing row.
     */
    public final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    /**
     * A shared statement hands out one cached compiled statement. The caller must acquire it,
     * bind, execute and release it, as the three methods using these fields do.
     */
    public final SharedSQLiteStatement __updateAdminStatusStatement;

    public final SharedSQLiteStatement __deleteUserStatement;

    /**
     * Takes no parameters, so deleteAllUsers binds nothing before executing.
     */
    public final SharedSQLiteStatement __deleteAllUsersStatement;

    public UserDaoImpl(RoomDatabase __db) {
        // Stores the database before building the writers, each of which is constructed against
        // it. The column lists in their SQL must stay in step with the numbered binds in each bind
        // method.
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL when the bound id is 0 and the id itself otherwise: a
                // new User with id 0 puts NULL in the id column, while id 42 is stored as 42. OR
                // ABORT makes a constraint violation throw, which leaves insert without a commit.
                return "INSERT OR ABORT INTO `users` (`id`,`username`,`email`,`phone`,`avatar`,`token`,`createTime`,`updateTime`,`isAdmin`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // Placeholder numbers follow the column order in the INSERT: 1 is id, 2 to 6 the
                // five strings, 7 and 8 the two times, 9 and 10 the flags. Reordering or adding a
                // column means renumbering here.
                statement.bindLong(1, entity.getId());
                // Each nullable string is bound with bindNull when absent, because bindString does
                // not accept null.
                if (entity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhone());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAvatar());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getToken());
                }
                statement.bindLong(7, entity.getCreateTime());
                statement.bindLong(8, entity.getUpdateTime());
                final int _tmp;
                // Booleans are stored as 1 or 0; the readers below turn any non-zero value back
                // into true.
                _tmp = entity.isAdmin() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Eleven placeholders: the ten SET values in the same order as the insert, then
                // the WHERE id. If no row holds that id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `users` SET `id` = ?,`username` = ?,`email` = ?,`phone` = ?,`avatar` = ?,`token` = ?,`createTime` = ?,`updateTime` = ?,`isAdmin` = ?,`isActive` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // id is bound at 1 and again at 11, so the matched row keeps the id it already
                // has.
                statement.bindLong(1, entity.getId());
                if (entity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsername());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhone());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAvatar());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getToken());
                }
                statement.bindLong(7, entity.getCreateTime());
                statement.bindLong(8, entity.getUpdateTime());
                final int _tmp;
                _tmp = entity.isAdmin() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isActive() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                // The WHERE value: with getId() returning 7, only the row whose id is 7 is
                // rewritten.
                statement.bindLong(11, entity.getId());
            }
        };
        this.__updateAdminStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the flag and 2 the user id, the bind order
                // updateUserAdminStatus uses.
                return "UPDATE users SET isAdmin = ? WHERE id = ?";
            }
        };
        this.__deleteUserStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the user id that deleteUser binds.
                return "DELETE FROM users WHERE id = ?";
            }
        };
        this.__deleteAllUsersStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM users";
            }
        };
    }

    /**
     * Inserts one row in its own transaction. If the adapter throws, setTransactionSuccessful is
     * skipped, endTransaction rolls the insert back and the exception propagates to the caller.
     */
    @Override
    public void insert(final User user) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // throws if it is.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUser.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insert; handle runs the UPDATE for this user's id, and the
     * affected-row count it produces is not passed on.
     */
    @Override
    public void update(final User user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUser.handle(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds before opening the transaction and releases the statement in finally, so the statement
     * goes back to the cache even when execution fails. For example (7, true) runs UPDATE users
     * SET isAdmin = 1 WHERE id = 7; an id with no row changes nothing.
     */
    @Override
    public void updateUserAdminStatus(final int userId, final boolean isAdmin) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__updateAdminStatusStatement.acquire();
        final int _tmp;
        _tmp = isAdmin ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, userId);
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, which is ignored here.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the cached statement back for reuse
            this.__updateAdminStatusStatement.release(_stmt);
        }
    }

    /**
     * Removes the rows whose id equals userId inside a transaction. No match is a silent no-op,
     * and the statement is released in finally on every path.
     */
    @Override
    public void deleteUser(final int userId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteUserStatement.acquire();
        _stmt.bindLong(1, userId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // hand the cached statement back for reuse
            this.__deleteUserStatement.release(_stmt);
        }
    }

    /**
     * Empties users with one statement. The catch path ends the transaction without marking it
     * successful, so nothing is deleted; it then releases the statement and rethrows. On success
     * the same two cleanup calls run after the try.
     */
    @Override
    public void deleteAllUsers() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAllUsersStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            this.__db.endTransaction();
            this.__deleteAllUsersStatement.release(_stmt);
            throw e;
        }
        this.__db.endTransaction();
        // hand the cached statement back for reuse
        this.__deleteAllUsersStatement.release(_stmt);
    }

    /**
     * Reads the row with this id, or returns null when there is none.
     */
    @Override
    public User getUserById(final int userId) {
        final String _sql = "SELECT * FROM users WHERE id = ?";
        // Acquired from Room's query pool sized for one argument and released in finally so the
        // pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor and null passes no cancellation signal; the cursor must
        // be closed, which finally does.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow resolves each column by name and throws if one is absent, so a
            // users table still lacking isAdmin makes every read here fail.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final User _result;
            // Only the first row is read; any further matches are ignored.
            if (_cursor.moveToFirst()) {
                _result = new User();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUsername;
                // String columns check isNull first so that a SQL NULL becomes a Java null.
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
                // Time columns are read with getLong, which gives 0 for a NULL value.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final boolean _tmpIsAdmin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
                // Any non-zero integer maps to true: 1 reads as true, 0 as false.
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
            // Closing the cursor and releasing the query happen here whether mapping finished,
            // returned null or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public User getCurrentUser() {
        // LIMIT 1 without ORDER BY takes whichever row SQLite yields first, so with several users
        // stored this query does not fix which one is returned; an empty table gives null.
        final String _sql = "SELECT * FROM users LIMIT 1";
        // Zero arguments, since this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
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
            _statement.release();
        }
    }

    @Override
    public User getUserByEmail(final String email) {
        final String _sql = "SELECT * FROM users WHERE email = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null email binds NULL, and email = NULL is never true in SQL, so a null argument
        // returns null.
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final User _result;
            // When several users share the email, the first row returned is the one mapped.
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
            _statement.release();
        }
    }

    @Override
    public User getUserByPhone(final String phone) {
        final String _sql = "SELECT * FROM users WHERE phone = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Same NULL handling as getUserByEmail: a null phone matches no row and the method returns
        // null.
        if (phone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phone);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final User _result;
            // Mapping matches getUserById column for column, so a change to one reader should be
            // made in all five.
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
            _statement.release();
        }
    }

    @Override
    public List<User> getAllAdminUsers() {
        // Matches only rows whose isAdmin is exactly 1, which is what the bind methods and
        // updateUserAdminStatus write for true.
        final String _sql = "SELECT * FROM users WHERE isAdmin = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            // Sized to the row count; with no admins the loop never runs and an empty list, not
            // null, is returned.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            // moveToNext starts before the first row, so every matching row becomes one User, in
            // cursor order.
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
                // Each User is added only after all ten of its fields are set.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are released here on every path, including when mapping
            // throws partway through the list.
            _cursor.close();
            _statement.release();
        }
    }
}
