/*
 * Wraps the replies of the product endpoints: the list call fills data.products and the detail
 * call fills data.product. The other field stays null after parsing, and data itself is null when
 * the body has none.
 */
package com.cyrivo.blsmy01.mvp.model;

import java.util.List;

/**
 * 商品接口的响应：data.products for the list, data.product for one product.
 */
public class ProductResponse {
    private boolean success;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Product> products;
        private Product product;

        public List<Product> getProducts() {
            return products;
        }

        public Product getProduct() {
            return product;
        }
    }
}
