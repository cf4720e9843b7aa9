package com.cyrivo.blsmy01.network;

/**
 * 通用接口响应：success flag, a code naming the outcome, a message and the payload.
 */
public class ApiResponse<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
