/*
 * Maps one page of the member's course list: a status and message envelope around a DataBean that
 * holds the total and the page's ListBean rows. The class only stores values, leaving filling and
 * reading them to other code.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's courses. Counts come as strings, as the server sends them.
 */
public class MyCourseBean implements Serializable {
    private String status;
    private String message;
    /**
     * Null until set, as is the list inside it, so code reading rows checks both levels before
     * use.
     */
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
         * An int total beside a list that holds only this page's rows, so the list can be shorter
         * than the total.
         */
        public int total;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String courseId;
            public String courseMemberId;
            public String courseName;
            public String picturePath;
            /**
             * courseNum and courseNumLeft are strings, so any arithmetic on lessons must parse
             * them first, and a non-numeric value makes that parsing fail.
             */
            public String courseNum;
            public String courseNumLeft;
            public String courseEndTime;
            public String consultantName;
            public String consultantMobile;
        }
    }
}
