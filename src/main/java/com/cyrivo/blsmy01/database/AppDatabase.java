/*
 * Builds and hands out one shared Room database named bela_health_db, with explicit migrations, a
 * logging callback and a destructive fallback. getInstance uses double-checked locking on the
 * class so that concurrent first calls build it only once. The abstract getters are supplied by
 * Room. addressDao returns the AddressDao from getRecordDao, while cartDao and cartItemDao both
 * return the CartItemDao from getAddressDao.
 */
package com.cyrivo.blsmy01.database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.AddressDao;
import app.data.dao.CartItemDao;
import app.data.dao.CheckInRecordDao;
import app.data.dao.HeartRateRecordDao;
import app.data.dao.MassageDao;
import app.data.dao.UserDao;
import app.util.AppUtils;

import java.util.concurrent.Executors;

/**
 * Room数据库统一管理类
 * 
 * 管理所有DAO访问
 * 使用单例模式确保数据库实例唯一
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Declared volatile so that a thread passing the unlocked check sees a fully built database,
     * not a partly published one.
     */
    public static volatile AppDatabase instance;
    private static final String DATABASE_NAME = "bela_health_db";

    static {
        Executors.newSingleThreadExecutor();
    }

    public abstract UserDao getProfileDao();
    public abstract CheckInRecordDao getOrderDao();
    public abstract HeartRateRecordDao getSettingDao();
    public abstract MassageDao getSleepDao();
    public abstract AddressDao getRecordDao();
    public abstract CartItemDao getAddressDao();
    public AddressDao addressDao() { return getRecordDao(); }
    public CartItemDao cartDao() { return getAddressDao(); }
    public CartItemDao cartItemDao() { return getAddressDao(); }

    /**
     * 获取数据库单例实例
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock, so a second thread that waited here finds the
                // instance already built and skips building another.
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class,
                            DATABASE_NAME);

                    // Migrations are tried first; fallbackToDestructiveMigration below makes Room
                    // drop and recreate the tables, losing their data, when no migration covers a
                    // version change.
                    builder.addMigrations(AppUtils.getMigrations());

                    // 添加生命周期回调
                    DatabaseCallback callback = new DatabaseCallback();
                    builder.addCallback(callback);

                    // 允许破坏性迁移
                    builder.fallbackToDestructiveMigration();

                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    /**
     * 数据库回调 - 监听数据库生命周期
     */
    public static class DatabaseCallback extends RoomDatabase.Callback {
        // 数据库首次创建时执行
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            Log.i("AppDatabase", "Database created");
        }

        // 数据库破坏性迁移时执行
        @Override
        public void onDestructiveMigration(SupportSQLiteDatabase db) {
            Log.w("AppDatabase", "Destructive migration triggered - database will be recreated");
        }

        // 数据库打开时执行
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            Log.i("AppDatabase", "Database opened");
        }
    }

}
