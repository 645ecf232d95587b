package com.jalretec.huabai.ui.bean;

/** One entry of the Mine tab's settings grid: title, icon and the screen it opens. */
public class SettingItem {
    private final String title;
    private final int icon;
    private final Class<?> clazz;

    public SettingItem(String title, int icon, boolean show, Class<?> clazz) {
        this.title = title;
        this.icon = icon;
        this.clazz = clazz;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getClazz() {
        return clazz;
    }
}
