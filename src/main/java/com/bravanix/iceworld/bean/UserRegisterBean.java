package com.bravanix.iceworld.bean;

/**
 * storeId is a String here, while the other beans hold storeId as an int.
 */
public class UserRegisterBean {
    public String mobile;
    public String checkCode;
    public String area;
    public String password;
    public String storeId;
    /**
     * Which client registers, "W" from the app's register screen.
     */
    public String clientType;
}
