/*
 * Stores and reads heart rate readings in the heart_rate_records table through Room, with every
 * call blocking on the RoomDatabase given to the constructor. Writes go through an insert adapter
 * or a shared DELETE statement, both built once in the constructor, and each write is wrapped in
 * its own transaction. Reads acquire a pooled query, bind any arguments by position, walk the
 * cursor and copy each row into a new HeartRateRecord. List results come oldest first by
 * timestamp; getLatestRecord returns the single newest row. deleteRecordsBefore and
 * getValidRecordsSince split at the same bound: one removes rows strictly before it, the other
 * returns valid rows at or after it.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.CursorUtil;

import com.cyrivo.blsmy01.mvp.model.HeartRateRecord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method runs its statement on the calling thread and returns plain values or lists; no
 * results are kept between calls.
 */
public final class HeartRateDaoImpl implements HeartRateRecordDao {

  /**
   * Every statement in this class runs on this database, and insert and deleteRecordsBefore open
   * and close their transactions through it.
   */
  public final RoomDatabase __db;

  /**
   * Created once and reused by every insert; it owns the insert SQL and the mapping of record
   * fields to bind positions 1 to 7.
   */
  public final EntityInsertionAdapter<HeartRateRecord> __insertionAdapterOfHeartRateRecord;

  /**
   * Compiled DELETE shared by all deleteRecordsBefore calls; each call acquires it, binds,
   * executes and then releases it, in that order.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRecordsBefore;

  public HeartRateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in the query and the bind indices in bind must stay in the same order:
    // position 1 is id and position 7 is valid.
    this.__insertionAdapterOfHeartRateRecord = new EntityInsertionAdapter<HeartRateRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key makes SQLite
        // assign the next rowid, so new records should carry id 0. A nonzero id that already
        // exists makes OR ABORT fail the insert with a constraint error instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `heart_rate_records` (`id`,`timestamp`,`heartRate`,`systolic`,`diastolic`,`touchState`,`valid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getHeartRate());
        stmt.bindLong(4, value.getSystolic());
        stmt.bindLong(5, value.getDiastolic());
        stmt.bindLong(6, value.getTouchState());
        // SQLite has no boolean type, so valid is written as 1 or 0; the readers below treat any
        // nonzero value as true, while the valid = 1 filters match only 1.
        final int _tmp = value.isValid() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfDeleteRecordsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The strict < keeps a record whose timestamp equals the bound: deleting before 1000
        // removes a row at 999 and keeps one at 1000.
        return "DELETE FROM heart_rate_records WHERE timestamp < ?";
      }
    };
  }

  @Override
  public long insert(final HeartRateRecord record) {
    // Room guard that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, so a record inserted with id 0 gets its assigned id back
      // here. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the write back.
      final long _result = __insertionAdapterOfHeartRateRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure; without it the transaction would stay open on this
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRateRecord> getAll() {
    // Every record, valid or not, oldest first.
    final String _sql = "SELECT * FROM heart_rate_records ORDER BY timestamp ASC";
    // Pooled query object with zero bind arguments; the finally block returns it to the pool once
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false leaves the rows unbuffered rather than copied into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of letting a wrong field be read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = CursorUtil.getColumnIndexOrThrow(_cursor, "touchState");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      // Presized from the row count so the list does not regrow; an empty table yields an empty
      // list, never null.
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
        // Any nonzero stored value reads back as true.
        _tmpValid = _tmp != 0;
        _item.setValid(_tmpValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on normal and
      // exceptional exit alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRateRecord> getValidRecords() {
    // Same row mapping as getAll, limited to rows whose valid column is exactly 1.
    final String _sql = "SELECT * FROM heart_rate_records WHERE valid = 1 ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = CursorUtil.getColumnIndexOrThrow(_cursor, "touchState");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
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
      _statement.release();
    }
  }

  @Override
  public List<HeartRateRecord> getValidRecordsSince(final long timestamp) {
    // The lower bound is inclusive: with 1000, a valid row at 1000 is returned, so these are
    // exactly the valid rows that deleteRecordsBefore(1000) would keep.
    final String _sql = "SELECT * FROM heart_rate_records WHERE valid = 1 AND timestamp >= ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, matching the single ? in the query.
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = CursorUtil.getColumnIndexOrThrow(_cursor, "touchState");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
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
      _statement.release();
    }
  }

  @Override
  public HeartRateRecord getLatestRecord() {
    // Newest row whether valid or not; when several rows share the top timestamp, SQL leaves
    // unspecified which one comes back.
    final String _sql = "SELECT * FROM heart_rate_records ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfTouchState = CursorUtil.getColumnIndexOrThrow(_cursor, "touchState");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final HeartRateRecord _result;
      // An empty table leaves no first row, so the method returns null rather than an empty
      // record, and callers must handle that.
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
      _statement.release();
    }
  }

  @Override
  public int countValidRecords() {
    // COUNT(*) always produces exactly one row, so the 0 fallback below only covers an empty
    // cursor.
    final String _sql = "SELECT COUNT(*) FROM heart_rate_records WHERE valid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the single COUNT(*) value.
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
  public int deleteRecordsBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after it ends, so a failing delete still hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when no row is older than the bound.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      __preparedStmtOfDeleteRecordsBefore.release(_stmt);
    }
  }
}
