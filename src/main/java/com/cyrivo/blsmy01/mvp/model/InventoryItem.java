/*
 * Holds one inventory row's name, code, quantity, status, location, category and price as plain
 * fields. Each field is filled through a setter with no checks, and all start at their defaults.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * A stock line the admin inventory screen lists.
 */
public class InventoryItem {
    private String name;
    private String code;
    private int quantity;
    private String status;
    private String location;
    private String category;
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * category and price have setters but no getters in this class, so they can be written but not
     * read back through it.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
