/*
 * One page of the member's event sign-ups as a bare list with no total. Each row joins an event
 * with the member's sign-up to it and carries both ids, the title, a picture URL, the begin and
 * end times as strings and a status text.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the events the member signed up for.
 */
public class MyEventListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * id and eventUserId are different keys: id is the event and eventUserId is the member's own
     * sign-up, so any action on the sign-up needs eventUserId, not id.
     */
    public static class ListBean implements Serializable {
        /**
         * The event
         */
        private int id;
        /**
         * The member's sign-up
         */
        private int eventUserId;
        private String title;
        private String pictureUrl;
        /**
         * The begin and end times stay as the strings sent; nothing here parses or orders them.
         */
        private String beginTime;
        private String endTime;
        /**
         * "已报名", "已取消" or "已完成"
         */
        private String status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEventUserId() {
            return eventUserId;
        }

        public void setEventUserId(int eventUserId) {
            this.eventUserId = eventUserId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the Chinese status text exactly as sent, so comparisons must use the exact
         * strings listed in the field's comment.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
