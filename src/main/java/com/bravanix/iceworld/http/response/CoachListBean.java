/*
 * A coach page that decodes under two reply shapes. Either the page's own total and list are at
 * the top level, or status and message are at the top level and the page sits under data in
 * DataBean's total and list. A reader uses getTotal and getList in the first case and getData in
 * the second; the pair it does not use stays at 0 and null. Both shapes share the one ListBean row
 * type.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coaches. Retrofit's BaseResponse<CoachListBean> carries the page itself (total,
 * list); the coach search, read without the envelope, keeps status, message and the page in
 * data.
 */
public class CoachListBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;
    /**
     * The top-level page fields, filled when the page is the whole object; they stay 0 and null
     * when the page arrives nested under data.
     */
    private int total;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The same total and list as the outer fields, used when the page is nested under data.
     */
    public static class DataBean implements Serializable {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * The coach row shared by both page shapes. Unlike CollectCoachBean's row, years and score are
     * boxed, so a missing value can be told apart from 0.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String imgUrl;
        /**
         * "junior", "medium", "senior" or "international"
         */
        private String coachGrade;
        /**
         * Null when not filled in
         */
        private Integer coachYears;
        /**
         * 0 to 5; null when not rated yet
         */
        private Double score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCoachGrade() {
            return coachGrade;
        }

        public void setCoachGrade(String coachGrade) {
            this.coachGrade = coachGrade;
        }

        /**
         * Returns a boxed Integer, so a caller that unboxes it to int must test for null first or
         * it throws NullPointerException.
         */
        public Integer getCoachYears() {
            return coachYears;
        }

        public void setCoachYears(Integer coachYears) {
            this.coachYears = coachYears;
        }

        /**
         * The same holds for score: an unrated coach gives null, and arithmetic or formatting on
         * it unboxes the value and throws.
         */
        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }
    }
}
