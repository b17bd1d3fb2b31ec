/*
 * Holds a sign-up response whose data is a list of DataBean, each pairing available course and
 * point counts with sign course, point, money and type values. All fields are private behind plain
 * getters and setters, and nothing here checks one value against another.
 */
package com.bravanix.iceworld.bean.myevent;

import java.util.List;

/**
 * Package:com.bravanix.iceworld.bean.myevent
 * FileName:SignUpEventBean
 */
public class SignUpEventBean {
    /**
     * data : [{"availableCourse":0,"availablePoint":1000,"signCourse":0,"signMoney":50,"signPoint":0,"signType":50}]
     * message : 操作成功
     * status : 200
     */

    private String message;
    private String status;
    /**
     * Unlike the other response beans, data is a list; check for null and emptiness before reading
     * an element such as get(0).
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested; every field starts at 0 or 0.0 until set.
     */
    public static class DataBean {
        /**
         * availableCourse : 0
         * availablePoint : 1000
         * signCourse : 0
         * signMoney : 50.0
         * signPoint : 0
         * signType : 50
         */

        private int availableCourse;
        /**
         * availablePoint and signPoint are ints (sample 1000 and 0); nothing here compares or
         * subtracts them.
         */
        private int availablePoint;
        private int signCourse;
        /**
         * signMoney is a double while the other amounts are ints; the sample's 50 reads back as
         * 50.0.
         */
        private double signMoney;
        private int signPoint;
        /**
         * An int here, whereas EventDetailBean keeps signType as the String "50"; convert before
         * comparing the two.
         */
        private int signType;

        public int getAvailableCourse() {
            return availableCourse;
        }

        public int getAvailablePoint() {
            return availablePoint;
        }

        public int getSignCourse() {
            return signCourse;
        }

        public double getSignMoney() {
            return signMoney;
        }

        public int getSignPoint() {
            return signPoint;
        }

        public int getSignType() {
            return signType;
        }

        public void setAvailableCourse(int availableCourse) {
            this.availableCourse = availableCourse;
        }

        public void setAvailablePoint(int availablePoint) {
            this.availablePoint = availablePoint;
        }

        public void setSignCourse(int signCourse) {
            this.signCourse = signCourse;
        }

        public void setSignMoney(double signMoney) {
            this.signMoney = signMoney;
        }

        public void setSignPoint(int signPoint) {
            this.signPoint = signPoint;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }
    }
}
