/*
 * Holds one page of gate records: status and message, then a DataBean with total and the list,
 * each entry giving a direction and a record time as strings. All levels implement Serializable,
 * so a page can be passed whole by Java serialization.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a ticket's gate (闸机) records.
 */
public class MachineListBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The list is returned as stored, not copied, and is null when unset; total is a separate
         * field and need not equal its size.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * "进" for in, "出" for out
             */
            private String inOrOut;
            /**
             * recordTime is plain text; nothing here parses it, and inOrOut is not checked against
             * the two values listed for it.
             */
            private String recordTime;

            public String getInOrOut() {
                return inOrOut;
            }

            public void setInOrOut(String inOrOut) {
                this.inOrOut = inOrOut;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }
        }
    }
}
