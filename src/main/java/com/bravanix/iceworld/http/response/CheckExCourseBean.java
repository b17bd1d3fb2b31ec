/*
 * Three boxed Boolean flags, so each may be null when absent.
 */
package com.bravanix.iceworld.http.response;

public class CheckExCourseBean {
    public Boolean wechat;
    public Boolean app;
    public Boolean onlyToday;

}
