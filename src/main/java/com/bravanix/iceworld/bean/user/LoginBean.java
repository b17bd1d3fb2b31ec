/*
 * Maps the answer to registering a member: status and message, and a DataBean with the new
 * member's numeric id and the authtoken issued with it.
 */
package com.bravanix.iceworld.bean.user;

import java.io.Serializable;

/**
 * Answer to registering a member, which also logs them in.
 */
public class LoginBean implements Serializable {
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
        public int id;
        /**
         * The login credential from this answer, a String carried as received; it sits beside the
         * id it was issued for.
         */
        public String authtoken;
    }
}
