/*
 * Maps the answer to paying an event sign-up: the status and message envelope and a DataBean
 * holding the event's id and the id of the member's sign-up record.
 */
package com.bravanix.iceworld.bean.myevent;

import java.io.Serializable;

/**
 * Answer to paying an event sign-up order: the member's sign-up for the event.
 */
public class PayEventBean implements Serializable {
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
         * Both ids are primitives, so a value the server leaves out reads as 0, not null.
         */
        private int eventId;
        /**
         * Names the sign-up record, while eventId names the event; the same pair appears on an
         * order's EventBean.
         */
        private int eventUserId;

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public int getEventUserId() {
            return eventUserId;
        }

        public void setEventUserId(int eventUserId) {
            this.eventUserId = eventUserId;
        }
    }
}
