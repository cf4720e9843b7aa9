/*
 * Holds one video attached to a post: its id, video URL, thumbnail URL and position. Unlike
 * PostImage it has no SerializedName annotations, so Gson would match JSON keys to the field names
 * as written, and it does not implement Serializable.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * 动态视频实体类
 */
public class PostVideo {
    
    private int id;
    private String videoUrl;
    private String thumbnailUrl;
    private int orderIndex;
    
    public PostVideo() {
    }
    
    public PostVideo(int id, String videoUrl, String thumbnailUrl, int orderIndex) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.orderIndex = orderIndex;
    }
    
    public int getId() {
        return id;
    }
    
    public String getVideoUrl() {
        return videoUrl;
    }
    
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
    
    public int getOrderIndex() {
        return orderIndex;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
    
    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }
}
