/*
 * Holds a response's status, message, and a nested data object with one print int.
 */
package com.bravanix.iceworld.bean;

/**
 * 功能：检票打印
 */

public class CheckTicketPrintBean {

    public DataBean data;
    public String message;
    public String status;

    public static class DataBean {

        public int print;

    }
}
