/*
 * Holds one course-view response: message and status text around a DataBean that describes one
 * course, its coach, its prices and counts, plus a list of CourseDateBean entries, one per
 * scheduled date. The shape follows the sample JSON in the comments below, but nothing in this
 * file reads or checks it; every value arrives through setters or public fields set by outside
 * code. DataBean and CourseDateBean are static nested and Serializable, so they can be stored or
 * passed on without the outer wrapper, which is not Serializable.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Package:com.bravanix.iceworld.bean.home
 * FileName:ViewCourseBean
 */
public class ViewCourseBean {


    /**
     * data : {"avatar":"/upload/image/a1fd2dffa06247a5b4ff01487d7b6344.png","courseAppDateDtos":[{"code":"","codeTime":"2019-09-18(周三) 13:20~16:20","courseMemberDetailid":"2","date":"2019-09-18(周三)","isHoliday":0,"month":"","day":"","year":"","name":"","istomemberComment":4,"istocoachComment":4,"title":"","status":69,"courseNum":""},{"code":"","codeTime":"2019-09-28(周六) 09:00~11:00","courseMemberDetailid":"4","date":"2019-09-28(周六)","isHoliday":0,"month":"","day":"","year":"","name":"","istomemberComment":4,"istocoachComment":10,"title":"","status":68,"courseNum":""}],"coachId":144,"coachingYears":10,"courseCurNum":0,"courseDetailEndtime":"2050-09-21","courseDetailStarttime":"2016-09-21","courseEndtime":"2019-09-28 10:00:00","courseId":"26","courseLevel":"0","courseMemberId":"1","courseName":"白云试试上课","courseNum":"20","courseNumLeft":"14","coursePeriod":"60","coursePrice":"2000","courseStartTime":"2019-09-18 10:00:00","courseTypeName":"其它","isused":"68","memberId":"52","picturePath":"/upload/member/202b6cfb6f82e314584633957cdd784d.jpeg"}
     * message : 请求成功
     * status : 200
     */

    private DataBean data;
    private String message;
    /**
     * Status and message are kept as text, so a success check must compare against the string
     * "200", not the number 200.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it needs no ViewCourseBean instance and serializes on its own; Java
     * serialization of it also needs the runtime list held in courseAppDateDtos to be
     * serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * avatar : /upload/image/a1fd2dffa06247a5b4ff01487d7b6344.png
         * courseAppDateDtos : [{"code":"","codeTime":"2019-09-18(周三) 13:20~16:20","courseMemberDetailid":"2","date":"2019-09-18(周三)","isHoliday":0,"month":"","day":"","year":"","name":"","istomemberComment":4,"istocoachComment":4,"title":"","status":69,"courseNum":""},{"code":"","codeTime":"2019-09-28(周六) 09:00~11:00","courseMemberDetailid":"4","date":"2019-09-28(周六)","isHoliday":0,"month":"","day":"","year":"","name":"","istomemberComment":4,"istocoachComment":10,"title":"","status":68,"courseNum":""}]
         * coachId : 144
         * coachingYears : 10
         * courseCurNum : 0
         * courseDetailEndtime : 2050-09-21
         * courseDetailStarttime : 2016-09-21
         * courseEndtime : 2019-09-28 10:00:00
         * courseId : 26
         * courseLevel : 0
         * courseMemberId : 1
         * courseName : 白云试试上课
         * courseNum : 20
         * courseNumLeft : 14
         * coursePeriod : 60
         * coursePrice : 2000
         * courseStartTime : 2019-09-18 10:00:00
         * courseTypeName : 其它
         * isused : 68
         * memberId : 52
         * picturePath : /upload/member/202b6cfb6f82e314584633957cdd784d.jpeg
         */

        public String avatar;
        public int coachId;
        /**
         * coachName, memberMobile and memberName have no key in the sample above and stay null
         * unless assigned.
         */
        public String coachName;
        public int coachingYears;
        public int courseCurNum;
        public String courseDetailEndtime;
        public String courseDetailStarttime;
        public String courseEndtime;
        /**
         * Ids, counts and prices from here on are Strings even where the sample holds digits, so
         * arithmetic on courseNum, courseNumLeft or coursePrice needs parsing first, e.g.
         * Integer.parseInt("20") gives 20.
         */
        public String courseId;
        public String courseLevel;
        public String courseMemberId;
        public String courseName;
        public String courseNum;
        public String courseNumLeft;
        public String coursePeriod;
        public String coursePrice;
        public String courseStartTime;
        public String courseTypeName;
        public String isused;
        public String memberId;
        public String memberMobile;
        public String memberName;
        public String picturePath;

        /**
         * Public and unset by default, so it is null until assigned; code iterating it must check
         * for null first.
         */
        public List<CourseDateBean> courseAppDateDtos;

        public static class CourseDateBean implements Serializable {
            /**
             * code :
             * codeTime : 2019-09-18(周三) 13:20~16:20
             * courseMemberDetailid : 2
             * date : 2019-09-18(周三)
             * isHoliday : 0
             * month :
             * day :
             * year :
             * name :
             * istomemberComment : 4
             * istocoachComment : 4
             * title :
             * status : 69
             * courseNum :
             */

            public String codeTime;
            public int courseMemberDetailid;
            public String date;
            public int isHoliday;
            public int istomemberComment;
            /**
             * Starts at 4 (0x04) instead of Java's default 0, so an entry whose value is never
             * assigned reports 4, while istomemberComment above starts at 0.
             */
            public int istocoachComment = 0x04 ;
            public int status;
            /**
             * month, day, year, courseName and userName start as empty strings, so calling
             * length() or equals() on them in a fresh entry does not throw; name, title,
             * courseNum, codeTime and date start null.
             */
            public String month = "";
            public String day = "";
            public String year = "";
            public String name;
            public String title;
            public String courseNum;
            public String courseName = "";
            public String userName = "";
        }
    }
}
