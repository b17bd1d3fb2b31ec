/*
 * A reply for the store nearest the device, with data holding the store's id and name. There is no
 * status field, so only data and message tell a found store from none found.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;

/**
 * The store nearest to the device's location, under data; message says why when none is
 * found.
 */
public class LocationStoreBean implements Serializable {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A primitive int, so a store sent without an id reads as 0.
         */
        private int id;
        private String storeName;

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
    }
}
