/*
 * Holds one system message: a read marker, detail text, a send date, and a system code and name,
 * all stored and returned unchanged.
 */
package com.bravanix.iceworld.http.response;

public class SystemMessageBean {

    /**
     * isRead is an int rather than a boolean, so callers compare numbers. It is 0 until setIsRead
     * runs, and any int is accepted.
     */
    private int isRead;
    private String newsDetail;
    private String sendDate;
    private String systemCode;
    private String systemName;

    public int getIsRead() {
        return isRead;
    }

    public String getNewsDetail() {
        return newsDetail;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
}
