/*
 * Carries the practice ticket's unit price as a bare double in data, inside the status and message
 * envelope.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;

/**
 * The unit price of a practice ticket (练习票).
 */
public class TrainTicketPriceBean implements Serializable {
    private String status;
    private String message;
    /**
     * A primitive, so it reads 0.0 until set rather than null, and a zero price can't be told from
     * an unset one.
     */
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
