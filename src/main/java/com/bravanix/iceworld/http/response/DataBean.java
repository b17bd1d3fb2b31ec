/*
 * Serializable sign-in summary: point totals, today's status and a day count, plus a list of
 * per-day sign records.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {

    public int point;
    public int signPoint;
    public int todayStatus;
    public int days;

    public List<SignListBean> signList;

    /**
     * Must stay Serializable, because serializing the outer object also writes each signList entry
     * and would fail on a non-serializable element.
     */
    public static class SignListBean implements Serializable {

        public String time;
        public String status;
        public String todaySignPoint;

    }
}
