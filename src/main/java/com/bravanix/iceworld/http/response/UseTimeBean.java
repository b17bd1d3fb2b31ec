/*
 * Carries one page of visit records, each a nested ListBean, plus total, pageNum and pages counts.
 * The counts are set independently of list, so total need not match the list size.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class UseTimeBean {

    private int total;
    private int pageNum;
    private int pages;
    /**
     * Null until setList runs, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {

        /**
         * Enter and exit times are plain strings; nothing here parses them or derives stayTime
         * from them.
         */
        private String enterTime;
        private String exitTime;
        /**
         * stayTime and stayTimeStr are set separately, and changing one does not update the other.
         * With stayTime set to 30, the text keeps whatever was set, or null.
         */
        private int stayTime;
        private String stayTimeStr;

        public String getEnterTime() {
            return enterTime;
        }

        public String getExitTime() {
            return exitTime;
        }

        public int getStayTime() {
            return stayTime;
        }

        public String getStayTimeStr() {
            return stayTimeStr;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public void setExitTime(String exitTime) {
            this.exitTime = exitTime;
        }

        public void setStayTime(int stayTime) {
            this.stayTime = stayTime;
        }

        public void setStayTimeStr(String stayTimeStr) {
            this.stayTimeStr = stayTimeStr;
        }
    }
}
