/*
 * Declares the cart's persistence contract. insert returns a long id and insertAll one Long per
 * item. Removal works by entity, item id, product id or the whole cart, and product-keyed lookups
 * back existence checks alongside cart-wide quantity and price totals.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.CartItem;

import java.util.List;

public interface CartItemDao {
    // 插入购物车项
    long insert(CartItem cartItem);
    
    // 更新购物车项
    void update(CartItem cartItem);
    
    // 删除购物车项
    void delete(CartItem cartItem);
    
    // 根据ID删除购物车项
    void deleteById(long cartItemId);
    
    // 根据商品ID删除购物车项
    void deleteByProductId(long productId);
    
    // 清空购物车
    void clearCart();
    
    // 获取所有购物车项
    List<CartItem> getAllCartItems();
    
    // 根据ID获取购物车项
    CartItem getById(long cartItemId);
    
    // 根据商品ID获取购物车项
    CartItem getByProductId(long productId);
    
    // 检查商品是否已在购物车中
    boolean existsByProductId(long productId);
    
    // 获取购物车商品总数
    int getTotalQuantity();
    
    // 获取购物车总价
    double getTotalPrice();
    
    // 批量插入购物车项
    List<Long> insertAll(List<CartItem> cartItems);
}
