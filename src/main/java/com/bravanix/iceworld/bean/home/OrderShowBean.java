/*
 * Holds an order-detail response as plain mutable objects: a top-level status and message plus one
 * DataBean. That DataBean groups the order header, its line items, discounts, payments, an
 * optional refund and four separate lists of issued ticket instances. No method computes,
 * validates or converts anything: each getter returns exactly what the matching setter last
 * stored, and fields keep Java defaults (null for references, 0 for int and double) until set.
 * Setters keep the caller's list and object references rather than copies, so an instance shares
 * state with whoever filled it and with any caller that mutates a returned list. Nothing is
 * synchronized, so an instance filled on one thread and read on another needs outside coordination
 * to be seen consistently.
 */
package com.bravanix.iceworld.bean.home;

import java.util.List;

/**
 * Root of the response. Callers reach the order through getData(), which is null until setData is
 * called, so a chain such as getData().getOrder().getId() throws NullPointerException on an
 * instance whose data was never set.
 */
public class OrderShowBean {

    private DataBean data;
    /**
     * Both strings are free text: nothing here limits them to a set of values or ties the message
     * to the status, and either may be null.
     */
    private String message;
    private String status;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it, such as setOrder
     * on the result, are seen by every holder of this bean.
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

    /**
     * Stores the reference as given; passing null clears the payload and makes later getData()
     * calls return null.
     */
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
     * Declared on OrderShowBean rather than inside DataBean, so outside code names it
     * OrderShowBean.TicketInstancePeriodBean, while DataBean's ticketInstancePeriod list reaches
     * it by simple name through the enclosing scope. It has the same sixteen fields as
     * TicketInstanceExerciseBean and TicketInstanceCompanyBean but no shared supertype, so code
     * written for one ticket list cannot take another without its own path.
     */
    public static class TicketInstancePeriodBean {

        private String code;
        /**
         * Fields typed Object carry no declared shape: createBy, description, updateBy and
         * updateTime here hold whatever value was set, and a reader has to check the runtime type
         * before casting.
         */
        private Object createBy;
        /**
         * Times and dates such as createTime and useDate are kept as text, and nothing in this
         * class parses them, so their format and time zone are whatever was stored.
         */
        private String createTime;
        private Object description;
        /**
         * The int ids default to 0, so an instance whose id, orderId, storeId, ticketDefId or
         * userId was never set reads the same as one set to 0.
         */
        private int id;
        private int orderId;
        /**
         * qrInfo and url are stored as plain strings with no encoding, length or format check.
         */
        private String qrInfo;
        private String status;
        private int storeId;
        private int ticketDefId;
        private String ticketDefName;
        private Object updateBy;
        private Object updateTime;
        private String url;
        private String useDate;
        private int userId;

        public String getCode() {
            return code;
        }

        /**
         * Returns Object; a caller expecting, for example, an Integer needs an instanceof test
         * first, since a direct cast of a String value throws ClassCastException.
         */
        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getQrInfo() {
            return qrInfo;
        }

