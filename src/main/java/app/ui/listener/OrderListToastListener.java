/*
 * Click listener that shows a short toast on the order list saying it will go to the product list;
 * no navigation happens in this code, and a null activity throws first.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.cyrivo.blsmy01.mvp.ui.OrderListActivity;

import java.util.Objects;

/**
 * 订单列表Toast显示监听器
 * 
 * 点击后提示跳转到商品列表
 */
public final class OrderListToastListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public OrderListToastListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OrderListActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "跳转到商品列表", Toast.LENGTH_SHORT).show();
    }
}
