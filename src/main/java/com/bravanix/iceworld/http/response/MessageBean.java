/*
 * Holds one personal message object and a list of system messages.
 */
package com.bravanix.iceworld.http.response;

import java.util.ArrayList;

public class MessageBean {
    public PersonMessageBean mPersonMessageBean;
    public ArrayList<SystemMessageBean> mSystemMessageBean;
}
