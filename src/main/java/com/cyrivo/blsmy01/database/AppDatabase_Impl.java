/*
 * createOpenHelper gives Room a delegate that creates all six tables in a new file and drops them
 * on a destructive migration. On every open, the delegate also stores the database and starts the
 * invalidation tracker for the same six tables. Each DAO getter builds its implementation on its
 * first call, under a lock on this database, and then returns that one instance. The getter names
 * do not follow the DAO types they return; for example, getSettingDao gives the heart-rate DAO, so
 * the return type, not the name, tells which DAO comes back.
 */
package com.cyrivo.blsmy01.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AddressDao;
import app.data.dao.AddressDao_Impl;
import app.data.dao.CartItemDao;
import app.data.dao.CartItemDaoImpl;
import app.data.dao.CheckInRecordDao;
import app.data.dao.CheckInRecordDaoImpl;
import app.data.dao.HeartRateDaoImpl;
import app.data.dao.HeartRateRecordDao;
import app.data.dao.MassageDao;
import app.data.dao.MassageDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The implementation Room looks up for AppDatabase (AppDatabase_Impl), written by hand the way
 * Room's annotation processor writes it: schema version 10, the tables the DAO implementations
 * read and write, and one lazily built DAO per getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its getter; volatile lets the unlocked first
  // read in the getter see a fully built instance.
  private volatile UserDao _userDao;

  private volatile CheckInRecordDao _checkInRecordDao;

  private volatile HeartRateRecordDao _heartRateRecordDao;

  private volatile MassageDao _massageDao;

  private volatile AddressDao _addressDao;

  private volatile CartItemDao _cartItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version Room compares with the file's stored version to decide whether
    // migrations or a destructive drop are needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `email` TEXT, `phone` TEXT, `avatar` TEXT, `token` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `checkInDate` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `deviceName` TEXT, `deviceAddress` TEXT)");
        // heart_rate_records gets a timestamp index, so queries that filter or order by timestamp
        // need not scan the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `touchState` INTEGER NOT NULL, `valid` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_heart_rate_records_timestamp` ON `heart_rate_records` (`timestamp`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `massage_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` INTEGER NOT NULL, `massageMode` TEXT, `intensity` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `notes` TEXT, `satisfactionLevel` INTEGER NOT NULL, `bodyPart` TEXT, `temperature` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `receiverName` TEXT, `phoneNumber` TEXT, `province` TEXT, `city` TEXT, `district` TEXT, `detailAddress` TEXT, `isDefault` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `imageUrl` TEXT, `stock` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // room_master_table holds, in its single row with id 42, the identity hash RoomOpenHelper
        // checks on open; it must equal the hash strings passed with this delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '420cecd7e3b909c009bf2ce0ede401c7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_records`");
        _db.execSQL("DROP TABLE IF EXISTS `heart_rate_records`");
        _db.execSQL("DROP TABLE IF EXISTS `massage_records`");
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `cart_items`");
        // mCallbacks is null when the database builder was given no callbacks; otherwise each
        // callback is told after all six tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database on this instance before the tracker and the builder callbacks
        // run.
        mDatabase = _db;
        // Sets up the tracking that lets observers learn when any of the six tables listed in
        // createInvalidationTracker changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema valid without reading any table, so an existing file at version 10
        // opens without its columns being compared.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "420cecd7e3b909c009bf2ce0ede401c7", "420cecd7e3b909c009bf2ce0ede401c7");
    // The file name and the callback above go into the helper configuration; the factory from the
    // Room configuration then builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the six names must
    // match the created tables for change notifications to reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "check_in_records", "heart_rate_records", "massage_records", "addresses", "cart_items");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs run in one transaction, so either every table is emptied or, on a failure,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `check_in_records`");
      _db.execSQL("DELETE FROM `heart_rate_records`");
      _db.execSQL("DELETE FROM `massage_records`");
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `cart_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the WAL is copied into the main file;
      // VACUUM then shrinks that file, but only when no outer transaction is still open, since
      // SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao getProfileDao() {
    // Double-checked locking: the fast path skips the lock once the DAO is built, and the re-check
    // inside synchronized stops two threads from each creating one; every getter below repeats
    // this pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CheckInRecordDao getOrderDao() {
    if (_checkInRecordDao != null) {
      return _checkInRecordDao;
    } else {
      synchronized(this) {
        if(_checkInRecordDao == null) {
          _checkInRecordDao = new CheckInRecordDaoImpl(this);
        }
        return _checkInRecordDao;
      }
    }
  }

  @Override
  public HeartRateRecordDao getSettingDao() {
    if (_heartRateRecordDao != null) {
      return _heartRateRecordDao;
    } else {
      synchronized(this) {
        if(_heartRateRecordDao == null) {
          // getSettingDao returns HeartRateDaoImpl, the DAO that DataManager stores as
          // heartRateRecordDao.
          _heartRateRecordDao = new HeartRateDaoImpl(this);
        }
        return _heartRateRecordDao;
      }
    }
  }

  @Override
  public MassageDao getSleepDao() {
    if (_massageDao != null) {
      return _massageDao;
    } else {
      synchronized(this) {
        if(_massageDao == null) {
          _massageDao = new MassageDaoImpl(this);
        }
        return _massageDao;
      }
    }
  }

  @Override
  public AddressDao getRecordDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public CartItemDao getAddressDao() {
    if (_cartItemDao != null) {
      return _cartItemDao;
    } else {
      synchronized(this) {
        if(_cartItemDao == null) {
          _cartItemDao = new CartItemDaoImpl(this);
        }
        return _cartItemDao;
      }
    }
  }
}
