/*
 * Holds one event order response: message and status text around a DataBean. DataBean groups a
 * title, one StoreInfoBean for the store and a list of EventInfoBean, each describing one order
 * entry with amounts, times, codes and status strings. All levels are private fields behind plain
 * getters and setters; list and object getters return the stored references, so changes made
 * through them reach the bean.
 */
package com.bravanix.iceworld.bean.myevent;

import java.util.List;

/**
 * Package:com.bravanix.iceworld.bean.myevent
 * FileName:MyEventDetailBean
 */
public class MyEventDetailBean {
    /**
     * data : {"eventInfo":[{"amount":200,"beginTime":"2019-08-01","categoryName":"11","createTime":"2019-08-14 13:10:35","description":"商品描述备注","endTime":"2019-08-30","eventId":36,"eventNo":"215593552455638567","orderCode":"15Y554592Y083296","payType":"121","price":200,"qrCodeUrl":"/upload/2019/08/cc9f7ff408554c21bb98592d429c33cc.png","quantity":2,"sessionName":"1","status":"64","userStatus":"70"}],"storeInfo":{"storeId":44,"storeLogo":null,"storeName":"训练营单位","storePhone":"12345678900"},"title":"1"}
     * message : 操作成功
     * status : 200
     */

    private DataBean data;
    private String message;
    /**
     * Status is kept as text; compare it with the string "200".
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
     * Static nested; fields stay null until their setters run.
     */
    public static class DataBean {
        /**
         * eventInfo : [{"amount":200,"beginTime":"2019-08-01","categoryName":"11","createTime":"2019-08-14 13:10:35","description":"商品描述备注","endTime":"2019-08-30","eventId":36,"eventNo":"215593552455638567","orderCode":"15Y554592Y083296","payType":"121","price":200,"qrCodeUrl":"/upload/2019/08/cc9f7ff408554c21bb98592d429c33cc.png","quantity":2,"sessionName":"1","status":"64","userStatus":"70"}]
         * storeInfo : {"storeId":44,"storeLogo":null,"storeName":"训练营单位","storePhone":"12345678900"}
         * title : 1
         */

        private List<EventInfoBean> eventInfo;
        /**
         * A single object, not a list; null until set.
         */
        private StoreInfoBean storeInfo;
        private String title;

        /**
         * Returns the stored list itself; edits through it change this bean.
         */
        public List<EventInfoBean> getEventInfo() {
            return eventInfo;
        }

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setEventInfo(List<EventInfoBean> eventInfo) {
            this.eventInfo = eventInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One order entry inside eventInfo.
         */
        public static class EventInfoBean {
            /**
             * amount : 200.0
             * beginTime : 2019-08-01
             * categoryName : 11
             * createTime : 2019-08-14 13:10:35
             * description : 商品描述备注
             * endTime : 2019-08-30
             * eventId : 36
             * eventNo : 215593552455638567
             * orderCode : 15Y554592Y083296
             * payType : 121
             * price : 200.0
             * qrCodeUrl : /upload/2019/08/cc9f7ff408554c21bb98592d429c33cc.png
             * quantity : 2
             * sessionName : 1
             * status : 64
             * userStatus : 70
             */

            private double amount;
            /**
             * beginTime and endTime are date-only text in the sample, while createTime also
             * carries a time of day.
             */
            private String beginTime;
            private String categoryName;
            private String createTime;
            private String description;
            private String endTime;
            private int eventId;
            /**
             * The sample eventNo has 18 digits, about 2.2 × 10^17, above the int maximum
             * 2147483647 though within long; as a String it keeps every digit.
             */
            private String eventNo;
            /**
             * No key in the sample above; stays null unless set.
             */
            private String memberMobile;
            /**
             * Mixes letters and digits in the sample, so it can only be held as text.
             */
            private String orderCode;
            /**
             * payType, status and userStatus are numeric codes carried as text; compare them as
             * strings.
             */
            private String payType;
            /**
             * amount and price are separate doubles with no arithmetic tying them to quantity
             * here; the sample holds amount 200.0, price 200.0 and quantity 2, so amount is not
             * price times quantity in that data.
             */
            private double price;
            /**
             * A path starting with "/" in the sample, not a full URL.
             */
            private String qrCodeUrl;
            /**
             * Reads 0 when never set.
             */
            private int quantity;
            private String sessionName;
            private String status;
            private String userStatus;

            /**
             * 0.0 when never set, the same as a real zero amount.
             */
            public double getAmount() {
                return amount;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getEventId() {
                return eventId;
            }

            public String getEventNo() {
                return eventNo;
            }

            /**
             * Null unless setMemberMobile was called, since the sample has no such key.
             */
            public String getMemberMobile() {
                return memberMobile;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getPayType() {
                return payType;
            }

            public double getPrice() {
                return price;
            }

            public String getQrCodeUrl() {
                return qrCodeUrl;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getSessionName() {
                return sessionName;
            }

            public String getStatus() {
                return status;
            }

            public String getUserStatus() {
                return userStatus;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public void setEventNo(String eventNo) {
                this.eventNo = eventNo;
            }

            public void setMemberMobile(String memberMobile) {
                this.memberMobile = memberMobile;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQrCodeUrl(String qrCodeUrl) {
                this.qrCodeUrl = qrCodeUrl;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSessionName(String sessionName) {
                this.sessionName = sessionName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserStatus(String userStatus) {
                this.userStatus = userStatus;
            }
        }

        /**
         * One StoreInfoBean per DataBean, held beside the eventInfo list.
         */
        public static class StoreInfoBean {
            /**
             * storeId : 44
             * storeLogo : null
             * storeName : 训练营单位
             * storePhone : 12345678900
             */

            private int storeId;
            /**
             * Typed Object and null in the sample; check for null and the runtime type before use.
             */
            private Object storeLogo;
            private String storeName;
            /**
             * Text, so leading zeros of the phone number survive.
             */
            private String storePhone;

            public int getStoreId() {
                return storeId;
            }

            /**
             * Returns the stored object as is, possibly null.
             */
            public Object getStoreLogo() {
                return storeLogo;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStorePhone() {
                return storePhone;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            /**
             * Accepts any object; no type is enforced.
             */
            public void setStoreLogo(Object storeLogo) {
                this.storeLogo = storeLogo;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStorePhone(String storePhone) {
                this.storePhone = storePhone;
            }
        }
    }
}
