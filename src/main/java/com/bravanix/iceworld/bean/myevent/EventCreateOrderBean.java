/*
 * Carries the values of an event sign-up order as seven public String fields with no accessors, so
 * amounts such as signMoney and ids such as storeId stay text.
 */
package com.bravanix.iceworld.bean.myevent;

/**
 * Package:com.bravanix.iceworld.bean.myevent
 * FileName:EventCreateOrderBean
 */

public class EventCreateOrderBean {
    /**
     * eventId : 4
     * orderId : 00dc5ef84461449d8c9cf3e1806195d6
     * payType : 103
     * signMoney : 2000.0
     * signPoint : 31
     * signType : 49
     * storeId : 44
     */

    public String eventId;
    public String orderId;
    public String payType;
    public String signMoney;
    public String signPoint;
    public String signType;
    public String storeId;
}
