/*
 * Holds just the status and message strings of a reply, both null until set; the setters store
 * them unchecked and the getters return them unchanged.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;

/**
 * A reply that carries only its status and message.
 */
public class BaseBean implements Serializable {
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
