/*
 * Holds a version-check response: a status string and one DataBean describing a version by number,
 * type, URL string and an update flag. It only stores and returns values; it neither compares
 * version numbers nor acts on the flag.
 */
package com.bravanix.iceworld.bean.home;

public class UpdateVersionBean {

    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getData() is null until set, so getData().getVersionNo() on such an instance throws
     * NullPointerException.
     */
    public static class DataBean {

        private Object createBy;
        private String createTime;
        private int id;
        /**
         * An int rather than a boolean, so an unset flag reads as 0 and this class gives no
         * meaning to 1 or to any other value.
         */
        private int isUpdate;
        /**
         * Kept as text; compared with String.compareTo, "1.10" sorts before "1.9", since nothing
         * here parses it as numbers.
         */
        private String versionNo;
        private String versionType;
        private String versionUrl;

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public String getVersionType() {
            return versionType;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public void setVersionType(String versionType) {
            this.versionType = versionType;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }
    }
}
