/*
 * A reply for one page of the member's notices: status and message sit beside a DataBean that
 * pairs a total with the rows of the page. The rows add no fields of their own and inherit id,
 * title, content, createTime and the read status from PersonMsgListBean.ListBean, so a change to
 * that class changes what this page decodes.
 */
package com.bravanix.iceworld.bean.usercentre;

import com.bravanix.iceworld.http.response.PersonMsgListBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's notices (普通消息).
 */
public class NormalItemMessageBean implements Serializable {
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
        private int total;
        /**
         * Holds the rows of this page only, and stays null if the reply leaves it out.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** A row as NormalMessageAdapter shows it. */
        public static class ListBean extends PersonMsgListBean.ListBean {
        }
    }
}
