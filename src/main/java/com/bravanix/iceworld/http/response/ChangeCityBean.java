/*
 * One row in the store-switch list: id identifies the store, and storeName and address are the
 * text shown for it.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;

/**
 * One store the member can switch to.
 */
public class ChangeCityBean implements Serializable {
    /**
     * A primitive int, so an absent id reads as 0.
     */
    private int id;
    private String storeName;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
