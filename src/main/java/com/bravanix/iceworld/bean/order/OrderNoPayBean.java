/*
 * Holds one order and its typed payment records, inside an outer object with message and status
 * strings. The outer class owns a DataBean, which owns an OrderBean and a list of PaymentsBean;
 * every other DataBean member, including coupons, discounts and items, is typed only as Object.
 * All classes are plain getter and setter holders with no logic: each setter stores the given
 * reference, each getter returns it unchanged, and any unset reference reads as null. The nested
 * classes are static with implicit no-argument constructors, so each can be built and filled on
 * its own.
 */
package com.bravanix.iceworld.bean.order;

import java.util.List;

/**
 * Same outer shape as OrderDiscountedBean (data, message, status), but its DataBean and OrderBean
 * are separate nested classes, so an instance of one cannot be assigned to a variable of the
 * other's type.
 */
public class OrderNoPayBean {

    private DataBean data;
    private String message;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Here coupons, discounts and items are plain Object fields rather than typed lists, so
     * reading them as collections requires an instanceof check before casting; only payments has a
     * declared element type.
     */
    public static class DataBean {

        private Object coupons;
        private Object discounts;
        private Object items;
        private OrderBean order;
        private Object refund;
        private Object score;
        private Object ticketInstanceCompany;
        private Object ticketInstanceExercise;
        private Object ticketInstanceOnce;
        private Object ticketInstancePeriod;
        /**
         * setPayments keeps the caller's list, so later changes to that list show through
         * getPayments().
         */
        private List<PaymentsBean> payments;

        public Object getCoupons() {
            return coupons;
        }

        public Object getDiscounts() {
            return discounts;
        }

        public Object getItems() {
            return items;
        }

        public OrderBean getOrder() {
            return order;
        }

        public Object getRefund() {
            return refund;
        }

        public Object getScore() {
            return score;
        }

        public Object getTicketInstanceCompany() {
            return ticketInstanceCompany;
        }

        public Object getTicketInstanceExercise() {
            return ticketInstanceExercise;
        }

        public Object getTicketInstanceOnce() {
            return ticketInstanceOnce;
        }

        public Object getTicketInstancePeriod() {
            return ticketInstancePeriod;
        }

        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public void setCoupons(Object coupons) {
            this.coupons = coupons;
        }

        public void setDiscounts(Object discounts) {
            this.discounts = discounts;
        }

        public void setItems(Object items) {
            this.items = items;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public void setTicketInstanceCompany(Object ticketInstanceCompany) {
            this.ticketInstanceCompany = ticketInstanceCompany;
        }

        public void setTicketInstanceExercise(Object ticketInstanceExercise) {
            this.ticketInstanceExercise = ticketInstanceExercise;
        }

        public void setTicketInstanceOnce(Object ticketInstanceOnce) {
            this.ticketInstanceOnce = ticketInstanceOnce;
        }

        public void setTicketInstancePeriod(Object ticketInstancePeriod) {
            this.ticketInstancePeriod = ticketInstancePeriod;
        }

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        /**
         * Differs from OrderDiscountedBean's OrderBean: code, createBy, createTime, name,
         * saleSource, status and ticketCode are Object rather than String or int, it adds a type
         * field, and it has no score field.
         */
        public static class OrderBean {

            private Object cashierId;
            private Object code;
            private Object createBy;
            private Object createTime;
            /**
             * id, storeId and userId stay ints, so they read 0 when never set, while the Object
             * fields read null; a caller can detect a missing code but not a missing id.
             */
            private int id;
            private Object name;
            /**
             * paid and price are independent doubles, both 0.0 until set; this class computes no
             * balance from them, so with price 50.0 and paid 20.0 the 30.0 difference is left to
             * the caller.
             */
            private double paid;
            private double price;
            private Object saleSource;
            private Object status;
            private int storeId;
            private Object ticketCode;
            private Object type;
            private int userId;

            public Object getCashierId() {
                return cashierId;
            }

            public Object getCode() {
                return code;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public Object getName() {
                return name;
            }

            public double getPaid() {
                return paid;
            }

            public double getPrice() {
                return price;
            }

            public Object getSaleSource() {
                return saleSource;
            }

            public Object getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public Object getTicketCode() {
                return ticketCode;
            }

            public Object getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public void setCashierId(Object cashierId) {
                this.cashierId = cashierId;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setPaid(double paid) {
                this.paid = paid;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSaleSource(Object saleSource) {
                this.saleSource = saleSource;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTicketCode(Object ticketCode) {
                this.ticketCode = ticketCode;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * One payment record; its orderId is stored as given and is not checked against the
         * enclosing OrderBean's id.
         */
        public static class PaymentsBean {

            /**
             * amount is a double defaulting to 0.0; summing amounts across the payments list is
             * left to callers.
             */
            private double amount;
            private Object createBy;
            /**
             * createTime is a String while updateTime is an Object, and createBy and updateBy are
             * both Object, so these time and user fields need different handling.
             */
            private String createTime;
            private int id;
            private int orderId;
            /**
             * status and type are free Strings with no allowed values declared here; compare them
             * with equals.
             */
            private String status;
            private String type;
            private Object updateBy;
            private Object updateTime;

            public double getAmount() {
                return amount;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
