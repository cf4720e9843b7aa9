/*
 * Click listener for the shipped tab: it sets the order list's status filter to SHIPPED, reapplies
 * the filter, then marks the shipped button as the selected tab.
 */
package app.ui.listener;

import android.view.View;

import com.cyrivo.blsmy01.databinding.ActivityOrderListBinding;
import com.cyrivo.blsmy01.mvp.model.OrderStatus;
import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

import java.util.Objects;

/**
 * 已发货标签点击监听器
 * 
 * 负责处理已发货标签的点击事件，筛选已发货状态的订单
 */
public final class ShippedTabListener implements View.OnClickListener {

    
    public final OrderListActivity activity;

    /**
     * 构造已发货标签监听器
     *
     * @param activity 订单列表Activity实例
     */
    public ShippedTabListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderListActivity activity = this.activity;
        Objects.requireNonNull(activity);
        
        activity.statusFilter = OrderStatus.SHIPPED;
        activity.applyFilter();
        
        // The cast throws ClassCastException unless the activity's binding is an
        // ActivityOrderListBinding.
        ActivityOrderListBinding binding = (ActivityOrderListBinding) activity.binding;
        activity.updateFilterButtons(binding.btnShipped);
    }
}
