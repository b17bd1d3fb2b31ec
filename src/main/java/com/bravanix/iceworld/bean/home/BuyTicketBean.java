/*
 * Holds, as plain mutable objects, a result made of a status string, a message string and a nested
 * DataBean payload. The payload has three single objects and eight lists, built from nine nested
 * record types that carry prices, hour counts, day-type strings and creation or update fields. No
 * method computes, validates or converts anything: each getter returns its field as stored and
 * each setter overwrites it, so whatever fills or reads these objects must supply any checking and
 * conversion itself. An instance is created through the implicit no-argument constructor with
 * every field at its Java default and is filled only by setter calls, in any order.
 */
package com.bravanix.iceworld.bean.home;

import java.util.List;

/**
 * Top-level holder with three fields; reference fields start as null, and nothing here rejects
 * null, so a reader should check getData for null before walking into the nested lists.
 */
public class BuyTicketBean {

    /**
     * Single payload object; getData hands back this same reference, so any change made through
     * the returned DataBean is visible to every later reader of this holder.
     */
    private DataBean data;
    /**
     * Free-form text with no length or content checks; it stays null until setMessage is called.
     */
    private String message;
    /**
     * Kept as a String rather than a number or enum, so any comparison against an expected value
     * must be a string comparison done by the caller, and a null status is possible.
     */
    private String status;

    /**
     * Returns the stored reference directly, which is null until setData has run.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns exactly what setMessage last stored, or null if it was never called.
     */
    public String getMessage() {
        return message;
    }

    /**
     * No default is substituted; a holder whose status was never set reports null here.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Replaces the payload outright; passing null clears it, and the previous DataBean is no
     * longer reachable through this holder.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accepts any string including null or empty, with no trimming.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Overwrites the previous status with no check that it belongs to any set of known values.
     */
    public void setStatus(String status) {
        this.status = status;
    }



    /**
     * Payload with three single objects and eight lists, each typed by its own nested class; none
     * of the nine nested classes extends another or shares an interface, so code treating several
     * of them alike must handle each type separately or copy fields across.
     */
    public static class DataBean {

        /**
         * Single object rather than a list; null until setDefaultHolyday is called, and it is a
         * separate type from OnceHolydayBean even though the two declare the same fields.
         */
        private DefaultHolydayBean defaultHolyday;
        /**
         * Single DefaultOrdinaryBean; unlike defaultHolyday and defaultWeekend, its updateBy and
         * updateTime are primitives, so reading them never yields null.
         */
        private DefaultOrdinaryBean defaultOrdinary;
        /**
         * Single DefaultWeekendBean; its update fields are declared as Object, so their runtime
         * type depends on whatever the setter received.
         */
        private DefaultWeekendBean defaultWeekend;
        /**
         * Every list field here stays null until its setter runs, so an absent list and an empty
         * list are different states that readers must tell apart before iterating.
         */
        private List<CompanyBean> company;
        /**
         * List of ExerciseBean, the only list element type here with no price field.
         */
        private List<ExerciseBean> exercise;
        /**
         * List of OnceBean; the element type's fields match OnceOrdinaryBean exactly, including
         * the primitive update fields, but the two classes are not interchangeable.
         */
        private List<OnceBean> once;
        /**
         * Elements are OnceHolydayBean, whose updateBy and updateTime are Object rather than int
         * and long.
         */
        private List<OnceHolydayBean> onceHolyday;
        /**
         * Elements are OnceOrdinaryBean with primitive update fields, so a missing update value
         * reads as 0.
         */
        private List<OnceOrdinaryBean> onceOrdinary;
        /**
         * Elements are OnceWeekendBean; same field set as OnceHolydayBean, including the
         * Object-typed update fields.
         */
        private List<OnceWeekendBean> onceWeekend;
        /**
         * List of PeriodBean, which carries an int period and a String validity in place of the
         * hours and dayType of the Once types.
         */
        private List<PeriodBean> period;

        /**
         * List of SalesDayBean pairs; nothing enforces unique or sorted entries, so duplicates and
         * any order are kept as given.
         */
        private List<SalesDayBean> salesDay;

        /**
         * Returns the stored list reference itself, not a copy; adding to or removing from the
         * result changes this DataBean's list.
         */
        public List<CompanyBean> getCompany() {
            return company;
        }

        /**
         * Null when no DefaultHolydayBean was set; there is no fallback to any of the other
         * default objects.
         */
        public DefaultHolydayBean getDefaultHolyday() {
            return defaultHolyday;
        }

