/*
 * Response data holding a single content text, which can only be read from outside.
 */
package com.jalretec.huabai.ui.bean;

public class AboveBean {
    private String content;

    public String getContent() {
        return content;
    }
}
