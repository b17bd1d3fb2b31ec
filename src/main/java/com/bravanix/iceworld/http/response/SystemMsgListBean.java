/*
 * Carries a page of messages through public fields, with one nested ListBean per message.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class SystemMsgListBean {

    public int total;
    public int pages;
    public int pageNum;

    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String phone;

        public String newsType;
        public String newsTitle;
        public String newsSubtitle;
        public String newsDetail;

        public int isRead;
        public String sendDate;



        /**
         * isRead is public, so these accessors and direct field access read and write the same
         * value.
         */
        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

    }
}