        public DefaultOrdinaryBean getDefaultOrdinary() {
            return defaultOrdinary;
        }

        public DefaultWeekendBean getDefaultWeekend() {
            return defaultWeekend;
        }

        /**
         * Returns the same list object that setExercise stored, or null.
         */
        public List<ExerciseBean> getExercise() {
            return exercise;
        }

        /**
         * Like the other list getters, gives the live list or null and never substitutes an empty
         * list.
         */
        public List<OnceBean> getOnce() {
            return once;
        }

        public List<OnceHolydayBean> getOnceHolyday() {
            return onceHolyday;
        }

        public List<OnceOrdinaryBean> getOnceOrdinary() {
            return onceOrdinary;
        }

        public List<OnceWeekendBean> getOnceWeekend() {
            return onceWeekend;
        }

        /**
         * Returns the PeriodBean list reference as stored; the caller sees any later changes made
         * through setPeriod only by calling this again.
         */
        public List<PeriodBean> getPeriod() {
            return period;
        }

        /**
         * The live salesDay list, or null when never set.
         */
        public List<SalesDayBean> getSalesDay() {
            return salesDay;
        }

        /**
         * Stores the caller's list by plain assignment, so later changes the caller makes to that
         * list show through getCompany.
         */
        public void setCompany(List<CompanyBean> company) {
            this.company = company;
        }

        public void setDefaultHolyday(DefaultHolydayBean defaultHolyday) {
            this.defaultHolyday = defaultHolyday;
        }

        public void setDefaultOrdinary(DefaultOrdinaryBean defaultOrdinary) {
            this.defaultOrdinary = defaultOrdinary;
        }

        public void setDefaultWeekend(DefaultWeekendBean defaultWeekend) {
            this.defaultWeekend = defaultWeekend;
        }

        /**
         * Replaces the whole list reference; passing null makes getExercise return null again.
         */
        public void setExercise(List<ExerciseBean> exercise) {
            this.exercise = exercise;
        }

        public void setOnce(List<OnceBean> once) {
            this.once = once;
        }

        /**
         * Plain assignment of the given list, no copying or filtering of null elements.
         */
        public void setOnceHolyday(List<OnceHolydayBean> onceHolyday) {
            this.onceHolyday = onceHolyday;
        }

        public void setOnceOrdinary(List<OnceOrdinaryBean> onceOrdinary) {
            this.onceOrdinary = onceOrdinary;
        }

        public void setOnceWeekend(List<OnceWeekendBean> onceWeekend) {
            this.onceWeekend = onceWeekend;
        }

        /**
         * Overwrites the stored PeriodBean list; previous contents are not merged.
         */
        public void setPeriod(List<PeriodBean> period) {
            this.period = period;
        }

        /**
         * Stores the given list as is; an empty list stays empty rather than becoming null.
         */
        public void setSalesDay(List<SalesDayBean> salesDay) {
            this.salesDay = salesDay;
        }

        /**
         * Two-field pair of a day-type string and a long; equality is Object identity because
         * equals is not overridden, so two pairs with the same values are still distinct in list
         * lookups such as contains.
         */
        public static class SalesDayBean {

            /**
             * String with no checks; which values are expected is not defined here, so comparisons
             * belong to the caller.
             */
            private String dayType;
            /**
             * Primitive long, so it reads 0 when never set and cannot express absence as null.
             */
            private long saleDay;

            public String getDayType() {
                return dayType;
            }

            public long getSaleDay() {
                return saleDay;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setSaleDay(long saleDay) {
                this.saleDay = saleDay;
            }
        }

        /**
         * Record with a name, description, double price and a boolean flag, plus int and long
         * creation and update fields; it has no dayType or hours field.
         */
        public static class CompanyBean {

