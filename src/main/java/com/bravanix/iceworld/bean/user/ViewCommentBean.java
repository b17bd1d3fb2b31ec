/*
 * A reply that carries a coach's comment on one lesson; unlike the paged beans, data is a plain
 * list of rows with no total, and each row names the coach and course and holds the score, the
 * text and the lesson's place in the course.
 */
package com.bravanix.iceworld.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * The comment a coach left on one of the member's lessons.
 */
public class ViewCommentBean implements Serializable {
    private String status;
    private String message;
    /**
     * A list rather than one object, so a reader must handle both an empty and a null list.
     */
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
        public String coachName;
        public String courseName;
        public float flowerNum;
        public String commentDetails;
        /**
         * The lesson's number within the course
         */
        public int courseCurNum;
        public int courseNum;
    }
}
