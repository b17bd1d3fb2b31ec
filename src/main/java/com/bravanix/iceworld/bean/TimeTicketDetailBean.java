/*
 * Public-field holder for a status, a message and a data part carrying a code, id and url.
 */
package com.bravanix.iceworld.bean;

public class TimeTicketDetailBean {

    public DataBean data;
    public String message;
    public String status;

    public static class DataBean {
        public String code;
        public int id;
        public String url;
    }
}
