/*
 * Carries only status and message, the answer to deleting or cancelling an order; with no data
 * field, the outcome rests on status alone.
 */
package com.bravanix.iceworld.bean.order;

import java.io.Serializable;

/**
 * Answer to deleting or cancelling an order.
 */
public class OrderBeanStatus implements Serializable {
    private String status;
    private String message;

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
}
