/*
 * Drives orders through their lifecycle and keeps an in-memory lookup of orders by id. Most
 * methods are static and act only on the Order passed in. Each transition checks the current
 * OrderStatus, then sets the new status and the matching timestamp. When the state does not fit,
 * it returns false and changes nothing. The singleton instance owns a HashMap that is filled with
 * sample orders when it is built, and it is reached through getInstance, getOrderById, addOrder,
 * getOrder and updateOrderStatus. Static transitions never write to that map, so their changes
 * show there only if the same Order object was stored.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单管理类
 * 提供订单创建、状态流转、退款申请等功能
 */
public class OrderManager {
    
    /**
     * Held volatile so the double-checked locking in getInstance sees a fully built manager from
     * other threads.
     */
    private static volatile OrderManager instance;
    /**
     * Keyed by Order.getOrderId(), so a second order with the same id replaces the first.
     */
    private Map<String, Order> orderMap;  // 订单ID -> 订单
    
    private OrderManager() {
        orderMap = new HashMap<>();
        // Sample orders are loaded during construction, so the first getInstance call already
        // returns a populated map.
        initMockData();
    }
    
    /**
     * 申请退款（默认原因）
     */
    public static boolean applyRefund(Order order) {
        return applyRefund(order, "申请退款");
    }
    
    /**
     * 申请退款（指定原因）
     */
    public static boolean applyRefund(Order order, String reason) {
        // Only PAID, CONFIRMED, SHIPPED and RECEIVED pass canRefund; any other state returns false
        // with the order untouched.
        if (!order.getStatus().canRefund()) {
            return false;
        }
        
        order.setStatus(OrderStatus.REFUNDING);
        // Adds to any existing remark on a new line instead of overwriting it: remark "A" with
        // reason "B" gives "A", a newline, then the refund prefix and "B". A null remark starts
        // the text fresh.
        String currentRemark = order.getRemark() != null ? order.getRemark() + "\n" : "";
        order.setRemark(currentRemark + "退款申请: " + reason);
        
        return true;
    }
    
    /**
     * 取消订单（默认原因）
     */
    public static boolean cancelOrder(Order order) {
        return cancelOrder(order, "用户取消");
    }
    
    /**
     * 取消订单（指定原因）
     */
    public static boolean cancelOrder(Order order, String reason) {
        // canCancel allows only PENDING_PAYMENT, PAID and CONFIRMED, so a shipped order can leave
        // only through applyRefund.
        if (!order.getStatus().canCancel()) {
            return false;
        }
        
        order.setStatus(OrderStatus.CANCELLED);
        // Same append rule as in applyRefund, so refund and cancel notes build up in one remark.
        String currentRemark = order.getRemark() != null ? order.getRemark() + "\n" : "";
        order.setRemark(currentRemark + "取消原因: " + reason);
        
        return true;
    }
    
    /**
     * 完成订单
     */
    public static boolean completeOrder(Order order) {
        // Completion requires exactly RECEIVED; completeTime is stamped only on success, and
        // getStatusHistory reads it later.
        if (order.getStatus() != OrderStatus.RECEIVED) {
            return false;
        }
        
        order.setStatus(OrderStatus.COMPLETED);
        order.setCompleteTime(new Date());
        
        return true;
    }
    
    /**
     * 完成退款
     */
    public static boolean completeRefund(Order order) {
        // Only a REFUNDING order, as set by applyRefund, can finish its refund; this step records
        // no timestamp.
        if (order.getStatus() != OrderStatus.REFUNDING) {
            return false;
        }
        
        order.setStatus(OrderStatus.REFUNDED);
        
        return true;
    }
    
    /**
     * 确认订单
     */
    public static boolean confirmOrder(Order order) {
        // Moves PAID to CONFIRMED only, and sets no time field, so this step leaves no entry in
        // getStatusHistory.
        if (order.getStatus() != OrderStatus.PAID) {
            return false;
        }
        
        order.setStatus(OrderStatus.CONFIRMED);
        
        return true;
    }
    
    /**
     * 确认收货
     */
    public static boolean confirmReceipt(Order order) {
        // Receipt requires SHIPPED; the receiveTime set here is what getStatusHistory lists for
        // this step.
        if (order.getStatus() != OrderStatus.SHIPPED) {
            return false;
        }
        
        order.setStatus(OrderStatus.RECEIVED);
        order.setReceiveTime(new Date());
        
        return true;
    }
    
