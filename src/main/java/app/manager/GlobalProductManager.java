/*
 * Keeps one process-wide product list loaded from the API, with a five-minute cache and listeners
 * that always receive copies of it. loadProducts serves the cached list when it is fresh and
 * non-empty, and otherwise starts a request guarded by the loading flag so only one runs at a
 * time. Responses arrive on the main thread, replace the shared list in place and notify every
 * listener. A failed request calls onError2 on each listener and leaves the previous list
 * untouched.
 */
package app.manager;

import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.Product;
import com.cyrivo.blsmy01.mvp.model.ProductResponse;
import com.cyrivo.blsmy01.network.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局产品管理器
 * 使用单例模式
 */
public class GlobalProductManager {
    
    public static GlobalProductManager instance;
    
    // 数据状态
    public List<Product> products = new ArrayList<>();
    /**
     * Set before subscribing and cleared in onNext or onError; any loadProducts call made
     * meanwhile returns without notifying anyone.
     */
    public boolean loading = false;
    /**
     * Stays zero until the first response arrives, so on first use the elapsed time is huge and
     * the cache counts as stale.
     */
    public long lastFetchTime = 0;
    
    // 监听器
    public List<ProductListener> listeners = new ArrayList<>();
    
    // 缓存时间：5分钟
    private static final long CACHE_DURATION = 5 * 60 * 1000;
    
    /**
     * Both callbacks run on the main thread, since the request observes on
     * AndroidSchedulers.mainThread().
     */
    public interface ProductListener {
        void onProductsLoaded(List<Product> products);
        void onError2(String error);
    }
    
    public GlobalProductManager() {}
    
    public static synchronized GlobalProductManager getInstance() {
        if (instance == null) {
            instance = new GlobalProductManager();
        }
        return instance;
    }
    
    /**
     * 添加产品监听器
     */
    public void addListener(ProductListener listener) {
        // contains relies on equals, so a listener already registered is neither added again nor
        // re-sent data; a newly added one immediately receives a copy of the current list, which
        // is empty before any successful load.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // 立即通知当前数据
            listener.onProductsLoaded(new ArrayList<>(products));
        }
    }
    
    /**
     * 获取产品数据
     * @param forceRefresh 是否强制刷新
     */
    public void loadProducts(boolean forceRefresh) {
        // Example: with lastFetchTime 1,000,000 and a call at 1,299,000 ms, 299,000 ms is below
        // 300,000, so a non-empty cache is re-sent without a request; from 300,000 ms on, a
        // request is made.
        long currentTime = System.currentTimeMillis();
        
        // 检查缓存
        if (!forceRefresh && 
            currentTime - lastFetchTime < CACHE_DURATION && 
            !products.isEmpty()) {
            Log.d("GlobalProductManager", "使用缓存数据，跳过API请求");
            notifyListeners();
            return;
        }
        
        // 防止重复请求
        if (loading) {
            Log.d("GlobalProductManager", "数据加载中，跳过重复请求");
            return;
        }
        
        // Set before subscribing so overlapping callers are skipped until onNext or onError resets
        // it.
        loading = true;
        
        // 调用新的接口获取产品数据
        RetrofitClient.getInstance()
            .getApiService()
            .getProductsNew()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ProductResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Log.d("GlobalProductManager", "开始获取产品数据");
                }

                @Override
                public void onNext(ProductResponse response) {
                    loading = false;
                    // Updated even when the response fails or is empty, but in those cases the
                    // list is cleared, and an empty list fails the cache test, so the next call
                    // fetches again.
                    lastFetchTime = System.currentTimeMillis();
                    
                    // A null, unsuccessful or data-less response and an empty product list all end
                    // with an empty list and listeners notified with it.
                    if (response != null && response.isSuccess() && response.getData() != null) {
                        List<Product> fetchedProducts = response.getData().getProducts();
                        if (fetchedProducts != null && !fetchedProducts.isEmpty()) {
                            // Replaces contents in place; listeners only ever hold copies, so the
                            // lists they already received are unaffected.
                            products.clear();
                            products.addAll(fetchedProducts);
                            Log.d("GlobalProductManager", "API数据获取成功，产品数量: " + products.size());
                        } else {
                            Log.e("GlobalProductManager", "API返回空数据");
                            products.clear();
                        }
                    } else {
                        Log.e("GlobalProductManager", "API请求失败");
                        products.clear();
                    }
                    
                    notifyListeners();
                }

                @Override
                public void onError(Throwable e) {
                    // Resetting the flag lets a later call retry; products and lastFetchTime are
                    // left as they were, so an earlier fresh cache is still served.
                    loading = false;
                    Log.e("GlobalProductManager", "API请求错误: " + e.getMessage());
                    
                    // 通知所有监听器
                    for (ProductListener listener : listeners) {
                        // Every listener gets the same fixed message whatever the cause; the
                        // throwable's details only go to the log.
                        listener.onError2("请连接网络");
                    }
                }

                @Override
                public void onComplete() {
                    Log.d("GlobalProductManager", "产品数据请求完成");
                }
            });
    }
    
    /**
     * 通知所有监听器
     */
    public final void notifyListeners() {
        // Each listener gets its own copy, so a listener that modifies its list changes neither
        // the shared list nor what the others see.
        for (ProductListener listener : listeners) {
            listener.onProductsLoaded(new ArrayList<>(products));
        }
    }
    
    /**
     * 检查缓存是否过期
     */
    public boolean isCacheExpired() {
        // An empty list counts as expired at any age; at exactly 300,000 ms elapsed this returns
        // false, while loadProducts already refetches at that point.
        return System.currentTimeMillis() - lastFetchTime > CACHE_DURATION || products.isEmpty();
    }
}
