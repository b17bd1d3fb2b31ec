/*
 * Wraps the purchase notes reply: status and message at the top level, and a DataBean with a title
 * and notes text for the ticket shop. Both levels implement Serializable, so the reply can be kept
 * or passed whole through Java serialization.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;

/**
 * The store's ticket purchase notes (购票须知).
 */
public class BuyTicketTipBean implements Serializable {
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

    /**
     * data is null when never set, so reading the title or notes through it needs a null check
     * first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String ticketShopTitle;
        private String ticketShopNotes;

        public String getTicketShopTitle() {
            return ticketShopTitle;
        }

        public void setTicketShopTitle(String ticketShopTitle) {
            this.ticketShopTitle = ticketShopTitle;
        }

        public String getTicketShopNotes() {
            return ticketShopNotes;
        }

        public void setTicketShopNotes(String ticketShopNotes) {
            this.ticketShopNotes = ticketShopNotes;
        }
    }
}
