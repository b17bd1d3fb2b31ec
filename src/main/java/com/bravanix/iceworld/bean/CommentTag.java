package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The labels a member can pick when commenting on a lesson.
 */
public class CommentTag implements Serializable {
    private String status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String labelName;
        /**
         * True for a label the member typed in, which is not on the server yet
         */
        public boolean isNewAdd;
    }
}
