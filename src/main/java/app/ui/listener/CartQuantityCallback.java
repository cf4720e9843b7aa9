/*
 * Applies a quantity change from the cart adapter to the matching item in the activity's cartItems
 * list, then starts a new thread running CartItemUpdateTask with that same item object, so the
 * task sees the new quantity. Changes arriving while the list is null or for a position at or past
 * its size are dropped.
 */
package app.ui.listener;

import com.cyrivo.blsmy01.mvp.model.CartItem;
import com.cyrivo.blsmy01.mvp.ui.CartActivity;

import app.shop.view.CartAdapter;

/**
 * 购物车数量变化回调
 * 
 * <p>用户修改商品数量时，更新购物车项并在后台线程写入数据库。
 */
public class CartQuantityCallback implements CartAdapter.CartListener {
    /** 所属的购物车Activity */
    public final CartActivity activity;

    /**
     * 构造函数
     * 
     * @param activity 所属的购物车Activity
     */
    public CartQuantityCallback(CartActivity activity) {
        this.activity = activity;
    }

    /**
     * 购物车中的商品数量发生变化时回调
     * 
     * @param position 被修改的商品在列表中的位置索引
     * @param quantity 商品的新数量
     */
    @Override
    public void onQuantityChanged(int position, int quantity) {
        // 边界检查：防止空指针和越界
        if (activity.cartItems != null && position < activity.cartItems.size()) {
            // 获取要修改的购物车项
            CartItem cartItem = activity.cartItems.get(position);
            // 更新本地数据模型
            cartItem.setQuantity(quantity);
            // 在后台线程执行数据库更新操作，避免阻塞UI
            new Thread(new CartItemUpdateTask(activity, cartItem)).start();
        }
    }
}
