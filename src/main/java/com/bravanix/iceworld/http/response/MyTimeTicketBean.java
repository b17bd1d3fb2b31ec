/*
 * One page of the member's time tickets as a bare list. Each row carries the ticket's name and
 * status, its hours, the minutes left and a ready-made left-time text, its price, the number of
 * days it is valid and its end date.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's time tickets (时段票).
 */
public class MyTimeTicketBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String ticketDefName;
        /**
         * Such as "退款" or "过期"
         */
        private String status;
        /**
         * The units differ: hours counts hours while leftMinute counts minutes, so comparing them
         * needs hours * 60; for example, 2 hours is 120 minutes.
         */
        private int hours;
        private int leftMinute;
        /**
         * leftTime is a text form kept beside leftMinute, and nothing here keeps the two in step.
         */
        private String leftTime;
        /**
         * A double, so a price such as 19.9 is stored only approximately; round it before display.
         */
        private double price;
        /**
         * Days
         */
        private int validity;
        /**
         * "0" when the ticket has no fixed end date
         */
        private String failureDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTicketDefName() {
            return ticketDefName;
        }

        public void setTicketDefName(String ticketDefName) {
            this.ticketDefName = ticketDefName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getLeftMinute() {
            return leftMinute;
        }

        public void setLeftMinute(int leftMinute) {
            this.leftMinute = leftMinute;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * validity counts days, while failureDate holds the end as text; both come as sent, and
         * neither is derived from the other here.
         */
        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        /**
         * A string, and "0" when there is no fixed end, so check for "0" before parsing it as a
         * date.
         */
        public String getFailureDate() {
            return failureDate;
        }

        public void setFailureDate(String failureDate) {
            this.failureDate = failureDate;
        }
    }
}