        public String getStatus() {
            return status;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getTicketDefId() {
            return ticketDefId;
        }

        public String getTicketDefName() {
            return ticketDefName;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public String getUseDate() {
            return useDate;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Stores the value unchanged; null and empty strings are accepted as they are.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setQrInfo(String qrInfo) {
            this.qrInfo = qrInfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setTicketDefId(int ticketDefId) {
            this.ticketDefId = ticketDefId;
        }

        public void setTicketDefName(String ticketDefName) {
            this.ticketDefName = ticketDefName;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Field-for-field the same as TicketInstancePeriodBean and also declared on OrderShowBean.
     * Because the two are distinct classes, adding or retyping a field in one leaves the other as
     * it was.
     */
    public static class TicketInstanceExerciseBean {

        private String code;
        private Object createBy;
        private String createTime;
        private Object description;
        private int id;
        private int orderId;
        private String qrInfo;
        private String status;
        private int storeId;
        private int ticketDefId;
        private String ticketDefName;
        private Object updateBy;
        private Object updateTime;
        private String url;
        private String useDate;
        private int userId;

        public String getCode() {
            return code;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getQrInfo() {
            return qrInfo;
        }

        public String getStatus() {
            return status;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getTicketDefId() {
            return ticketDefId;
        }

        public String getTicketDefName() {
            return ticketDefName;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public String getUseDate() {
            return useDate;
        }

        public int getUserId() {
            return userId;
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

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setQrInfo(String qrInfo) {
            this.qrInfo = qrInfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setTicketDefId(int ticketDefId) {
            this.ticketDefId = ticketDefId;
        }

        public void setTicketDefName(String ticketDefName) {
            this.ticketDefName = ticketDefName;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Groups everything held for one order. Every list field is null until set, so iterating
     * getItems() directly on an instance where setItems was never called throws
     * NullPointerException; a missing list and an empty list are different states here.
     */
    public static class DataBean {
        /**
         * The element type is unknown at compile time: reads give Object, and through this
         * reference the compiler allows adding only null.
         */
        private List<?> coupons;
        private List<DiscountsBean> discounts;
        private List<ItemsBean> items;
        private OrderBean order;
        private List<PaymentsBean> payments;
        /**
         * A single object rather than a list, so this holder keeps at most one refund per order,
         * and getRefund() is null when none was set.
         */
        private RefundBean refund;
        /**
         * Typed Object here, while OrderBean keeps its own score as an int, so the two are not
         * interchangeable without a cast and a type check.
         */
        private Object score;
        /**
         * The four ticket lists are kept apart by kind. Company and Once element types are nested
         * in DataBean, while Exercise and Period are nested in OrderShowBean, and all four resolve
         * by simple name here through scope.
         */
        private List<TicketInstanceCompanyBean> ticketInstanceCompany;
        private List<TicketInstanceExerciseBean> ticketInstanceExercise;
        private List<TicketInstanceOnceBean> ticketInstanceOnce;
        private List<TicketInstancePeriodBean> ticketInstancePeriod;

        /**
         * Returns the stored list, so any mutation a caller makes to it changes this bean's state
         * too.
         */
        public List<?> getCoupons() {
            return coupons;
        }

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public OrderBean getOrder() {
            return order;
        }

        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public RefundBean getRefund() {
            return refund;
        }

        public Object getScore() {
            return score;
        }

        public List<TicketInstanceCompanyBean> getTicketInstanceCompany() {
            return ticketInstanceCompany;
        }

        public List<TicketInstanceExerciseBean> getTicketInstanceExercise() {
            return ticketInstanceExercise;
        }

        public List<TicketInstanceOnceBean> getTicketInstanceOnce() {
            return ticketInstanceOnce;
        }

        public List<TicketInstancePeriodBean> getTicketInstancePeriod() {
            return ticketInstancePeriod;
        }

        /**
         * Because of the wildcard, a List<String> or a List<Integer> are both accepted, and the
         * reference is kept rather than copied.
         */
        public void setCoupons(List<?> coupons) {
            this.coupons = coupons;
        }

        /**
         * Keeps the caller's list; later additions the caller makes to it show up through
         * getDiscounts().
         */
        public void setDiscounts(List<DiscountsBean> discounts) {
            this.discounts = discounts;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        public void setRefund(RefundBean refund) {
            this.refund = refund;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public void setTicketInstanceCompany(List<TicketInstanceCompanyBean> ticketInstanceCompany) {
            this.ticketInstanceCompany = ticketInstanceCompany;
        }

        public void setTicketInstanceExercise(List<TicketInstanceExerciseBean> ticketInstanceExercise) {
            this.ticketInstanceExercise = ticketInstanceExercise;
        }

        public void setTicketInstanceOnce(List<TicketInstanceOnceBean> ticketInstanceOnce) {
            this.ticketInstanceOnce = ticketInstanceOnce;
        }

        public void setTicketInstancePeriod(List<TicketInstancePeriodBean> ticketInstancePeriod) {
            this.ticketInstancePeriod = ticketInstancePeriod;
        }

        /**
         * One discount row. discount and effect are separate doubles with no relation enforced
         * between them, and createBy is an int here while most sibling classes keep it as Object,
         * so an unset creator reads as 0 rather than null.
         */
        public static class DiscountsBean {

            private int createBy;
            private String createTime;
            private String description;
            /**
             * Amounts held as double follow binary floating point, so derived sums can differ in
             * the last bits: 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
             */
            private double discount;
            private double effect;
            /**
             * Any value fits; callers must inspect its runtime type before use.
             */
            private Object endorser;
            private int id;
            private int orderId;
            /**
             * Free text; no set of allowed values is checked here.
             */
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
         * One line item of the order. amount, price and quantity are stored independently: no
         * method multiplies price by quantity, and nothing checks that, say, a price of 12.5 and a
         * quantity of 2 match an amount of 25.0.
         */
        public static class ItemsBean {

            private double amount;
            private Object createBy;
            private String createTime;
            private int id;
            private int itemDefId;
            private String itemDefName;
            private String itemType;
            private int orderId;
            private double price;
            /**
             * Defaults to 0 and accepts any int, including negatives, since the setter stores it
             * unchecked.
             */
            private int quantity;
            private Object updateBy;
            private Object updateTime;
            private String useDate;
            private int userScore;
            /**
             * Typed Object, so its shape is open; callers test the runtime type before using it.
             */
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

            /**
             * Stores the amount exactly as given; it is not recomputed when price or quantity
             * change.
             */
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

        /**
         * Order header. paid and price are independent doubles, and the class does not enforce any
         * relation such as paid being at most price.
         */
        public static class OrderBean {

            private Object cashierId;
            private String code;
            private Object createBy;
            private String createTime;
            private int id;
            private String name;
            /**
             * The only boxed number in the header, so it alone can be null; score, storeId and
             * userId read as 0 when unset.
             */
            private Integer orderType;
            private double paid;
            private double price;
            /**
             * saleSource, status, ticketCode and type are free strings; no value list or format is
             * checked here.
             */
            private String saleSource;
            private int score;
            private String status;
            private int storeId;
            private String ticketCode;
            private String type;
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

            /**
             * Returns a possibly null Integer; assigning it to an int, as in int t =
             * getOrderType(), throws NullPointerException when unset.
             */
            public Integer getOrderType() {
                return orderType;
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

            public String getType() {
                return type;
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

            /**
             * Accepts null, which puts the field back into its unset state.
             */
            public void setOrderType(Integer orderType) {
                this.orderType = orderType;
            }

            /**
             * Stored as given; a paid value larger than price is not rejected.
             */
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

            public void setType(String type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * One payment record. status and type are free strings, and nothing here sums several
         * payments or ties their amounts to OrderBean.paid, so any such total is built by the
         * caller.
         */
        public static class PaymentsBean {

            private double amount;
            /**
             * An int, so an unset creator reads as 0, unlike the Object-typed creator fields in
             * ItemsBean and RefundBean.
             */
            private int createBy;
            private String createTime;
            private int id;
            private int orderId;
            private String status;
            private String type;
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

            /**
             * Stored unchecked; zero and negative amounts are kept as they are.
             */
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

        /**
         * Refund record. paid and refund are stored separately; refund is not derived from paid,
         * so a refund of 30.0 against a paid value of 20.0 is kept as set.
         */
        public static class RefundBean {

            private Object createBy;
            private String createTime;
            private Object description;
            private int id;
            private int orderId;
            private double paid;
            /**
             * reason and description are Object-typed, so any value fits and callers must check
             * the type before treating them as text.
             */
            private Object reason;
            private double refund;
            private String status;
            private Object updateBy;
            private Object updateTime;

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public double getPaid() {
                return paid;
            }

            public Object getReason() {
                return reason;
            }

            public double getRefund() {
                return refund;
            }

            public String getStatus() {
                return status;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPaid(double paid) {
                this.paid = paid;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            /**
             * Overwrites the refund amount without touching paid or status.
             */
            public void setRefund(double refund) {
                this.refund = refund;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Same sixteen fields as the period and exercise tickets, but nested in DataBean, so
         * outside code names it OrderShowBean.DataBean.TicketInstanceCompanyBean.
         */
        public static class TicketInstanceCompanyBean {

            private String code;
            private Object createBy;
            private String createTime;
            private Object description;
            private int id;
            /**
             * Each ticket carries its own orderId, and nothing checks that it matches the
             * enclosing OrderBean's id.
             */
            private int orderId;
            private String qrInfo;
            private String status;
            private int storeId;
            private int ticketDefId;
            private String ticketDefName;
            private Object updateBy;
            private Object updateTime;
            private String url;
            private String useDate;
            private int userId;

            public String getCode() {
                return code;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getQrInfo() {
                return qrInfo;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getTicketDefId() {
                return ticketDefId;
            }

            public String getTicketDefName() {
                return ticketDefName;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUrl() {
                return url;
            }

            public String getUseDate() {
                return useDate;
            }

            public int getUserId() {
                return userId;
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

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setQrInfo(String qrInfo) {
                this.qrInfo = qrInfo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTicketDefId(int ticketDefId) {
                this.ticketDefId = ticketDefId;
            }

            public void setTicketDefName(String ticketDefName) {
                this.ticketDefName = ticketDefName;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * The same sixteen fields as the other ticket kinds plus hours and leftMinute, eighteen in
         * all; only this kind carries those two.
         */
        public static class TicketInstanceOnceBean {

            private String code;
            private Object createBy;
            private String createTime;
            private Object description;
            /**
             * Both ints default to 0 and are stored as given; hours 2 with leftMinute 30 stay
             * exactly that, since nothing converts one into the other or checks that leftMinute
             * fits within hours.
             */
            private int hours;
            private int id;
            private int leftMinute;
            private int orderId;
            private String qrInfo;
            private String status;
            private int storeId;
            private int ticketDefId;
            private String ticketDefName;
            private Object updateBy;
            private Object updateTime;
            private String url;
            private String useDate;
            private int userId;

            public String getCode() {
                return code;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDescription() {
                return description;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public int getLeftMinute() {
                return leftMinute;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getQrInfo() {
                return qrInfo;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getTicketDefId() {
                return ticketDefId;
            }

            public String getTicketDefName() {
                return ticketDefName;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUrl() {
                return url;
            }

            public String getUseDate() {
                return useDate;
            }

            public int getUserId() {
                return userId;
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

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores any int, including negatives, without a range check.
             */
            public void setLeftMinute(int leftMinute) {
                this.leftMinute = leftMinute;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setQrInfo(String qrInfo) {
                this.qrInfo = qrInfo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTicketDefId(int ticketDefId) {
                this.ticketDefId = ticketDefId;
            }

            public void setTicketDefName(String ticketDefName) {
                this.ticketDefName = ticketDefName;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
