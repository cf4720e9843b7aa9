/*
 * Describes one account as Gson reads it from the login and admin APIs, mapping create_time,
 * update_time, is_admin and is_active onto camel-case fields. Every field has a setter, so an
 * instance can also be filled by hand. getName returns the username rather than a separate name.
 */
package com.cyrivo.blsmy01.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户实体：the users table (UserDaoImpl) and the user objects of the login and admin APIs.
 */
public class User {
    private int id;
    private String username;
    private String email;
    private String phone;
    private String avatar;
    /**
     * This field has no SerializedName, so it binds to the JSON key token unchanged.
     */
    private String token;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("is_admin")
    private boolean admin;
    @SerializedName("is_active")
    private boolean active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The users table has no name column; the shown name is the username.
     */
    public String getName() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
        this.updateTime = updateTime;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
