/*
 * Holds one image attached to a post: its id, URL and position. Gson's SerializedName maps the
 * JSON keys id, image_url and order_index onto these fields, and Serializable lets the object
 * travel through Java serialization.
 */
package com.cyrivo.blsmy01.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * 动态图片实体类
 */
public class PostImage implements java.io.Serializable {
    
    @SerializedName("id")
    private int id;
    
    @SerializedName("image_url")
    private String imageUrl;
    
    @SerializedName("order_index")
    private int orderIndex;
    
    public PostImage() {
    }
    
    public PostImage(int id, String imageUrl, int orderIndex) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.orderIndex = orderIndex;
    }
    
    public int getId() {
        return id;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    public int getOrderIndex() {
        return orderIndex;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }
}
