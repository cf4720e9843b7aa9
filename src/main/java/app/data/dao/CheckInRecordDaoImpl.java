/*
 * Persists and queries check-in rows in the check_in_records table through one RoomDatabase. The
 * constructor prepares an insert adapter and a reusable delete-by-user statement; insert and
 * deleteAllRecords each wrap their write in a transaction on the shared __db. Every read filters
 * by userId. The range reads use the half-open window checkInDate at least startTime and below
 * endTime, binding userId, startTime and endTime in that order. Row reads copy six columns into
 * CheckInRecord objects, and aggregate reads take column 0 of the single result row. Each read
 * closes its cursor and releases its pooled query in finally.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivo.blsmy01.mvp.model.CheckInRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡记录 DAO 实现类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInRecordDaoImpl implements CheckInRecordDao {
    // Shared by the insert adapter, the delete statement and every query below.
    public final RoomDatabase __db;

    // Built once and reused by every insert call.
    public final EntityInsertionAdapter<CheckInRecord> __insertionAdapterOfCheckInRecord;

    // Reusable delete; each use acquires it and must release it so later calls can reuse it.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

    public CheckInRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCheckInRecord = new EntityInsertionAdapter<CheckInRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw instead of replacing the existing
                // row, unlike the cart insert. nullif(?, 0) sends an id of 0 as NULL.
                return "INSERT OR ABORT INTO `check_in_records` (`id`,`userId`,`checkInDate`,`duration`,`deviceName`,`deviceAddress`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CheckInRecord entity) {
                // Positions 1 to 6 must follow the column list of the INSERT; an id of 0 is still
                // bound here and turned into NULL by the SQL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getCheckInDate());
                statement.bindLong(4, entity.getDuration());
                // Device name and address are the only values that may be bound as NULL.
                if (entity.getDeviceName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDeviceName());
                }
                if (entity.getDeviceAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDeviceAddress());
                }
            }
        };
        this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every record of one user; rows of other users stay.
                final String _query = "DELETE FROM check_in_records WHERE userId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(CheckInRecord record) {
        __db.assertNotSuspendingTransaction();
        // __db.setTransactionSuccessful() runs only if the insert returns normally. __db.endTransaction() runs on both paths.
        __db.beginTransaction();
        try {
            // This insert returns no id, so callers cannot learn the assigned key from this
            // method.
            __insertionAdapterOfCheckInRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllRecords(int userId) {
        __db.assertNotSuspendingTransaction();
        // The userId is bound before __db.beginTransaction(), so a binding failure skips that call and the try
        // block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            // The number of deleted rows is not returned; a user with no records simply deletes
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllRecords.release(_stmt);
        }
    }

    @Override
    public List<CheckInRecord> getAllRecords(int userId) {
        // Returns only that user's records, with the largest checkInDate first.
        final String _sql = "SELECT * FROM check_in_records WHERE userId = ? ORDER BY checkInDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCheckInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInDate");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
            // An empty list, never null, when the user has no records.
            final List<CheckInRecord> _result = new ArrayList<CheckInRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CheckInRecord _item;
                _item = new CheckInRecord();
                // id and userId are read with getInt, matching the int userId taken by every query
                // in this class.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _item.setCheckInDate(_cursor.getLong(_cursorIndexOfCheckInDate));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _item.setDeviceName(_tmpDeviceName);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                _item.setDeviceAddress(_tmpDeviceAddress);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CheckInRecord> getRecordsByDateRange(int userId, long startTime, long endTime) {
        // Half-open range: with startTime 1000 and endTime 2000, a record at 1000 is included and
        // one at 2000 is not. Consecutive windows therefore never count the same record twice.
        final String _sql = "SELECT * FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ? ORDER BY checkInDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind order must match the order of the ? placeholders in the SQL: userId, then
        // startTime, then endTime.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCheckInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInDate");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
            final List<CheckInRecord> _result = new ArrayList<CheckInRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CheckInRecord _item;
                _item = new CheckInRecord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _item.setCheckInDate(_cursor.getLong(_cursorIndexOfCheckInDate));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _item.setDeviceName(_tmpDeviceName);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                _item.setDeviceAddress(_tmpDeviceAddress);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCheckInCountByYear(int userId, long startTime, long endTime) {
        // COUNT always returns one row, so a window with no records gives 0 from the query itself.
        final String _sql = "SELECT COUNT(*) FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getDurationByYear(int userId, long startTime, long endTime) {
        // Sums durations inside the window; for example, durations 30 and 45 give 75. With no
        // matching records SUM still returns one row, holding NULL.
        final String _sql = "SELECT SUM(duration) FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CheckInRecord getLatestRecord(int userId) {
        // Descending checkInDate with LIMIT 1 returns the record with the largest checkInDate.
        // When several records share that value, which one is returned is not fixed.
        final String _sql = "SELECT * FROM check_in_records WHERE userId = ? ORDER BY checkInDate DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCheckInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInDate");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
            // Stays null when the user has no records.
            CheckInRecord _result = null;
            if(_cursor.moveToFirst()) {
                _result = new CheckInRecord();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _result.setCheckInDate(_cursor.getLong(_cursorIndexOfCheckInDate));
                _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _result.setDeviceName(_tmpDeviceName);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                _result.setDeviceAddress(_tmpDeviceAddress);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getCheckInDatesByYear(int userId, long startTime, long endTime) {
        // Returns every matching checkInDate, duplicates included, in no fixed order because the
        // query has no ORDER BY. For example, two records at 1500 give two entries, so callers
        // needing sorted or distinct values must derive them.
        final String _sql = "SELECT checkInDate FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
                // A NULL column becomes a null element, so the list may contain nulls.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    // Column 0 because the query selects only checkInDate.
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getTotalCheckInCount(int userId) {
        // Counts the same way as getCheckInCountByYear, but with no time window.
        final String _sql = "SELECT COUNT(*) FROM check_in_records WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getTotalDuration(int userId) {
        // Sums duration over all of the user's records regardless of date; for example, 30 and 45
        // give 75.
        final String _sql = "SELECT SUM(duration) FROM check_in_records WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
