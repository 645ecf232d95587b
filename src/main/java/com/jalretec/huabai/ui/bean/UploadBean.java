package com.jalretec.huabai.ui.bean;

public class UploadBean {
    private String url;
}
