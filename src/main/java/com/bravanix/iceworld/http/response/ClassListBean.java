/*
 * Paged course list response: pageInfo carries the paging counters and the rows, while experience
 * reuses a nested type from the home bean package.
 */
package com.bravanix.iceworld.http.response;

import com.bravanix.iceworld.bean.home.ExperienceBean;

import java.util.List;

public class ClassListBean {
    public PageInfoBean pageInfo;
    public ExperienceBean.DataBean experience;

    public static class PageInfoBean {
        public int total;
        public int pages;
        public int pageNum;

        public List<ListBean> list;

        public static class ListBean {
            public String id;

            public String courseNum;
            public String courseName;
            /**
             * Prices here are Strings, unlike the double prices in ClassShowBean.CourseBean, so
             * any arithmetic on them needs parsing first.
             */
            public String primaryPrice;
            public String middlePrice;
            public String seniorPrice;
            public String internationalPrice;
            public String brief;
            public String picturePath;
        }
    }

}
