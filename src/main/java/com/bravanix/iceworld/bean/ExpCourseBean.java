package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The experience course being bought, built on the client from the course list, with one
 * ExpSelectBean per grade (primary, middle, senior, international).
 */
public class ExpCourseBean implements Serializable {
    public int id;
    public String name;
    /**
     * Lessons in the course
     */
    public int count;
    /**
     * True when it can be bought in the app, false when booked by phone
     */
    public boolean isPhoneBuy;
    /**
     * True when only today's slots can be booked
     */
    public boolean isTodayBuy;
    public List<ExpSelectBean> list;

    public static class ExpSelectBean implements Serializable {
        public String rank;
        public String price;
        public boolean isSelected;
    }
}
