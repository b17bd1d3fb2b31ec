package com.bravanix.iceworld.bean;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Plain public fields that nothing here validates, trims or null-checks.
 * The same bean carries the login answer (the member's id, token and reminders), and is the
 * one row the local user store keeps (DataSupport).
 */
public class UserLoginBean extends DataSupport implements Serializable {
    public String mobile;
    public String password;
    public String area;
    private int userId;
    private String authtoken;
    /**
     * False when the member still logs in with the initial password and has to change it.
     */
    private boolean passWordChenk;
    /**
     * 2 when the member is reminded to change the password, with remindSlogan as the text.
     */
    private int isRemind;
    private String remindSlogan;

    public String getMobile() {
        return mobile;
    }

    public int getUserId() {
        return userId;
    }

    public String getAuthtoken() {
        return authtoken;
    }

    public boolean getPassWordChenk() {
        return passWordChenk;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getRemindSlogan() {
        return remindSlogan;
    }
}
