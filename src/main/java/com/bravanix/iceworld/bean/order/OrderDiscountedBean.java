/*
 * Holds one order together with its coupons, discounts, items and other attached records, inside
 * an outer object that also carries a message string and a status string. The outer class owns a
 * single DataBean, and DataBean owns one OrderBean and several lists. Three of those lists have
 * their own nested element types (CouponsBean, DiscountsBean, ItemsBean); the rest are typed only
 * as List<?> or Object. Every class is a plain holder of private fields with a public getter and
 * setter each, so nothing is computed, checked or copied: a setter stores the reference it is
 * given and the matching getter returns that same reference. All nested classes are static with
 * only the implicit no-argument constructor, so each can be created with new on its own and filled
 * through its setters in any order.
 */
package com.bravanix.iceworld.bean.order;

import java.util.List;

/**
 * Until setData, setMessage and setStatus are called, all three fields read back as null, so a
 * caller reaching into getData().getOrder() needs a null check at each step.
 */
public class OrderDiscountedBean {

    /**
     * The only link to the payload; getData() returns this same object, so changes made through it
     * are seen by everyone holding the outer bean.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as a String, so any comparison against an expected status value must use equals rather
     * than ==.
     */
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
     * Lists are stored as given, so a null list and an empty list stay distinct; code iterating
     * getCoupons(), getDiscounts() or getItems() has to handle null itself.
     */
    public static class DataBean {

        private OrderBean order;
        /**
         * Declared as List<?>, so its elements can only be read as Object and nothing but null can
         * be added through this reference; reading an element as a specific type needs an
         * instanceof check before the cast.
         */
        private List<?> payments;
        /**
         * refund and score carry no type beyond Object; whatever is assigned is kept as is, and a
         * caller must test its runtime type before casting or risk a ClassCastException.
         */
        private Object refund;
        private Object score;
        /**
         * The four ticketInstance lists share the wildcard typing of payments, with the same
         * read-only-as-Object limits.
         */
        private List<?> ticketInstanceCompany;
        private List<?> ticketInstanceExercise;
        private List<?> ticketInstanceOnce;
        private List<?> ticketInstancePeriod;
        /**
         * Unlike the wildcard lists above, coupons, discounts and items are typed by their nested
         * classes, so their elements can be read without casts.
         */
        private List<CouponsBean> coupons;
        private List<DiscountsBean> discounts;
        private List<ItemsBean> items;

        public OrderBean getOrder() {
            return order;
        }

        public List<?> getPayments() {
            return payments;
        }

        public Object getRefund() {
            return refund;
        }

        public Object getScore() {
            return score;
        }

        public List<?> getTicketInstanceCompany() {
            return ticketInstanceCompany;
        }

        public List<?> getTicketInstanceExercise() {
            return ticketInstanceExercise;
        }

        public List<?> getTicketInstanceOnce() {
            return ticketInstanceOnce;
        }