            private int createBy;
            /**
             * Long value that defaults to 0, so an unset createTime cannot be told apart from an
             * explicit 0.
             */
            private long createTime;
            private String description;
            private int id;
            /**
             * Boolean flag whose getter is named isIsFree; under JavaBeans introspection the
             * isIsFree and setIsFree pair yields a property called isFree, and the default is
             * false.
             */
            private boolean isFree;
            private String name;
            /**
             * Binary floating point: for example 0.1 plus 0.2 gives 0.30000000000000004, so totals
             * built from several prices carry rounding error unless the caller rounds or converts.
             */
            private double price;
            private int storeId;
            /**
             * Primitive int, unlike the Object-typed updateBy in ExerciseBean, so it always reads
             * as a number and 0 when unset.
             */
            private int updateBy;
            private long updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the flag as stored; the doubled "Is" comes from the getter name combining
             * the is prefix with the field name isFree.
             */
            public boolean isIsFree() {
                return isFree;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Paired with isIsFree; a bean tool matching getters and setters by property name sees
             * both under isFree.
             */
            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores any double, including negative values, NaN or infinity, with no range check.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Record with creation fields, a name, a description and a store id but no price; its
         * updateBy and updateTime are Object, so they can hold null or any boxed value.
         */
        public static class ExerciseBean {

            private int createBy;
            /**
             * Primitive long that defaults to 0, the same as in every other nested type here.
             */
            private long createTime;
            private String description;
            private int id;
            private String name;
            private int storeId;
            /**
             * Declared as Object, so a reader must check the runtime type before casting; casting
             * a stored Integer to Long, for example, throws ClassCastException.
             */
            private Object updateBy;
            /**
             * Also Object, so it may be null, a number or any other type the setter received.
             */
            private Object updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStoreId() {
                return storeId;
            }

            /**
             * Returns the Object exactly as stored, with no conversion to a number.
             */
            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Record combining price and exceedPrice with an int period and a String validity; unlike
         * the Once types it has no hours, dayType or isDefault field.
         */
        public static class PeriodBean {

            private int createBy;
            private long createTime;
            private String description;
            /**
             * Second double alongside price; nothing here relates the two or checks one against
             * the other.
             */
            private double exceedPrice;
            private int id;
            private String name;
            /**
             * Primitive int defaulting to 0; it shares its name with the class, but the field is
             * only a number.
             */
            private int period;
            private double price;
            /**
             * String status per entry, separate from the status in the top-level holder; no
             * allowed values are enforced.
             */
            private String status;
            private int storeId;
            private Object updateBy;
            private Object updateTime;
            /**
             * Kept as a String rather than a date or number, so any parsing belongs to the caller.
             */
            private String validity;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Returns the stored double; 0.0 also means never set.
             */
            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPeriod() {
                return period;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the validity string unparsed, possibly null.
             */
            public String getValidity() {
                return validity;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setValidity(String validity) {
                this.validity = validity;
            }
        }

        /**
         * Same field set as OnceWeekendBean, DefaultWeekendBean and DefaultHolydayBean, with
         * Object-typed updateBy and updateTime; copying into OnceOrdinaryBean, OnceBean or
         * DefaultOrdinaryBean requires converting those two to int and long.
         */
        public static class OnceHolydayBean {

            private int createBy;
            private long createTime;
            /**
             * String with no checks; the separate per-type classes do not force it to match any
             * particular value.
             */
            private String dayType;
            private String description;
            /**
             * Second price-like double next to price; as with PeriodBean, no rule here ties it to
             * price or hours.
             */
            private double exceedPrice;
            /**
             * Primitive int defaulting to 0, so an entry with hours unset reads as zero hours.
             */
            private int hours;
            private int id;
            /**
             * Boolean defaulting to false, read through isIsDefault; nothing here stops several
             * entries in one list from all being true.
             */
            private boolean isDefault;
            private String name;
            private double price;
            private String status;
            private int storeId;
            /**
             * Object-typed, so null is a possible value and readers must type-check before
             * casting.
             */
            private Object updateBy;
            private Object updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            /**
             * Getter name adds is to a field already named isDefault; under JavaBeans
             * introspection the property is isDefault.
             */
            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Setter matching isIsDefault; stores the flag with no check against other entries.
             */
            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Field-for-field the same as OnceHolydayBean, Object-typed update fields included, yet a
         * separate class, so a value of one type cannot be assigned to a variable of the other.
         */
        public static class OnceWeekendBean {

            private int createBy;
            private long createTime;
            private String dayType;
            private String description;
            private double exceedPrice;
            /**
             * Primitive int, 0 when unset, with no lower or upper bound checked here.
             */
            private int hours;
            private int id;
            private boolean isDefault;
            private String name;
            private double price;
            private String status;
            private int storeId;
            /**
             * Object field; it may hold a different runtime type from instance to instance
             * depending on what was set.
             */
            private Object updateBy;
            private Object updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            /**
             * Returns the Object as stored, null if never set.
             */
            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Same fields as OnceBean and DefaultOrdinaryBean, with primitive int updateBy and long
         * updateTime, so every read of those yields a number and 0 stands for unset.
         */
        public static class OnceOrdinaryBean {

            private int createBy;
            private long createTime;
            private String dayType;
            private String description;
            private double exceedPrice;
            private int hours;
            private int id;
            private boolean isDefault;
            private String name;
            private double price;
            private String status;
            private int storeId;
            /**
             * Primitive int cannot hold null; a bean left without a value here reads 0.
             */
            private int updateBy;
            /**
             * Primitive long that defaults to 0, the same type as createTime in this class.
             */
            private long updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            /**
             * Returns an int, so no null check is needed, unlike the Object getters in
             * OnceHolydayBean.
             */
            public int getUpdateBy() {
                return updateBy;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            /**
             * Takes an int, so a caller holding a boxed or Object value must unbox or convert it
             * first; passing a null Integer throws NullPointerException during unboxing.
             */
            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Identical field list and types to OnceOrdinaryBean, primitive update fields included,
         * yet a separate type; instances are compared by identity because equals is not
         * overridden.
         */
        public static class OnceBean {

            private int createBy;
            private long createTime;
            private String dayType;
            private String description;
            private double exceedPrice;
            /**
             * Defaults to 0 like the other hours fields; negative values are stored without
             * complaint.
             */
            private int hours;
            private int id;
            private boolean isDefault;
            private String name;
            private double price;
            private String status;
            private int storeId;
            private int updateBy;
            /**
             * Primitive long; readers get 0 rather than null when it was never set.
             */
            private long updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            /**
             * Always returns a long value, never null.
             */
            public long getUpdateTime() {
                return updateTime;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Single-object type held by DataBean.defaultOrdinary, with the same fields and primitive
         * update types as OnceOrdinaryBean; code that moves an entry between the two must copy
         * each field.
         */
        public static class DefaultOrdinaryBean {

            private int createBy;
            private long createTime;
            private String dayType;
            private String description;
            private double exceedPrice;
            private int hours;
            private int id;
            /**
             * Defaults to false even on an object held in a field named for defaults; nothing here
             * sets it to true automatically.
             */
            private boolean isDefault;
            private String name;
            private double price;
            private String status;
            private int storeId;
            /**
             * Primitive int, so the update fields read as numbers.
             */
            private int updateBy;
            private long updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public int getUpdateBy() {
                return updateBy;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the stored flag, false until setIsDefault(true) is called.
             */
            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(int updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Single-object type held by DataBean.defaultWeekend; its updateBy and updateTime are
         * Object, unlike DefaultOrdinaryBean, so code reading all three default objects must
         * handle both representations.
         */
        public static class DefaultWeekendBean {

            private int createBy;
            private long createTime;
            private String dayType;
            private String description;
            private double exceedPrice;
            private int hours;
            private int id;
            private boolean isDefault;
            private String name;
            /**
             * Double, so the rounding note on CompanyBean.price applies here too.
             */
            private double price;
            private String status;
            private int storeId;
            /**
             * Object-typed, may be null; check the runtime type before casting.
             */
            private Object updateBy;
            private Object updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            /**
             * Returns the raw Object with no conversion.
             */
            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            /**
             * Accepts any Object; a later reader casting to a number type fails if something else
             * was stored.
             */
            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Single-object type held by DataBean.defaultHolyday, with the same fields and
         * Object-typed update fields as DefaultWeekendBean and OnceHolydayBean.
         */
        public static class DefaultHolydayBean {

            private int createBy;
            private long createTime;
            private String dayType;
            private String description;
            private double exceedPrice;
            /**
             * Primitive int, 0 until setHours is called.
             */
            private int hours;
            private int id;
            private boolean isDefault;
            private String name;
            private double price;
            private String status;
            private int storeId;
            /**
             * Object field that is null until setUpdateBy runs.
             */
            private Object updateBy;
            /**
             * Also Object; a caller expecting a long timestamp must check for null and for the
             * stored numeric type first.
             */
            private Object updateTime;

            public int getCreateBy() {
                return createBy;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getDayType() {
                return dayType;
            }

            public String getDescription() {
                return description;
            }

            public double getExceedPrice() {
                return exceedPrice;
            }

            public int getHours() {
                return hours;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            /**
             * Returns whatever object was last stored, possibly null.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            /**
             * Flag getter with the doubled prefix; false by default.
             */
            public boolean isIsDefault() {
                return isDefault;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDayType(String dayType) {
                this.dayType = dayType;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExceedPrice(double exceedPrice) {
                this.exceedPrice = exceedPrice;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            /**
             * Last setter of the nested types; like every other setter here it assigns directly
             * and enforces nothing.
             */
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
