/*
 * Drives the home tab: a three-page auto-advancing banner with dot indicators, a row of five
 * category buttons, and a single-column product list filtered by the chosen category. A
 * HomePresenter is built with this fragment as its view, and loadHomeData is requested in
 * onViewCreated and again in every onResume. Product data arrives through GlobalProductManager's
 * onProductsLoaded callback, which stores a copy of the list. filterProducts and selectCategory
 * rebuild the list adapter from that stored copy. onDestroyView clears the presenter and cancels
 * the banner's pending post, and onDestroy removes the manager listener.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.mvp.model.HomeModel;
import com.cyrivo.blsmy01.mvp.model.Product;

import app.manager.GlobalProductManager;
import app.contract.HomeContract;
import app.contract.HomeView;
import app.presenter.HomePresenter;
import app.ui.listener.EyeMassageClickListener;
import app.ui.listener.FootMassageClick;
import app.ui.listener.HomeAutoScrollTask;
import app.ui.listener.HomeBannerListener;
import app.ui.listener.HomeMassageChairListener;
import app.ui.listener.HomeNewRefreshTask;
import app.ui.listener.HomePageChangeListener;
import app.ui.listener.HomeShopTabListener;
import app.ui.listener.NewProductsClickListener;
import app.ui.listener.ProductClickListener;
import app.ui.listener.SleepDeviceClickListener;
import app.shop.view.CarouselAdapter;
import app.shop.view.ProductCardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements HomeView, GlobalProductManager.ProductListener {

    /**
     * Declared as the contract but cast to HomePresenter wherever the view is attached or data is
     * loaded; onDestroyView sets it to null and onViewCreated assigns a fresh one.
     */
    public HomeContract presenter;

    public ViewPager2 carouselPager;
    public LinearLayout indicatorLayout;
    /**
     * Banner pages, one map each with "title" and "desc" strings and a "background" color resource
     * id; its size fixes how many indicator dots are created.
     */
    public List<Map<String, Object>> carouselItems;
    public CarouselAdapter carouselAdapter;
    public Handler autoScrollHandler;
    /**
     * Kept in a field so onDestroyView can remove exactly this pending post from
     * autoScrollHandler.
     */
    public Runnable autoScrollTask;
    private static final int AUTO_SCROLL_INTERVAL = 3000; // 自动滑动间隔3秒
    public static final int INITIAL_PAGE = 0; // 初始页面

    // 推荐产品相关
    public RecyclerView productList;
    public TextView viewAllText;
    public TextView newCategoryText; // 新品分类按钮
    public TextView massageChairText; // 按摩椅分类按钮
    public TextView quantumSleepText; // 量子睡眠分类按钮
    public TextView legMassageText; // 腿部按摩分类按钮
    public TextView earSpoonText; // 耳勺分类按钮
    /**
     * Full list last received from GlobalProductManager; filterProducts only reads it, so
     * switching categories never shrinks it.
     */
    public List<Product> products;
    /**
     * Compared in selectCategory so that a repeat tap on the current category is ignored.
     */
    public String selectedCategory = "new"; // 默认选中"新品"

    @Override
    public void onResume() {
        super.onResume();
        // 每次Fragment显示时重新加载数据
        ((HomePresenter) presenter).loadHomeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeModel model = new HomeModel();
        HomePresenter homePresenter = new HomePresenter(model);
        presenter = homePresenter;
        homePresenter.view = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        HomeModel model = new HomeModel();
        presenter = new HomePresenter(model);
        ((HomePresenter) presenter).view = this;

        // 初始化蓝牙连接卡片
        RelativeLayout bluetoothCard = view.findViewById(R.id.rl_bluetooth_connect);

        // 初始化推荐产品
        viewAllText = view.findViewById(R.id.tv_view_all);
        viewAllText.setOnClickListener(new HomeShopTabListener(HomeFragment.this));

        // A span count of one gives a vertical single-column list; filterProducts installs an
        // identical layout manager each time it sets an adapter.
        productList = view.findViewById(R.id.rv_recommended_products);
        // 单列网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        productList.setLayoutManager(layoutManager);
        productList.setNestedScrollingEnabled(true); // 确保RecyclerView可以滚动

        // 初始化分类按钮
        newCategoryText = view.findViewById(R.id.tv_category_new);
        massageChairText = view.findViewById(R.id.tv_category_massage_chair);
        quantumSleepText = view.findViewById(R.id.tv_category_quantum_sleep);
        legMassageText = view.findViewById(R.id.tv_category_leg_massage);
        earSpoonText = view.findViewById(R.id.tv_category_ear_spoon);
        
        // 设置分类文本
        if (newCategoryText != null) {
            // Labels are set in code, so what a button shows comes from these literals; for
            // example quantumSleepText shows the eye-care label and is wired to
            // EyeMassageClickListener.
            newCategoryText.setText("新品");
        }
        if (massageChairText != null) {
            massageChairText.setText("按摩椅");
        }
        if (quantumSleepText != null) {
            quantumSleepText.setText("护眼仪");
        }
        if (legMassageText != null) {
            legMassageText.setText("睡眠仪");
        }
        if (earSpoonText != null) {
            earSpoonText.setText("肩颈按摩");
        }

        // 设置分类按钮点击监听器
        newCategoryText.setOnClickListener(new NewProductsClickListener(HomeFragment.this));
        // These calls need all five category views present in the layout, since they sit outside
        // the null checks used above.
        massageChairText.setOnClickListener(new HomeMassageChairListener(HomeFragment.this));
        quantumSleepText.setOnClickListener(new EyeMassageClickListener(HomeFragment.this));
        legMassageText.setOnClickListener(new SleepDeviceClickListener(HomeFragment.this));
        earSpoonText.setOnClickListener(new FootMassageClick(HomeFragment.this));

        // 默认选中"新品"
        if (newCategoryText != null) {
            // Only text color marks the selection; selectCategory later resets all five to the
            // secondary color before recoloring the chosen one.
            newCategoryText.setTextColor(getResources().getColor(R.color.colorPrimary));
            selectedCategory = "new";
        }

        // 加载数据
        if (presenter != null) {
            ((HomePresenter) presenter).loadHomeData();
        }

        // 初始化轮播图
        carouselPager = view.findViewById(R.id.vp_carousel);
        indicatorLayout = view.findViewById(R.id.ll_carousel_indicators);

        // 初始化轮播图数据
        carouselItems = new ArrayList<>();
        Map<String, Object> item1 = new HashMap<>();
        item1.put("title", getString(R.string.carousel_title_smart_massage_plan));
        item1.put("desc", getString(R.string.carousel_desc_smart_massage_plan));
        item1.put("background", R.color.colorPrimary);
        carouselItems.add(item1);

        Map<String, Object> item2 = new HashMap<>();
        item2.put("title", getString(R.string.carousel_title_health_analysis_report));
        item2.put("desc", getString(R.string.carousel_desc_health_analysis_report));
        item2.put("background", R.color.colorAccent);
        carouselItems.add(item2);

        Map<String, Object> item3 = new HashMap<>();
        item3.put("title", getString(R.string.carousel_title_sleep_quality_improvement));
        item3.put("desc", getString(R.string.carousel_desc_sleep_quality_improvement));
        item3.put("background", R.color.colorPrimaryDark);
        carouselItems.add(item3);

        // 设置适配器
        carouselAdapter = new CarouselAdapter(carouselItems);
        carouselPager.setAdapter(carouselAdapter);

        // 设置指示器
        indicatorLayout.removeAllViews();
        // One dot per banner page, three here; the 8 and 4 values are raw pixels because
        // LayoutParams and setMargins take pixels.
        for (int i = 0; i < carouselItems.size(); i++) {
            View indicator = new View(getContext());
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(8, 8);
            params.setMargins(4, 0, 4, 0);
            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(R.drawable.indicator_normal);
            indicatorLayout.addView(indicator);
        }

        // 设置初始选中的指示器
        updateIndicators(0);

        // 设置页面变化监听器
        carouselPager.registerOnPageChangeCallback(new HomePageChangeListener(HomeFragment.this));


        // 初始化自动轮播
        autoScrollHandler = new Handler(Looper.getMainLooper());
        autoScrollTask = new HomeAutoScrollTask(HomeFragment.this);
        // The first advance fires 3000 ms after view creation; onDestroyView removes it if still
        // pending.
        autoScrollHandler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);

        // 设置轮播图点击监听器
        carouselAdapter.mListener = new HomeBannerListener(HomeFragment.this);

        // Registered on each view creation; removal happens in onDestroy through the manager's
        // listeners list.
        GlobalProductManager.getInstance().addListener(this);

        // 如果缓存已过期，重新加载
        if (GlobalProductManager.getInstance().isCacheExpired()) {
            GlobalProductManager.getInstance().loadProducts(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ((HomePresenter) presenter).view = null;
        }
        GlobalProductManager.getInstance().listeners.remove(this);
    }

    @Override
    public void onError2(String message) {
        // 显示错误信息
        if (getContext() != null) {
            // Shown only while attached; when getContext is null the message is dropped.
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateIndicators(int selectedPosition) {
        // Dot i is highlighted when it equals the position: for position 1 of three dots, dot 1
        // gets the selected drawable at full opacity and dots 0 and 2 the normal one at 0.4. A
        // position outside the range leaves all dots dimmed.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View indicator = indicatorLayout.getChildAt(i);
            if (i == selectedPosition) {
                indicator.setBackgroundResource(R.drawable.indicator_selected);
                indicator.setAlpha(1.0f);
            } else {
                indicator.setBackgroundResource(R.drawable.indicator_normal);
                indicator.setAlpha(0.4f);
            }
        }
    }


    @Override
    public void onProductsLoaded(List<Product> productList) {
        // Changed when there is no earlier list, sizes differ, or an incoming item is absent from
        // the old list by equals; old [A, B] and new [B, A] count as unchanged and trigger
        // nothing.
        boolean productsChanged = this.products == null ||
                this.products.size() != productList.size() ||
                !this.products.containsAll(productList);

        if (productsChanged) {
            this.products = new ArrayList<>(productList);

            // 延迟刷新数据
            if (getView() != null) {
                // With a view present the refresh is posted to run later on the UI thread instead
                // of inside this callback.
                getView().post(new HomeNewRefreshTask(HomeFragment.this));
            } else {
                // 恢复默认选中
                filterProducts("new");
            }
        }
    }

    // 按分类筛选推荐产品
    public final void filterProducts(String category) {
        // Missing or empty products yield an empty list; otherwise an empty match falls back to
        // all products, so the list is blank only when there are none.
        List<Product> filteredProducts = new ArrayList<>();

        if (products == null || products.isEmpty()) {
            filteredProducts = new ArrayList<>();
        } else if ("new".equals(category)) {
            // 新品：展示标记为新品的产品
            for (Product product : products) {
                if (product.isNew()) {
                    filteredProducts.add(product);
                }
            }
            // 如果没有新品，则展示全部产品
            if (filteredProducts.isEmpty()) {
                filteredProducts = new ArrayList<>(products);
            }
        } else {
            // 分类栏目（按摩椅、睡眠仪等）
            String targetCategory = "";
            // Maps the button key to the label searched for, e.g. "foot_massage" to 肩颈按摩仪.
            switch (category) {
                case "massage_chair":
                    targetCategory = "按摩椅";
                    break;
                case "sleep_device":
                    targetCategory = "睡眠仪";
                    break;
                case "eye_massage":
                    targetCategory = "护眼仪";
                    break;
                case "foot_massage":
                    targetCategory = "肩颈按摩仪";
                    break;
            }

            // Matching is by substring on either field, so a subCategory of 按摩椅 Pro is kept for
            // massage_chair even if category differs.
            for (Product product : products) {
                // 1. 匹配category字段（产品实际分类）
                // 2. 匹配subCategory字段（产品实际子分类）
                if ((product.getCategory() != null && product.getCategory().contains(targetCategory)) ||
                        (product.getSubCategory() != null && product.getSubCategory().contains(targetCategory))) {
                    filteredProducts.add(product);
                }
            }

            // 如果没有找到该分类下的产品，则展示全部产品
            if (filteredProducts.isEmpty()) {
                filteredProducts = new ArrayList<>(products);
            }
        }

        // 更新适配器
        ProductCardAdapter productAdapter = new ProductCardAdapter(getContext(), filteredProducts,
                new ProductClickListener(HomeFragment.this));

        // 重新设置RecyclerView的LayoutManager和adapter
        if (productList != null) {
            // A new adapter and layout manager are installed on every call; when productList is
            // null the filtered result is not shown.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
            productList.setLayoutManager(layoutManager);
            productList.setNestedScrollingEnabled(true); // 确保RecyclerView可以滚动
            productList.setAdapter(productAdapter);
        }
    }


    public final void selectCategory(String category, TextView selectedButton) {
        // At start "new" is current, so the first tap on the new-products button returns here
        // without refiltering.
        if (selectedCategory.equals(category)) {
            return;
        }

        // 重置所有分类按钮的样式
        if (newCategoryText != null) {
            newCategoryText.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        }
        if (massageChairText != null) {
            massageChairText.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        }
        if (quantumSleepText != null) {
            quantumSleepText.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        }
        if (legMassageText != null) {
            legMassageText.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        }
        if (earSpoonText != null) {
            earSpoonText.setTextColor(getResources().getColor(R.color.colorTextSecondary));
        }

        // 设置选中按钮的样式
        if (selectedButton != null) {
            // A null button leaves all five in the secondary color while the filter still changes.
            selectedButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // 保存当前选中的分类
        selectedCategory = category;

        // 重新筛选产品
        filterProducts(category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the presenter stays null until onViewCreated builds a new one for the
        // recreated view.
        if (presenter != null) {
            ((HomePresenter) presenter).view = null;
            presenter = null;
        }
        // 停止自动滑动
        if (autoScrollHandler != null && autoScrollTask != null) {
            // Only the banner's pending post is removed here; the product listener stays
            // registered until onDestroy.
            autoScrollHandler.removeCallbacks(autoScrollTask);
        }
    }
}
