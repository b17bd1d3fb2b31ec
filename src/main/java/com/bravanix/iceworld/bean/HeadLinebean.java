/*
 * Holds one page of news: a status and message, then a DataBean with total and the page's list of
 * items, each with id, title, content, picture url and creation time. Every level implements
 * Serializable, so a page or a single ListBean can be written with Java serialization.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the news (头条/资讯) list.
 */
public class HeadLinebean implements Serializable {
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
         * total is a single int kept beside the list, not derived from its size; a page of 10
         * entries may carry any total.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list, not a copy; null when unset, so check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String title;
            /**
             * content and pictureUrl are plain strings; nothing here checks their format, and
             * either is null when absent.
             */
            private String content;
            private String pictureUrl;
            /**
             * createTime stays a string; nothing here parses it into a date.
             */
            private String createTime;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
