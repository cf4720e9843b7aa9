package app.data.dao;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.TextHelper;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.model.Device;
import com.cyrivo.blsmy01.mvp.model.HealthReport;
import com.cyrivo.blsmy01.mvp.model.InventoryItem;
import com.cyrivo.blsmy01.mvp.model.MassageRecord;
import com.cyrivo.blsmy01.mvp.model.Order;
import com.cyrivo.blsmy01.mvp.model.User;

/**
 * 数据库迁移管理工具类
 * 负责处理数据库版本升级时的表结构变更
 */
public class DatabaseMigrations {

    // MIGRATION_1_2: 添加User表的isAdmin字段
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Runs on a version-1 database; existing users rows get isAdmin 0, which UserDaoImpl reads
        // back as false.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addColumnIfMissing(database, getTableName(User.class), "isAdmin", 
                    "INTEGER DEFAULT 0");
        }
    };

    // MIGRATION_2_3: 添加Device表的lastSyncTime字段
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        // Existing device rows start with lastSyncTime 0 after this step.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addColumnIfMissing(database, getTableName(Device.class), "lastSyncTime", 
                    "INTEGER DEFAULT 0");
        }
    };

    // MIGRATION_3_4: 添加Order表的updateTime字段
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        // Existing orders get updateTime 0 until something rewrites them.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addColumnIfMissing(database, getTableName(Order.class), "updateTime", 
                    "INTEGER DEFAULT 0");
        }
    };

    // MIGRATION_4_5: 添加CartItem表的selected字段
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike the other flag columns the default here is 1, so every cart row that existed
            // before the upgrade reads as selected.
            addColumnIfMissing(database, getTableName(CartItem.class), "selected", 
                    "INTEGER DEFAULT 1");
        }
    };

    // MIGRATION_5_6: 添加HealthReport表的exportPath字段
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DEFAULT NULL leaves existing health reports with no export path rather than an empty
            // string.
            addColumnIfMissing(database, getTableName(HealthReport.class), "exportPath", 
                    "TEXT DEFAULT NULL");
        }
    };

    // MIGRATION_6_7: 添加Address表的isDefault字段
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addColumnIfMissing(database, getTableName(Address.class), "isDefault", 
                    "INTEGER DEFAULT 0");
        }
    };

    // MIGRATION_7_8: 添加InventoryItem表的category字段
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing inventory rows are left with a NULL category.
            addColumnIfMissing(database, getTableName(InventoryItem.class), "category", 
                    "TEXT DEFAULT NULL");
        }
    };

    // MIGRATION_8_9: 新增check_in_records表
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The same table as in MIGRATION_1_10, so both paths end with the same schema.
            if (!tableExists(database, "check_in_records")) {
                // The tableExists check and IF NOT EXISTS both guard the create: if tableExists
                // fails and reports false, IF NOT EXISTS still keeps a second create from
                // throwing.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "check_in_records (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userId INTEGER NOT NULL," +
                    "checkInDate INTEGER NOT NULL," +
                    "duration INTEGER DEFAULT 0," +
                    "deviceName TEXT," +
                    "deviceAddress TEXT)");
            }
        }
    };

    // MIGRATION_9_10: 新增heart_rate_records表及HealthReport的心率/血压字段
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The table has to exist before the CREATE INDEX that follows, which names
            // heart_rate_records.
            if (!tableExists(database, "heart_rate_records")) {
                database.execSQL("CREATE TABLE IF NOT EXISTS heart_rate_records (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,timestamp INTEGER NOT NULL,heartRate INTEGER NOT NULL,systolic INTEGER NOT NULL,diastolic INTEGER NOT NULL,touchState INTEGER NOT NULL,valid INTEGER NOT NULL)");
            }
            // Left unguarded because IF NOT EXISTS turns the statement into a no-op when the index
            // is already there, so the step can repeat.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_heart_rate_records_timestamp ON heart_rate_records (timestamp)");
            // SQLite rejects ALTER TABLE ADD COLUMN with NOT NULL unless a non-null default is
            // given, so each of these four columns carries DEFAULT 0 and every existing report
            // starts at 0.
            addColumnIfMissing(database, getTableName(HealthReport.class), "restingHeartRate", "INTEGER NOT NULL DEFAULT 0");
            addColumnIfMissing(database, getTableName(HealthReport.class), "systolic", "INTEGER NOT NULL DEFAULT 0");
            addColumnIfMissing(database, getTableName(HealthReport.class), "diastolic", "INTEGER NOT NULL DEFAULT 0");
            addColumnIfMissing(database, getTableName(HealthReport.class), "coveredDays", "INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Fallback migration straight from version 1 to 10
    public static final Migration MIGRATION_1_10 = new Migration(1, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Logged at warning level with the message Fallback migration from version 1 to 10.
            android.util.Log.w("MigrationConfig", "Fallback migration from version 1 to " + 10);

            // Applies, in version order, the same column additions as MIGRATION_1_2 through
            // MIGRATION_7_8, so a version-1 database taking this single step gets the same columns
            // as one upgraded step by step.
            addColumnIfMissing(database, getTableName(User.class), "isAdmin", 
                    "INTEGER DEFAULT 0");
            addColumnIfMissing(database, getTableName(Device.class), "lastSyncTime", 
                    "INTEGER DEFAULT 0");
            addColumnIfMissing(database, getTableName(Order.class), "updateTime", 
                    "INTEGER DEFAULT 0");
            addColumnIfMissing(database, getTableName(CartItem.class), "selected", 
                    "INTEGER DEFAULT 1");

            addColumnIfMissing(database, getTableName(HealthReport.class), "exportPath", 
                    "TEXT DEFAULT NULL");
            addColumnIfMissing(database, getTableName(Address.class), "isDefault", 
                    "INTEGER DEFAULT 0");
            addColumnIfMissing(database, getTableName(InventoryItem.class), "category", 
                    "TEXT DEFAULT NULL");

            // check_in_records is created here and in MIGRATION_8_9, by literal name because
            // getTableName has no entry for it.
            if (!tableExists(database, "check_in_records")) {
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "check_in_records (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "userId INTEGER NOT NULL," +
                    "checkInDate INTEGER NOT NULL," +
                    "duration INTEGER DEFAULT 0," +
                    "deviceName TEXT," +
                    "deviceAddress TEXT)");
            }

            // Same table, index and HealthReport columns as MIGRATION_9_10; the two copies must
            // stay identical for both upgrade routes to produce the same heart_rate_records
            // schema.
            if (!tableExists(database, "heart_rate_records")) {
                database.execSQL("CREATE TABLE IF NOT EXISTS heart_rate_records (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,timestamp INTEGER NOT NULL,heartRate INTEGER NOT NULL,systolic INTEGER NOT NULL,diastolic INTEGER NOT NULL,touchState INTEGER NOT NULL,valid INTEGER NOT NULL)");
            }
            database.execSQL("CREATE INDEX IF NOT EXISTS index_heart_rate_records_timestamp ON heart_rate_records (timestamp)");
            addColumnIfMissing(database, getTableName(HealthReport.class), "restingHeartRate", "INTEGER NOT NULL DEFAULT 0");
            addColumnIfMissing(database, getTableName(HealthReport.class), "systolic", "INTEGER NOT NULL DEFAULT 0");
            addColumnIfMissing(database, getTableName(HealthReport.class), "diastolic", "INTEGER NOT NULL DEFAULT 0");
            addColumnIfMissing(database, getTableName(HealthReport.class), "coveredDays", "INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Adds a column to a table if it doesn't exist
     */
    public static void addColumnIfMissing(SupportSQLiteDatabase database, String tableName,
                                          String columnName, String columnDefinition) {
        // Empty names come from getTableName for a class it doesn't map, so such a call adds
        // nothing and reports nothing. A null name throws NullPointerException on isEmpty.
        if (tableName.isEmpty() || columnName.isEmpty()) {
            return;
        }

        boolean columnExists = false;

        if (!tableName.isEmpty() && !columnName.isEmpty()) {
            Cursor cursor = null;
            try {
                cursor = database.query("PRAGMA table_info(" + tableName + ")");
                if (cursor != null) {
                    // If the result has no name column, nameIndex is -1 and the loop never finds a
                    // match.
                    int nameIndex = cursor.getColumnIndex("name");
                    while (cursor.moveToNext()) {
                        // An exact String.equals match. For users with an isAdmin column, the row
                        // whose name is isAdmin sets columnExists and ends the scan.
                        if (nameIndex >= 0 && columnName.equals(cursor.getString(nameIndex))) {
                            columnExists = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // The error is logged and swallowed, so a failed check doesn't abort the
                // migration.
                android.util.Log.e("MigrationConfig", "Error checking column existence: " + e.getMessage());
            } finally {
                if (cursor != null) {
                    // Closed in finally so the cursor is released whether the scan finished, broke
                    // early or threw.
                    cursor.close();
                }
            }
        }

        if (!columnExists) {
            try {
                // For example users, isAdmin and INTEGER DEFAULT 0 build ALTER TABLE users ADD
                // COLUMN isAdmin INTEGER DEFAULT 0.
                String alterSql = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnDefinition;
                database.execSQL(alterSql);
                android.util.Log.d("MigrationConfig", "Added column " + columnName + " to table " + tableName);
            } catch (Exception e) {
                // A failed ALTER is logged through TextHelper and not rethrown, so migrate returns
                // normally even when the column wasn't added.
                TextHelper.logError(e,
                        new StringBuilder().append("Failed to add column ").append(columnName).append(" to table ")
                        .append(tableName).append(": "), "MigrationConfig");
            }
        }
    }

    /**
     * Get table name from entity class name
     */
    public static String getTableName(Class<?> entityClass) {
        // Maps only the eight entity classes listed. check_in_records and heart_rate_records have
        // no entry, so the migrations name them literally.
        if (entityClass == User.class) return "users";
        if (entityClass == Device.class) return "devices";
        if (entityClass == MassageRecord.class) return "massage_records";
        if (entityClass == HealthReport.class) return "health_reports";
        if (entityClass == Address.class) return "addresses";
        if (entityClass == CartItem.class) return "cart_items";
        if (entityClass == Order.class) return "orders";
        if (entityClass == InventoryItem.class) return "inventory_items";
        // Any other class, null included, gets an empty string, which addColumnIfMissing and
        // tableExists treat as nothing to do.
        return "";
    }

    /**
     * Checks if a table exists in the database
     */
    public static boolean tableExists(SupportSQLiteDatabase database, String tableName) {
        // A null tableName throws here; an empty one reports false without querying.
        if (tableName.isEmpty()) {
            return false;
        }

        Cursor cursor = null;
        try {
            // The name is bound as a parameter, and type='table' keeps indexes and views of the
            // same name from counting.
            cursor = database.query(
                "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{tableName}
            );
            // moveToFirst is true only when sqlite_master has at least one matching row.
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            android.util.Log.e("MigrationConfig", "Error checking table existence: " + e.getMessage());
            // Reporting false on error lets callers fall through to CREATE TABLE IF NOT EXISTS,
            // which does nothing if the table is in fact present.
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
