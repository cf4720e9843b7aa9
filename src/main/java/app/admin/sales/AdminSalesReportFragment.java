/*
 * Shows an admin sales summary: total sales, order count and a vertical product list. The view
 * binding is inflated in onCreateView, used in onViewCreated and cleared in onDestroyView, so
 * binding access must fall between those callbacks. onViewCreated attaches the adapter first, then
 * fills fixed sample figures and five products and hands them to the adapter through a DiffUtil
 * diff.
 */
package app.admin.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.view.ProductAdapter;

import com.cyrivo.blsmy01.databinding.FragmentAdminSalesReportBinding;
import com.cyrivo.blsmy01.mvp.model.Product;

import java.util.ArrayList;
import java.util.List;

public class AdminSalesReportFragment extends Fragment {

    /** Constant read by EmptyProductListener. */
    public static final int ZERO = 0;
    public FragmentAdminSalesReportBinding binding;
    public RecyclerView topProductsView;
    public ProductAdapter productAdapter;
    public float totalSales = 0;
    public int totalOrders = 0;
    public List<Product> products = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAdminSalesReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Initialize RecyclerView
        topProductsView = binding.recyclerViewTopProducts;
        topProductsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click handler is empty, so tapping a product does nothing on this screen.
        productAdapter = new ProductAdapter(getContext(), products, product -> { });
        topProductsView.setAdapter(productAdapter);
        
        // Mock data
        totalSales = 25800.50f;
        // With these values the sales line reads 总销售额: ¥25800.50, since %.2f keeps two decimals.
        totalOrders = 1250;
        
        // Mock products
        products = new ArrayList<>();
        products.add(new Product(1, "营养健康蛋白粉", "高品质蛋白粉，补充身体所需营养", 128.00f, 168.00f, "", null, "营养补充", "蛋白粉", true, true, 1000, 4.8f, 1280, ""));
        products.add(new Product(2, "智能按摩器", "多功能智能按摩器，缓解肌肉疲劳", 299.00f, 399.00f, "", null, "健康设备", "按摩器", true, false, 500, 4.7f, 850, ""));
        products.add(new Product(3, "维生素C片", "天然维生素C片，增强免疫力", 68.00f, 88.00f, "", null, "营养补充", "维生素", false, true, 2000, 4.9f, 2150, ""));
        products.add(new Product(4, "瑜伽垫", "环保防滑瑜伽垫，舒适耐用", 89.00f, 129.00f, "", null, "运动器材", "瑜伽用品", false, false, 800, 4.6f, 630, ""));
        products.add(new Product(5, "电子血压计", "智能电子血压计，精准测量", 199.00f, 269.00f, "", null, "健康设备", "血压计", true, true, 600, 4.5f, 420, ""));
        
        // Set data
        binding.textViewTotalSales.setText("总销售额: ¥" + String.format("%.2f", totalSales));
        binding.textViewTotalOrders.setText("订单总数: " + totalOrders);
        // Diff the adapter's current list against the new one and dispatch the changes
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new ProductAdapter.ProductDiffCallback(productAdapter.products, products));
        // The diff was computed against the adapter's old list before this assignment; assigning
        // first would make both sides of the diff the same list.
        productAdapter.products = products;
        diffResult.dispatchUpdatesTo(productAdapter);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; code running after this must not touch
        // binding.
        binding = null;
    }
}
