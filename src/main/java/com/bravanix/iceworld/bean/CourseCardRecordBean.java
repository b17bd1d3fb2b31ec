/*
 * Holds a totalMoney amount and a list of per-card records. Nothing here computes totalMoney from
 * the list entries: the two are set independently, so the total may not equal the sum of balances
 * or presentPrice across cList. Getters return stored values and the list instance directly, and
 * setters replace them unchecked, so edits to a returned list change the bean.
 */
package com.bravanix.iceworld.bean;

import java.util.List;

public class CourseCardRecordBean {

    private double totalMoney;
    /**
     * Read and written through getCList and setCList; null until set.
     */
    private List<CListBean> cList;

    public List<CListBean> getCList() {
        return cList;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setCList(List<CListBean> cList) {
        this.cList = cList;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public static class CListBean {

        /**
         * balances, presentPrice and primaryCourseNum are doubles, so a course count can hold a
         * fraction such as 2.5; nothing here limits them to non-negative values.
         */
        private double balances;
        private int courseCardId;
        private String courseCardName;
        /**
         * failureTime and updateTime are strings with no parsing or format check, so comparing
         * them needs the caller to parse.
         */
        private String failureTime;
        private int id;
        /**
         * The four isRelationSales fields are plain ints with no link enforced between a flag and
         * its matching Id field.
         */
        private int isRelationSales;
        private int isRelationSalesId;
        private int isRelationSalesslater;
        private int isRelationSalesslaterId;
        /**
         * memberCardStatus and memberCardStatusName are set separately, so nothing keeps the name
         * in step with the code.
         */
        private int memberCardStatus;
        private String memberCardStatusName;
        /**
         * memberId, storeId, courseCardId and id read 0 when unset.
         */
        private int memberId;
        /**
         * Kept as a string, so leading zeros and plus signs survive as given.
         */
        private String memberMobileNo;
        private double presentPrice;
        private double primaryCourseNum;
        private int storeId;
        private String updateTime;

        public double getBalances() {
            return balances;
        }

        public int getCourseCardId() {
            return courseCardId;
        }

        public String getCourseCardName() {
            return courseCardName;
        }

        public String getFailureTime() {
            return failureTime;
        }

        public int getId() {
            return id;
        }

        public int getIsRelationSales() {
            return isRelationSales;
        }

        public int getIsRelationSalesId() {
            return isRelationSalesId;
        }

        public int getIsRelationSalesslater() {
            return isRelationSalesslater;
        }

        public int getIsRelationSalesslaterId() {
            return isRelationSalesslaterId;
        }

        public int getMemberCardStatus() {
            return memberCardStatus;
        }

        public String getMemberCardStatusName() {
            return memberCardStatusName;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMemberMobileNo() {
            return memberMobileNo;
        }

        public double getPresentPrice() {
            return presentPrice;
        }

        public double getPrimaryCourseNum() {
            return primaryCourseNum;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setBalances(double balances) {
            this.balances = balances;
        }

        public void setCourseCardId(int courseCardId) {
            this.courseCardId = courseCardId;
        }

        public void setCourseCardName(String courseCardName) {
            this.courseCardName = courseCardName;
        }

        public void setFailureTime(String failureTime) {
            this.failureTime = failureTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRelationSales(int isRelationSales) {
            this.isRelationSales = isRelationSales;
        }

        public void setIsRelationSalesId(int isRelationSalesId) {
            this.isRelationSalesId = isRelationSalesId;
        }

        public void setIsRelationSalesslater(int isRelationSalesslater) {
            this.isRelationSalesslater = isRelationSalesslater;
        }

        public void setIsRelationSalesslaterId(int isRelationSalesslaterId) {
            this.isRelationSalesslaterId = isRelationSalesslaterId;
        }

        public void setMemberCardStatus(int memberCardStatus) {
            this.memberCardStatus = memberCardStatus;
        }

        public void setMemberCardStatusName(String memberCardStatusName) {
            this.memberCardStatusName = memberCardStatusName;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMemberMobileNo(String memberMobileNo) {
            this.memberMobileNo = memberMobileNo;
        }

        public void setPresentPrice(double presentPrice) {
            this.presentPrice = presentPrice;
        }

        /**
         * Accepts any double, including negative values or NaN, without checks.
         */
        public void setPrimaryCourseNum(double primaryCourseNum) {
            this.primaryCourseNum = primaryCourseNum;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
