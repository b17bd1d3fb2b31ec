/*
 * Detail of one card or coupon: amounts, names, serial number, QR data, store, validity window and
 * owner ids, plus listPass, a list of in and out records. Fields are private, with plain getters
 * and setters. listPass is declared after the accessors but is an ordinary field all the same.
 * Numeric fields are primitives, so unset ones read as 0 or 0.0.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class MyCardDetailBean {

    private double amount;
    private String category;

    /**
     * couponId, id, storeId and userId are primitive ints, so a missing value is indistinguishable
     * from 0.
     */
    private int couponId;
    private String couponName;
    private String couponSn;
    private String createTime;
    private int id;
    private String instructions;

    private double offsetNeedFull;
    private String qrCodeUrl;
    private String qrInfo;
    private String status;
    private int storeId;
    private String storeName;
    /**
     * The validity bounds are Strings, and nothing here parses them or checks that the begin comes
     * before the end.
     */
    private String useBeginTime;
    private String useEndTime;
    private int userId;

    public double getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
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

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    /**
     * Returns the listPass reference as stored; it is null until setListPass runs.
     */
    public List<IoBean> getListPass() {
        return listPass;
    }

    public double getOffsetNeedFull() {
        return offsetNeedFull;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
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

    public String getStoreName() {
        return storeName;
    }

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Stores the given list reference without copying it, so later changes through the caller's
     * reference also show here.
     */
    public void setListPass(List<IoBean> listPass) {
        this.listPass = listPass;
    }

    public void setOffsetNeedFull(double offsetNeedFull) {
        this.offsetNeedFull = offsetNeedFull;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Declared after its accessors, which Java permits, because a field is visible to every method
     * of its class regardless of position.
     */
    private List<IoBean> listPass;

    /**
     * One pass record: an in-or-out marker and its record time, both public Strings with no
     * accessors.
     */
    public static class IoBean {
        public String inOrOut;
        public String recordTime;
    }
}
