/*
 * Public fields for a day, grade, store id and chosen time strings.
 */
package com.bravanix.iceworld.bean;

import java.util.List;

public class ChooseCourseTimeBean {

    public List<String> chooseTimes;
    public String day;
    public String grade;
    public String storeId;

}
