/*
 * One page of the member's personal messages as a bare list; each row holds an id, a title, the
 * content, a creation time and a read-status text. The rows in NormalItemMessageBean extend this
 * ListBean, so a field added here also appears there.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's personal messages.
 */
public class PersonMsgListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * A primitive int, so a row sent without an id reads as 0.
         */
        private int id;
        private String title;
        private String content;
        private String createTime;
        /**
         * "未读" or "已读"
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns "未读" or "已读" as sent, so a read check must compare against these exact strings.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
