/*
 * Holds an avatar URL, a first-time marker and a store id, each stored and returned unchanged.
 */
package com.bravanix.iceworld.http.response;

public class SaveUserInfoBean {

    private String avatarUrl;
    /**
     * isFirst is a String, not a boolean, so callers must compare its text; it stays null until
     * set.
     */
    private String isFirst;
    private int storeId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
