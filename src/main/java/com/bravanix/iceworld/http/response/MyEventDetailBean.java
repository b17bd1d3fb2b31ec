/*
 * Holds one event-detail result in three parts: a title, one store record, and a list of per-event
 * records, each with its own nested class. Every member only stores and returns what was set.
 * Nothing computes, validates or links values across fields, so every total, time or status comes
 * straight from whoever filled the bean. Unset references stay null, unset numbers stay 0 and
 * unset flags stay false.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class MyEventDetailBean {

    /**
     * Typed as the nested MyEventDetailBean.StoreInfoBean, not the top-level StoreInfoBean of the
     * same package. Inside this class the member class name shadows the other one, so the two
     * types are not interchangeable.
     */
    private StoreInfoBean storeInfo;
    private String title;
    /**
     * Null until setEventInfo is called, so callers iterating getEventInfo must check for null as
     * well as for an empty list.
     */
    private List<EventInfoBean> eventInfo;

    /**
     * Returns the same list reference that was set, so changes made through it show up in this
     * bean.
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
     * Store data bundled with the event detail. It is a smaller type, separate from the top-level
     * StoreInfoBean, with its own fields and no conversion between the two.
     */
    public static class StoreInfoBean {

        private int storeId;
        /**
         * Declared as Object, so readers must check for null and the runtime type before casting;
         * nothing here fixes what it holds.
         */
        private Object storeLogo;
        private String storeName;
        private String storePhone;

        public int getStoreId() {
            return storeId;
        }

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

    /**
     * One per-event record whose order, payment and session fields sit side by side with no code
     * relating them.
     */
    public static class EventInfoBean {

        private int activityType;
        /**
         * amount and price are both stored as given, and nothing derives amount from price and
         * quantity. With price 10.0 and quantity 3, amount is still whatever was set, or 0.0 if it
         * was never set.
         */
        private double amount;
        /**
         * beginTime, endTime, createTime and the scene times are plain strings. Nothing here
         * parses or orders them, so any comparison must parse them first.
         */
        private String beginTime;
        /**
         * Read through isCategoryFlag rather than a get-prefixed method; it defaults to false.
         */
        private boolean categoryFlag;
        private String categoryName;
        private String createTime;
        private String description;
        private String endTime;
        /**
         * eventId and orderId are ints that default to 0 when never set, so this bean alone cannot
         * tell a 0 apart from a missing id.
         */
        private int eventId;
        private String eventNo;
        private String memberMobile;
        private String orderCode;
        private int orderId;
        private String payType;
        private double price;
        private String qrCodeUrl;
        private int quantity;
        private String sceneBeginTime;
        private String sceneEndTime;
        private String sessionName;
        /**
         * status and userStatus are separate free-form strings; setting one leaves the other
         * unchanged.
         */
        private String status;
        private String userStatus;

        public int getActivityType() {
            return activityType;
        }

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

        public String getMemberMobile() {
            return memberMobile;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getOrderId() {
            return orderId;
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

        public String getSceneBeginTime() {
            return sceneBeginTime;
        }

        public String getSceneEndTime() {
            return sceneEndTime;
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

        public boolean isCategoryFlag() {
            return categoryFlag;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCategoryFlag(boolean categoryFlag) {
            this.categoryFlag = categoryFlag;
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

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public void setSceneBeginTime(String sceneBeginTime) {
            this.sceneBeginTime = sceneBeginTime;
        }

        public void setSceneEndTime(String sceneEndTime) {
            this.sceneEndTime = sceneEndTime;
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
}
