/*
 * Declares the order storage operations: insert, update, lookups by id or user, recent and full
 * listings, status changes, and deletes by id or in bulk.
 */
package app.data.dao;

import com.cyrivo.blsmy01.mvp.model.Order;

import java.util.List;

public interface OrderDao {
    // 基础CRUD操作
    void insert(Order order);
    
    void update(Order order);
    
    Order getOrderById(int id);
    
    List<Order> getOrdersByUserId(int userId);
    
    List<Order> getAllOrders();
    
    void deleteOrder(int orderId);
    
    void deleteAllOrders();
    
    List<Order> getRecentOrders();
    
    void updateOrderStatus(int orderId, String newStatus);
}
