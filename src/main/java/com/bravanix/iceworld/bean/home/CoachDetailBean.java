/*
 * Holds a coach-detail result as plain data. An outer object carries status and message strings
 * plus one DataBean, and the DataBean groups a single CoachBean, a list of course-content strings
 * and a list of CoursesBean entries. None of the classes computes anything: every accessor reads
 * or writes one field directly, so the only state is the values a caller or mapper has set.
 * Reading goes top-down from getData to getCoach or getCourses, and each link in that chain is
 * null until its setter has run, so callers must check every level before dereferencing.
 */
package com.bravanix.iceworld.bean.home;

import java.util.List;

/**
 * Outer wrapper whose status and message are free-form strings that nothing here interprets, so
 * deciding whether the payload is usable is left to the caller comparing status against the values
 * it expects.
 */
public class CoachDetailBean {

    /**
     * Stays null when only status and message were filled in, so getData().getCoach() can throw
     * NullPointerException on such a result.
     */
    private DataBean data;
    private String message;
    /**
     * A String here, unlike the int status inside CoachBean and CoursesBean, so the two must never
     * be compared to each other directly.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the stored text unchanged, or null if setMessage never ran.
     */
    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the given reference as is, so later changes to that DataBean object show through
     * getData because no copy is made.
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

    /**
     * Payload grouping one coach with course data; courseContent and courses are separate lists,
     * and nothing ties a position in one to a position in the other.
     */
    public static class DataBean {

        private CoachBean coach;
        /**
         * One plain string per entry; null until set, and a null list and an empty list are
         * distinct states that callers must both handle.
         */
        private List<String> courseContent;
        private List<CoursesBean> courses;

