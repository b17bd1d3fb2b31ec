/*
 * Holds one page of card entries, with the paging counters pageNum, pages and total alongside the
 * list. Getters return stored values and references directly and setters overwrite them. No check
 * ties the counters to the list size, so a list shorter than total is allowed. Each ListBean entry
 * describes one card, and many of its fields are typed Object and must be type-checked before use.
 */
package com.bravanix.iceworld.bean;

import java.util.List;

public class CourseCardCollectBean {

    /**
     * The counters are independent ints: nothing here keeps pageNum within 1..pages or derives
     * pages from total, so a caller paging forward should compare pageNum with pages itself, for
     * example stopping when pageNum 3 equals pages 3.
     */
    private int pageNum;
    private int pages;
    private int total;
    /**
     * Null until setList is called; getList then returns that same list instance, not a copy.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * buyList, isrecommended, presentPrice and price are primitives that default to false or
         * 0.0 when absent, while the Object-typed fields default to null.
         */
        private boolean buyList;
        private Object cardDesc;
        private String cardName;
        /**
         * Typed Object here, whereas CourseCardDetail declares courseCardRef as a list of
         * CourseCardRefBean, so this entry gives no usable list type for it.
         */
        private Object courseCardRef;
        private Object createBy;
        private Object createTime;
        private String endTime;
        private int id;
        private Object isdefault;
        private boolean isrecommended;
        private String picturePath;
        /**
         * presentPrice and price are doubles, so decimal amounts such as 19.9 are held as the
         * nearest binary value; format them to the needed places before display.
         */
        private double presentPrice;
        private double price;
        private Object sort;
        private Object startTime;
        private Object status;
        private Object storeId;
        private Object updateBy;
        private Object updateByName;
        private Object updateTime;

        public boolean isBuyList() {
            return buyList;
        }

        public Object getCardDesc() {
            return cardDesc;
        }

        public String getCardName() {
            return cardName;
        }

        public Object getCourseCardRef() {
            return courseCardRef;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public Object getIsdefault() {
            return isdefault;
        }

        /**
         * This boolean getter uses a get prefix while isBuyList uses is, so code that finds
         * accessors by the is prefix will not match this one.
         */
        public boolean getIsrecommended() {
            return isrecommended;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public double getPresentPrice() {
            return presentPrice;
        }

        public double getPrice() {
            return price;
        }

        public Object getSort() {
            return sort;
        }

        public Object getStartTime() {
            return startTime;
        }

        public Object getStatus() {
            return status;
        }

        public Object getStoreId() {
            return storeId;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateByName() {
            return updateByName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setBuyList(boolean buyList) {
            this.buyList = buyList;
        }

        public void setCardDesc(Object cardDesc) {
            this.cardDesc = cardDesc;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCourseCardRef(Object courseCardRef) {
            this.courseCardRef = courseCardRef;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsdefault(Object isdefault) {
            this.isdefault = isdefault;
        }

        public void setIsrecommended(boolean isrecommended) {
            this.isrecommended = isrecommended;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public void setPresentPrice(double presentPrice) {
            this.presentPrice = presentPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setStoreId(Object storeId) {
            this.storeId = storeId;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateByName(Object updateByName) {
            this.updateByName = updateByName;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
