/*
 * Maps one page of the member's orders as the status and message envelope around a DataBean list
 * of ListBean orders. Each ListBean ties an order header, OrderBean, to the lists that describe
 * it: items bought, payments made, discounts and coupons applied, period tickets issued, plus
 * event and refund records that only some orders have. Two fields are the client's own rather than
 * the server's: itemType, the order list's row kind, and lastTime, the payment countdown. Every
 * nested type only stores values; no member computes, checks or converts anything, so totals and
 * formatting happen in the code that reads them.
 */
package com.bravanix.iceworld.bean.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's orders, each with its items, payments, discounts and coupons.
 */
public class MyOrderAllFmtAdapterBean implements Serializable {
    private String status;
    private String message;
    /**
     * Null until set, and so are DataBean.list and every collection in ListBean; code reading an
     * order walks data, list and each inner list and checks each for null before use.
     */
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

    /**
     * Unlike MyCourseBean's data, this holds only the page's rows and no total, so the number of
     * orders beyond this page can't be read from it.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, so adding or removing through it changes this page.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order. itemType is the adapter row type the order list falls back to for statuses
         * it has no own row for.
         */
        public static class ListBean implements Serializable {
            /**
             * The header whose id, type, status and amounts the other parts of this ListBean
             * belong to; one ListBean stands for one order.
             */
            private OrderBean order;
            /**
             * items and payments are typed ArrayList, unlike the other lists, so their setters
             * accept only an ArrayList and the lists stay a concrete Serializable type when the
             * order is handed on whole.
             */
            private ArrayList<ItemsBean> items;
            private ArrayList<PaymentsBean> payments;
            /**
             * discounts and coupons can both apply to one order: a discount scales the amount as a
             * fraction, while a coupon takes off a fixed sum, so their effects are read
             * differently.
             */
            private List<DiscountsBean> discounts;
            private List<CouponsBean> coupons;
            private List<TicketInstancePeriodBean> ticketInstancePeriod;
            /**
             * Set for event (活动) orders
             */
            private EventBean event;
            /**
             * Set once a refund is made
             */
            private RefundBean refund;
            /**
             * For coupon purchases: "coupon_gift", "coupon_cash" or "coupon_course"
             */
            private String categoryLabel;

            /**
             * Public and without getter or setter, so code reads and writes the field directly; as
             * an int it starts at 0 when nothing is assigned.
             */
            public int itemType;
            /**
             * Milliseconds left to pay an unpaid order, counted down on the client.
             */
            private long lastTime;

            /**
             * Takes milliseconds: 900000 means 15 minutes, 15 × 60 × 1000, left to pay.
             */
            public void setLastTime(long lastTime) {
                this.lastTime = lastTime;
            }

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public ArrayList<ItemsBean> getItems() {
                return items;
            }

            /**
             * Keeps the given ArrayList itself, not a copy, so later changes the caller makes to
             * it show up here.
             */
            public void setItems(ArrayList<ItemsBean> items) {
                this.items = items;
            }

            public ArrayList<PaymentsBean> getPayments() {
                return payments;
            }

            public void setPayments(ArrayList<PaymentsBean> payments) {
                this.payments = payments;
            }

            /**
             * Returns the stored list itself; discounts and coupons, typed as List, can be any
             * list the setter was given.
             */
            public List<DiscountsBean> getDiscounts() {
                return discounts;
            }

            public void setDiscounts(List<DiscountsBean> discounts) {
                this.discounts = discounts;
            }

            public List<CouponsBean> getCoupons() {
                return coupons;
            }

            public void setCoupons(List<CouponsBean> coupons) {
                this.coupons = coupons;
            }

            public List<TicketInstancePeriodBean> getTicketInstancePeriod() {
                return ticketInstancePeriod;
            }

            public void setTicketInstancePeriod(List<TicketInstancePeriodBean> ticketInstancePeriod) {
                this.ticketInstancePeriod = ticketInstancePeriod;
            }

            public EventBean getEvent() {
                return event;
            }

            public void setEvent(EventBean event) {
                this.event = event;
            }

            public RefundBean getRefund() {
                return refund;
            }

            public void setRefund(RefundBean refund) {
                this.refund = refund;
            }

            public String getCategoryLabel() {
                return categoryLabel;
            }

            /**
             * Stores the label as given, with no check against the three coupon labels.
             */
            public void setCategoryLabel(String categoryLabel) {
                this.categoryLabel = categoryLabel;
            }

