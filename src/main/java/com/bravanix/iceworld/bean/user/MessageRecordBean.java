package com.bravanix.iceworld.bean.user;

import com.bravanix.iceworld.http.response.SystemMsgListBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the system messages (系统消息) sent to the member.
 */
public class MessageRecordBean implements Serializable {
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
        public int total;
        public List<ListBean> list;

        /** A row as MessageCenterAdapter shows it (1 in isRead once the member has read it). */
        public static class ListBean extends SystemMsgListBean.ListBean implements Serializable {
        }
    }
}