    /**
     * 创建订单
     */
    public static Order createOrder(int userId, List<OrderItem> items, float totalAmount, Address shippingAddress) {
        // The new order is not added to orderMap, so getOrderById finds it only after it is passed
        // to addOrder on the instance.
        String orderId = generateOrderId();
        Order order = new Order(orderId, userId, items, totalAmount, shippingAddress);
        order.setStatus(OrderStatus.PENDING_PAYMENT);
        // handlePaymentTimeout later measures its 30-minute window from this creation time.
        order.setCreateTime(new Date());
        return order;
    }
    
    /**
     * 生成订单号
     */
    private static String generateOrderId() {
        // Joins "O", the current epoch milliseconds and a random 0–999 without padding. For
        // example, millis 1000 and random 7 give "O10007", so ids vary in length.
        return "O" + System.currentTimeMillis() + (int)(Math.random() * 1000);
    }
    
    /**
     * 获取订单可用操作列表（根据订单状态）
     */
    public static List<String> getAvailableActions(Order order) {
        List<String> actions = new ArrayList<>();
        
        // Each state maps to a fixed list of action labels, added in display order.
        switch (order.getStatus()) {
            case PENDING_PAYMENT:
                actions.add("立即支付");
                actions.add("取消订单");
                break;
            case PAID:
            case CONFIRMED:
                actions.add("申请退款");
                break;
            case SHIPPED:
                actions.add("确认收货");
                actions.add("查看物流");
                actions.add("申请退款");
                break;
            case RECEIVED:
                actions.add("评价订单");
                actions.add("申请售后");
                break;
            case COMPLETED:
                // Completed orders offer the review action only while isCommented() is false.
                if (!order.isCommented()) {
                    actions.add("评价订单");
                }
                actions.add("再次购买");
                actions.add("申请售后");
                break;
            case CANCELLED:
                actions.add("再次购买");
                break;
            case REFUNDING:
                actions.add("查看退款进度");
                break;
            case REFUNDED:
                actions.add("再次购买");
                break;
            case PAYMENT_TIMEOUT:
                actions.add("重新下单");
                break;
        }
        
        return actions;
    }
    
