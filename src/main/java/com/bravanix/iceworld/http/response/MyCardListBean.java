/*
 * Paged card list response. The outer object holds the paging counters pageNum, pages and total,
 * plus the rows in list, and each row is a ListBean with private fields and plain accessors. Row
 * fields use three kinds of typing: primitives such as amount and id read 0 when unset, the boxed
 * Integer counts inCount and outCount stay null when unset, and many fields typed Object hold
 * whatever value was assigned. Nothing here keeps the counters in step with the size of the list.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class MyCardListBean {

    /**
     * The paging counters stay 0 until their setters run.
     */
    private int pageNum;
    private int pages;
    private int total;
    private List<ListBean> list;

    /**
     * Returns the stored list itself, which is null until setList runs; changes made through it
     * affect this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One card row, flattened: coupon fields, store fields, user fields and usage counts sit side
     * by side in one object.
     */
    public static class ListBean {

        /**
         * amount and offsetNeedFull are primitive doubles, so they read 0.0 when unset rather than
         * null.
         */
        private double amount;
        /**
         * Object-typed fields carry no compile-time type. A reader must check instanceof before
         * casting, or a wrong cast throws ClassCastException.
         */
        private Object beginNum;
        private Object censorId;
        private Object censorName;
        private Object count;
        private Object createBy;
        private Object endNum;
        /**
         * Boxed Integer, null when unset. Unboxing it, as in int n = row.getInCount() on a row
         * without inCount, throws NullPointerException; the same holds for outCount.
         */
        private Integer inCount;
        private String logo;
        private Object mobile;
        private Object num;
        private Integer outCount;
        private Object qrCodeUrl;
        private Object qrInfo;
        private Object storeCode;
        private Object storeName;
        /**
         * The field is named userType, but its accessors are getUseType and setUseType, so
         * reflection-based tools see a property called useType.
         */
        private String userType;
        private Object userIds;
        private Object userName;
        /**
         * couponId, id, storeId and userId are primitive ints, so a missing value reads as 0.
         */
        private int couponId;
        private String category;
        private String couponName;
        private String couponSn;
        private String createTime;
        private int id;
        private String instructions;
        private double offsetNeedFull;
        private String status;
        private int storeId;
        private String useBeginTime;
        private String useEndTime;
        /**
         * usedTime, like the validity bounds, is a String and is not parsed here.
         */
        private String usedTime;
        /**
         * userId is a single int while userIds is typed Object, and nothing here relates one to
         * the other.
         */
        private int userId;

        public double getAmount() {
            return amount;
        }

        public Object getBeginNum() {
            return beginNum;
        }

        public String getCategory() {
            return category;
        }

        public Object getCensorId() {
            return censorId;
        }

        public Object getCensorName() {
            return censorName;
        }

        public Object getCount() {
            return count;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponSn() {
            return couponSn;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getEndNum() {
            return endNum;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns Integer, so a caller assigning the result to an int must check for null first.
         */
        public Integer getInCount() {
            return inCount;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getLogo() {
            return logo;
        }

        public Object getMobile() {
            return mobile;
        }

        public Object getNum() {
            return num;
        }

        public double getOffsetNeedFull() {
            return offsetNeedFull;
        }

        /**
         * Like getInCount, it may return null, so check before unboxing.
         */
        public Integer getOutCount() {
            return outCount;
        }

        public Object getQrCodeUrl() {
            return qrCodeUrl;
        }

        public Object getQrInfo() {
            return qrInfo;
        }

        public String getStatus() {
            return status;
        }

        public Object getStoreCode() {
            return storeCode;
        }

        public int getStoreId() {
            return storeId;
        }

        public Object getStoreName() {
            return storeName;
        }

        public String getUseBeginTime() {
            return useBeginTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        /**
         * Returns the userType field even though the method name says useType.
         */
        public String getUseType() {
            return userType;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public int getUserId() {
            return userId;
        }

        public Object getUserIds() {
            return userIds;
        }

        public Object getUserName() {
            return userName;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBeginNum(Object beginNum) {
            this.beginNum = beginNum;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCensorId(Object censorId) {
            this.censorId = censorId;
        }

        public void setCensorName(Object censorName) {
            this.censorName = censorName;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponSn(String couponSn) {
            this.couponSn = couponSn;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndNum(Object endNum) {
            this.endNum = endNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInCount(Integer inCount) {
            this.inCount = inCount;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setNum(Object num) {
            this.num = num;
        }

        public void setOffsetNeedFull(double offsetNeedFull) {
            this.offsetNeedFull = offsetNeedFull;
        }

        public void setOutCount(Integer outCount) {
            this.outCount = outCount;
        }

        public void setQrCodeUrl(Object qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setQrInfo(Object qrInfo) {
            this.qrInfo = qrInfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStoreCode(Object storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public void setUseBeginTime(String useBeginTime) {
            this.useBeginTime = useBeginTime;
        }

        public void setUseEndTime(String useEndTime) {
            this.useEndTime = useEndTime;
        }

        /**
         * Writes the userType field; the parameter shares that field's name, not the method's.
         */
        public void setUseType(String userType) {
            this.userType = userType;
        }

        public void setUsedTime(String usedTime) {
            this.usedTime = usedTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserIds(Object userIds) {
            this.userIds = userIds;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }
    }
}
