package com.bravanix.iceworld.bean.home;

import java.io.Serializable;

/**
 * The order part of a purchase request (buyForBean): who buys what, in which store, from
 * where. code is "P" for tickets and "H" for events; type is "票" or "活动".
 */
public class OrderObjectBean implements Serializable {
    private String code;
    private String type;
    private String name;
    private String storeId;
    private String userId;
    private String createBy;
    private String saleSource;
    /**
     * For events: 1 money, 2 points, 3 course lessons
     */
    private String signType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getSaleSource() {
        return saleSource;
    }

    public void setSaleSource(String saleSource) {
        this.saleSource = saleSource;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
