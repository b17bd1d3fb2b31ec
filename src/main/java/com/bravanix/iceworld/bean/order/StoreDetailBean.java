/*
 * Holds the details of one store, inside an outer object that carries a status string and, unlike
 * the order holders, no message field. The outer class owns a DataBean of scalar store fields plus
 * two typed lists: one of IntercepTimeBean text and value pairs and one of RinkImagesBean image
 * entries. Every class is a plain getter and setter holder, so values are stored and returned
 * exactly as given, and unset references read as null.
 */
package com.bravanix.iceworld.bean.order;

import java.util.List;

public class StoreDetailBean {

    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Int fields such as businessStatus, orgId and storeId read 0 when never set, while String and
     * Object fields read null, so an absent phone can be detected but an absent storeId cannot.
     */
    public static class DataBean {

        private String address;
        private String area;
        private int businessStatus;
        private String city;
        /**
         * startBusinessTime and endBusinessTime are two unrelated ints; no code here orders,
         * converts or bounds them, so any unit or range meaning is up to the caller.
         */
        private int endBusinessTime;
        /**
         * height, latitude and longitude are Object, so numeric use requires testing the runtime
         * type, for example against Number, before converting.
         */
        private Object height;
        private Object latitude;
        private Object longitude;
        private int orgId;
        private String phone;
        private String province;
        private Object skatingIntroduce;
        private int startBusinessTime;
        private String storeCode;
        private int storeId;
        private String storeIntroduce;
        private String storeName;
        private String storeSummary;
        /**
         * Both lists are kept by reference: setIntercepTime and setRinkImages store the caller's
         * list, and a null list stays null rather than becoming empty.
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

        public List<IntercepTimeBean> getIntercepTime() {
            return intercepTime;
        }

        public List<RinkImagesBean> getRinkImages() {
            return rinkImages;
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

        public void setIntercepTime(List<IntercepTimeBean> intercepTime) {
            this.intercepTime = intercepTime;
        }

        public void setRinkImages(List<RinkImagesBean> rinkImages) {
            this.rinkImages = rinkImages;
        }

        /**
         * Pairs a text label with an int value; no mapping between the two is computed here.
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

        public static class RinkImagesBean {

            /**
             * imagesName is an untyped Object while imagesUrl is a String, so only the URL can be
             * used as text without a type check.
             */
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
}
