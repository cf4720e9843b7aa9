/*
 * Home-screen product model that answers promotion and recommendation requests from a
 * HomePresenter. It reaches the screen through a chain of casts: the callback is cast to one of
 * HomePresenter's nested callback classes, then followed to its presenter, that presenter's view,
 * and finally HomeFragment. It therefore works only when those exact types are passed in.
 */
package com.cyrivo.blsmy01.mvp.model;

import com.cyrivo.blsmy01.mvp.ui.HomeFragment;

import app.contract.HomeView;
import app.contract.ProductContract;
import app.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeModel implements ProductContract {
    
    @Override
    public void getPromotions(PromotionsCallback callback) {
        List<String> promotions = new ArrayList<>();
        promotions.add("新人首单立减50元");
        promotions.add("全场满299元包邮");
        promotions.add("会员专享8.5折优惠");
        
        // 通过回调所属Presenter的视图返回活动数据
        if (callback != null) {
            // Any PromotionsCallback other than HomePresenter.HomePromotionCallback makes this
            // cast throw ClassCastException.
            HomeView view = ((HomePresenter.HomePromotionCallback) callback).presenter.view;
            if (view != null) {
                Objects.requireNonNull((HomeFragment) view);
            }
        }
    }
    
    @Override
    public void getProducts(ProductsCallback callback) {
    }
    
    public void getRecommendedProducts(int limit, ProductsCallback callback) {
        if (callback != null) {
            List<Product> products = new ArrayList<>();
            // Same cast chain as getPromotions; any other ProductsCallback type throws
            // ClassCastException.
            HomeView view = ((HomePresenter.HomeRecommendCallback) callback).presenter.view;
            if (view != null) {
                HomeFragment fragment = (HomeFragment) view;
                if (!products.isEmpty()) {
                    // The fragment's list is replaced first, so the filterProducts("new") call
                    // that follows works on the new list.
                    fragment.products = products;
                    fragment.filterProducts("new");
                }
            }
        }
    }
}
