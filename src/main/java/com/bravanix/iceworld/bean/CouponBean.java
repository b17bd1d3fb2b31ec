/*
 * Two public int ids, coupon reference and order, each 0 until set.
 */
package com.bravanix.iceworld.bean;

public class CouponBean {

    public int couponRefId;
    public int orderId;

}
