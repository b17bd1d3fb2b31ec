/*
 * Member archive: a grade string and a plan string plus three independent lists of course, match
 * and activity records. Each record type is a static nested class of String fields with getters
 * and setters. The lists start null and stay null until their setters run. No method links or
 * validates them, so they can be set in any order and in any combination.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class MemberArchiveBean {

    /**
     * Both are free-form Strings, and nothing here restricts their values.
     */
    private String studentGrade;
    private String studentPlane;
    /**
     * The field name coursesList, with its extra s, determines the accessor names getCoursesList
     * and setCoursesList.
     */
    private List<Course> coursesList;
    private List<Match> matchList;
    private List<Activity> activityList;

    /**
     * Returns the stored list reference, so changes made through it affect this object.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    public List<Course> getCoursesList() {
        return coursesList;
    }

    public List<Match> getMatchList() {
        return matchList;
    }

    public String getStudentGrade() {
        return studentGrade;
    }

    public String getStudentPlane() {
        return studentPlane;
    }

    public void setActivityList(List<Activity> activityList) {
        this.activityList = activityList;
    }

    public void setCoursesList(List<Course> coursesList) {
        this.coursesList = coursesList;
    }

    public void setMatchList(List<Match> matchList) {
        this.matchList = matchList;
    }

    public void setStudentGrade(String studentGrade) {
        this.studentGrade = studentGrade;
    }

    public void setStudentPlane(String studentPlane) {
        this.studentPlane = studentPlane;
    }

    /**
     * One match entry. All five fields are Strings, including the time, so dates are neither
     * parsed nor validated.
     */
    public static class Match {

        private String matchAchievement;
        private String matchLevel;
        private String matchName;
        private String matchPlace;
        private String matchTime;

        public String getMatchAchievement() {
            return matchAchievement;
        }

        public String getMatchLevel() {
            return matchLevel;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getMatchPlace() {
            return matchPlace;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchAchievement(String matchAchievement) {
            this.matchAchievement = matchAchievement;
        }

        public void setMatchLevel(String matchLevel) {
            this.matchLevel = matchLevel;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public void setMatchPlace(String matchPlace) {
            this.matchPlace = matchPlace;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }
    }

    /**
     * One course entry holding the coach, the course name and the creation time, all as Strings.
     */
    public static class Course {

        private String coach;
        private String coursesName;
        private String createTime;

        public String getCoach() {
            return coach;
        }

        public String getCoursesName() {
            return coursesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public void setCoursesName(String coursesName) {
            this.coursesName = coursesName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One activity entry with a name and a time, both Strings.
     */
    public static class Activity {

        private String activityName;
        private String activityTime;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }
    }
}
