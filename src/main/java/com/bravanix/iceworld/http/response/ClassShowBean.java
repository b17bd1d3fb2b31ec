/*
 * Course detail payload: one course record plus the list of coaches attached to it.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class ClassShowBean {
    public CourseBean course;
    public List<CoachsBean> coachs;

    public static class CourseBean {

        /**
         * Plain int, so an absent value reads as 0.
         */
        public int useice;
        public String brief;
        public String picturePath;
        public String id;
        public String storeId;

        public String coursePeriod;
        public String introduce;

        public String courseName;
        public String courseNum;

        /**
         * The four tier prices are primitive doubles, so a missing price reads as 0.0 rather than
         * null.
         */
        public double primaryPrice;
        public double middlePrice;
        public double seniorPrice;
        public double internationalPrice;
    }

    public static class CoachsBean {
        public String id;
        /**
         * Coach details are all Strings, including the numeric-looking years and score.
         */
        public String coachGrade;
        public String coachYears;
        public String score;
        public String imgUrl;
        public String name;

    }
}
