package com.bravanix.iceworld.bean;

import java.io.Serializable;

/**
 * Request body that books an experience lesson (体验课) and creates its order.
 */
public class CreateExpOrderBean implements Serializable {
    public String memberId;
    public String storeId;
    public int coachId;
    public String courseId;
    public String day;
    public String timeOfDay;
    public double price;
    public String authorizer;
    public String saleSource;
    public CashCouponDiscountBean cashCouponDiscount;
    public CourseCouponDiscountBean courseCouponDiscount;

    /**
     * The cash coupon used on the order.
     */
    public static class CashCouponDiscountBean implements Serializable {
        public int id;
    }

    /**
     * The course coupon that pays the whole lesson.
     */
    public static class CourseCouponDiscountBean implements Serializable {
        public int id;
    }
}
