/*
 * One item, as used in the grids and the detail screen. The id, title, describe, image URL and
 * content fields are read-only. The two int flags is_like and is_coll also have setters, so their
 * values can be changed locally.
 */
package com.jalretec.huabai.ui.bean;

public class ImagTextBean {
    private String id;
    private String title;
    private String describe;
    private String image;
    private String content;
    private int is_like;
    private int is_coll;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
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

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_coll(int is_coll) {
        this.is_coll = is_coll;
    }
}
