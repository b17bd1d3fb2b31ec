/*
 * List of course QR-code records. Each row carries codes and times, and it holds the remaining
 * time both as an int and as a preformatted String.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class CourseQRBean {
    public List<ListBean> list;

    public static class ListBean {

        public int id;

        public String code;
        public String createTime;
        public String classTime;

        public String codeQr;
        public int leftTime;
        public String leftTimeString;
        public String validity;
        public String courseNum;
        public String courseName;

    }
}
