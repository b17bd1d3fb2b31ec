/*
 * Holds two int flags, favourite state and user status, and both read 0 until their setters run.
 */
package com.bravanix.iceworld.http.response;

public class CollectOperateBean {

    private int isFavorite;
    private int userStatus;

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
