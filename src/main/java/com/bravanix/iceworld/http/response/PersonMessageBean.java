package com.bravanix.iceworld.http.response;

import java.io.Serializable;

/**
 * The member's latest personal message, shown on the message centre and as the home page dot;
 * message is null when there is none.
 */
public class PersonMessageBean implements Serializable {
    private LastMessageBean message;

    public LastMessageBean getMessage() {
        return message;
    }

    public void setMessage(LastMessageBean message) {
        this.message = message;
    }

    public static class LastMessageBean implements Serializable {
        private String content;
        private String createTime;
        /**
         * "未读" or "已读"
         */
        private String status;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
