/*
 * Carries the reply to a favourite request: status and message at the top, and in data only the
 * isFavorite flag; the class and its DataBean implement Serializable, so the reply can be written
 * with Java serialization as one object.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;

/**
 * Answer to the favourite (收藏) requests: whether the event, course or coach is collected.
 */
public class ActivityStateBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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
         * 1 when collected, 0 when not
         */
        private int isFavorite;

        /**
         * An unset flag reads as 0, the same as not collected.
         */
        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }
    }
}
