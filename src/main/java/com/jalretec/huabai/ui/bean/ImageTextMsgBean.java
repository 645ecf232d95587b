package com.jalretec.huabai.ui.bean;

public class ImageTextMsgBean {
    private String title;
    private String image;
    private String content;
    private int is_like;
    private int is_coll;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_coll() {
        return is_coll;
    }
}
