/*
 * One category with its id, category_name and image URL, all read-only; the adapters show the name
 * and the image.
 */
package com.jalretec.huabai.ui.bean;

public class TitleBean {
    private String id;
    private String category_name;
    private String image;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getImage() {
        return image;
    }
}
