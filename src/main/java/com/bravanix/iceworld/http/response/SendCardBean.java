/*
 * Three public fields that are set and read directly; unset ids stay 0.
 */
package com.bravanix.iceworld.http.response;

public class SendCardBean {
    public int storeId;
    public int memberId;
    public String limitType;
}
