/*
 * Persists and queries massage session records in the massage_records table through Room, blocking
 * on the RoomDatabase given to the constructor. Writes use an insert adapter and a shared DELETE
 * statement, both built once in the constructor, and each write runs in its own transaction. Reads
 * acquire a pooled query, bind arguments by position and copy each cursor row into a new
 * MassageRecord, turning SQL NULL into null for the three text columns. List queries return the
 * newest sessions first by startTime, and every time-range method filters on startTime alone with
 * both bounds inclusive. Counting and summing read a single aggregate row.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.CursorUtil;

import com.cyrivo.blsmy01.mvp.model.MassageRecord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method runs on the calling thread and returns plain values or lists; no results are kept
 * between calls.
 */
public final class MassageDaoImpl implements MassageDao {

  /**
   * Every query and write in this class runs on this database, and insert and deleteRecord open
   * and close their transactions through it.
   */
  public final RoomDatabase __db;

  /**
   * Created once and reused by every insert; it owns the insert SQL and the mapping of
   * MassageRecord getters to bind positions 1 to 11.
   */
  public final EntityInsertionAdapter<MassageRecord> __insertionAdapterOfMassageRecord;

  /**
   * Compiled DELETE shared by all deleteRecord calls; each call must release it after use so the
   * next call can acquire it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRecord;


  public MassageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in the query and the bind indices in bind must stay in the same order, from
    // id at 1 to temperature at 11.
    this.__insertionAdapterOfMassageRecord = new EntityInsertionAdapter<MassageRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which for an integer primary key makes SQLite
        // assign the next rowid. A nonzero id that already exists makes OR ABORT fail the insert
        // with a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `massage_records` (`id`,`deviceId`,`massageMode`,`intensity`,`startTime`,`endTime`,`duration`,`notes`,`satisfactionLevel`,`bodyPart`,`temperature`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MassageRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceId());
        // massageMode, notes and bodyPart are the only fields given a null check; a null string is
        // bound as SQL NULL instead of being passed to bindString.
        if (value.getMassageMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMassageMode());
        }
        // Numeric fields are bound as they are, with no range check.
        stmt.bindLong(4, value.getIntensity());
        stmt.bindLong(5, value.getStartTime());
        stmt.bindLong(6, value.getEndTime());
        stmt.bindLong(7, value.getDuration());
        if (value.getNotes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotes());
        }
        stmt.bindLong(9, value.getSatisfactionLevel());
        if (value.getBodyPart() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBodyPart());
        }
        stmt.bindLong(11, value.getTemperature());
      }
    };
    // Deletes by primary key; the compiled statement is shared across calls.
    this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM massage_records WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final MassageRecord record) {
    // Room guard that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the heart rate insert, the new row id is not returned. A constraint failure throws
      // here, setTransactionSuccessful is skipped, and endTransaction rolls the write back.
      __insertionAdapterOfMassageRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MassageRecord> getRecentRecords(final int limit) {
    // Newest sessions first by startTime, at most limit rows. A limit of 0 yields an empty list,
    // while a negative limit means no upper bound in SQLite.
    final String _sql = "SELECT * FROM massage_records ORDER BY startTime DESC LIMIT ?";
    // Pooled query object with one bind slot; the finally block returns it to the pool once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for binding.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // false leaves the rows unbuffered rather than copied into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; a missing column throws rather than
      // letting a wrong field be read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMassageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "massageMode");
      final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSatisfactionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionLevel");
      final int _cursorIndexOfBodyPart = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPart");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      // Presized from the row count; no matching rows gives an empty list, never null.
      final List<MassageRecord> _result = new ArrayList<MassageRecord>(_cursor.getCount());
      // Each row becomes a fresh MassageRecord filled through its setters, and no row is skipped.
      while(_cursor.moveToNext()) {
        final MassageRecord _item;
        _item = new MassageRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpMassageMode;
        // Checked before getString so that a stored NULL reliably becomes null on the record.
        if (_cursor.isNull(_cursorIndexOfMassageMode)) {
          _tmpMassageMode = null;
        } else {
          _tmpMassageMode = _cursor.getString(_cursorIndexOfMassageMode);
        }
        _item.setMassageMode(_tmpMassageMode);
        final int _tmpIntensity;
        _tmpIntensity = _cursor.getInt(_cursorIndexOfIntensity);
        _item.setIntensity(_tmpIntensity);
        final long _tmpStartTime;
        // startTime and endTime are read as longs; id, deviceId, duration and the other numeric
        // fields are read as ints.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final int _tmpSatisfactionLevel;
        _tmpSatisfactionLevel = _cursor.getInt(_cursorIndexOfSatisfactionLevel);
        _item.setSatisfactionLevel(_tmpSatisfactionLevel);
        final String _tmpBodyPart;
        if (_cursor.isNull(_cursorIndexOfBodyPart)) {
          _tmpBodyPart = null;
        } else {
          _tmpBodyPart = _cursor.getString(_cursorIndexOfBodyPart);
        }
        _item.setBodyPart(_tmpBodyPart);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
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
  public List<MassageRecord> getRecordsByDeviceId(final int deviceId) {
    // All sessions for one device, newest first; a deviceId with no sessions yields an empty list.
    final String _sql = "SELECT * FROM massage_records WHERE deviceId = ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMassageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "massageMode");
      final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSatisfactionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionLevel");
      final int _cursorIndexOfBodyPart = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPart");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final List<MassageRecord> _result = new ArrayList<MassageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MassageRecord _item;
        _item = new MassageRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpMassageMode;
        if (_cursor.isNull(_cursorIndexOfMassageMode)) {
          _tmpMassageMode = null;
        } else {
          _tmpMassageMode = _cursor.getString(_cursorIndexOfMassageMode);
        }
        _item.setMassageMode(_tmpMassageMode);
        final int _tmpIntensity;
        _tmpIntensity = _cursor.getInt(_cursorIndexOfIntensity);
        _item.setIntensity(_tmpIntensity);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final int _tmpSatisfactionLevel;
        _tmpSatisfactionLevel = _cursor.getInt(_cursorIndexOfSatisfactionLevel);
        _item.setSatisfactionLevel(_tmpSatisfactionLevel);
        final String _tmpBodyPart;
        if (_cursor.isNull(_cursorIndexOfBodyPart)) {
          _tmpBodyPart = null;
        } else {
          _tmpBodyPart = _cursor.getString(_cursorIndexOfBodyPart);
        }
        _item.setBodyPart(_tmpBodyPart);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MassageRecord> getRecordsByBodyPart(final String bodyPart) {
    // Exact match on bodyPart. Passing null binds SQL NULL, and because bodyPart = NULL is never
    // true in SQL, the result is then empty, even for rows whose bodyPart is null.
    final String _sql = "SELECT * FROM massage_records WHERE bodyPart = ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null case binds SQL NULL here instead of reaching bindString.
    if (bodyPart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bodyPart);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMassageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "massageMode");
      final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSatisfactionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionLevel");
      final int _cursorIndexOfBodyPart = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPart");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final List<MassageRecord> _result = new ArrayList<MassageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MassageRecord _item;
        _item = new MassageRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpMassageMode;
        if (_cursor.isNull(_cursorIndexOfMassageMode)) {
          _tmpMassageMode = null;
        } else {
          _tmpMassageMode = _cursor.getString(_cursorIndexOfMassageMode);
        }
        _item.setMassageMode(_tmpMassageMode);
        final int _tmpIntensity;
        _tmpIntensity = _cursor.getInt(_cursorIndexOfIntensity);
        _item.setIntensity(_tmpIntensity);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final int _tmpSatisfactionLevel;
        _tmpSatisfactionLevel = _cursor.getInt(_cursorIndexOfSatisfactionLevel);
        _item.setSatisfactionLevel(_tmpSatisfactionLevel);
        final String _tmpBodyPart;
        if (_cursor.isNull(_cursorIndexOfBodyPart)) {
          _tmpBodyPart = null;
        } else {
          _tmpBodyPart = _cursor.getString(_cursorIndexOfBodyPart);
        }
        _item.setBodyPart(_tmpBodyPart);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MassageRecord> getRecordsByTimeRange(final long startTime, final long endTime) {
    // Both bounds are inclusive and apply to startTime only: with 100 and 200, sessions starting
    // at 100 or at 200 are returned even if they end after 200. A start greater than the end
    // yields an empty list.
    final String _sql = "SELECT * FROM massage_records WHERE startTime >= ? AND startTime <= ? ORDER BY startTime DESC";
    // Two bind slots, one for each ?, filled in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    // The second ? is the upper bound; swapping the two binds would return nothing for any range
    // whose start is below its end.
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMassageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "massageMode");
      final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfSatisfactionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfactionLevel");
      final int _cursorIndexOfBodyPart = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyPart");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final List<MassageRecord> _result = new ArrayList<MassageRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MassageRecord _item;
        _item = new MassageRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpMassageMode;
        if (_cursor.isNull(_cursorIndexOfMassageMode)) {
          _tmpMassageMode = null;
        } else {
          _tmpMassageMode = _cursor.getString(_cursorIndexOfMassageMode);
        }
        _item.setMassageMode(_tmpMassageMode);
        final int _tmpIntensity;
        _tmpIntensity = _cursor.getInt(_cursorIndexOfIntensity);
        _item.setIntensity(_tmpIntensity);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final int _tmpSatisfactionLevel;
        _tmpSatisfactionLevel = _cursor.getInt(_cursorIndexOfSatisfactionLevel);
        _item.setSatisfactionLevel(_tmpSatisfactionLevel);
        final String _tmpBodyPart;
        if (_cursor.isNull(_cursorIndexOfBodyPart)) {
          _tmpBodyPart = null;
        } else {
          _tmpBodyPart = _cursor.getString(_cursorIndexOfBodyPart);
        }
        _item.setBodyPart(_tmpBodyPart);
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        _item.setTemperature(_tmpTemperature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSessionCountByTimeRange(final long startTime, final long endTime) {
    // Uses the same inclusive startTime window as getRecordsByTimeRange, so for the same bounds it
    // equals the size of that list.
    final String _sql = "SELECT COUNT(*) FROM massage_records WHERE startTime >= ? AND startTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces exactly one row, so the 0 fallback only covers an empty cursor.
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
  public int getTotalDurationByTimeRange(final long startTime, final long endTime) {
    // Sums the durations of sessions whose start lies in the inclusive window; a session
    // straddling a bound counts in full or not at all, depending on its startTime. Example:
    // durations 30 and 45 starting at 150 and 180, with bounds 100 to 200, give 75.
    final String _sql = "SELECT SUM(duration) FROM massage_records WHERE startTime >= ? AND startTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // SUM yields one row even when nothing matches, and that row holds SQL NULL, so in that case
      // the result is whatever getInt returns for a NULL column, not the 0 fallback below.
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
  public void deleteRecord(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after it ends, so a failed delete still hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; a failure throws here and endTransaction rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // hand the shared statement back for reuse
      __preparedStmtOfDeleteRecord.release(_stmt);
    }
  }
}
