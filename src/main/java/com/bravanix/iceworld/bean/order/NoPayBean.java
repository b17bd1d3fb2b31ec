/*
 * Builds the request that settles an order needing no payment: order carries only the order's id,
 * and payments lists the payment records to store against it. Each PaymentsBean repeats that id as
 * orderId, so set both from the same order.
 */
package com.bravanix.iceworld.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that settles an order needing no payment: the order and the zero payment
 * recorded against it.
 */
public class NoPayBean implements Serializable {
    /**
     * Public fields with no getters, unlike the nested classes; both are null until assigned.
     */
    public OrderBean order;
    public List<PaymentsBean> payments;

    public static class OrderBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class PaymentsBean implements Serializable {
        private int orderId;
        private String type;
        private String status;
        /**
         * A double; with nothing owed, 0.0 is the amount sent.
         */
        private double amount;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