            /**
             * status is one of the AppConfig order states; type is what was bought, such as "票",
             * "课", "课程卡", "体验课", "活动" or "商品".
             */
            public static class OrderBean implements Serializable {
                private int id;
                private String code;
                private String name;
                private String type;
                private String status;
                /**
                 * The creation time as the server's text; nothing here parses it, so any date
                 * arithmetic needs parsing first.
                 */
                private String createTime;
                /**
                 * An int here, while OrderObjectBean carries storeId as a String, so values moving
                 * between the two must be converted.
                 */
                private int storeId;
                private String ticketCode;
                /**
                 * price and paid are doubles, so sums and differences of them can carry binary
                 * rounding (0.1 + 0.2 gives 0.30000000000000004); round to two places before
                 * showing or comparing money.
                 */
                private double price;
                private double paid;
                /**
                 * The course discount given on the order
                 */
                private double presentPrice;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getStoreId() {
                    return storeId;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public String getTicketCode() {
                    return ticketCode;
                }

                public void setTicketCode(String ticketCode) {
                    this.ticketCode = ticketCode;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getPaid() {
                    return paid;
                }

                public void setPaid(double paid) {
                    this.paid = paid;
                }

                public double getPresentPrice() {
                    return presentPrice;
                }

                public void setPresentPrice(double presentPrice) {
                    this.presentPrice = presentPrice;
                }
            }

            /**
             * One bought line of the order, pairing the item definition's id and name with its
             * kind, how many were bought and at what price.
             */
            public static class ItemsBean implements Serializable {
                private int itemDefId;
                private String itemDefName;
                /**
                 * Such as "单次票实例", "时段票实例", "练习票实例", "课", "体验课" or "活动"
                 */
                private String itemType;
                /**
                 * A primitive, so it reads 0 rather than null when no quantity is sent.
                 */
                private int quantity;
                private double price;
                /**
                 * The use date as the server's text; nothing here parses it or checks its format.
                 */
                private String useDate;
                /**
                 * Days
                 */
                private int validity;

                public int getItemDefId() {
                    return itemDefId;
                }

                public void setItemDefId(int itemDefId) {
                    this.itemDefId = itemDefId;
                }

                public String getItemDefName() {
                    return itemDefName;
                }

                public void setItemDefName(String itemDefName) {
                    this.itemDefName = itemDefName;
                }

                public String getItemType() {
                    return itemType;
                }

                public void setItemType(String itemType) {
                    this.itemType = itemType;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getUseDate() {
                    return useDate;
                }

                public void setUseDate(String useDate) {
                    this.useDate = useDate;
                }

                public int getValidity() {
                    return validity;
                }

                public void setValidity(int validity) {
                    this.validity = validity;
                }
            }

            /**
             * One entry of the order's payment list; an order can carry several, each with its own
             * method label and amount.
             */
            public static class PaymentsBean implements Serializable {
                /**
                 * "微信", "支付宝", "公众号", "免费" ...
                 */
                private String type;
                /**
                 * A double like the order's price, so the same rounding care applies when amounts
                 * from several payments are added.
                 */
                private double amount;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }
            }

            /**
             * One discount applied to the order; applying the fraction multiplies the amount, so a
             * 200.00 order at 0.85 comes to 170.00.
             */
            public static class DiscountsBean implements Serializable {
                /**
                 * "会员权益" or "系统"
                 */
                private String type;
                /**
                 * A fraction: 0.85 is 15% off
                 */
                private double discount;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public double getDiscount() {
                    return discount;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }
            }

            /**
             * One coupon used on the order; its effect is an amount taken off, so a 30.00 coupon
             * on a 170.00 amount leaves 140.00.
             */
            public static class CouponsBean implements Serializable {
                private String couponName;
                /**
                 * The amount the coupon took off
                 */
                private double effect;

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public double getEffect() {
                    return effect;
                }

                public void setEffect(double effect) {
                    this.effect = effect;
                }
            }

            /**
             * A period ticket issued by the order; carried along to the order detail screens.
             */
            public static class TicketInstancePeriodBean implements Serializable {
            }

            /**
             * eventId and eventUserId are the same pair PayEventBean returns after paying a
             * sign-up; signType is an int here but a String in OrderObjectBean, so compare or
             * convert with that in mind.
             */
            public static class EventBean implements Serializable {
                private int eventId;
                private int eventUserId;
                /**
                 * 1 money, 2 points, 3 course lessons
                 */
                private int signType;
                private int activityType;
                /**
                 * Points or lessons paid, for sign types 2 and 3
                 */
                private double amount;

                public int getEventId() {
                    return eventId;
                }

                public void setEventId(int eventId) {
                    this.eventId = eventId;
                }

                public int getEventUserId() {
                    return eventUserId;
                }

                public void setEventUserId(int eventUserId) {
                    this.eventUserId = eventUserId;
                }

                public int getSignType() {
                    return signType;
                }

                public void setSignType(int signType) {
                    this.signType = signType;
                }

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }
            }

            /**
             * The amount sits in a field also named refund, so it reads as getRefund().getRefund()
             * on the ListBean; the outer value is null for orders with no refund made, so check it
             * first.
             */
            public static class RefundBean implements Serializable {
                private double refund;

                public double getRefund() {
                    return refund;
                }

                public void setRefund(double refund) {
                    this.refund = refund;
                }
            }
        }
    }
}
