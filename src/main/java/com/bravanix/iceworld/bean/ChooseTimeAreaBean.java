/*
 * Holds a status, a message and a data object whose main content is a two-level list of time-slot
 * entries plus a today string. Each getter returns the stored reference as is and each setter
 * replaces it without checks, so changes made through a returned list show up in the bean. Fields
 * never set read as null, or 0 for the int fields.
 */
package com.bravanix.iceworld.bean;

import java.util.List;

public class ChooseTimeAreaBean {

    private DataBean data;
    private String message;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the whole data object; a null here makes getData() return null, so callers should
     * chain into getData().getToday() only after a null check.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * The outer list groups inner lists of slots; nothing here fixes how many inner lists
         * there are or how long each is, and either level may be null or empty, so read
         * getCourseCoachTimes().get(i).get(j) only after checking sizes.
         */
        private List<List<CourseCoachTimesBean>> courseCoachTimes;
        private String today;

        public List<List<CourseCoachTimesBean>> getCourseCoachTimes() {
            return courseCoachTimes;
        }

        public String getToday() {
            return today;
        }

        public void setCourseCoachTimes(List<List<CourseCoachTimesBean>> courseCoachTimes) {
            this.courseCoachTimes = courseCoachTimes;
        }

        public void setToday(String today) {
            this.today = today;
        }

        /**
         * One slot entry; cellId, isCheck, isReserve and status are plain ints with no range
         * enforced here, so any int, including 0 when unset, can arrive.
         */
        public static class CourseCoachTimesBean {

            private int cellId;
            private String code;
            private String codeTime;
            /**
             * date, endTime, groupId, startTime and title are typed Object, so they may hold any
             * value type or null; callers must test with instanceof before casting.
             */
            private Object date;
            private Object endTime;
            private Object groupId;
            private int isCheck;
            private int isReserve;
            private String name;
            private Object startTime;
            private int status;
            private Object title;

            public int getCellId() {
                return cellId;
            }

            public String getCode() {
                return code;
            }

            public String getCodeTime() {
                return codeTime;
            }

            public Object getDate() {
                return date;
            }

            public Object getEndTime() {
                return endTime;
            }

            public Object getGroupId() {
                return groupId;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public int getIsReserve() {
                return isReserve;
            }

            public String getName() {
                return name;
            }

            public Object getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public Object getTitle() {
                return title;
            }

            public void setCellId(int cellId) {
                this.cellId = cellId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCodeTime(String codeTime) {
                this.codeTime = codeTime;
            }

            public void setDate(Object date) {
                this.date = date;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public void setGroupId(Object groupId) {
                this.groupId = groupId;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public void setIsReserve(int isReserve) {
                this.isReserve = isReserve;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(Object title) {
                this.title = title;
            }
        }
    }
}
