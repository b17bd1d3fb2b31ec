package com.bravanix.iceworld.bean.userinfo;

import java.io.Serializable;

/**
 * Request body of the member's feedback.
 */
public class UserFeedbackBean implements Serializable {
    /**
     * The member's user id
     */
    public String feedbackId;
    public String storeId;
    public String phone;
    /**
     * "android"
     */
    public String port;
    public String message;
}
