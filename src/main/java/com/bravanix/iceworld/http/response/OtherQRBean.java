/*
 * Carries one page of records plus the paging figures that came with it, with a nested ListBean
 * describing each record. Each figure (total, page numbers, row bounds, first/last flags) is
 * stored independently. No member computes one figure from another or checks that they agree, so
 * pages, hasNextPage and nextPage can disagree if filled that way. Int fields default to 0, flags
 * to false and references to null until their setters run.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class OtherQRBean {

    /**
     * total is an int, so it cannot hold counts beyond the int range, and it is not tied to the
     * size of list.
     */
    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * size is set on its own and does not change when list changes; use list.size() when the
     * actual element count is needed.
     */
    private int size;
    private int startRow;
    private int endRow;
    private int pages;
    private int prePage;
    private int nextPage;
    /**
     * The accessors for flags whose names start with "is" repeat the prefix, giving isIsFirstPage
     * and setIsFirstPage, so callers must use those exact names.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasPreviousPage;
    private boolean hasNextPage;
    private int navigatePages;
    private int firstPage;
    private int lastPage;
    /**
     * Typed Object and not interpreted anywhere here, so callers must check for null and the
     * runtime type before using it.
     */
    private Object orderBy;
    /**
     * Records of the current page, null until setList runs. The getter hands back the stored
     * reference, so edits made through it change this bean.
     */
    private List<ListBean> list;
    /**
     * Page numbers held as boxed Integers. An element may be null, and unboxing a null into an int
     * throws NullPointerException.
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
     * One record of the page. Its dates and times are strings and its ids are ints, all stored
     * exactly as set with no parsing or range checks.
     */
    public static class ListBean {

        private String code;
        /**
         * createBy, description, updateBy and updateTime are typed Object, so each needs a null
         * check and a type check before any cast.
         */
        private Object createBy;
        private String createTime;
        private Object description;
        /**
         * failureDate, useDate and createTime are plain strings, so comparing them for expiry or
         * order requires parsing outside this class.
         */
        private String failureDate;
        /**
         * hours, leftMinute, leftTime and validity are stored separately and nothing keeps them
         * consistent. A leftMinute of 90 is accepted alongside any leftTime text.
         */
        private int hours;
        /**
         * id, orderId, storeId, ticketDefId and userId default to 0 when unset, the same value a
         * real 0 would give.
         */
        private int id;
        private int leftMinute;
        private String leftTime;
        private int orderId;
        /**
         * qrInfo and url are kept as the text given; this bean neither builds nor checks them.
         */
        private String qrInfo;
        /**
         * status is free text, with no fixed set of values enforced here.
         */
        private String status;
        private int storeId;
        private int ticketDefId;
        private String ticketDefName;
        private Object updateBy;
        private Object updateTime;
        private String url;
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

        public String getFailureDate() {
            return failureDate;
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

        public String getLeftTime() {
            return leftTime;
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

        public void setFailureDate(String failureDate) {
            this.failureDate = failureDate;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeftMinute(int leftMinute) {
            this.leftMinute = leftMinute;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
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
