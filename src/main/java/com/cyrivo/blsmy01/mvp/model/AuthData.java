/*
 * Carries the result of an authentication call: the user, a Tokens object, and separate
 * access-token, refresh-token, token-type and reset-link strings. Each field has a plain getter
 * and setter with no checks, so any field may be null until it is set.
 */
package com.cyrivo.blsmy01.mvp.model;

public class AuthData {
    private User user;
    private Tokens tokens;
    private String access_token;
    private String refresh_token;
    private String reset_url;
    private String token_type;
    // 无参构造函数
    public AuthData() {
    }
    
    /**
     * Fills only user and tokens; the four string fields stay null until their setters run.
     */
    public AuthData(User user, Tokens tokens) {
        this.user = user;
        this.tokens = tokens;
    }
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getReset_url() {
        return reset_url;
    }

    public void setReset_url(String reset_url) {
        this.reset_url = reset_url;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
