/*
 * Carries the reply to booking an experience lesson: status and message, and a DataBean with the
 * order's id and code, the course and grade names, price and paid amounts, and the coach, course
 * and member ids with the booked day and time of day. Both classes implement Serializable, so the
 * reply can be passed on whole by Java serialization.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;

/**
 * The order created for an experience lesson booking.
 */
public class ExpCourseOrderBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;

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

    public static class DataBean implements Serializable {
        /**
         * orderId is the int id and orderCode the string code; both are kept, and neither is
         * derived from the other.
         */
        private int orderId;
        private String orderCode;
        private String courseName;
        private String gradeName;
        /**
         * price and paid are separate doubles and nothing here keeps them in step; for instance
         * price 100.0 with paid 80.0 is stored as given, so any difference between them must be
         * computed by the caller.
         */
        private double price;
        private double paid;
        /**
         * The three ids are ints and read 0 when unset, so 0 cannot be told apart from a missing
         * id here.
         */
        private int coachId;
        private int courseId;
        private int memberId;
        /**
         * day and timeOfDay are kept as separate, unparsed strings; nothing here joins or
         * validates them.
         */
        private String day;
        private String timeOfDay;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPaid() {
            return paid;
        }

        public void setPaid(double paid) {
            this.paid = paid;
        }

        public int getCoachId() {
            return coachId;
        }

        public void setCoachId(int coachId) {
            this.coachId = coachId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getTimeOfDay() {
            return timeOfDay;
        }

        public void setTimeOfDay(String timeOfDay) {
            this.timeOfDay = timeOfDay;
        }
    }
}
