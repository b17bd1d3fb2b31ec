/*
 * Public version fields; createBy is typed Object, so readers must check its runtime type.
 */
package com.bravanix.iceworld.bean;

public class CheckVersionBean {

    public Object createBy;
    public String createTime;
    public int id;
    public int isUpdate;
    public String versionNo;
    public String versionType;
    public String versionUrl;

}
