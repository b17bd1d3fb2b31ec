/*
 * Holds one event detail response: message and status text around a DataBean for the event itself.
 * The data forms a tree: DataBean keeps event-wide text and prices plus a list of
 * EventSessionBean, each session keeps a list of EventCategoriesBean, and a separate list of
 * PictureUrlListBean keeps the event's pictures. Every level is private fields with plain getters
 * and setters, and the list getters hand back the stored list itself, so changes made through a
 * returned list show up in the bean. Nothing here validates values.
 */
package com.bravanix.iceworld.bean.myevent;

import java.util.List;

/**
 * Package:com.bravanix.iceworld.bean.myevent
 * FileName:EventDetailBean
 */
public class EventDetailBean {
    /**
     * data : {"address":"杭州奥体","appId":"03","beginTime":"2019-08-01 12:00:00","content":"1","endTime":"2019-09-23","eventSession":[{"createBy":null,"createTime":null,"eventCategories":[{"appointNumber":0,"buyLimit":2,"categoryLabel":"1","categoryName":"12","categoryNumber":100,"categoryPrice":50,"categoryRemarks":"1","eventId":37,"id":42,"isChecked": false,"isdetel":false,"notOffsetAmount":null,"offsetAmount":null,"originalPrice":60,"residualQuantity":null,"sessionId":null,"sessionName":null,"soldNumber":4}],"eventId":37,"id":37,"isdetel":false,"name":"1","sceneBeginTime":"2019-08-01 00:00:00","sceneEndTime":"2019-08-31 00:00:00","sessionDescribe":"1","updateBy":null,"updateTime":null}],"id":37,"imageTextIntroduction":"/admin/eventManage/download?id=38&appUpload=true","pictureUrlList":[{"eventId":37,"id":38,"pictureName":"train.png","pictureUrl":"/upload/2019/08/d8b070ff270e463f8714fc0a95ed09d9.png"}],"priceMax":60,"priceMin":50,"purchaseNotice":"1","signType":"50","signupBeginTime":"2019-08-31","signupEndTime":"2019-08-31 00:00:00","status":"55","storePhone":"12345678910","title":"1"}
     * message : 操作成功
     * status : 200
     */

    private DataBean data;
    private String message;
    /**
     * Status is text; test it against the string "200", not a number.
     */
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
     * Replaces the whole event payload reference; no copy is made.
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
     * Static nested, so instances exist without an EventDetailBean; every field starts null, 0 or
     * 0.0 until its setter runs.
     */
    public static class DataBean {
        /**
         * address : 杭州奥体
         * appId : 03
         * beginTime : 2019-08-01 12:00:00
         * content : 1
         * endTime : 2019-09-23
         * eventSession : [{"createBy":null,"createTime":null,"eventCategories":[{"appointNumber":0,"buyLimit":2,"categoryLabel":"1","categoryName":"12","categoryNumber":100,"categoryPrice":50,"categoryRemarks":"1","eventId":37,"id":42,"isChecked": false,"isdetel":false,"notOffsetAmount":null,"offsetAmount":null,"originalPrice":60,"residualQuantity":null,"sessionId":null,"sessionName":null,"soldNumber":4}],"eventId":37,"id":37,"isdetel":false,"name":"1","sceneBeginTime":"2019-08-01 00:00:00","sceneEndTime":"2019-08-31 00:00:00","sessionDescribe":"1","updateBy":null,"updateTime":null}]
         * id : 37
         * imageTextIntroduction : /admin/eventManage/download?id=38&appUpload=true
         * pictureUrlList : [{"eventId":37,"id":38,"pictureName":"train.png","pictureUrl":"/upload/2019/08/d8b070ff270e463f8714fc0a95ed09d9.png"}]
         * priceMax : 60.0
         * priceMin : 50.0
         * purchaseNotice : 1
         * signType : 50
         * signupBeginTime : 2019-08-31
         * signupEndTime : 2019-08-31 00:00:00
         * status : 55
         * storePhone : 12345678910
         * title : 1
         */

