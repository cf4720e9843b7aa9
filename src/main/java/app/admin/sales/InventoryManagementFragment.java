/*
 * Shows an inventory list for admins from five fixed sample items built in memory. onCreateView
 * inflates the binding. onViewCreated attaches a linear layout manager and an InventoryAdapter to
 * the RecyclerView, and loadInventoryItems then gives the adapter its list. onDestroyView clears
 * the binding.
 */
package app.admin.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivo.blsmy01.databinding.FragmentAdminInventoryManagementBinding;
import com.cyrivo.blsmy01.mvp.model.InventoryItem;

import app.admin.adapter.InventoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class InventoryManagementFragment extends Fragment {
    /**
     * Null outside the span from onCreateView to onDestroyView.
     */
    public FragmentAdminInventoryManagementBinding binding;
    public RecyclerView recyclerView;
    public InventoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAdminInventoryManagementBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化RecyclerView
        recyclerView = binding.recyclerViewInventory;
        // adapter has to exist before loadInventoryItems runs, because that method assigns the
        // adapter's items directly.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InventoryAdapter();
        recyclerView.setAdapter(adapter);

        // 模拟数据加载
        loadInventoryItems();
    }

    /**
     * Each call builds a fresh list of five items, so the list is the same every time the view is
     * created.
     */
    private void loadInventoryItems() {
        List<InventoryItem> items = new ArrayList<>();

        // 添加一些模拟数据
        InventoryItem item1 = new InventoryItem();
        item1.setName("按摩椅A001");
        item1.setCode("PRD001");
        item1.setQuantity(50);
        item1.setStatus("正常");
        item1.setLocation("仓库A区");
        item1.setCategory("按摩椅");
        item1.setPrice(1999.0);
        items.add(item1);

        InventoryItem item2 = new InventoryItem();
        item2.setName("按摩椅A002");
        item2.setCode("PRD002");
        item2.setQuantity(23);
        item2.setStatus("正常");
        item2.setLocation("仓库A区");
        item2.setCategory("按摩椅");
        item2.setPrice(2499.0);
        items.add(item2);

        InventoryItem item3 = new InventoryItem();
        item3.setName("按摩椅A003");
        item3.setCode("PRD003");
        item3.setQuantity(3);
        // The status text is set by hand, not derived from quantity. item3 has 3 units and a
        // low-stock status while the others carry the normal status, so changing a quantity alone
        // does not change the status shown.
        item3.setStatus("库存不足");
        item3.setLocation("仓库B区");
        item3.setCategory("按摩椅");
        item3.setPrice(2999.0);
        items.add(item3);

        InventoryItem item4 = new InventoryItem();
        item4.setName("按摩枕B001");
        item4.setCode("PRD004");
        item4.setQuantity(100);
        item4.setStatus("正常");
        item4.setLocation("仓库B区");
        item4.setCategory("按摩枕");
        item4.setPrice(399.0);
        items.add(item4);

        InventoryItem item5 = new InventoryItem();
        item5.setName("按摩靠垫B002");
        item5.setCode("PRD005");
        item5.setQuantity(75);
        item5.setStatus("正常");
        item5.setLocation("仓库C区");
        item5.setCategory("按摩靠垫");
        item5.setPrice(599.0);
        items.add(item5);

        // The adapter's list is swapped wholesale, so notifyDataSetChanged rebinds all rows.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
