/*
 * Profile data: nickname, avatar, the likenum and collnum counts held as strings, and an is_check
 * int, all read-only.
 */
package com.jalretec.huabai.ui.bean;

public class UserInfo {
    private String nickname;
    private String avatar;
    private String likenum;
    private String collnum;
    private int is_check;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getCollnum() {
        return collnum;
    }

    public int getIs_check() {
        return is_check;
    }
}
