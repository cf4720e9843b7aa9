/*
 * Shows a product grid beside a vertical list of category names, and filters the grid by the
 * chosen category. Products come from the shared GlobalProductManager. onViewCreated registers
 * this fragment as its listener, then either shows the manager's cached list at once or starts a
 * load with the pull-to-refresh spinner running. allProducts holds the full list and
 * displayedProducts the filtered subset handed to the grid adapter, and every change goes through
 * filterByCategory with selectedCategory. The listener registration is undone in onDestroyView.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.FragmentShopBinding;
import com.cyrivo.blsmy01.mvp.model.Product;

import app.manager.GlobalProductManager;
import app.shop.view.ProductAdapter;
import app.ui.listener.ShopCategoryClick;
import app.ui.listener.ShopFragmentCallback;
import app.ui.listener.ShopProductClickListener;
import app.ui.listener.ShopRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment implements
        GlobalProductManager.ProductListener {

    /**
     * Created in onCreateView; onProductsLoaded and onError2 use it to stop the refresh spinner,
     * so those callbacks need the view to exist.
     */
    public FragmentShopBinding binding;
    public ProductAdapter productAdapter;
    /**
     * This is the same list instance passed to ProductAdapter; filterByCategory clears and refills
     * it in place and never assigns a new list.
     */
    public List<Product> displayedProducts; // 展示的产品列表
    /**
     * Null until a non-empty product list arrives, either from the manager's cache or from
     * onProductsLoaded; filterByCategory treats null as nothing to show.
     */
    public List<Product> allProducts; // 所有产品列表

    public CategoryAdapter categoryAdapter;
    public List<String> categoryNames;
    /**
     * Starts as the first name added to categoryNames, which filterByCategory treats as "show
     * every product".
     */
    public String selectedCategory = "全部产品";
    /**
     * Row index that onBindViewHolder draws highlighted; 0 is the first category row.
     */
    public int selectedCategoryIndex = 0;

    @Override
    public View
            onCreateView(
                    LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {
        binding =
                FragmentShopBinding.inflate(
                        inflater,
                        container,
                        false);
        return binding.getRoot();
    }

    @Override
    public void
            onProductsLoaded(
                    List<Product> allproducts) {
        // The spinner stops before the empty check, so an empty result still ends the refresh
        // animation.
        binding.swipeRefreshLayout.setRefreshing(
                false);

        // 检查数据是否为空
        if (allproducts.isEmpty()) {
            Log.e(
                    "ShopFragment",
                    "Received empty product data from GlobalProductManager, using local data");
            // Returning here keeps the previous allProducts and whatever the grid shows, and skips
            // the update toast.
            return;
        }

        // 更新产品列表
        allProducts = allproducts;

        // 重新应用当前分类过滤
        filterByCategory(
                selectedCategory);

        // Shown once for each non-empty update, after the grid has been refiltered.
        Toast.makeText(
                        getContext(),
                        "产品列表已更新",
                        Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void
            onViewCreated(
                    @NonNull
                            View view,
                    @Nullable
                            Bundle savedInstanceState) {
        // 初始化产品列表数据
        displayedProducts =
                new ArrayList<>();

        // 初始化产品适配器
        productAdapter =
                new ProductAdapter(
                        getContext(),
                        displayedProducts,
                        new ShopProductClickListener(
                                this));

        // 计算列数：根据屏幕宽度和单元格宽度计算列数
        int screenWidth =
                getResources()
                        .getDisplayMetrics()
                        .widthPixels;
        // Each cell is 40% of the screen width, truncated to an int.
        int cellWidth =
                (int)
                        (screenWidth * 0.4);
        // For example, a 1080 px wide screen gives cellWidth 432 and (1080 - 216) / 432 = 2
        // columns; Math.max keeps at least one column if the integer division yields 0.
        int columns =
                Math.max(
                        1,
                        (screenWidth
                                        - cellWidth / 2)
                                / cellWidth);

        // 配置GridLayoutManager
        GridLayoutManager
                gridLayoutManager =
                        new GridLayoutManager(
                                getContext(),
                                columns);
        binding.rvProducts.setLayoutManager(
                gridLayoutManager);
        // The adapter is attached while displayedProducts is still empty; rows appear once
        // filterByCategory fills the list.
        binding.rvProducts.setAdapter(
                productAdapter);

        // 初始化分类数据
        categoryNames =
                new ArrayList<>();
        // The constructor keeps the categoryNames reference itself, so names added below show up
        // after notifyDataSetChanged.
        categoryAdapter =
                new CategoryAdapter(
                        categoryNames,
                        new ShopFragmentCallback(
                                this));
        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager
                layoutManager =
                        new LinearLayoutManager(
                                getContext());
        binding.rvCategories.setLayoutManager(
                layoutManager);
        binding.rvCategories.setAdapter(
                categoryAdapter);

        // 设置下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(
                new ShopRefreshListener(
                        this));

        // 刷新颜色
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color
                        .colorPrimary,
                R.color
                        .colorAccent,
                R.color
                        .colorTextPrimary);

        // 填充分类列表
        categoryNames.clear();
        // This first name must match the string filterByCategory compares against for the
        // unfiltered view, and the initial selectedCategory. The other names are matched against
        // each product's category text.
        categoryNames.add(
                "全部产品");

        categoryNames.add(
                "手部按摩仪");
        categoryNames.add(
                "膝盖按摩仪");
        categoryNames.add(
                "筋膜枪");
        categoryNames.add(
                "护眼仪");

        categoryNames.add(
                "肩颈按摩仪");
        categoryNames.add(
                "按摩椅");
        categoryNames.add(
                "睡眠仪");

        // Needed because the names were added after the adapter was attached.
        categoryAdapter
                .notifyDataSetChanged();

        // 加载产品数据 - 从GlobalProductManager获取数据
        GlobalProductManager
                .getInstance()
                .addListener(
                        this);

        // An expired cache starts a load with the spinner showing. onProductsLoaded and onError2,
        // the listener callbacks registered just above, both stop it.
        if (GlobalProductManager.getInstance().isCacheExpired()) {
            // 如果缓存过期，重新加载
            binding.swipeRefreshLayout.setRefreshing(true);
            GlobalProductManager.getInstance().loadProducts(false);
        } else {
            // 如果有缓存数据，立即显示
            List<Product> cachedProducts = new ArrayList<>(GlobalProductManager.getInstance().products);
            // The manager's list is copied first. If the copy is empty, allProducts is left
            // unchanged and nothing is refiltered.
            if (!cachedProducts.isEmpty()) {
                this.allProducts = cachedProducts;
                // 应用当前分类过滤
                filterByCategory(selectedCategory);
            }
        }
    }

    // 分类适配器
    public class CategoryAdapter
            extends
                RecyclerView.Adapter<
                        CategoryAdapter.CategoryViewHolder> {
        /**
         * The fragment's own categoryNames list, not a copy.
         */
        public List<String> categories;
        public CategoryClickListener
                listener;

        public CategoryAdapter(
                List<String> categories,
                CategoryClickListener listener) {
            this.categories =
                    categories;
            this.listener =
                    listener;
        }

        @Override
        public CategoryViewHolder
                onCreateViewHolder(
                        @NonNull
                                ViewGroup parent,
                        int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row's layout params are built for it.
            View view =
                    LayoutInflater
                            .from(
                                    parent
                                            .getContext())
                            .inflate(
                                    R.layout.item_category,
                                    parent,
                                    false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void
                onBindViewHolder(
                        @NonNull
                                CategoryViewHolder holder,
                        int position) {
            String category =
                    categories.get(
                            position);
            holder.label.setText(
                    category);

            // 设置样式
            if (position == selectedCategoryIndex) {
                // The selected row gets a white background with primary-colored text, and every
                // other row gets light gray with normal text. Both branches set both colors
                // because a recycled holder keeps the styling of the row it showed before.
                holder.label.setBackgroundColor(
                        getResources()
                                .getColor(
                                        R.color
                                                .white));
                holder.label.setTextColor(
                        getResources()
                                .getColor(
                                        R.color
                                                .colorPrimary));
            } else {
                holder.label.setBackgroundColor(
                        getResources()
                                .getColor(
                                        R.color
                                                .colorLightGray));
                holder.label.setTextColor(
                        getResources()
                                .getColor(
                                        R.color
                                                .colorTextPrimary));
            }

            // 点击事件
            holder.itemView.setOnClickListener(
                    new ShopCategoryClick(
                            this,
                            category,
                            position));
        }

        @Override
        public int
                getItemCount() {
            return categories.size();
        }

        public class CategoryViewHolder
                extends
                    RecyclerView.ViewHolder {
            public TextView label;

            public CategoryViewHolder(
                    View itemView) {
                super(
                        itemView);
                // The inflated item_category root is cast directly, so that layout's root view
                // must be a TextView or holder creation throws ClassCastException.
                label =
                        (TextView)
                                itemView;
            }
        }
    }

    // 分类点击监听接口
    public interface CategoryClickListener {

    }

    // 按分类过滤产品，使用产品数据的category字段
    public final void
            filterByCategory(
                    String category) {
        // Needs displayedProducts and productAdapter from onViewCreated. When no product list has
        // arrived yet, the grid is emptied instead of filtered.
        if (allProducts == null) {
            // 产品列表还未加载，清空展示列表
            displayedProducts.clear();
            productAdapter.notifyDataSetChanged();
            System.out.println(
                    "产品数据尚未加载，无法过滤");
            return;
        }

        List<Product> filteredProducts =
                new ArrayList<>();

        // The all-products entry copies allProducts without checking categories, so products with
        // a null category appear only here.
        if ("全部产品".equals(category)) {
            // 显示所有产品
            filteredProducts =
                    new ArrayList<>(
                            allProducts);
        } else {
            // 根据产品的category字段进行过滤
            for (Product product : allProducts) {
                // A product matches when its category equals the selected name, contains it, or is
                // contained in it; a null category never matches. Example: a product whose
                // category is 按摩仪 is contained in 手部按摩仪, 膝盖按摩仪 and 肩颈按摩仪, so it shows under all
                // three.
                String productCategory =
                        product.getCategory();

                // 直接与产品类别进行匹配
                if ((productCategory != null
                                && productCategory
                                        .equals(
                                                category))
                        || (productCategory != null
                                && productCategory
                                        .contains(
                                                category))
                        || (productCategory != null
                                && category
                                        .contains(
                                                productCategory))) {
                    filteredProducts.add(
                            product);
                }
            }

            // 如果对应分类的产品列表为空，打印提示信息
            if (filteredProducts
                    .isEmpty()) {
                System.out.println(
                        "分类 '"
                                + category
                                + "' 下没有产品");
            }
        }

        // 更新展示列表
        displayedProducts.clear();
        displayedProducts.addAll(
                filteredProducts);
        // A full refresh, because the new subset can differ at any position.
        productAdapter
                .notifyDataSetChanged();

        // 打印过滤后的数据，用于调试
        System.out.println(
                "过滤后的产品数量: "
                        + filteredProducts
                                .size());

        // 显示当前选中的分类信息
        System.out.println(
                "当前选中分类: "
                        + category);
    }

    /**
     * Stops the spinner and shows the message as a toast; allProducts and the grid stay as they
     * were.
     */
    @Override
    public void
            onError2(
                    String message) {
        binding.swipeRefreshLayout.setRefreshing(
                false);
        Toast.makeText(
                        getContext(),
                        message,
                        Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Removes this fragment from the manager's listeners, pairing with addListener in
     * onViewCreated, so later callbacks do not reach a fragment whose binding belongs to a
     * destroyed view.
     */
    @Override
    public void
            onDestroyView() {
        super.onDestroyView();
        // 取消注册监听器
        GlobalProductManager
                .getInstance()
                .listeners
                .remove(
                        this);
    }
}
