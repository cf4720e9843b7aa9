package com.cyrivo.blsmy01.mvp.model;

/**
 * 认证接口的响应：login, register, refresh, forgot/reset password and account deletion.
 * code names the failure (INVALID_CREDENTIALS, USERNAME_EXISTS, PHONE_EXISTS, EMAIL_EXISTS).
 */
public class AuthResponse {
    private boolean success;
    private String message;
    private String code;
    private AuthData data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public AuthData getData() {
        return data;
    }
}
