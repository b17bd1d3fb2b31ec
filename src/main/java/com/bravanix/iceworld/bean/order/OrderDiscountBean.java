/*
 * Maps the answer that gives, for an order amount, the member's discount fraction and the points
 * the order earns, inside the status and message envelope.
 */
package com.bravanix.iceworld.bean.order;

import java.io.Serializable;

/**
 * The member's discount for an order amount and the points it earns.
 */
public class OrderDiscountBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int point;
        /**
         * A fraction: 0.85 is 15% off (8.5折); 1 means none
         */
        private double discount;

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        /**
         * Multiply the amount by this value: 300.00 × 0.85 = 255.00, while with 1 the amount stays
         * 300.00.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }
}
