/*
 * Wraps one course search page in the status and message envelope, reusing BuyClassBean's
 * PageInfoBean as its data so search results and the course page share one row type.
 */
package com.bravanix.iceworld.bean.home;

import java.io.Serializable;

/**
 * One page of the course search.
 */
public class SearchCourseBean implements Serializable {
    private String status;
    private String message;
    /**
     * The type is named by its nesting path, so moving or renaming BuyClassBean's inner classes
     * changes this field too.
     */
    private BuyClassBean.DataBean.PageInfoBean data;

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

    public BuyClassBean.DataBean.PageInfoBean getData() {
        return data;
    }

    public void setData(BuyClassBean.DataBean.PageInfoBean data) {
        this.data = data;
    }
}
