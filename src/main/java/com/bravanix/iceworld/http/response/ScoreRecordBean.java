/*
 * One page of the member's points record: a total beside the rows of this page, where each row is
 * a reason text, a signed change and a time.
 */
package com.bravanix.iceworld.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's points (积分) record.
 */
public class ScoreRecordBean implements Serializable {
    /**
     * An int, so it reads as 0 when absent; list then stays null.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * What the points were gained or spent on
         */
        private String transferType;
        /**
         * Positive when gained, negative when spent
         */
        private int operateScore;
        /**
         * The time is kept as the string sent and is not parsed.
         */
        private String createTime;

        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        /**
         * A signed value: a gain of 10 comes as 10 and a spend of 10 as -10, so showing a plus
         * sign is up to the reader.
         */
        public int getOperateScore() {
            return operateScore;
        }

        public void setOperateScore(int operateScore) {
            this.operateScore = operateScore;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