    /**
     * 获取单例实例
     */
    public static OrderManager getInstance() {
        // The outer check skips locking once the manager exists. The inner check under the class
        // lock stops two threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (OrderManager.class) {
                if (instance == null) {
                    instance = new OrderManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 根据订单ID获取订单（静态方法）
     */
    public static Order getOrderById(String orderId) {
        // Forces lazy creation so the lookup never runs against a null instance, which also loads
        // the sample orders.
        if (instance == null) {
            getInstance();
        }
        return instance.getOrder(orderId);
    }
    
    /**
     * 获取订单进度百分比
     */
    public static int getOrderProgressPercentage(Order order) {
        // The forward chain maps to 0, 20, 40, 60, 80 and 100. REFUNDING sits at 50, while
        // CANCELLED, REFUNDED and PAYMENT_TIMEOUT fall to the default 0.
        switch (order.getStatus()) {
            case PENDING_PAYMENT:
                return 0;
            case PAID:
                return 20;
            case CONFIRMED:
                return 40;
            case SHIPPED:
                return 60;
            case RECEIVED:
                return 80;
            case COMPLETED:
                return 100;
            case REFUNDING:
                return 50;  // 退款中显示50%
            default:
                return 0;
        }
    }
    
    /**
     * 获取订单状态描述
     */
    public static String getStatusDescription(Order order) {
        switch (order.getStatus()) {
            case PENDING_PAYMENT:
                return "等待付款";
            case PAID:
                return "已支付，等待商家确认";
            case CONFIRMED:
                return "商家已确认，准备发货";
            case SHIPPED:
                return "已发货，配送中";
            case RECEIVED:
                return "已收货，等待确认";
            case COMPLETED:
                return "订单已完成";
            case CANCELLED:
                return "订单已取消";
            case REFUNDING:
                return "退款处理中";
            case REFUNDED:
                return "退款已完成";
            case PAYMENT_TIMEOUT:
                return "支付超时，订单已关闭";
            default:
                return "未知状态";
        }
    }
    
    /**
     * 获取订单状态变更历史（如果有记录）
     */
    public static List<String> getStatusHistory(Order order) {
        // Entries follow the forward order of the lifecycle, and only timestamps that are set are
        // listed. An order that stopped early shows just the steps it reached, and cancelling or
        // refunding adds no entry.
        List<String> history = new ArrayList<>();
        if (order.getCreateTime() != null) {
            history.add("订单创建 - " + order.getCreateTime());
        }
        if (order.getPayTime() != null) {
            history.add("支付成功 - " + order.getPayTime());
        }
        if (order.getShipTime() != null) {
            history.add("商品发货 - " + order.getShipTime());
        }
        if (order.getReceiveTime() != null) {
            history.add("确认收货 - " + order.getReceiveTime());
        }
        if (order.getCompleteTime() != null) {
            history.add("订单完成 - " + order.getCompleteTime());
        }
        return history;
    }
    
    /**
     * 处理订单支付超时（超过30分钟未支付则标记为支付超时）
     */
    public static boolean handlePaymentTimeout(Order order) {
        // Only unpaid orders can time out; any other state returns false without checking the
        // clock.
        if (order.getStatus() != OrderStatus.PENDING_PAYMENT) {
            return false;
        }
        
        // 检查是否超过30分钟
        long now = System.currentTimeMillis();
        // The order must carry a create time, which createOrder always sets.
        long createTime = order.getCreateTime().getTime();
        // 30 × 60 × 1000 = 1,800,000 ms. An order created 31 minutes ago gives 1,860,000 >
        // 1,800,000 and is marked PAYMENT_TIMEOUT, while at exactly 30 minutes the strict
        // comparison leaves it pending.
        long timeout = 30 * 60 * 1000;  // 30分钟
        
        if (now - createTime > timeout) {
            order.setStatus(OrderStatus.PAYMENT_TIMEOUT);
            return true;
        }
        
        return false;
    }
    
    /**
     * 初始化模拟数据
     */
    private void initMockData() {
        // 模拟地址
        Address address1 = new Address();
        address1.setReceiverName("张三");
        address1.setPhoneNumber("13800138000");
        address1.setProvince("北京市");
        address1.setCity("北京市");
        address1.setDistrict("朝阳区");
        address1.setDetailAddress("某某街道某某小区1号楼101室");
        
        Address address2 = new Address();
        address2.setReceiverName("李四");
        address2.setPhoneNumber("13900139000");
        address2.setProvince("上海市");
        address2.setCity("上海市");
        address2.setDistrict("浦东新区");
        address2.setDetailAddress("某某路某某大厦20层");
        
        // 模拟订单商品
        List<OrderItem> items1 = new ArrayList<>();
        OrderItem item1 = new OrderItem(1001, "按摩椅", "https://example.com/vitamin-c.jpg", 5888.0f, 2);
        item1.setSpecifications("");


        items1.add(item1);

        OrderItem item2 = new OrderItem(1002, "睡眠仪", "https://example.com/calcium.jpg", 8999.0f, 1);
        item2.setSpecifications("");
        items1.add(item2);
        
        // 订单1：待支付
        Order order1 = new Order("ORD202412230001", 1001, items1, 205.0f, address1);
        order1.setStatus(OrderStatus.PENDING_PAYMENT);
        // Backdated 3,600,000 ms (one hour), already past the 30-minute limit, so the first
        // handlePaymentTimeout call on this order returns true.
        order1.setCreateTime(new Date(System.currentTimeMillis() - 3600000)); // 1小时前
        order1.setShippingFee(10.0f);
        order1.setFinalAmount(215.0f);
        
        // 模拟订单商品2
        List<OrderItem> items2 = new ArrayList<>();

        OrderItem item4 = new OrderItem(1003, "腿部按摩仪", "https://example.com/protein.jpg", 2999.00f, 1);
        item4.setSpecifications("");
        items2.add(item4);
        
        // 订单2：已支付
        Order order2 = new Order("ORD202412230002", 1001, items2, 299.0f, address2);
        order2.setStatus(OrderStatus.PAID);
        // Offsets are milliseconds before now (86,400,000 is one day), so each sample order gets
        // relative timestamps in lifecycle order for getStatusHistory.
        order2.setCreateTime(new Date(System.currentTimeMillis() - 86400000)); // 1天前
        order2.setPayTime(new Date(System.currentTimeMillis() - 82800000)); // 23小时前
        order2.setPaymentMethod("微信支付");
        order2.setShippingFee(15.0f);
        order2.setFinalAmount(314.0f);
        
        // 模拟订单商品3
        List<OrderItem> items3 = new ArrayList<>();
        OrderItem item5 = new OrderItem(1004, "头部按摩仪", "https://example.com/fish-oil.jpg", 1288.0f, 3);
        item5.setSpecifications("");
        items3.add(item5);
        
        // 订单3：已发货
        Order order3 = new Order("ORD202412230003", 1001, items3, 384.0f, address1);
        order3.setStatus(OrderStatus.SHIPPED);
        order3.setCreateTime(new Date(System.currentTimeMillis() - 259200000)); // 3天前
        order3.setPayTime(new Date(System.currentTimeMillis() - 259100000));
        order3.setShipTime(new Date(System.currentTimeMillis() - 172800000)); // 2天前
        order3.setPaymentMethod("支付宝");
        order3.setShippingMethod("顺丰快递");
        order3.setTrackingNumber("SF1234567890");
        order3.setShippingFee(12.0f);
        order3.setFinalAmount(396.0f);
        
        // 订单4：已收货
        Order order4 = new Order("ORD202412230004", 1001, items1, 205.0f, address2);
        order4.setStatus(OrderStatus.RECEIVED);
        order4.setCreateTime(new Date(System.currentTimeMillis() - 604800000)); // 7天前
        order4.setPayTime(new Date(System.currentTimeMillis() - 604700000));
        order4.setShipTime(new Date(System.currentTimeMillis() - 518400000)); // 6天前
        order4.setReceiveTime(new Date(System.currentTimeMillis() - 432000000)); // 5天前
        order4.setPaymentMethod("微信支付");
        order4.setShippingMethod("圆通快递");
        order4.setTrackingNumber("YT9876543210");
        order4.setShippingFee(10.0f);
        order4.setFinalAmount(215.0f);
        
        // 订单5：已完成
        Order order5 = new Order("ORD202412230005", 1001, items3, 384.0f, address1);
        order5.setStatus(OrderStatus.COMPLETED);
        order5.setCreateTime(new Date(System.currentTimeMillis() - 2592000000L)); // 30天前
        order5.setPayTime(new Date(System.currentTimeMillis() - 2591900000L));
        order5.setShipTime(new Date(System.currentTimeMillis() - 2505600000L)); // 29天前
        order5.setReceiveTime(new Date(System.currentTimeMillis() - 2419200000L)); // 28天前
        order5.setCompleteTime(new Date(System.currentTimeMillis() - 2332800000L)); // 27天前
        order5.setPaymentMethod("支付宝");
        order5.setShippingMethod("中通快递");
        order5.setTrackingNumber("ZT555666777");
        order5.setShippingFee(12.0f);
        order5.setFinalAmount(396.0f);
        
        // 添加到Map
        addOrder(order1);
        addOrder(order2);
        addOrder(order3);
        addOrder(order4);
        addOrder(order5);
    }
    
    /**
     * 是否为最终状态
     */
    public static boolean isFinalStatus(Order order) {
        // Delegates to OrderStatus.isFinal, which covers COMPLETED, CANCELLED, REFUNDED and
        // PAYMENT_TIMEOUT.
        return order.getStatus().isFinal();
    }
    
    /**
     * 检查状态转换是否合法
     */
    public static boolean isValidStatusTransition(OrderStatus currentStatus, OrderStatus newStatus) {
        // Accepts only the single step given by getNextStatus: PAID to CONFIRMED is true, PAID to
        // SHIPPED is false.
        OrderStatus nextStatus = currentStatus.getNextStatus();
        return nextStatus != null && nextStatus == newStatus;
    }
    
    /**
     * 支付订单
     */
    public static boolean payOrder(Order order, String paymentMethod) {
        // Payment starts only from PENDING_PAYMENT, and payTime and method are recorded together
        // with the new status.
        if (order.getStatus() != OrderStatus.PENDING_PAYMENT) {
            return false;
        }
        
        order.setStatus(OrderStatus.PAID);
        order.setPayTime(new Date());
        order.setPaymentMethod(paymentMethod);
        
        return true;
    }
    
    /**
     * 发货
     */
    public static boolean shipOrder(Order order, String shippingMethod, String trackingNumber) {
        // Shipping requires CONFIRMED, so a PAID order must first go through confirmOrder.
        if (order.getStatus() != OrderStatus.CONFIRMED) {
            return false;
        }
        
        order.setStatus(OrderStatus.SHIPPED);
        order.setShipTime(new Date());
        order.setShippingMethod(shippingMethod);
        order.setTrackingNumber(trackingNumber);
        
        return true;
    }
    
    /**
     * 添加订单
     */
    public void addOrder(Order order) {
        // Uses the order's own id as the key, replacing any stored order with that id.
        orderMap.put(order.getOrderId(), order);
    }
    
    /**
     * 获取订单
     */
    public Order getOrder(String orderId) {
        return orderMap.get(orderId);
    }
    
    /**
     * 更新订单状态
     */
    public boolean updateOrderStatus(String orderId, OrderStatus newStatus) {
        // Unlike the static transitions, this looks the order up in orderMap and returns false for
        // an unknown id.
        Order order = orderMap.get(orderId);
        if (order == null) {
            return false;
        }
        
        OrderStatus currentStatus = order.getStatus();
        if (!isValidStatusTransition(currentStatus, newStatus)) {
            return false;
        }
        
        order.setStatus(newStatus);
        // updateTime is stamped only here, never by the static transition methods.
        order.setUpdateTime(new Date());
        return true;
    }
}
