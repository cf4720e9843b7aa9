/*
 * Gson fills one feed post from JSON, mapping author_name and created_at onto camel-case fields
 * and reading the images as PostImage entries. The class has no setters, so its values come only
 * from deserialization.
 */
package com.cyrivo.blsmy01.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * 动态实体：one post of the discover feed, with its images.
 */
public class Post {
    private int id;
    @SerializedName("author_name")
    private String authorName;
    private String title;
    private String content;
    @SerializedName("created_at")
    private Date createdAt;
    private List<PostImage> images;

    public int getId() {
        return id;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<PostImage> getImages() {
        return images;
    }
}
