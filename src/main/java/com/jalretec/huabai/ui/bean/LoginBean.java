/*
 * Login answer data holding only the token string, read through getToken.
 */
package com.jalretec.huabai.ui.bean;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
