/*
 * Holds a paged list of ticket codes. An outer object carries status and message strings plus one
 * DataBean, which stores page-position values (page number, size, row range, neighbouring pages,
 * first/last flags) next to the ListBean tickets for that page. Each value is stored exactly as
 * set and none is computed from another, so any agreement among pageNum, pages, hasNextPage and
 * the rest depends on whoever fills them. Callers read getData and then getList, and must handle
 * null at both steps.
 */
package com.bravanix.iceworld.bean.home;

import java.util.List;

/**
 * Same envelope shape as the other result classes here: two strings and one payload, with no
 * behaviour beyond field access.
 */
public class CodeTicketBean {

    private DataBean data;
    private String status;
    private String message;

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
     * Page holder in which size and total are separate fields; for a last page holding 3 of 23
     * items with pageSize 10, size would be 3 and total 23 if filled that way, but nothing here
     * enforces it.
     */
    public static class DataBean {

        private int endRow;
        private int firstPage;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The boolean fields carry an is prefix, so their accessors are isIsFirstPage and
         * setIsFirstPage, and a JavaBeans-style view sees properties named isFirstPage and
         * isLastPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int lastPage;
        private int navigatePages;
        private int nextPage;
        /**
         * Object-typed, so it may be null or of any type; no method here reads it except its
         * getter.
         */
        private Object orderBy;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Tickets on the current page; null until setList runs, and getList returns this same list
         * object.
         */
        private List<ListBean> list;
        /**
         * Integer elements, so a null entry fails when unboxed to int.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        /**
         * Whether numbering starts at 0 or 1 is not decided here; the value comes back as set.
         */
        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns only the stored flag without recomputing it from pageNum and pages, so it can
         * disagree with them if they were set inconsistently.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One ticket code with its owner, order, store and definition ids; the int ids read 0 when
         * unset.
         */
        public static class ListBean {

            private String code;
            /**
             * createBy, description, updateBy and updateTime are Object while createTime is a
             * String, so the audit fields need different handling when read.
             */
            private Object createBy;
            private String createTime;
            private Object description;
            private int hours;
            private int id;
            /**
             * leftMinute, hours and validity are independent ints; no method here derives one from
             * another or counts them down.
             */
            private int leftMinute;
            private int orderId;
            private String qrInfo;
            /**
             * Ticket status is a String here, not an int, so comparisons must use equals rather
             * than ==.
             */
            private String status;
            private int storeId;
            private int ticketDefId;
            private String ticketDefName;
            private Object updateBy;
            private Object updateTime;
            private String url;
            /**
             * Dates stay as unparsed strings, so any format passes through unchanged.
             */
            private String useDate;
            private int userId;
            private int validity;

            public String getCode() {
                return code;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDescription() {
                return description;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public int getLeftMinute() {
                return leftMinute;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getQrInfo() {
                return qrInfo;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getTicketDefId() {
                return ticketDefId;
            }

            public String getTicketDefName() {
                return ticketDefName;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUrl() {
                return url;
            }

            public String getUseDate() {
                return useDate;
            }

            public int getUserId() {
                return userId;
            }

            public int getValidity() {
                return validity;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Accepts negative values too; there is no range check.
             */
            public void setLeftMinute(int leftMinute) {
                this.leftMinute = leftMinute;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setQrInfo(String qrInfo) {
                this.qrInfo = qrInfo;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTicketDefId(int ticketDefId) {
                this.ticketDefId = ticketDefId;
            }

            public void setTicketDefName(String ticketDefName) {
                this.ticketDefName = ticketDefName;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setValidity(int validity) {
                this.validity = validity;
            }
        }
    }
}
