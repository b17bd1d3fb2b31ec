/*
 * Describes one store: its address, contact, business hours and introduction texts, plus two
 * nested lists of named time options and rink images. Every member only stores and returns a
 * value, and nothing validates, converts or relates fields. Opening and closing times, status
 * codes and coordinates therefore arrive exactly as set. This top-level type is separate from the
 * nested MyEventDetailBean.StoreInfoBean, and code inside that outer class resolves the name to
 * the nested one.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class StoreInfoBean {

    private String address;
    private String area;
    /**
     * businessStatus is a bare int with no constants defined here, so its meaning comes from the
     * code that sets it.
     */
    private int businessStatus;
    private String city;
    /**
     * startBusinessTime and endBusinessTime are independent ints; nothing requires start to come
     * before end or limits their range.
     */
    private int endBusinessTime;
    /**
     * height, latitude, longitude and skatingIntroduce are typed Object. Check for null and the
     * runtime type before casting, since a wrong cast throws ClassCastException.
     */
    private Object height;
    private Object latitude;
    private Object longitude;
    private int orgId;
    private String phone;
    private String province;
    private Object skatingIntroduce;
    private int startBusinessTime;
    /**
     * storeCode is text separate from the numeric storeId, and nothing links the two.
     */
    private String storeCode;
    /**
     * storeId and orgId default to 0 if never set.
     */
    private int storeId;
    private String storeIntroduce;
    private String storeName;
    private String storeSummary;
    /**
     * Both lists stay null until their setters run, and the getters return the stored reference
     * itself rather than a copy.
     */
    private List<IntercepTimeBean> intercepTime;
    private List<RinkImagesBean> rinkImages;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getCity() {
        return city;
    }

    public int getEndBusinessTime() {
        return endBusinessTime;
    }

    public Object getHeight() {
        return height;
    }

    public List<IntercepTimeBean> getIntercepTime() {
        return intercepTime;
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public List<RinkImagesBean> getRinkImages() {
        return rinkImages;
    }

    public Object getSkatingIntroduce() {
        return skatingIntroduce;
    }

    public int getStartBusinessTime() {
        return startBusinessTime;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreSummary() {
        return storeSummary;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEndBusinessTime(int endBusinessTime) {
        this.endBusinessTime = endBusinessTime;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public void setIntercepTime(List<IntercepTimeBean> intercepTime) {
        this.intercepTime = intercepTime;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRinkImages(List<RinkImagesBean> rinkImages) {
        this.rinkImages = rinkImages;
    }

    public void setSkatingIntroduce(Object skatingIntroduce) {
        this.skatingIntroduce = skatingIntroduce;
    }

    public void setStartBusinessTime(int startBusinessTime) {
        this.startBusinessTime = startBusinessTime;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreIntroduce(String storeIntroduce) {
        this.storeIntroduce = storeIntroduce;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreSummary(String storeSummary) {
        this.storeSummary = storeSummary;
    }

    /**
     * A text label paired with an int value. The two are stored independently, and value defaults
     * to 0 when unset.
     */
    public static class IntercepTimeBean {

        private String text;
        private int value;

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * One image entry: imagesUrl is a string, while imagesName is typed Object and needs a type
     * check before use.
     */
    public static class RinkImagesBean {

        private Object imagesName;
        private String imagesUrl;

        public Object getImagesName() {
            return imagesName;
        }

        public String getImagesUrl() {
            return imagesUrl;
        }

        public void setImagesName(Object imagesName) {
            this.imagesName = imagesName;
        }

        public void setImagesUrl(String imagesUrl) {
            this.imagesUrl = imagesUrl;
        }
    }
}