        private String address;
        /**
         * A String keeps leading zeros, so the sample value "03" stays "03" rather than becoming
         * 3.
         */
        private String appId;
        /**
         * beginTime and endTime come in different shapes in the sample, one with a time of day and
         * one date only, so parsing must accept both.
         */
        private String beginTime;
        private String content;
        private String endTime;
        /**
         * Sessions are the middle level of the tree; null until set, and each session carries its
         * own category list.
         */
        private List<EventSessionBean> eventSession;
        private int id;
        /**
         * Sample values here and in pictureUrlList start with "/", so they are paths rather than
         * full URLs and need a host in front before loading.
         */
        private String imageTextIntroduction;
        private List<PictureUrlListBean> pictureUrlList;
        /**
         * priceMin and priceMax are doubles, so the sample's 50 and 60 print as "50.0" and "60.0"
         * through String.valueOf; format them before display.
         */
        private double priceMax;
        private double priceMin;
        private String purchaseNotice;
        /**
         * signType is a String here ("50" in the sample) while SignUpEventBean keeps its signType
         * as an int, so comparing the two needs Integer.parseInt or String.valueOf.
         */
        private String signType;
        /**
         * signupBeginTime and signupEndTime also differ in shape in the sample, date only versus
         * date and time.
         */
        private String signupBeginTime;
        private String signupEndTime;
        private String status;
        /**
         * A String keeps the phone number's digits exactly, including any leading zero.
         */
        private String storePhone;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getAppId() {
            return appId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing sessions through it
         * changes this bean.
         */
        public List<EventSessionBean> getEventSession() {
            return eventSession;
        }

        /**
         * Returns 0 when the id was never set.
         */
        public int getId() {
            return id;
        }

        public String getImageTextIntroduction() {
            return imageTextIntroduction;
        }

        /**
         * Same as getEventSession: the live list, possibly null.
         */
        public List<PictureUrlListBean> getPictureUrlList() {
            return pictureUrlList;
        }

        /**
         * Returns 0.0 when never set, which cannot be told apart from a real zero price.
         */
        public double getPriceMax() {
            return priceMax;
        }

        /**
         * 0.0 until set; see the note on priceMin and priceMax about display.
         */
        public double getPriceMin() {
            return priceMin;
        }

        public String getPurchaseNotice() {
            return purchaseNotice;
        }

        public String getSignType() {
            return signType;
        }

        public String getSignupBeginTime() {
            return signupBeginTime;
        }

        public String getSignupEndTime() {
            return signupEndTime;
        }

        /**
         * Status text as stored; compare it as a String, since the sample carries "55" as text.
         */
        public String getStatus() {
            return status;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public String getTitle() {
            return title;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Keeps the caller's list reference; later changes to that list are seen through
         * getEventSession.
         */
        public void setEventSession(List<EventSessionBean> eventSession) {
            this.eventSession = eventSession;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageTextIntroduction(String imageTextIntroduction) {
            this.imageTextIntroduction = imageTextIntroduction;
        }

        /**
         * Stores the reference as given, like setEventSession.
         */
        public void setPictureUrlList(List<PictureUrlListBean> pictureUrlList) {
            this.pictureUrlList = pictureUrlList;
        }

        public void setPriceMax(double priceMax) {
            this.priceMax = priceMax;
        }

        public void setPriceMin(double priceMin) {
            this.priceMin = priceMin;
        }

        public void setPurchaseNotice(String purchaseNotice) {
            this.purchaseNotice = purchaseNotice;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public void setSignupBeginTime(String signupBeginTime) {
            this.signupBeginTime = signupBeginTime;
        }

        public void setSignupEndTime(String signupEndTime) {
            this.signupEndTime = signupEndTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One session of the event, with its own scene times and category list; in the sample its
         * eventId 37 equals the parent DataBean's id.
         */
        public static class EventSessionBean {
            /**
             * createBy : null
             * createTime : null
             * eventCategories : [{"appointNumber":0,"buyLimit":2,"categoryLabel":"1","categoryName":"12","categoryNumber":100,"categoryPrice":50,"categoryRemarks":"1","eventId":37,"id":42,"isChecked": false,"isdetel":false,"notOffsetAmount":null,"offsetAmount":null,"originalPrice":60,"residualQuantity":null,"sessionId":null,"sessionName":null,"soldNumber":4}]
             * eventId : 37
             * id : 37
             * isdetel : false
             * name : 1
             * sceneBeginTime : 2019-08-01 00:00:00
             * sceneEndTime : 2019-08-31 00:00:00
             * sessionDescribe : 1
             * updateBy : null
             * updateTime : null
             */

            private Object createBy;
            /**
             * createBy, createTime, updateBy and updateTime are typed Object and are null in the
             * sample, so their getters may return null and any cast needs an instanceof check
             * first.
             */
            private Object createTime;
            /**
             * Bottom level of the tree: the categories of this session, each with its own counts
             * and prices.
             */
            private List<EventCategoriesBean> eventCategories;
            private int eventId;
            private int id;
            /**
             * Plain boolean, so an unset value reads false.
             */
            private boolean isdetel;
            private String name;
            private String sceneBeginTime;
            /**
             * Scene times are kept as "yyyy-MM-dd HH:mm:ss" text per the sample and are not parsed
             * here.
             */
            private String sceneEndTime;
            private String sessionDescribe;
            private Object updateBy;
            private Object updateTime;

            public Object getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            /**
             * Live list, not a copy; null if never set.
             */
            public List<EventCategoriesBean> getEventCategories() {
                return eventCategories;
            }

            /**
             * 0 until set; in the sample it equals the parent event's id.
             */
            public int getEventId() {
                return eventId;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSceneBeginTime() {
                return sceneBeginTime;
            }

            public String getSceneEndTime() {
                return sceneEndTime;
            }

            public String getSessionDescribe() {
                return sessionDescribe;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            /**
             * The getter for isdetel is named isIsdetel, the is prefix placed before the field
             * name.
             */
            public boolean isIsdetel() {
                return isdetel;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            /**
             * Stores the reference as given; no copy or null check.
             */
            public void setEventCategories(List<EventCategoriesBean> eventCategories) {
                this.eventCategories = eventCategories;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsdetel(boolean isdetel) {
                this.isdetel = isdetel;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSceneBeginTime(String sceneBeginTime) {
                this.sceneBeginTime = sceneBeginTime;
            }

            public void setSceneEndTime(String sceneEndTime) {
                this.sceneEndTime = sceneEndTime;
            }

            public void setSessionDescribe(String sessionDescribe) {
                this.sessionDescribe = sessionDescribe;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * One category inside a session, with counts, two prices, a buy limit and a public
             * isChecked flag.
             */
            public static class EventCategoriesBean {
                /**
                 * appointNumber : 0
                 * buyLimit : 2
                 * categoryLabel : 1
                 * categoryName : 12
                 * categoryNumber : 100
                 * categoryPrice : 50.0
                 * categoryRemarks : 1
                 * eventId : 37
                 * id : 42
                 * isChecked: false
                 * isdetel : false
                 * notOffsetAmount : null
                 * offsetAmount : null
                 * originalPrice : 60.0
                 * residualQuantity : null
                 * sessionId : null
                 * sessionName : null
                 * soldNumber : 4
                 */

                private int appointNumber;
                /**
                 * buyLimit, categoryNumber, soldNumber and appointNumber are ints that read 0 when
                 * never set; nothing in this class relates them to each other (sample: limit 2,
                 * number 100, sold 4, appointed 0).
                 */
                private int buyLimit;
                private String categoryLabel;
                private String categoryName;
                private int categoryNumber;
                /**
                 * categoryPrice and originalPrice are independent doubles (sample 50.0 and 60.0);
                 * neither is computed from the other here.
                 */
                private double categoryPrice;
                private String categoryRemarks;
                private int eventId;
                private int id;
                /**
                 * The only public field in the class, read and written directly rather than
                 * through accessors; starts false.
                 */
                public boolean isChecked;
                private boolean isdetel;
                /**
                 * notOffsetAmount, offsetAmount, residualQuantity and sessionId are typed Object
                 * and null in the sample, so callers must check for null and for the runtime type
                 * before use.
                 */
                private Object notOffsetAmount;
                private Object offsetAmount;
                private double originalPrice;
                private Object residualQuantity;
                private Object sessionId;
                /**
                 * Null in the sample while the enclosing session's name field is set.
                 */
                private String sessionName;
                private int soldNumber;

                public int getAppointNumber() {
                    return appointNumber;
                }

                public int getBuyLimit() {
                    return buyLimit;
                }

                public String getCategoryLabel() {
                    return categoryLabel;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public int getCategoryNumber() {
                    return categoryNumber;
                }

                /**
                 * Returns the stored double unrounded; 0.0 until set.
                 */
                public double getCategoryPrice() {
                    return categoryPrice;
                }

                public String getCategoryRemarks() {
                    return categoryRemarks;
                }

                public int getEventId() {
                    return eventId;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Returns whatever object was stored, possibly null.
                 */
                public Object getNotOffsetAmount() {
                    return notOffsetAmount;
                }

                public Object getOffsetAmount() {
                    return offsetAmount;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                /**
                 * Same as getNotOffsetAmount: untyped and possibly null.
                 */
                public Object getResidualQuantity() {
                    return residualQuantity;
                }

                public Object getSessionId() {
                    return sessionId;
                }

                public String getSessionName() {
                    return sessionName;
                }

                public int getSoldNumber() {
                    return soldNumber;
                }

                /**
                 * Named isIsdetel like the session's accessor; reads false until set.
                 */
                public boolean isIsdetel() {
                    return isdetel;
                }

                public void setAppointNumber(int appointNumber) {
                    this.appointNumber = appointNumber;
                }

                public void setBuyLimit(int buyLimit) {
                    this.buyLimit = buyLimit;
                }

                public void setCategoryLabel(String categoryLabel) {
                    this.categoryLabel = categoryLabel;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCategoryNumber(int categoryNumber) {
                    this.categoryNumber = categoryNumber;
                }

                public void setCategoryPrice(double categoryPrice) {
                    this.categoryPrice = categoryPrice;
                }

                public void setCategoryRemarks(String categoryRemarks) {
                    this.categoryRemarks = categoryRemarks;
                }

                public void setEventId(int eventId) {
                    this.eventId = eventId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsdetel(boolean isdetel) {
                    this.isdetel = isdetel;
                }

                public void setNotOffsetAmount(Object notOffsetAmount) {
                    this.notOffsetAmount = notOffsetAmount;
                }

                public void setOffsetAmount(Object offsetAmount) {
                    this.offsetAmount = offsetAmount;
                }

                public void setOriginalPrice(double originalPrice) {
                    this.originalPrice = originalPrice;
                }

                /**
                 * Accepts any object; no type is enforced on what is stored.
                 */
                public void setResidualQuantity(Object residualQuantity) {
                    this.residualQuantity = residualQuantity;
                }

                public void setSessionId(Object sessionId) {
                    this.sessionId = sessionId;
                }

                public void setSessionName(String sessionName) {
                    this.sessionName = sessionName;
                }

                public void setSoldNumber(int soldNumber) {
                    this.soldNumber = soldNumber;
                }
            }
        }

        /**
         * One picture of the event, held beside the session list rather than inside it; in the
         * sample its eventId 37 matches the event's id.
         */
        public static class PictureUrlListBean {
            /**
             * eventId : 37
             * id : 38
             * pictureName : train.png
             * pictureUrl : /upload/2019/08/d8b070ff270e463f8714fc0a95ed09d9.png
             */

            private int eventId;
            private int id;
            private String pictureName;
            /**
             * A path beginning with "/" in the sample, not a full URL.
             */
            private String pictureUrl;

            public int getEventId() {
                return eventId;
            }

            /**
             * Picture id, distinct from eventId; the sample has id 38 and eventId 37.
             */
            public int getId() {
                return id;
            }

            public String getPictureName() {
                return pictureName;
            }

            /**
             * Returns the stored path unchanged; null if never set.
             */
            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPictureName(String pictureName) {
                this.pictureName = pictureName;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }
    }
}
