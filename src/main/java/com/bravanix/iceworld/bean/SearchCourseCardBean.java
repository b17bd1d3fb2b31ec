/*
 * Holds a search answer made of a status, a message and a data part that pairs one course record
 * (experience) with a page of card entries (pageInfo). Every class here only stores values through
 * getters and setters, with no checks, conversion or copying. Whatever fills the object decides
 * its content. Reading goes top down: getData, then getExperience or getPageInfo, then getTimes or
 * getList for the nested lists. Each step can yield null when that part was never set. Numeric
 * fields left unset read as 0 or 0.0 and booleans as false, so a zero cannot be told apart from a
 * missing value.
 */
package com.bravanix.iceworld.bean;

import java.util.List;

public class SearchCourseCardBean {

    /**
     * Null until setData is called, so callers need a null check before reaching experience or
     * pageInfo through it.
     */
    private DataBean data;
    private String message;
    /**
     * A String here, while ExperienceBean.status is an int and ListBean.status a boolean; the
     * three are separate fields with no conversion between them.
     */
    private String status;

    /**
     * Returns the stored reference itself, so changes made to the returned DataBean show in this
     * object too.
     */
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
     * Keeps the passed reference rather than a copy, and accepts null, which clears the data part.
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
     * Two independent parts: nothing links the experience record to the entries in pageInfo, and
     * either may be null while the other is set.
     */
    public static class DataBean {

        private ExperienceBean experience;
        private PageInfoBean pageInfo;