        public CoachBean getCoach() {
            return coach;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this bean's
         * contents.
         */
        public List<String> getCourseContent() {
            return courseContent;
        }

        /**
         * Same live reference that was passed to setCourses; iterating it while another caller
         * edits it can throw ConcurrentModificationException.
         */
        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCoach(CoachBean coach) {
            this.coach = coach;
        }

        /**
         * Keeps the caller's list object; later edits by the caller appear here too.
         */
        public void setCourseContent(List<String> courseContent) {
            this.courseContent = courseContent;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        /**
         * Coach record with identity, contact, grading and audit fields; primitive int fields read
         * 0 when never set, so a 0 from getId or getStoreId cannot be told apart from a missing
         * value.
         */
        public static class CoachBean {

            /**
             * Defaults to 0 until setId runs; any int, including negatives, is accepted.
             */
            private int id;
            private String coachGrade;
            private int storeId;
            private int role;
            /**
             * Name, gender, introduce, address, email and mobile are unvalidated strings; whatever
             * was set, including null or empty, is returned unchanged.
             */
            private String name;
            private String gender;
            private String introduce;
            private String address;
            private String email;
            private String mobile;
            private String employeeNo;
            private String position;
            private String password;
            /**
             * score, coachGradeNo, betweenSmall, betweenLarge, above, under and comId are typed
             * Object, so each can hold a number, a string or null; callers must test with
             * instanceof before casting or a ClassCastException follows.
             */
            private Object score;
            private Object coachGradeNo;
            private String birthday;
            private Object betweenSmall;
            private Object betweenLarge;
            private Object above;
            private Object under;
            private Object comId;
            /**
             * An int here, whereas the wrapper's status is a String; code that reads both must
             * convert one side first.
             */
            private int status;
            private int coachYears;
            private int createBy;
            /**
             * Timestamps in this class are text; no parsing or format check happens, so
             * createTime, updateTime and birthday come back exactly as set.
             */
            private String createTime;
            /**
             * A plain int with no boolean conversion, so any meaning given to 0 or other values
             * lives in the caller.
             */
            private int discountAuthority;
            private int updateBy;
            private String updateTime;
            private String imgUrl;
            /**
             * holiday is one string while holidayArr is a list of strings; their setters are
             * separate and do not keep the two in step, so one can change without the other.
             */
            private String holiday;
            /**
             * courseArr and storeArr hold Integer elements, so an entry may be null, and unboxing
             * a null entry into an int throws NullPointerException.
             */
            private List<Integer> courseArr;
            private List<Integer> storeArr;
            private List<String> holidayArr;

            /**
             * Returns whatever object was stored, possibly null, with no conversion.
             */
            public Object getAbove() {
                return above;
            }

            public String getAddress() {
                return address;
            }

            public Object getBetweenLarge() {
                return betweenLarge;
            }

            public Object getBetweenSmall() {
                return betweenSmall;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCoachGrade() {
                return coachGrade;
            }

            public Object getCoachGradeNo() {
                return coachGradeNo;
            }

            /**
             * Reads 0 both when set to zero and when never set.
             */
            public int getCoachYears() {
                return coachYears;
            }

            public Object getComId() {
                return comId;
            }

            /**
             * Returns the live list reference, not a copy.
             */
            public List<Integer> getCourseArr() {
                return courseArr;
            }

            public int getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDiscountAuthority() {
                return discountAuthority;
            }

            public String getEmail() {
                return email;
            }

            public String getEmployeeNo() {
                return employeeNo;
            }

            public String getGender() {
                return gender;
            }

            public String getHoliday() {
                return holiday;
            }

            /**
             * Same shared reference as was passed to setHolidayArr.
             */
            public List<String> getHolidayArr() {
                return holidayArr;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getPassword() {
                return password;
            }

            public String getPosition() {
                return position;
            }

            public int getRole() {
                return role;
            }

            /**
             * The value's runtime type depends on what was assigned; for example, if a Double was
             * stored, casting the result to Integer throws ClassCastException.
             */
            public Object getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public List<Integer> getStoreArr() {
                return storeArr;
            }

            /**
             * A single store id kept apart from storeArr; nothing checks that this id appears in
             * that list.
             */
            public int getStoreId() {
                return storeId;
            }

            public Object getUnder() {
                return under;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setAbove(Object above) {
                this.above = above;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBetweenLarge(Object betweenLarge) {
                this.betweenLarge = betweenLarge;
            }

            public void setBetweenSmall(Object betweenSmall) {
                this.betweenSmall = betweenSmall;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCoachGrade(String coachGrade) {
                this.coachGrade = coachGrade;
            }

            public void setCoachGradeNo(Object coachGradeNo) {
                this.coachGradeNo = coachGradeNo;
            }

            public void setCoachYears(int coachYears) {
                this.coachYears = coachYears;
            }

            public void setComId(Object comId) {
                this.comId = comId;
            }

            public void setCourseArr(List<Integer> courseArr) {
                this.courseArr = courseArr;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDiscountAuthority(int discountAuthority) {
                this.discountAuthority = discountAuthority;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEmployeeNo(String employeeNo) {
                this.employeeNo = employeeNo;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * Replaces only the single string and leaves holidayArr as it was.
             */
            public void setHoliday(String holiday) {
                this.holiday = holiday;
            }

            public void setHolidayArr(List<String> holidayArr) {
                this.holidayArr = holidayArr;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            /**
             * Any int is accepted; no check limits role to a known set.
             */
            public void setRole(int role) {
                this.role = role;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Stores the caller's list; later edits by the caller show up through getStoreArr.
             */
            public void setStoreArr(List<Integer> storeArr) {
                this.storeArr = storeArr;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUnder(Object under) {
                this.under = under;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Course record with per-level pricing; some fields differ in type from same-named fields
         * in CoachBean, e.g. createTime is a long here but a String there, and updateTime and
         * updateBy are Object here.
         */
        public static class CoursesBean {

            private int id;
            /**
             * useice, isrecommended and isdeleted are plain ints with no boolean conversion, so
             * they must be compared as numbers; each defaults to 0 when never set.
             */
            private int useice;
            private String courseName;
            private int courseType;
            private String brief;
            private String introduce;
            private int courseNum;
            private int coursePeriod;
            /**
             * Prices and fees are doubles, so decimal amounts are binary approximations; e.g. 0.1
             * + 0.2 gives 0.30000000000000004, so sums should be rounded before display or
             * equality tests.
             */
            private double primaryPrice;
            private double middlePrice;
            private double seniorPrice;
            private double internationalPrice;
            /**
             * The four experience-fee fields match the four price fields by name prefix, but
             * nothing links them; each is set and read on its own.
             */
            private double primaryExperiencefee;
            private double middleExperiencefee;
            private double seniorExperiencefee;
            private double internationalExperiencefee;
            private int storeId;
            private String picturePath;
            private int isrecommended;
            private int isdeleted;
            /**
             * An int, unlike the String status on the outer wrapper.
             */
            private int status;
            private int createBy;
            /**
             * createTime and publishTime are primitive longs, so a missing value reads as 0 rather
             * than null; the unit they count in is not fixed by this class.
             */
            private long createTime;
            /**
             * removeTime, recoveryTime, undercarriageTime, updateTime and updateBy are Object and
             * can be null, which the long time fields cannot.
             */
            private Object removeTime;
            private long publishTime;
            private Object recoveryTime;
            private Object undercarriageTime;
            private Object updateTime;
            private Object updateBy;

            public String getBrief() {
                return brief;
            }

            public String getCourseName() {
                return courseName;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public int getCoursePeriod() {
                return coursePeriod;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public double getInternationalExperiencefee() {
                return internationalExperiencefee;
            }

            public double getInternationalPrice() {
                return internationalPrice;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIsdeleted() {
                return isdeleted;
            }

            public int getIsrecommended() {
                return isrecommended;
            }

            public double getMiddleExperiencefee() {
                return middleExperiencefee;
            }

            public double getMiddlePrice() {
                return middlePrice;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public double getPrimaryExperiencefee() {
                return primaryExperiencefee;
            }

            /**
             * Returns 0.0 when never set, which looks the same as a price that really is zero.
             */
            public double getPrimaryPrice() {
                return primaryPrice;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public Object getRecoveryTime() {
                return recoveryTime;
            }

            public Object getRemoveTime() {
                return removeTime;
            }

            public double getSeniorExperiencefee() {
                return seniorExperiencefee;
            }

            public double getSeniorPrice() {
                return seniorPrice;
            }

            public int getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public Object getUndercarriageTime() {
                return undercarriageTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public int getUseice() {
                return useice;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseNum(int courseNum) {
                this.courseNum = courseNum;
            }

            public void setCoursePeriod(int coursePeriod) {
                this.coursePeriod = coursePeriod;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInternationalExperiencefee(double internationalExperiencefee) {
                this.internationalExperiencefee = internationalExperiencefee;
            }

            public void setInternationalPrice(double internationalPrice) {
                this.internationalPrice = internationalPrice;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setIsdeleted(int isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setIsrecommended(int isrecommended) {
                this.isrecommended = isrecommended;
            }

            public void setMiddleExperiencefee(double middleExperiencefee) {
                this.middleExperiencefee = middleExperiencefee;
            }

            public void setMiddlePrice(double middlePrice) {
                this.middlePrice = middlePrice;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public void setPrimaryExperiencefee(double primaryExperiencefee) {
                this.primaryExperiencefee = primaryExperiencefee;
            }

            public void setPrimaryPrice(double primaryPrice) {
                this.primaryPrice = primaryPrice;
            }

            /**
             * Accepts any long; nothing checks its order against createTime.
             */
            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public void setRecoveryTime(Object recoveryTime) {
                this.recoveryTime = recoveryTime;
            }

            public void setRemoveTime(Object removeTime) {
                this.removeTime = removeTime;
            }

            public void setSeniorExperiencefee(double seniorExperiencefee) {
                this.seniorExperiencefee = seniorExperiencefee;
            }

            public void setSeniorPrice(double seniorPrice) {
                this.seniorPrice = seniorPrice;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            /**
             * Any object type is accepted, since the field is Object.
             */
            public void setUndercarriageTime(Object undercarriageTime) {
                this.undercarriageTime = undercarriageTime;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUseice(int useice) {
                this.useice = useice;
            }
        }
    }
}
