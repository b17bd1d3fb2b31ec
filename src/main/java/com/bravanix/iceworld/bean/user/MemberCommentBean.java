/*
 * A reply for one page of members' comments on a coach: status and message sit beside data, and
 * data pairs a total with the rows of that page. The nested types are plain holders with public
 * fields and no logic, so whatever decodes the reply sets every value.
 */
package com.bravanix.iceworld.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the comments members left for a coach.
 */
public class MemberCommentBean implements Serializable {
    private String status;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * If the reply leaves total out it stays 0 and list stays null, so check list before
         * iterating.
         */
        public int total;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String avatar;
            public String memberName;
            /**
             * The score, 0 to 5 flowers
             */
            public float flowerNum;
            public String commentDetails;
            public String createTime;
        }
    }
}
