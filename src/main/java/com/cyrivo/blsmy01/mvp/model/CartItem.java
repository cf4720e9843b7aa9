/*
 * Holds one cart line: product id, name, unit price, quantity, image URL, stock, and create and
 * update times in epoch milliseconds. The six-argument constructor fills a new line and stamps its
 * times. The no-argument constructor leaves every field at its default for setters to fill one by
 * one. No setter checks quantity against stock or refreshes updateTime.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * One product line in the shopping cart; rows of the cart_items table.
 */
public class CartItem {
    private long id;
    private long productId;
    private String productName;
    private double price;
    private int quantity;
    private String imageUrl;
    private int stock;
    private long createTime;
    private long updateTime;

    public CartItem() {
    }

    /**
     * A new line: id 0 lets the database assign one; both times are now.
     */
    public CartItem(long productId, String productName, double price, int quantity, String imageUrl, int stock) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.stock = stock;
        this.createTime = System.currentTimeMillis();
        // Copies createTime instead of reading the clock again, so a new line's two times are
        // exactly equal.
        this.updateTime = this.createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // No bounds are enforced: a zero, negative or above-stock quantity is stored as given.
        this.quantity = quantity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        // Callers set this themselves on a change; setQuantity and the other setters leave it
        // untouched.
        this.updateTime = updateTime;
    }
}
