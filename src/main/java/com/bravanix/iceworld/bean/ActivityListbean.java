/*
 * Holds one page of events as a status and message plus a nested DataBean, which carries a total
 * and the page's list of ListBean entries; the getters and setters only store and return fields,
 * with no checks or copies. Every class in it implements Serializable, so the whole object can be
 * written with Java serialization, and a field whose type is not Serializable would make that fail
 * at runtime.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the event (活动) list, as the event list and search requests return it.
 */
public class ActivityListbean implements Serializable {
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
         * total is set on its own and is not the size of list, so a page of 10 entries may carry
         * any total; an unset total reads as 0.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            // Returns the stored list itself, not a copy, so adding or removing through it changes
            // this bean; it is null until set.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One event; status is "1" to "5" (see the list adapters for their labels).
         */
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            private String pictureUrl;
            private String beginTime;
            private String endTime;
            /**
             * status is kept as a String, so compare it with equals against "1" to "5", not as a
             * number.
             */
            private String status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