        public List<?> getTicketInstancePeriod() {
            return ticketInstancePeriod;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setPayments(List<?> payments) {
            this.payments = payments;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public void setTicketInstanceCompany(List<?> ticketInstanceCompany) {
            this.ticketInstanceCompany = ticketInstanceCompany;
        }

        public void setTicketInstanceExercise(List<?> ticketInstanceExercise) {
            this.ticketInstanceExercise = ticketInstanceExercise;
        }

        public void setTicketInstanceOnce(List<?> ticketInstanceOnce) {
            this.ticketInstanceOnce = ticketInstanceOnce;
        }

        public void setTicketInstancePeriod(List<?> ticketInstancePeriod) {
            this.ticketInstancePeriod = ticketInstancePeriod;
        }

        /**
         * Stores the caller's list itself, so later adds or removes on that list change what
         * getCoupons() returns; the same holds for setDiscounts and setItems.
         */
        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public void setDiscounts(List<DiscountsBean> discounts) {
            this.discounts = discounts;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Its int and double fields default to 0 and 0.0, so a fresh instance reports getId() as 0
         * and getPrice() as 0.0, and an unset value cannot be told apart from a real zero.
         */
        public static class OrderBean {

            /**
             * cashierId is the only Object-typed field in this class; every other field has a
             * fixed String, int or double type.
             */
            private Object cashierId;
            private String code;
            private int createBy;
            /**
             * createTime is kept as a raw String; no parsing or format check happens here, so any
             * date handling belongs to the caller.
             */
            private String createTime;
            private int id;
            private String name;
            /**
             * paid and price are separate doubles with no link between them in this class:
             * setPrice(50.0) followed by setPaid(30.0) leaves both values as given, and the 20.0
             * difference must be worked out by the caller.
             */
            private double paid;
            private double price;
            private String saleSource;
            /**
             * This score is an int, while the DataBean-level score is an untyped Object; no code
             * here keeps the two in step.
             */
            private int score;
            private String status;
            private int storeId;
            private String ticketCode;
            private int userId;

            public Object getCashierId() {
                return cashierId;
            }

            public String getCode() {
                return code;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPaid() {
                return paid;
            }

            public double getPrice() {
                return price;
            }

            public String getSaleSource() {
                return saleSource;
            }

            public int getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getTicketCode() {
                return ticketCode;
            }

            public int getUserId() {
                return userId;
            }

            public void setCashierId(Object cashierId) {
                this.cashierId = cashierId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaid(double paid) {
                this.paid = paid;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSaleSource(String saleSource) {
                this.saleSource = saleSource;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTicketCode(String ticketCode) {
                this.ticketCode = ticketCode;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * One entry of DataBean.coupons. It carries an orderId, but nothing here checks that it
         * matches the id of the enclosing OrderBean.
         */
        public static class CouponsBean {

            /**
             * couponId, couponRefId, couponTaker, couponUser and id are plain ints, so each reads
             * 0 until its setter runs.
             */
            private int couponId;
            private String couponName;
            private int couponRefId;
            private int couponTaker;
            private String couponType;
            private int couponUser;
            private int createBy;
            private String createTime;
            /**
             * effect is a double kept exactly as set; this class does not derive it from
             * couponType or from any order amount.
             */
            private double effect;
            private int id;
            private int orderId;

            public int getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public int getCouponRefId() {
                return couponRefId;
            }

            public int getCouponTaker() {
                return couponTaker;
            }

            public String getCouponType() {
                return couponType;
            }

            public int getCouponUser() {
                return couponUser;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getEffect() {
                return effect;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponRefId(int couponRefId) {
                this.couponRefId = couponRefId;
            }

            public void setCouponTaker(int couponTaker) {
                this.couponTaker = couponTaker;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public void setCouponUser(int couponUser) {
                this.couponUser = couponUser;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEffect(double effect) {
                this.effect = effect;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }
        }

        /**
         * One entry of DataBean.discounts. Like CouponsBean it has an orderId and an effect, with
         * no cross-check against the order.
         */
        public static class DiscountsBean {

            private int createBy;
            private String createTime;
            private String description;
            /**
             * discount and effect are independent doubles, and setting one never changes the
             * other; for example, setDiscount(0.8) on a fresh instance leaves getEffect() at 0.0.
             */
            private double discount;
            private double effect;
            /**
             * endorser is the only Object-typed field here and needs a runtime type check before
             * any cast.
             */
            private Object endorser;
            private int id;
            private int orderId;
            private String type;

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public double getDiscount() {
                return discount;
            }

            public double getEffect() {
                return effect;
            }

            public Object getEndorser() {
                return endorser;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getType() {
                return type;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setEffect(double effect) {
                this.effect = effect;
            }

            public void setEndorser(Object endorser) {
                this.endorser = endorser;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One line of DataBean.items. It mixes typed values with untyped Object ones (createBy,
         * updateBy, updateTime, validity); by contrast, createBy is an int in OrderBean,
         * CouponsBean and DiscountsBean.
         */
        public static class ItemsBean {

            /**
             * amount, price and quantity are stored independently; nothing here computes amount
             * from price times quantity, so an item with price 12.5 and quantity 2 keeps whatever
             * amount was set, or 0.0 if none was.
             */
            private double amount;
            private Object createBy;
            private String createTime;
            private int id;
            private int itemDefId;
            private String itemDefName;
            private String itemType;
            private int orderId;
            private double price;
            private int quantity;
            private Object updateBy;
            private Object updateTime;
            /**
             * useDate is a String like createTime, while updateTime is an Object, so the time-like
             * fields of one item need different handling.
             */
            private String useDate;
            private int userScore;
            private Object validity;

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

            public int getItemDefId() {
                return itemDefId;
            }

            public String getItemDefName() {
                return itemDefName;
            }

            public String getItemType() {
                return itemType;
            }

            public int getOrderId() {
                return orderId;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUseDate() {
                return useDate;
            }

            public int getUserScore() {
                return userScore;
            }

            public Object getValidity() {
                return validity;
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

            public void setItemDefId(int itemDefId) {
                this.itemDefId = itemDefId;
            }

            public void setItemDefName(String itemDefName) {
                this.itemDefName = itemDefName;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public void setUserScore(int userScore) {
                this.userScore = userScore;
            }

            public void setValidity(Object validity) {
                this.validity = validity;
            }
        }
    }
}
