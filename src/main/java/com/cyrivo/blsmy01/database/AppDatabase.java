package com.cyrivo.blsmy01.database;

import android.content.Context;
import android.util.Log;

import d.s.r;

import app.data.dao.AddressDao;
import app.data.dao.CartItemDao;
import app.data.dao.CheckInRecordDao;
import app.data.dao.HeartRateRecordDao;
import app.data.dao.MassageDao;
import app.data.dao.UserDao;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Room数据库统一管理类
 * 
 * 管理所有DAO访问
 * 使用单例模式确保数据库实例唯一
 */
public abstract class AppDatabase extends r {
    /**
     * Volatile so a thread that skips the lock sees a fully built instance.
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

    /**
     * 获取数据库单例实例
     */
    public static AppDatabase getInstance(Context context) {
        // Only the first caller's context is used. Later calls return the cached instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Rechecked under the lock so two threads racing past the first check do not build
                // two databases.
                if (instance == null) {
                    // The application context is kept so the singleton does not hold on to an
                    // activity.
                    r.a<AppDatabase> builder = new r.a<>(context.getApplicationContext(),
                            AppDatabase.class,
                            DATABASE_NAME);

                    builder.a(d.r.a.p());

                    // 添加生命周期回调
                    DatabaseCallback callback = new DatabaseCallback();
                    if (builder.d_4 == null) {
                        builder.d_4 = new ArrayList<>();
                    }
                    builder.d_4.add(callback);

                    // 允许破坏性迁移
                    builder.h = false;
                    builder.i = true;

                    instance = builder.b();
                }
            }
        }
        return instance;
    }

    /**
     * 数据库回调 - 监听数据库生命周期
     */
    public static class DatabaseCallback extends r.b_2 {
        // 数据库首次创建时执行
        @Override
        public void a(d.v.a.b_2 db) {
            Log.i("AppDatabase", "Database created");
        }

        // 数据库破坏性迁移时执行
        @Override
        public void b(d.v.a.b_2 db) {
            Log.w("AppDatabase", "Destructive migration triggered - database will be recreated");
        }

        // 数据库打开时执行
        @Override
        public void c(d.v.a.b_2 db) {
            Log.i("AppDatabase", "Database opened");
        }
    }

}
