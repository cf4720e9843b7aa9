package app.data.dao;

import android.database.Cursor;

import com.cyrivo.blsmy01.mvp.model.CheckInRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡记录 DAO 实现类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInRecordDaoImpl implements CheckInRecordDao {
    // The insert adapter and the delete statement are built once here and shared by all calls.
    public final d.s.r __db;

    public final d.s.n<CheckInRecord> __insertionAdapterOfCheckInRecord;

    public final d.s.v __preparedStmtOfDeleteAllRecords;

    public CheckInRecordDaoImpl(d.s.r __db) {
        this.__db = __db;
        this.__insertionAdapterOfCheckInRecord = new d.s.n<CheckInRecord>(__db) {
            @Override
            public String c() {
                // OR ABORT makes an insert with an existing id fail instead of replacing the row.
                // An id of 0 becomes NULL through nullif, so SQLite assigns a new id.
                return "INSERT OR ABORT INTO `check_in_records` (`id`,`userId`,`checkInDate`,`duration`,`deviceName`,`deviceAddress`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void e(d.v.a.f_2 statement,
                    CheckInRecord entity) {
                // Bind positions 1 to 6 follow the column list in the INSERT text.
                statement.O(1, entity.getId());
                statement.O(2, entity.getUserId());
                statement.O(3, entity.getCheckInDate());
                statement.O(4, entity.getDuration());
                // Null device fields take their own branch, so null is never passed to o.
                if (entity.getDeviceName() == null) {
                    statement.v(5);
                } else {
                    statement.o(5, entity.getDeviceName());
                }
                if (entity.getDeviceAddress() == null) {
                    statement.v(6);
                } else {
                    statement.o(6, entity.getDeviceAddress());
                }
            }
        };
        this.__preparedStmtOfDeleteAllRecords = new d.s.v(__db) {
            @Override
            public String c() {
                // Deletes only this user's records. Other users' rows are kept.
                final String _query = "DELETE FROM check_in_records WHERE userId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(CheckInRecord record) {
        __db.b();
        // __db.m() runs only if the insert returns normally. __db.f() runs on both paths.
        __db.c();
        try {
            __insertionAdapterOfCheckInRecord.f(record);
            __db.m();
        } finally {
            __db.f();
        }
    }

    @Override
    public void deleteAllRecords(int userId) {
        __db.b();
        // The userId is bound before __db.c(), so a binding failure skips that call and the try
        // block.
        final d.v.a.f_2 _stmt = __preparedStmtOfDeleteAllRecords.a();
        int _argIndex = 1;
        _stmt.O(_argIndex, userId);
        __db.c();
        try {
            _stmt.r();
            __db.m();
        } finally {
            __db.f();
            if (_stmt == __preparedStmtOfDeleteAllRecords.c) {
                __preparedStmtOfDeleteAllRecords.a.set(false);
            }
        }
    }

    @Override
    public List<CheckInRecord> getAllRecords(int userId) {
        // Newest check-in first.
        final String _sql = "SELECT * FROM check_in_records WHERE userId = ? ORDER BY checkInDate DESC";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUserId = d.r.a.l(_cursor, "userId");
            final int _cursorIndexOfCheckInDate = d.r.a.l(_cursor, "checkInDate");
            final int _cursorIndexOfDuration = d.r.a.l(_cursor, "duration");
            final int _cursorIndexOfDeviceName = d.r.a.l(_cursor, "deviceName");
            final int _cursorIndexOfDeviceAddress = d.r.a.l(_cursor, "deviceAddress");
            final List<CheckInRecord> _result = new ArrayList<CheckInRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CheckInRecord _item;
                _item = new CheckInRecord();
                // The id is read as an int, so values beyond the int range would not round-trip.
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
            _statement.x();
        }
    }

    @Override
    public List<CheckInRecord> getRecordsByDateRange(int userId, long startTime, long endTime) {
        // Half-open range: with startTime 1000 and endTime 2000, 1000 and 1999 match but 2000 does
        // not.
        final String _sql = "SELECT * FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ? ORDER BY checkInDate DESC";
        final d.s.t _statement = d.s.t.m(_sql, 3);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        _argIndex = 2;
        _statement.O(_argIndex, startTime);
        _argIndex = 3;
        _statement.O(_argIndex, endTime);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUserId = d.r.a.l(_cursor, "userId");
            final int _cursorIndexOfCheckInDate = d.r.a.l(_cursor, "checkInDate");
            final int _cursorIndexOfDuration = d.r.a.l(_cursor, "duration");
            final int _cursorIndexOfDeviceName = d.r.a.l(_cursor, "deviceName");
            final int _cursorIndexOfDeviceAddress = d.r.a.l(_cursor, "deviceAddress");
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
            _statement.x();
        }
    }

    @Override
    public int getCheckInCountByYear(int userId, long startTime, long endTime) {
        // COUNT always yields one row, which is 0 when nothing matches.
        final String _sql = "SELECT COUNT(*) FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ?";
        final d.s.t _statement = d.s.t.m(_sql, 3);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        _argIndex = 2;
        _statement.O(_argIndex, startTime);
        _argIndex = 3;
        _statement.O(_argIndex, endTime);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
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
            _statement.x();
        }
    }

    @Override
    public long getDurationByYear(int userId, long startTime, long endTime) {
        // SUM is NULL when nothing matches, which the cursor reads as 0. Durations 30 and 45 give
        // 75.
        final String _sql = "SELECT SUM(duration) FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ?";
        final d.s.t _statement = d.s.t.m(_sql, 3);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        _argIndex = 2;
        _statement.O(_argIndex, startTime);
        _argIndex = 3;
        _statement.O(_argIndex, endTime);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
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
            _statement.x();
        }
    }

    @Override
    public CheckInRecord getLatestRecord(int userId) {
        // LIMIT 1 picks the largest checkInDate. Returns null when the user has no records, and
        // ties have no defined winner.
        final String _sql = "SELECT * FROM check_in_records WHERE userId = ? ORDER BY checkInDate DESC LIMIT 1";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
            final int _cursorIndexOfUserId = d.r.a.l(_cursor, "userId");
            final int _cursorIndexOfCheckInDate = d.r.a.l(_cursor, "checkInDate");
            final int _cursorIndexOfDuration = d.r.a.l(_cursor, "duration");
            final int _cursorIndexOfDeviceName = d.r.a.l(_cursor, "deviceName");
            final int _cursorIndexOfDeviceAddress = d.r.a.l(_cursor, "deviceAddress");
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
            _statement.x();
        }
    }

    @Override
    public List<Long> getCheckInDatesByYear(int userId, long startTime, long endTime) {
        // There is no DISTINCT or ORDER BY. Each record yields one entry, so two check-ins on the
        // same timestamp appear twice, in unspecified order.
        final String _sql = "SELECT checkInDate FROM check_in_records WHERE userId = ? AND checkInDate >= ? AND checkInDate < ?";
        final d.s.t _statement = d.s.t.m(_sql, 3);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        _argIndex = 2;
        _statement.O(_argIndex, startTime);
        _argIndex = 3;
        _statement.O(_argIndex, endTime);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
                // A NULL checkInDate becomes a null element rather than 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.x();
        }
    }

    @Override
    public int getTotalCheckInCount(int userId) {
        // Counts across all time, with no date bounds.
        final String _sql = "SELECT COUNT(*) FROM check_in_records WHERE userId = ?";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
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
            _statement.x();
        }
    }

    @Override
    public long getTotalDuration(int userId) {
        // Sums across all time. It is 0 when the user has no records.
        final String _sql = "SELECT SUM(duration) FROM check_in_records WHERE userId = ?";
        final d.s.t _statement = d.s.t.m(_sql, 1);
        int _argIndex = 1;
        _statement.O(_argIndex, userId);
        __db.b();
        final Cursor _cursor = d.s.x.b_2.a(__db, _statement, false, null);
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
            _statement.x();
        }
    }
}
