/*
 * Holds an order's items, amounts, status, timeline dates and shipping address, and derives
 * display values from them. getProductSummary and getTotalQuantity walk orderItems. The recipient
 * getters read through shippingAddress with an empty-string fallback. The amount and date pair is
 * set separately and is not kept in step with totalAmount or createTime.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.util.Date;
import java.util.List;

/**
 * An order: its items, amounts, status, times and shipping address. totalAmount is the goods
 * amount; finalAmount starts equal to it and is set again once a shipping fee is added.
 */
public class Order {
    private String orderId;
    private int userId;
    private List<OrderItem> orderItems;
    private float totalAmount;
    private float shippingFee;
    private float finalAmount;
    private Address shippingAddress;
    private OrderStatus status;
    private Date createTime;
    private Date payTime;
    private Date shipTime;
    private Date receiveTime;
    private Date completeTime;
    private Date updateTime;
    private String remark;
    private String paymentMethod;
    private String shippingMethod;
    private String trackingNumber;
    private boolean commented;
    // The admin order list shows a plain amount and date text.
    private double amount;
    private String date;

    public Order() {
    }

    /**
     * The items list is stored as the passed reference, so later changes to that list show in this
     * order.
     */
    public Order(String orderId, int userId, List<OrderItem> orderItems, float totalAmount, Address shippingAddress) {
        this.orderId = orderId;
        this.userId = userId;
        this.orderItems = orderItems;
        this.totalAmount = totalAmount;
        // setShippingFee does not touch finalAmount, so callers must store the sum themselves, for
        // example total 100 and fee 10 need setFinalAmount(110).
        this.finalAmount = totalAmount;
        this.shippingAddress = shippingAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The order number shown to the user is the order id.
     */
    public String getOrderNo() {
        return orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * The first item's name, followed by the item count when there are more, e.g. "按摩椅 等2件商品".
     */
    public String getProductSummary() {
        // orderItems must be non-null and non-empty, since get(0) needs a first item. One item
        // shows only its name; three items give the first name followed by " 等3件商品".
        String first = orderItems.get(0).getProductName();
        return orderItems.size() == 1 ? first : first + " 等" + orderItems.size() + "件商品";
    }

    public int getTotalQuantity() {
        // Sums quantities, not lines: items with quantities 2 and 3 give 5. An empty list gives 0,
        // and a null list throws.
        int total = 0;
        for (OrderItem item : orderItems) {
            total += item.getQuantity();
        }
        return total;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    /**
     * Same value as getTotalAmount: the goods amount without the shipping fee.
     */
    public float getProductAmount() {
        return totalAmount;
    }

    public float getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    public float getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(float finalAmount) {
        this.finalAmount = finalAmount;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getShipTime() {
        return shipTime;
    }

    public void setShipTime(Date shipTime) {
        this.shipTime = shipTime;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * This class has no setter for commented, so an Order built by either constructor reports
     * false.
     */
    public boolean isCommented() {
        return commented;
    }

    /**
     * The recipient fields are empty when the order has no shipping address.
     */
    public String getRecipientName() {
        return shippingAddress != null ? shippingAddress.getReceiverName() : "";
    }

    public String getRecipientPhone() {
        return shippingAddress != null ? shippingAddress.getPhoneNumber() : "";
    }

    public String getRecipientAddress() {
        // getFullAddress joins the parts without separators, so this text has no spaces between
        // province, city, district and detail.
        return shippingAddress != null ? shippingAddress.getFullAddress() : "";
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Independent of totalAmount and finalAmount; setting one never changes the others.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
