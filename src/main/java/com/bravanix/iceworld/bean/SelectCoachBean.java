/*
 * Holds the list of free coaches: status, message and a list of DataBean entries, with no total or
 * paging. Each entry gives the coach's id, name, image url, grade and years, the rating and
 * labels, and the day, class time and price offered. Both classes implement Serializable, so an
 * entry can be passed whole by Java serialization.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The coaches free for an experience lesson, each with the slot and price it is offered at.
 */
public class SelectCoachBean implements Serializable {
    private String status;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String imgUrl;
        /**
         * "junior", "medium", "senior" or "international"
         */
        private String grade;
        private int coachYears;
        /**
         * 0 to 5; null when not rated yet
         */
        private Double evaluateStarLevel;
        /**
         * Comma-separated labels
         */
        private String evaluateLabel;
        /**
         * theDay and classTime are kept as separate strings, not parsed.
         */
        private String theDay;
        private String classTime;
        /**
         * price is a primitive double, unlike the rating, so an unset price reads as 0.0 rather
         * than null.
         */
        private double price;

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

        /**
         * grade is a free string; nothing here checks it against the four listed values.
         */
        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getCoachYears() {
            return coachYears;
        }

        public void setCoachYears(int coachYears) {
            this.coachYears = coachYears;
        }

        /**
         * Returns the boxed Double as stored, so unboxing it into a double when it is null, as for
         * an unrated coach, throws NullPointerException; test for null first.
         */
        public Double getEvaluateStarLevel() {
            return evaluateStarLevel;
        }

        public void setEvaluateStarLevel(Double evaluateStarLevel) {
            this.evaluateStarLevel = evaluateStarLevel;
        }

        /**
         * Returns the raw text unsplit; splitting "a,b" on commas gives the two labels, and a null
         * value must be checked first.
         */
        public String getEvaluateLabel() {
            return evaluateLabel;
        }

        public void setEvaluateLabel(String evaluateLabel) {
            this.evaluateLabel = evaluateLabel;
        }

        public String getTheDay() {
            return theDay;
        }

        public void setTheDay(String theDay) {
            this.theDay = theDay;
        }

        public String getClassTime() {
            return classTime;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
