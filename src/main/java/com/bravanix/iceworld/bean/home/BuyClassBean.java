package com.bravanix.iceworld.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the course page that the course search returns.
 */
public class BuyClassBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class PageInfoBean implements Serializable {
            public int total;
            public List<ListBean> list;

            /**
             * Prices are the server's decimal strings, such as "99.00"; empty when the grade is not
             * offered.
             */
            public static class ListBean implements Serializable {
                public String id;
                public String courseName;
                public String brief;
                public String picturePath;
                public String primaryPrice;
                public String middlePrice;
                public String seniorPrice;
                public String internationalPrice;
            }
        }
    }
}
