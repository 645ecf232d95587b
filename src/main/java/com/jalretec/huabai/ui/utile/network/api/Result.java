package com.jalretec.huabai.ui.utile.network.api;

/**
 * Envelope of every API answer: code 1 means success, otherwise msg says what failed.
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
