package app.presenter;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

import app.contract.HomeContract;
import app.contract.HomeView;
import app.contract.ProductContract;

import java.util.Objects;

/**
 * 首页模块的 Presenter 层实现
 * 采用 MVP 架构模式，实现视图层和数据层的分离
 */
public class HomePresenter implements HomeContract {
    
    // 表现层核心依赖
    public HomeView view;
    public ProductContract productContract;
    
    /**
     * 构造方法，初始化 Presenter 层依赖
     * @param productContract 产品契约接口实例
     */
    public HomePresenter(ProductContract productContract) {
        // Both requests in loadHomeData go through this contract, so it must be non-null.
        this.productContract = productContract;
    }
    
    /**
     * 加载首页数据
     * 通过产品契约接口请求产品和优惠数据
     */
    public void loadHomeData() {
        // A null view is allowed and requests still go out. A view that is set must be a
        // HomeFragment, or the cast throws.
        HomeView currentView = view;
        if (currentView != null) {
            Objects.requireNonNull((HomeFragment) currentView);
        }
        
        // 获取产品数据
        productContract.getProducts(new HomeRecommendCallback(this));
        
        // 获取优惠和活动数据
        productContract.getPromotions(new HomePromotionCallback(this));
    }

    /**
     * Promotion callback; HomeModel reaches the view through its presenter.
     */
    public static final class HomePromotionCallback implements ProductContract.PromotionsCallback {
        public final HomePresenter presenter;

        public HomePromotionCallback(HomePresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Product callback; HomeModel reaches the view through its presenter.
     */
    public static final class HomeRecommendCallback implements ProductContract.ProductsCallback {
        public final HomePresenter presenter;

        public HomeRecommendCallback(HomePresenter presenter) {
            this.presenter = presenter;
        }
    }
}
