/*
 * Builds object pools that fall back to a factory when they are empty. a() wraps a thread-safe
 * SynchronizedPool of the given size in c_2 and pairs it with a resetter that does nothing. c_2's
 * acquire takes a pooled object, or creates one through the factory's a(). Its release runs the
 * resetter before handing the object back to the inner pool.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

public final class FactoryPools {
    /**
     * This shared resetter ignores its argument, which is what lets a() cast it to any element
     * type.
     */
    public static final e_2<Object> a_4 = new e_2<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends d_2> androidx.core.util.Pools.Pool<T> a(
            int maxPoolSize,
            @NonNull b_2<T> factory) {
        // 创建一个默认池，并且无操作的重置
        androidx.core.util.Pools.SynchronizedPool<T> pool = new androidx.core.util.Pools.SynchronizedPool<>(maxPoolSize);
        e_2<T> resetter = (e_2<T>) (e_2) a_4;
        return new c_2<>(pool, factory, resetter);
    }

    public static final class c_2<T> implements androidx.core.util.Pools.Pool<T> {
        public final androidx.core.util.Pools.Pool<T> c;
        public final b_2<T> a_4;
        public final e_2<T> b;

        public c_2(
                @NonNull androidx.core.util.Pools.Pool<T> pool,
                @NonNull b_2<T> factory,
                @NonNull e_2<T> resetter) {
            this.c = pool;
            this.a_4 = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            T result = c.acquire();//从池中获取
            if (result == null) {//判空
                result = a_4.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            b.a(instance);
            // Returns false when the inner pool is already full, and in that case the instance is
            // not kept.
            return c.release(instance);
        }
    }

    public interface e_2<T> {
        void a(@NonNull T t);
    }

    public interface b_2<T> {
        @NonNull
        T a();
    }

    public interface d_2 {
        @NonNull
        com.bumptech.glide.util.pool.StateVerifier g();
    }
}