        public ExperienceBean getExperience() {
            return experience;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setExperience(ExperienceBean experience) {
            this.experience = experience;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * One course record. Prices come in four tiers (international, middle, primary, senior),
         * each as a double price, a double Experiencefee and an Object ForIpad value. The code
         * applies no rule between them, so one tier may be set while another stays 0.0.
         */
        public static class ExperienceBean {

            private int app;
            /**
             * Fields typed Object, such as brief and several time fields below, accept any value
             * and are returned as stored. A caller must check the runtime type before casting.
             */
            private Object brief;
            private String courseName;
            private int courseNum;
            private int coursePeriod;
            private int courseType;
            private int createBy;
            /**
             * A long here but a String in ListBean, so the two createTime values cannot be
             * compared without converting one of them.
             */
            private long createTime;
            private int currentDay;
            private int dayCount;
            private int freeCompTicket;
            private int id;
            /**
             * Prices are doubles, so sums of several prices carry binary rounding; for example,
             * 0.1 + 0.2 gives 0.30000000000000004. Round before showing or comparing.
             */
            private double internationalExperiencefee;
            private double internationalPrice;
            private Object internationalPriceForIpad;
            private String introduce;
            /**
             * isdeleted and isrecommended are ints here, not booleans, while ListBean keeps
             * isrecommended as a boolean; a value other than 0 or 1 is stored without complaint.
             */
            private int isdeleted;
            private int isrecommended;
            private double middleExperiencefee;
            private double middlePrice;
            private Object middlePriceForIpad;
            private String picturePath;
            private double primaryExperiencefee;
            private double primaryPrice;
            private Object primaryPriceForIpad;
            /**
             * Like the other Object time fields, null until set, unlike createTime, which reads 0
             * when unset.
             */
            private Object publishTime;
            private Object recoveryTime;
            private Object removeTime;
            private double seniorExperiencefee;
            private double seniorPrice;
            private Object seniorPriceForIpad;
            private int status;
            private int storeId;
            private Object storeName;
            private Object undercarriageTime;
            private Object updateBy;
            private Object updateTime;
            private int useice;
            private int wechat;
            /**
             * Stays null until setTimes is called. An empty list and null are different states,
             * and callers must handle both before iterating.
             */
            private List<TimesBean> times;

            public int getApp() {
                return app;
            }

            public Object getBrief() {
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

            /**
             * Returns 0 when createTime was never set, which reads the same as a real value of 0.
             */
            public long getCreateTime() {
                return createTime;
            }

            public int getCurrentDay() {
                return currentDay;
            }

            public int getDayCount() {
                return dayCount;
            }

            public int getFreeCompTicket() {
                return freeCompTicket;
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

            public Object getInternationalPriceForIpad() {
                return internationalPriceForIpad;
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

            public Object getMiddlePriceForIpad() {
                return middlePriceForIpad;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public double getPrimaryExperiencefee() {
                return primaryExperiencefee;
            }

            public double getPrimaryPrice() {
                return primaryPrice;
            }

            public Object getPrimaryPriceForIpad() {
                return primaryPriceForIpad;
            }

            public Object getPublishTime() {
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

            public Object getSeniorPriceForIpad() {
                return seniorPriceForIpad;
            }

            public int getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public Object getStoreName() {
                return storeName;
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

            public int getWechat() {
                return wechat;
            }

            /**
             * Returns the list itself, so adding or removing entries through it changes this
             * record.
             */
            public List<TimesBean> getTimes() {
                return times;
            }

            /**
             * Keeps the passed list, not a copy, so later changes made by the caller show here as
             * well.
             */
            public void setTimes(List<TimesBean> times) {
                this.times = times;
            }

            public void setApp(int app) {
                this.app = app;
            }

            public void setBrief(Object brief) {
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

            public void setCurrentDay(int currentDay) {
                this.currentDay = currentDay;
            }

            public void setDayCount(int dayCount) {
                this.dayCount = dayCount;
            }

            public void setFreeCompTicket(int freeCompTicket) {
                this.freeCompTicket = freeCompTicket;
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

            public void setInternationalPriceForIpad(Object internationalPriceForIpad) {
                this.internationalPriceForIpad = internationalPriceForIpad;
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

            public void setMiddlePriceForIpad(Object middlePriceForIpad) {
                this.middlePriceForIpad = middlePriceForIpad;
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

            public void setPrimaryPriceForIpad(Object primaryPriceForIpad) {
                this.primaryPriceForIpad = primaryPriceForIpad;
            }

            public void setPublishTime(Object publishTime) {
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

            public void setSeniorPriceForIpad(Object seniorPriceForIpad) {
                this.seniorPriceForIpad = seniorPriceForIpad;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(Object storeName) {
                this.storeName = storeName;
            }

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

            public void setWechat(int wechat) {
                this.wechat = wechat;
            }

            /**
             * One time slot of the course. Start and end each exist twice, as an int and as a
             * String, with separate setters. Nothing keeps startTime and startTimeStr in step, so
             * setting one leaves the other as it was.
             */
            public static class TimesBean{
                private int courseId;
                /**
                 * Stored as given, with no range check on the day number.
                 */
                private int dayofweek;

                private String endTimeStr;
                private int id;

                private String startTimeStr;
                private int endTime;
                /**
                 * No ordering is enforced, so endTime may be lower than startTime.
                 */
                private int startTime;
                private String timeofday;

                public int getCourseId() {
                    return courseId;
                }

                public int getDayofweek() {
                    return dayofweek;
                }

                public String getEndTimeStr() {
                    return endTimeStr;
                }

                public int getEndTime() {
                    return endTime;
                }

                public int getId() {
                    return id;
                }

                public String getStartTimeStr() {
                    return startTimeStr;
                }

                public int getStartTime() {
                    return startTime;
                }

                public String getTimeofday() {
                    return timeofday;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public void setDayofweek(int dayofweek) {
                    this.dayofweek = dayofweek;
                }

                /**
                 * Changes only the int value; endTimeStr keeps whatever it held before.
                 */
                public void setEndTime(int endTime) {
                    this.endTime = endTime;
                }

                public void setEndTimeStr(String endTimeStr) {
                    this.endTimeStr = endTimeStr;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStartTime(int startTime) {
                    this.startTime = startTime;
                }

                public void setStartTimeStr(String startTimeStr) {
                    this.startTimeStr = startTimeStr;
                }

                public void setTimeofday(String timeofday) {
                    this.timeofday = timeofday;
                }

            }
        }

        /**
         * One page of a paged result. pageNum, pages and total are stored as given. Nothing checks
         * that pageNum lies between 1 and pages or that list holds no more than total entries.
         */
        public static class PageInfoBean {

            private int pageNum;
            private int pages;
            private int total;
            /**
             * Null until setList is called; an empty list is a separate state from null.
             */
            private List<ListBean> list;

            public int getPageNum() {
                return pageNum;
            }

            public int getPages() {
                return pages;
            }

            public int getTotal() {
                return total;
            }

            /**
             * Returns the stored list, which may be null, so a loop over it needs a null check
             * first.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One card entry of the page. The time fields are Strings and the flags are booleans,
             * unlike the matching fields in ExperienceBean.
             */
            public static class ListBean {

                /**
                 * The boolean fields read false when unset, so a missing buyList looks the same as
                 * false.
                 */
                private boolean buyList;
                private Object cardDesc;
                private String cardName;
                private Object courseCardRef;
                private int createBy;
                /**
                 * createTime, endTime, startTime and updateTime are plain Strings with no parsing
                 * or format check.
                 */
                private String createTime;
                private String endTime;
                private int id;
                private boolean isdefault;
                private boolean isrecommended;
                private String picturePath;
                /**
                 * presentPrice is an int while price is a double, so comparing them widens
                 * presentPrice to double; for example, 99 == 99.0 is true.
                 */
                private int presentPrice;
                private double price;
                /**
                 * Stored as given; nothing here reorders the list by this value.
                 */
                private int sort;
                private String startTime;
                private boolean status;
                private int storeId;
                private int updateBy;
                private String updateByName;
                private String updateTime;

                public boolean isBuyList() {
                    return buyList;
                }

                public Object getCardDesc() {
                    return cardDesc;
                }

                public String getCardName() {
                    return cardName;
                }

                public Object getCourseCardRef() {
                    return courseCardRef;
                }

                public int getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getId() {
                    return id;
                }

                /**
                 * The getter name comes from adding "is" to the field isdefault. Bean-property
                 * tools therefore see the property as isdefault.
                 */
                public boolean isIsdefault() {
                    return isdefault;
                }

                public boolean isIsrecommended() {
                    return isrecommended;
                }

                public String getPicturePath() {
                    return picturePath;
                }

                public int getPresentPrice() {
                    return presentPrice;
                }

                public double getPrice() {
                    return price;
                }

                public int getSort() {
                    return sort;
                }

                public String getStartTime() {
                    return startTime;
                }

                /**
                 * Reads the boolean status field, which is distinct from the String status of the
                 * outer answer.
                 */
                public boolean isStatus() {
                    return status;
                }

                public int getStoreId() {
                    return storeId;
                }

                public int getUpdateBy() {
                    return updateBy;
                }

                public String getUpdateByName() {
                    return updateByName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Each setter stores its value unchanged, with no validation.
                 */
                public void setBuyList(boolean buyList) {
                    this.buyList = buyList;
                }

                public void setCardDesc(Object cardDesc) {
                    this.cardDesc = cardDesc;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCourseCardRef(Object courseCardRef) {
                    this.courseCardRef = courseCardRef;
                }

                public void setCreateBy(int createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsdefault(boolean isdefault) {
                    this.isdefault = isdefault;
                }

                public void setIsrecommended(boolean isrecommended) {
                    this.isrecommended = isrecommended;
                }

                public void setPicturePath(String picturePath) {
                    this.picturePath = picturePath;
                }

                public void setPresentPrice(int presentPrice) {
                    this.presentPrice = presentPrice;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setUpdateBy(int updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateByName(String updateByName) {
                    this.updateByName = updateByName;
                }

                /**
                 * Accepts any String, including null, without checking its format.
                 */
                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
