/*
 * Holds the full details of one card with concrete types, plus a list of linked courses that each
 * carry a course id and name. Getters return fields as stored and setters replace them with no
 * validation, so the list returned by getCourseCardRef is the same instance the bean holds.
 * Primitive fields read 0 or false until set, and strings and the list read null.
 */
package com.bravanix.iceworld.bean;

import java.util.List;

public class CourseCardDetail {

    private boolean buyList;
    private String cardDesc;
    private String cardName;
    /**
     * createBy, storeId, updateBy and sort are ints here rather than Object as in
     * CourseCardCollectBean.ListBean, so an unset value reads 0 and cannot be told apart from a
     * real 0.
     */
    private int createBy;
    /**
     * Dates and times are kept as strings with no parsing, so createTime, startTime, endTime and
     * updateTime follow whatever format they were set with.
     */
    private String createTime;
    private String endTime;
    private int id;
    /**
     * isdefault, isrecommended and status are booleans read through isIsdefault, isIsrecommended
     * and isStatus; unset they read false.
     */
    private boolean isdefault;
    private boolean isrecommended;
    private String picturePath;
    /**
     * presentPrice and price are doubles, matching the collect entry but not CourseCardListBean's
     * list entry, whose presentPrice is an int.
     */
    private double presentPrice;
    private double price;
    private int sort;
    private String startTime;
    private boolean status;
    private int storeId;
    private int updateBy;
    private String updateByName;
    private String updateTime;
    /**
     * Null until setCourseCardRef is called and may also be empty, so iterate only after a null
     * check.
     */
    private List<CourseCardRefBean> courseCardRef;

    public boolean isBuyList() {
        return buyList;
    }

    public String getCardDesc() {
        return cardDesc;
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

    public double getPresentPrice() {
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

    public List<CourseCardRefBean> getCourseCardRef() {
        return courseCardRef;
    }

    public void setBuyList(boolean buyList) {
        this.buyList = buyList;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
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

    public void setPresentPrice(double presentPrice) {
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

    public void setCourseCardRef(List<CourseCardRefBean> courseCardRef) {
        this.courseCardRef = courseCardRef;
    }

    /**
     * One linked course; courseId reads 0 and courseName null when the entry lacks them.
     */
    public static class CourseCardRefBean {

        private int courseId;
        private String courseName;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
