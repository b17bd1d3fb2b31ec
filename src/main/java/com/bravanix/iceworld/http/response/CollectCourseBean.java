/*
 * Paged list of favourited courses. The outer object carries the paging counters pageNum, pages
 * and total, with the rows in list, and each row is a ListBean reached only through getters and
 * setters. Nothing here keeps the counters consistent with the size of list, so each holds
 * whatever was last set.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class CollectCourseBean {

    /**
     * The paging counters are primitive ints and stay 0 until their setters run.
     */
    private int pageNum;
    private int pages;
    private int total;
    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, so a change made through it is visible to every
     * holder of this object; it is null until setList runs.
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
     * One favourited course row. Fields typed Object hold whatever value was assigned, so a reader
     * must check the runtime type before casting, or a wrong cast throws ClassCastException.
     */
    public static class ListBean {

        private Object brief;
        private Object codeQr;
        private Object courseMemberId;
        private String courseName;
        /**
         * courseNum and id are ints here, while other response classes keep courseNum as a String.
         */
        private int courseNum;
        private int id;
        /**
         * Prices are boxed Double, so an unset price stays null, and unboxing it, as in double p =
         * row.getMiddlePrice(), throws NullPointerException.
         */
        private Double internationalPrice;
        private Double middlePrice;
        private String picturePath;
        private Double primaryPrice;
        private Double seniorPrice;

        public Object getBrief() {
            return brief;
        }

        public Object getCodeQr() {
            return codeQr;
        }

        public Object getCourseMemberId() {
            return courseMemberId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public int getId() {
            return id;
        }

        public Double getInternationalPrice() {
            return internationalPrice;
        }

        public Double getMiddlePrice() {
            return middlePrice;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public Double getPrimaryPrice() {
            return primaryPrice;
        }

        public Double getSeniorPrice() {
            return seniorPrice;
        }

        public void setBrief(Object brief) {
            this.brief = brief;
        }

        public void setCodeQr(Object codeQr) {
            this.codeQr = codeQr;
        }

        public void setCourseMemberId(Object courseMemberId) {
            this.courseMemberId = courseMemberId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInternationalPrice(Double internationalPrice) {
            this.internationalPrice = internationalPrice;
        }

        public void setMiddlePrice(Double middlePrice) {
            this.middlePrice = middlePrice;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public void setPrimaryPrice(Double primaryPrice) {
            this.primaryPrice = primaryPrice;
        }

        public void setSeniorPrice(Double seniorPrice) {
            this.seniorPrice = seniorPrice;
        }
    }
}
