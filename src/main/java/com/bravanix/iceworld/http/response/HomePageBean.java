/*
 * Home page payload grouping six independent lists: banners, course cards, courses, events,
 * headlines and videos. Each list has a plain getter and setter on the outer class, and each
 * element type is a static nested class with private fields and accessors. The lists share no
 * state and no method checks them, so any of them may be null or empty and calls can come in any
 * order.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class HomePageBean {

    /**
     * Every list field starts null, and only its setter fills it.
     */
    private List<BannersBean> banners;
    private List<CourseCardBean> courseCards;
    private List<CoursesBean> courses;
    private List<EventsBean> events;
    private List<HeadlinesBean> headlines;
    private List<VideosBean> videos;

    /**
     * Returns the stored reference directly, so mutating the returned list changes this object's
     * content too.
     */
    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<CourseCardBean> getCourseCards() {
        return courseCards;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public List<EventsBean> getEvents() {
        return events;
    }

    public List<HeadlinesBean> getHeadlines() {
        return headlines;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public void setCourseCards(List<CourseCardBean> courseCards) {
        this.courseCards = courseCards;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    public void setHeadlines(List<HeadlinesBean> headlines) {
        this.headlines = headlines;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * One banner: an id, an image address, a target address and an int sort key. Nothing here
     * sorts by that key; sort holds whatever was set, 0 by default.
     */
    public static class BannersBean {

        private int id;
        private String pictureUrl;
        private int sort;
        private String url;

        public int getId() {
            return id;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public int getSort() {
            return sort;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Course card preview. presentPrice is a primitive double, so it reads 0.0 if never set.
     */
    public static class CourseCardBean {

        private String cardName;
        private int id;
        private String picturePath;
        private double presentPrice;

        public String getCardName() {
            return cardName;
        }

        public int getId() {
            return id;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public double getPresentPrice() {
            return presentPrice;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public void setPresentPrice(double presentPrice) {
            this.presentPrice = presentPrice;
        }
    }

    /**
     * Minimal course tile holding only a name, an id and a picture path.
     */
    public static class CoursesBean {

        private String courseName;
        private int id;
        private String picturePath;

        public String getCourseName() {
            return courseName;
        }

        public int getId() {
            return id;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
    }

    /**
     * Event tile. isTop is set to false explicitly, which matches the Java default for a boolean
     * field.
     */
    public static class EventsBean {

        private int id;
        private String pictureUrl;
        private String status;
        private String title;
        private boolean isTop = false;

        public int getId() {
            return id;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The isTop and setTop pair follows JavaBeans boolean naming, so reflection-based tools
         * see the property as top rather than isTop.
         */
        public boolean isTop() {
            return isTop;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(boolean top) {
            isTop = top;
        }
    }

    /**
     * Headline item. Only id and title have concrete types; the rest are Object and hold whatever
     * value was assigned, so a reader must check the runtime type before casting.
     */
    public static class HeadlinesBean {

        private Object content;
        private Object createTime;
        private Object graphicDetails;
        /**
         * Primitive int, so an absent id reads as 0.
         */
        private int id;
        private Object pictureUrl;
        private String title;

        public Object getContent() {
            return content;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getGraphicDetails() {
            return graphicDetails;
        }

        public int getId() {
            return id;
        }

        public Object getPictureUrl() {
            return pictureUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setGraphicDetails(Object graphicDetails) {
            this.graphicDetails = graphicDetails;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPictureUrl(Object pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Video item. startTime and endTime are kept as Strings, and nothing here parses or compares
     * them, so any ordering or range check needs parsing first.
     */
    public static class VideosBean {

        private String address;
        private String describe;
        private String endTime;
        private String startTime;
        private String title;
        private String type;

        public String getAddress() {
            return address;
        }

        public String getDescribe() {
            return describe;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
