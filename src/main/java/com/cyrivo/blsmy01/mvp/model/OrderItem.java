/*
 * Holds one order line: product id, name, image URL, unit price and quantity, all set once through
 * the constructor. Only the name, price, quantity and specifications can be read back, and
 * specifications is the only field that can change after construction.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * One product line of an order: unit price times quantity.
 */
public class OrderItem {
    private int productId;
    private String productName;
    private String imageUrl;
    private float unitPrice;
    private int quantity;
    /**
     * The constructor does not set this, so it stays null until setSpecifications is called.
     */
    private String specifications;

    public OrderItem(int productId, String productName, String imageUrl, float unitPrice, int quantity) {
        this.productId = productId;
        this.productName = productName;
        this.imageUrl = imageUrl;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
