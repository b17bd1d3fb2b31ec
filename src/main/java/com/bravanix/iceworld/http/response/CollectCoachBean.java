/*
 * One page of the member's collected coaches as a bare list with no total and no envelope; each
 * row has an id, a name, a photo URL, a grade and years.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the coaches the member collected.
 */
public class CollectCoachBean implements Serializable {
    /**
     * Stays null if the reply leaves list out, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String imgUrl;
        /**
         * "junior", "medium", "senior" or "international"
         */
        private String coachGrade;
        /**
         * An int here, unlike the Integer in CoachListBean, so a coach whose years are not filled
         * in reads as 0 and the row cannot tell that apart from a real 0.
         */
        private int coachYears;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCoachGrade() {
            return coachGrade;
        }

        public void setCoachGrade(String coachGrade) {
            this.coachGrade = coachGrade;
        }

        public int getCoachYears() {
            return coachYears;
        }

        public void setCoachYears(int coachYears) {
            this.coachYears = coachYears;
        }
    }
}
