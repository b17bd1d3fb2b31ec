package com.bravanix.iceworld.bean.user;

import com.bravanix.iceworld.http.response.MemberArchiveBean;
import java.io.Serializable;

/**
 * One row of the member archive list: a course (dataType 0), match (1) or activity (2) record,
 * first marking the row that opens its section. A null record shows the section's empty row.
 */
public class MemberArchiveCustom implements Serializable {
    private int dataType;
    private boolean first;
    private MemberArchiveBean.Course course;
    private MemberArchiveBean.Match match;
    private MemberArchiveBean.Activity activity;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public MemberArchiveBean.Course getCourse() {
        return course;
    }

    public void setCourse(MemberArchiveBean.Course course) {
        this.course = course;
    }

    public MemberArchiveBean.Match getMatch() {
        return match;
    }

    public void setMatch(MemberArchiveBean.Match match) {
        this.match = match;
    }

    public MemberArchiveBean.Activity getActivity() {
        return activity;
    }

    public void setActivity(MemberArchiveBean.Activity activity) {
        this.activity = activity;
    }
}
