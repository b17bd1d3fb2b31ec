/*
 * Holds a status, a message and a list of course cards, each reduced to its id and card name; the
 * list is the whole payload, with no total or paging fields. The outer class and DataBean
 * implement Serializable.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's course cards that can pay a given number of lessons.
 */
public class CourseCardPayListBean implements Serializable {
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

    /**
     * Returns the stored list, not a copy; it is null when no data was set, which differs from an
     * empty list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String courseCardName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseCardName() {
            return courseCardName;
        }

        public void setCourseCardName(String courseCardName) {
            this.courseCardName = courseCardName;
        }
    }
}
