/*
 * Gson fills the token pair; the snake_case field names are the JSON keys as they stand, so no
 * SerializedName is needed.
 */
package com.cyrivo.blsmy01.mvp.model;

/**
 * 登录返回的双Token：短期的access_token和用于刷新的refresh_token
 */
public class Tokens {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
