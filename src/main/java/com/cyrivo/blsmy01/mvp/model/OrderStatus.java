/*
 * Lists the order states, each with a display label and a numeric code from 1 to 10, and the rules
 * OrderManager uses to decide which transitions and actions are allowed. getNextStatus defines the
 * forward chain from payment to completion. canCancel, canRefund and isFinal group the states that
 * allow cancelling, allow refunding, or allow no further change.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * 订单状态枚举
 */
public enum OrderStatus {
    PENDING_PAYMENT("待支付", 1),  // 待支付
    PAID("已支付", 2),             // 已支付（待发货）
    CONFIRMED("已确认", 3),        // 已确认（商家已接单）
    SHIPPED("已发货", 4),          // 已发货
    RECEIVED("已收货", 5),         // 已收货（待评价）
    COMPLETED("已完成", 6),        // 已完成
    CANCELLED("已取消", 7),        // 已取消
    REFUNDING("退款中", 8),        // 退款中
    REFUNDED("已退款", 9),         // 已退款
    PAYMENT_TIMEOUT("支付超时", 10); // 支付超时（30分钟未支付）
    
    private final String displayName;
    private final int code;
    
    OrderStatus(String displayName, int code) {
        this.displayName = displayName;
        this.code = code;
    }
    
    /**
     * 根据code获取状态
     */
    public static OrderStatus fromCode(int code) {
        // Scans all values in order; an unknown code such as 0 or 11 yields PENDING_PAYMENT rather
        // than null.
        for (OrderStatus status : values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return PENDING_PAYMENT;  // 默认返回待支付
    }
    
    /**
     * 判断是否可以取消
     */
    public boolean canCancel() {
        return this == PENDING_PAYMENT || this == PAID || this == CONFIRMED;
    }
    
    /**
     * 判断是否可以确认收货
     */
    public boolean canConfirmReceipt() {
        return this == SHIPPED;
    }
    
    /**
     * 判断是否可以退款
     */
    public boolean canRefund() {
        // PAID and CONFIRMED pass both canCancel and canRefund, so those states allow either path.
        return this == PAID || this == CONFIRMED || this == SHIPPED || this == RECEIVED;
    }
    
    /**
     * 获取状态代码
     */
    public int getCode() {
        return code;
    }
    
    /**
     * 获取显示名称
     */
    public String getDisplayName() {
        return displayName;
    }
    
    /**
     * 获取下一个状态（用于验证状态转换合法性）
     */
    public OrderStatus getNextStatus() {
        // States outside the forward chain return themselves, including COMPLETED and REFUNDING
        // through the default branch.
        switch (this) {
            case PENDING_PAYMENT:
                return PAID;
            case PAID:
                return CONFIRMED;
            case CONFIRMED:
                return SHIPPED;
            case SHIPPED:
                return RECEIVED;
            case RECEIVED:
                return COMPLETED;
            case CANCELLED:
            case REFUNDED:
            case PAYMENT_TIMEOUT:
                return this;  // 这些是最终状态
            default:
                return this;
        }
    }
    
    /**
     * 是否为最终状态（无法流转）
     */
    public boolean isFinal() {
        return this == COMPLETED || this == CANCELLED || this == REFUNDED || this == PAYMENT_TIMEOUT;
    }
}
