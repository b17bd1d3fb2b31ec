/*
 * Plain data holders for an order-details result: a top-level status, message and data, where the
 * data carries one order, a list of order items and several loosely typed extras. All state lives
 * in private fields that are reached only through matching getters and setters, with no validation
 * or derived values. Nothing is computed here, so every value a reader gets is exactly what was
 * last stored, or the Java default (null, 0 or 0.0) if that field was never set.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper; the status and message strings sit beside the payload, and since nothing here
 * checks them, callers decide which status values mean the data is usable.
 */
public class OrderDetailsBean {

    /**
     * Stays null until setData is called, so code reading getData().getOrder() must handle a
     * missing payload first.
     */
    private DataBean data;
    /**
     * Both strings are stored as given; an empty or null message is kept as-is.
     */
    private String message;
    private String status;

    /**
     * Returns the stored DataBean instance itself, so changes made through it are seen by every
     * holder of this bean.
     */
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
     * Static nested class, so it holds no hidden reference to an OrderDetailsBean and can be
     * created and filled on its own.
     */
    public static class DataBean {

        /**
         * These fields are declared as Object, so any value can be stored and a reader must check
         * its runtime type and cast before using it as a concrete bean.
         */
        private Object couponUserRefVo;
        private Object discounts;
        /**
         * The one strongly typed order record in the payload; null until setOrder is called.
         */
        private OrderBean order;
        private Object payments;
        private Object refund;
        private Object ticketInstanceCompany;

        private Object ticketInstanceExercise;
        private Object ticketInstanceOnce;
        private Object ticketInstancePeriod;
        /**
         * May be null rather than empty if never set, so iterating it needs a null check.
         */
        private List<ItemsBean> items;

        public Object getCouponUserRefVo() {
            return couponUserRefVo;
        }

        public Object getDiscounts() {
            return discounts;
        }

        public OrderBean getOrder() {
            return order;
        }

        public Object getPayments() {
            return payments;
        }

        public Object getRefund() {
            return refund;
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

        /**
         * Hands back the same list reference that was stored, not a copy; adding or removing
         * entries through it changes this bean's contents.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setCouponUserRefVo(Object couponUserRefVo) {
            this.couponUserRefVo = couponUserRefVo;
        }

        public void setDiscounts(Object discounts) {
            this.discounts = discounts;
        }

        /**
         * Keeps the caller's list object, so later edits the caller makes to that list show up
         * here too.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setPayments(Object payments) {
            this.payments = payments;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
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

        /**
         * One line of an order; implements Serializable, unlike the enclosing DataBean and
         * OrderDetailsBean, so an item can be written with Java serialization by itself.
         */
        public static class ItemsBean  implements Serializable {

            /**
             * Whole-number amount, while price below is a double; both default to zero when unset.
             */
            private int amount;
            private Object createBy;
            private String createTime;
            /**
             * id identifies this item row, and orderId is kept separately as a plain int with no
             * link enforced to the OrderBean's id.
             */
            private int id;
            private int itemDefId;
            private String itemDefName;
            private String itemType;
            private int orderId;
            /**
             * Stored as a binary double, so a value such as 0.1 is not held exactly and sums like
             * 0.1 + 0.2 yield 0.30000000000000004.
             */
            private double price;
            private int quantity;
            private Object updateBy;
            private Object updateTime;
            /**
             * Kept as raw text; no date parsing or format check happens here, and createTime is
             * handled the same way.
             */
            private String useDate;
            /**
             * Plain int with default 0 when unset, so a caller cannot tell "never set" from an
             * explicit zero.
             */
            private int validity;

            public int getAmount() {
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

            public int getValidity() {
                return validity;
            }

            public void setAmount(int amount) {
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

            public void setValidity(int validity) {
                this.validity = validity;
            }
        }

        /**
         * Header record of the order; Serializable like the other nested beans, and static, so it
         * needs no enclosing instance.
         */
        public static class OrderBean  implements Serializable {

            /**
             * cashierId and createBy are Object-typed, so their concrete type is whatever was
             * assigned and must be checked before casting.
             */
            private Object cashierId;
            private String code;
            private Object createBy;
            private String createTime;
            private int id;
            private String name;
            /**
             * paid and price are independent doubles; nothing here relates them, so any difference
             * such as 20.0 paid against 25.0 price is left for callers to interpret.
             */
            private double paid;
            private double price;
            private String saleSource;
            /**
             * This order-level status is separate from the top-level OrderDetailsBean status;
             * setting one does not change the other.
             */
            private String status;
            /**
             * storeId and userId default to 0 when absent, which looks the same as a real id of
             * zero.
             */
            private int storeId;
            private String ticketCode;
            private int userId;

            public Object getCashierId() {
                return cashierId;
            }

            public String getCode() {
                return code;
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

            public void setCreateBy(Object createBy) {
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
         * DataBean's discounts field is declared as Object, so a DiscountsBean stored there comes
         * back as an Object and must be cast to this type when read.
         */
        public static class DiscountsBean  implements Serializable{

            /**
             * Here createBy is an int, unlike the Object-typed createBy in ItemsBean and
             * OrderBean, so it reads as 0 when unset rather than null.
             */
            private int createBy;
            private String createTime;
            private String description;
            /**
             * discount and effect are held as doubles, and the getters return them as doubles.
             */
            private double discount;
            private double effect;
            private int id;
            /**
             * orderId is a plain copy of the order id with no reference kept to the OrderBean
             * itself.
             */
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

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setEffect(int effect) {
                this.effect = effect;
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
         * As with discounts, DataBean's payments field is Object-typed, so a PaymentsBean placed
         * there has to be cast back to this type before its getters can be used.
         */
        public static class PaymentsBean  implements Serializable{

            /**
             * Payment amount is a double, whereas ItemsBean's amount is an int, so mixing the two
             * in arithmetic promotes the int to double.
             */
            private double amount;
            private int createBy;
            private String createTime;
            private int id;
            private int orderId;
            /**
             * status and type are free-form strings with no fixed set of values checked here.
             */
            private String status;
            private String type;
            /**
             * updateBy and updateTime are Object-typed and stay null until assigned, so their
             * runtime type must be checked before casting.
             */
            private Object updateBy;
            private Object updateTime;

            public double getAmount() {
                return amount;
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

            public void setCreateBy(int createBy) {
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
