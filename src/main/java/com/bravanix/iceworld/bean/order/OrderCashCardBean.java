package com.bravanix.iceworld.bean.order;

import java.io.Serializable;

/**
 * Request body that applies a cash coupon to an order: which coupon, who holds and uses it,
 * and the amount it takes off (effect).
 */
public class OrderCashCardBean implements Serializable {
    public String orderId;
    public String couponId;
    /**
     * The member's own coupon record
     */
    public String couponRefId;
    public String couponName;
    public String couponType;
    public String couponTaker;
    public String couponUser;
    public String effect;
}
