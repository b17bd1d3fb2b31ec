package com.bravanix.iceworld.http.response;

import java.io.Serializable;

/**
 * The logged-in member as the home page drawer shows them.
 */
public class UserInfoBean implements Serializable {
    private String nickname;
    private String avatar;
    /**
     * "LOW_LEVEL", "IN_LEVEL", "HIGH_LEVEL" or "VIP_LEVEL"; null reads as LOW_LEVEL
     */
    private String level;
    private int point;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
