/*
 * Combines an experience section, typed as ExperienceBean.DataBean from the home package, with a
 * paged list of card entries. The paged part nests a PageInfoBean holding pageNum, pages, total
 * and the list, and each ListBean describes one card. All accessors return or replace stored
 * values directly with no checks, so returned lists are the bean's own instances.
 */
package com.bravanix.iceworld.bean;

import com.bravanix.iceworld.bean.home.ExperienceBean;

import java.util.List;

public class CourseCardListBean {

    /**
     * experience is public and also has a getter and setter, so it can be changed either way with
     * the same effect; pageInfo is private and reachable only through its accessors.
     */
    public ExperienceBean.DataBean experience;
    /**
     * Null until set; reaching the cards takes getPageInfo().getList(), and either step can yield
     * null.
     */
    private PageInfoBean pageInfo;

    public ExperienceBean.DataBean getExperience() {
        return experience;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setExperience(ExperienceBean.DataBean experience) {
        this.experience = experience;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * pageNum, pages and total are independent ints with no rule linking them to the list
         * size, so a caller must check pageNum against pages itself, e.g. page 2 of 2 is the last.
         */
        private int pageNum;
        private int pages;
        private int total;
        private List<ListBean> list;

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

        public static class ListBean {

            private boolean buyList;
            private String cardName;
            /**
             * createBy, updateBy, storeId, sort and id are ints that read 0 when unset, which
             * cannot be told apart from a real 0.
             */
            private int createBy;
            private String createTime;
            private String endTime;
            private int id;
            /**
             * isdefault, isrecommended, status and buyList are booleans that read false when never
             * set.
             */
            private boolean isdefault;
            private boolean isrecommended;
            private String picturePath;
            /**
             * presentPrice is an int while price is a double, so a present price with a fractional
             * part cannot be held here, unlike in CourseCardDetail where both are doubles.
             */
            private int presentPrice;
            private double price;
            private int sort;
            /**
             * startTime, endTime, createTime and updateTime are plain strings, so ordering or
             * comparing them needs parsing by the caller.
             */
            private String startTime;
            private boolean status;
            private int storeId;
            private int updateBy;
            private String updateByName;
            private String updateTime;

            public boolean isBuyList() {
                return buyList;
            }

            public String getCardName() {
                return cardName;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public boolean isIsdefault() {
                return isdefault;
            }

            public boolean isIsrecommended() {
                return isrecommended;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public int getPresentPrice() {
                return presentPrice;
            }

            public double getPrice() {
                return price;
            }

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public boolean isStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public String getUpdateByName() {
                return updateByName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setBuyList(boolean buyList) {
                this.buyList = buyList;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsdefault(boolean isdefault) {
                this.isdefault = isdefault;
            }

            public void setIsrecommended(boolean isrecommended) {
                this.isrecommended = isrecommended;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            /**
             * Takes an int, so a caller holding a fractional amount must convert it before
             * calling, and an int cast drops the fraction, e.g. 19.9 becomes 19.
             */
            public void setPresentPrice(int presentPrice) {
                this.presentPrice = presentPrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateByName(String updateByName) {
                this.updateByName = updateByName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
