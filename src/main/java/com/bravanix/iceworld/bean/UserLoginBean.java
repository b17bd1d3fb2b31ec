package com.bravanix.iceworld.bean;

/**
 * Plain public fields that nothing here validates, trims or null-checks.
 */
public class UserLoginBean {
    public String mobile;
    public String password;
    public String area;
}
