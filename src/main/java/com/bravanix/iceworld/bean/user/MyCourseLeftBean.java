package com.bravanix.iceworld.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * The member's remaining basic lessons (基础课节) and one page of the changes to them.
 */
public class MyCourseLeftBean implements Serializable {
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
        public String courseNum;
        public PageListBean pageList;

        public static class PageListBean implements Serializable {
            public int total;
            public List<ListBean> list;

            /**
             * changeReason: 1 bought, 2 scheduled, 3 rescheduled, 4 week refunded, 5 course
             * refunded, 6 refund rejected, 7 restored, 8 event.
             */
            public static class ListBean implements Serializable {
                public int changeReason;
                public String changedCourseNum;
                public String createTime;
            }
        }
    }
}
