package com.bravanix.iceworld.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * The member's coupons that can be used on an order, as cash coupons and course coupons.
 */
public class CardListBean implements Serializable {
    private String status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<Card> cashCoupons;
        public List<Card> courseCoupons;

        /**
         * One coupon the member holds: id is the member's coupon record, couponId the coupon it
         * was issued from. A cash coupon takes amount off an order of at least offsetNeedFull; a
         * course coupon pays the whole experience lesson.
         */
        public static class Card implements Serializable {
            public int id;
            public int couponId;
            public int userId;
            public String couponName;
            public String category;
            public double amount;
            public double offsetNeedFull;
            public String useEndTime;
            public String instructions;
            /**
             * Set on the client for the course coupons
             */
            public boolean isCourseCard;
        }
    }
}
