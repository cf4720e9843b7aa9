package app.data.dao;

import android.database.Cursor;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;

import d.s.n;
import d.s.r;
import d.s.t;
import d.s.v;
import d.s.x.b_2;
import d.v.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps heart_rate_records rows to HeartRateRecord objects and back. Every query looks columns up
 * by name, so renaming a column means changing the SQL text and the lookup strings together.
 */
public final class HeartRateDaoImpl implements HeartRateRecordDao {

  public final r __db;

  public final n<HeartRateRecord> __insertionAdapterOfHeartRateRecord;

  public final v __preparedStmtOfDeleteRecordsBefore;

  public HeartRateDaoImpl(r __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRateRecord = new n<HeartRateRecord>(__db) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new row id. Any nonzero id is
        // stored as given, and OR ABORT makes a duplicate id fail the insert instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `heart_rate_records` (`id`,`timestamp`,`heartRate`,`systolic`,`diastolic`,`touchState`,`valid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, HeartRateRecord value) {
        // Bind positions are 1-based and follow the column list in the INSERT text above. A new
        // column has to be added in both places, in the same order.
        stmt.O(1, value.getId());
        stmt.O(2, value.getTimestamp());
        stmt.O(3, value.getHeartRate());
        stmt.O(4, value.getSystolic());
        stmt.O(5, value.getDiastolic());
        stmt.O(6, value.getTouchState());
        // The flag is stored as 1 or 0. The valid = 1 filters in the queries below rely on true
        // being written as exactly 1.
        final int _tmp = value.isValid() ? 1 : 0;
        stmt.O(7, _tmp);
      }
    };
    this.__preparedStmtOfDeleteRecordsBefore = new v(__db) {
      @Override
      public String c() {
        // The comparison is strict, so a record whose timestamp equals the cutoff survives.
        // getValidRecordsSince with the same value would return that record, because it uses >=.
        return "DELETE FROM heart_rate_records WHERE timestamp < ?";
      }
    };
  }

  /**
   * The finally block runs even when the insert throws, for example when OR ABORT rejects a
   * duplicate id.
   */
  @Override
  public long insert(final HeartRateRecord record) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfHeartRateRecord.g(record);
      __db.m();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public List<HeartRateRecord> getAll() {
    // Rows come back oldest first. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM heart_rate_records ORDER BY timestamp ASC";
    final t _statement = t.m(_sql, 0);
    __db.b();
    final Cursor _cursor = b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
      final int _cursorIndexOfTimestamp = d.r.a.l(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = d.r.a.l(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = d.r.a.l(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = d.r.a.l(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = d.r.a.l(_cursor, "touchState");
      final int _cursorIndexOfValid = d.r.a.l(_cursor, "valid");
      // getCount only presizes the list. Rows are still added one at a time as the cursor
      // advances.
      final List<HeartRateRecord> _result = new ArrayList<HeartRateRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateRecord _item;
        _item = new HeartRateRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.setHeartRate(_tmpHeartRate);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        _item.setSystolic(_tmpSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        _item.setDiastolic(_tmpDiastolic);
        final int _tmpTouchState;
        _tmpTouchState = _cursor.getInt(_cursorIndexOfTouchState);
        _item.setTouchState(_tmpTouchState);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        // Any nonzero stored value reads back as true. Reading is therefore looser than the 1 or 0
        // written on insert.
        _tmpValid = _tmp != 0;
        _item.setValid(_tmpValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, including an exception while mapping a row, so the cursor is
      // closed either way.
      _cursor.close();
      _statement.x();
    }
  }

  @Override
  public List<HeartRateRecord> getValidRecords() {
    // Records written with valid false are stored as 0 and are left out here. The result is
    // ordered oldest first.
    final String _sql = "SELECT * FROM heart_rate_records WHERE valid = 1 ORDER BY timestamp ASC";
    final t _statement = t.m(_sql, 0);
    __db.b();
    final Cursor _cursor = b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
      final int _cursorIndexOfTimestamp = d.r.a.l(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = d.r.a.l(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = d.r.a.l(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = d.r.a.l(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = d.r.a.l(_cursor, "touchState");
      final int _cursorIndexOfValid = d.r.a.l(_cursor, "valid");
      final List<HeartRateRecord> _result = new ArrayList<HeartRateRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateRecord _item;
        _item = new HeartRateRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.setHeartRate(_tmpHeartRate);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        _item.setSystolic(_tmpSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        _item.setDiastolic(_tmpDiastolic);
        final int _tmpTouchState;
        _tmpTouchState = _cursor.getInt(_cursorIndexOfTouchState);
        _item.setTouchState(_tmpTouchState);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        _item.setValid(_tmpValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.x();
    }
  }

  @Override
  public List<HeartRateRecord> getValidRecordsSince(final long timestamp) {
    // The lower bound is inclusive, so a valid record stamped exactly at timestamp is returned.
    final String _sql = "SELECT * FROM heart_rate_records WHERE valid = 1 AND timestamp >= ? ORDER BY timestamp ASC";
    final t _statement = t.m(_sql, 1);
    int _argIndex = 1;
    _statement.O(_argIndex, timestamp);
    __db.b();
    final Cursor _cursor = b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
      final int _cursorIndexOfTimestamp = d.r.a.l(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = d.r.a.l(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = d.r.a.l(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = d.r.a.l(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = d.r.a.l(_cursor, "touchState");
      final int _cursorIndexOfValid = d.r.a.l(_cursor, "valid");
      final List<HeartRateRecord> _result = new ArrayList<HeartRateRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateRecord _item;
        _item = new HeartRateRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _item.setHeartRate(_tmpHeartRate);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        _item.setSystolic(_tmpSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        _item.setDiastolic(_tmpDiastolic);
        final int _tmpTouchState;
        _tmpTouchState = _cursor.getInt(_cursorIndexOfTouchState);
        _item.setTouchState(_tmpTouchState);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        _item.setValid(_tmpValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.x();
    }
  }

  @Override
  public HeartRateRecord getLatestRecord() {
    // Newest first, limited to one row. If two records share the latest timestamp, the query does
    // not fix which of them comes back.
    final String _sql = "SELECT * FROM heart_rate_records ORDER BY timestamp DESC LIMIT 1";
    final t _statement = t.m(_sql, 0);
    __db.b();
    final Cursor _cursor = b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.r.a.l(_cursor, "id");
      final int _cursorIndexOfTimestamp = d.r.a.l(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = d.r.a.l(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = d.r.a.l(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = d.r.a.l(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = d.r.a.l(_cursor, "touchState");
      final int _cursorIndexOfValid = d.r.a.l(_cursor, "valid");
      final HeartRateRecord _result;
      // On an empty table moveToFirst is false, and the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new HeartRateRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        _result.setHeartRate(_tmpHeartRate);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        _result.setSystolic(_tmpSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        _result.setDiastolic(_tmpDiastolic);
        final int _tmpTouchState;
        _tmpTouchState = _cursor.getInt(_cursorIndexOfTouchState);
        _result.setTouchState(_tmpTouchState);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        _result.setValid(_tmpValid);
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
  public int countValidRecords() {
    // COUNT(*) always yields exactly one row, so the zero fallback below only covers a cursor with
    // no rows at all.
    final String _sql = "SELECT COUNT(*) FROM heart_rate_records WHERE valid = 1";
    final t _statement = t.m(_sql, 0);
    __db.b();
    final Cursor _cursor = b_2.a(__db, _statement, false, null);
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
  public int deleteRecordsBefore(final long timestamp) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteRecordsBefore.a();
    int _argIndex = 1;
    // Rebinding on every call replaces the cutoff left on the reused statement by the previous
    // call.
    _stmt.O(_argIndex, timestamp);
    __db.c();
    try {
      final int _result = _stmt.r();
      __db.m();
      return _result;
    } finally {
      __db.f();
      // hand the shared statement back for reuse
      if (_stmt == __preparedStmtOfDeleteRecordsBefore.c) {
        __preparedStmtOfDeleteRecordsBefore.a.set(false);
      }
    }
  }
}
