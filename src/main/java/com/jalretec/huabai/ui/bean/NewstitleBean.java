package com.jalretec.huabai.ui.bean;

/** One intro tab: its title and the category id behind it. */
public class NewstitleBean {
    private final String title;
    private final String channelId;

    public NewstitleBean(String title, String channelId) {
        this.title = title;
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }
}
