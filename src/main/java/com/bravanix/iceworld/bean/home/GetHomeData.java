/*
 * Holds the data for a home screen. An outer object has status and message strings and one
 * DataBean, which carries four independent lists of banners, courses, events and headlines. Each
 * nested type is a plain record read and written field by field. Every list is stored and returned
 * by reference, so a caller that edits a returned list edits the bean.
 */
package com.bravanix.iceworld.bean.home;

import java.util.List;

public class GetHomeData {

    private DataBean data;
    private String status;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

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
     * The four lists are unrelated; any of them may be null while the others are set.
     */
    public static class DataBean {
        private List<BannersBean> banners;
        private List<CoursesBean> courses;
        private List<EventsBean> events;
        private List<HeadlinesBean> headlines;

        public List<BannersBean> getBanners() {
            return banners;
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

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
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

        /**
         * sort is only stored; this class never orders the banners list by it, so a caller that
         * wants that order must sort the list itself.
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
         * Keeps only id, name and picture path, far fewer fields than the course record in
         * CoachDetailBean.
         */
        public static class CoursesBean {

            private int id;
            private String courseName;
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
         * getPictureUrl and setPictureUrl read and write the picturePath field, so the property
         * name seen through the accessors, pictureUrl, differs from the field name.
         */
        public static class EventsBean {

            private int id;
            private String picturePath;
            private String status;
            private String title;
            /**
             * Set to false explicitly, which is also the Java default for a boolean field.
             */
            private boolean isTop=false;

            public int getId() {
                return id;
            }

            public String getPictureUrl() {
                return picturePath;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Because the field already carries the is prefix, the accessor pair isTop and setTop
             * exposes a JavaBeans property named top, not isTop.
             */
            public boolean isTop() {
                return isTop;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPictureUrl(String picturePath) {
                this.picturePath = picturePath;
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
         * Only id and title are typed; content, graphicDetails, pictureUrl and createTime are
         * Object and may be null or any type, so callers must check before casting.
         */
        public static class HeadlinesBean {

            private int id;
            private String title;
            private Object content;
            private Object graphicDetails;
            private Object pictureUrl;
            private Object createTime;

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
    }

}
