package com.bravanix.iceworld.bean.home;

import java.io.Serializable;

/**
 * Holds the experience course (体验课) record that course lists carry beside their pages.
 */
public class ExperienceBean implements Serializable {
    /**
     * Prices are the server's decimal strings, such as "99.00".
     */
    public static class DataBean implements Serializable {
        public int id;
        public String storeId;
        public String courseName;
        public int courseNum;
        /**
         * The course description, as HTML
         */
        public String introduce;
        public String picturePath;
        public String primaryPrice;
        public String middlePrice;
        public String seniorPrice;
        public String internationalPrice;
    }
}
