/*
 * Holds one event code entry as private fields with plain getters and setters: session, category
 * and order names, an event number, creation and scene time strings, a code tag and a print value.
 * Apart from uId, every value is a String, so times stay unparsed text in the sample's "yyyy-MM-dd
 * HH:mm:ss" shape and numeric-looking values must be parsed before comparison or arithmetic.
 */
package com.bravanix.iceworld.bean.myevent;

/**
 * Package:com.bravanix.iceworld.bean.myevent
 * FileName:EventCodeListBean
 */
public class EventCodeListBean {
    /**
     * uId : 1
     * sessionName : 东八小时
     * categoryName : 哈士奇
     * orderName : 演唱会
     * eventNo : ↵String
     * orderCreateTime : 2019-01-18 11:32:16
     * eventCodeTag : 1561800723240
     * print : 1
     * sceneBeginTime↵ : 2019-05-01 12:00:00
     * sceneEndTime : 2019-05-31 23:00:00
     */

    private String categoryName;
    /**
     * The sample tag has 13 digits; as a String it is kept whole, where an int, whose maximum is
     * 2147483647, could not hold it.
     */
    private String eventCodeTag;
    private String eventNo;
    private String orderCreateTime;
    private String orderName;
    private String print;
    private String sceneBeginTime;
    private String sceneEndTime;
    private String sessionName;
    /**
     * The only int field; it reads 0 when never set.
     */
    private int uId;

    public String getCategoryName() {
        return categoryName;
    }

    public String getEventCodeTag() {
        return eventCodeTag;
    }

    public String getEventNo() {
        return eventNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getPrint() {
        return print;
    }

    public String getSceneBeginTime() {
        return sceneBeginTime;
    }

    public String getSceneEndTime() {
        return sceneEndTime;
    }

    public String getSessionName() {
        return sessionName;
    }

    /**
     * The accessor pair is spelled getUId/setUId, with a capital U.
     */
    public int getUId() {
        return uId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEventCodeTag(String eventCodeTag) {
        this.eventCodeTag = eventCodeTag;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public void setSceneBeginTime(String sceneBeginTime) {
        this.sceneBeginTime = sceneBeginTime;
    }

    public void setSceneEndTime(String sceneEndTime) {
        this.sceneEndTime = sceneEndTime;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }
}
