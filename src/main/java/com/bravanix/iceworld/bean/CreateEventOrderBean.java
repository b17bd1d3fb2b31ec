/*
 * Models the reply to creating an event sign-up order. Under status and message, DataBean groups
 * four parts: the order itself (id, code, name, creation time, amount paid), its line items, the
 * payment description in EventPayDtoBean, and a session name. Every nested class implements
 * Serializable, so the whole reply can travel as one object through Java serialization, and adding
 * a field of a non-Serializable type would break that at runtime. The accessors only store and
 * return values.
 */
package com.bravanix.iceworld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The order created for an event sign-up; EventPayDtoBean is what is sent back to pay it.
 */
public class CreateEventOrderBean implements Serializable {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four fields are independent references; any of them is null when not set, so check each
     * before reading through it.
     */
    public static class DataBean implements Serializable {
        private OrderBean order;
        private List<ItemsBean> items;
        private EventPayDtoBean eventPayDto;
        private String sessionName;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public EventPayDtoBean getEventPayDto() {
            return eventPayDto;
        }

        public void setEventPayDto(EventPayDtoBean eventPayDto) {
            this.eventPayDto = eventPayDto;
        }

        public String getSessionName() {
            return sessionName;
        }

        public void setSessionName(String sessionName) {
            this.sessionName = sessionName;
        }

        public static class OrderBean implements Serializable {
            /**
             * Order id as an int; EventPayDtoBean keeps its own orderId, and nothing in these
             * classes keeps the two in step, so both must be set separately when one is built by
             * hand.
             */
            private int id;
            private String code;
            private String name;
            private String createTime;
            /**
             * paid is a double, so sums of amounts can pick up binary rounding, for example 0.1 +
             * 0.2 gives 0.30000000000000004; round before showing or comparing.
             */
            private double paid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getPaid() {
                return paid;
            }

            public void setPaid(double paid) {
                this.paid = paid;
            }
        }

        /**
         * One line of the order with a name, a quantity and a price; these classes compute no line
         * total from them.
         */
        public static class ItemsBean implements Serializable {
            private String itemDefName;
            private int quantity;
            private double price;

            public String getItemDefName() {
                return itemDefName;
            }

            public void setItemDefName(String itemDefName) {
                this.itemDefName = itemDefName;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }

        /**
         * Describes how the order is paid: the order and category ids, quantity, sign type, the
         * scene's begin and end times and a description, plus the course card fields.
         */
        public static class EventPayDtoBean implements Serializable {
            private int orderId;
            private int categoryId;
            /**
             * Like every int here, quantity reads 0 when unset; an unset signType likewise reads
             * 0, which is none of the three types listed for it.
             */
            private int quantity;
            /**
             * 1 money, 2 points, 3 course lessons
             */
            private int signType;
            /**
             * Begin and end times are kept as plain strings; nothing here parses them or checks
             * that the begin is not after the end.
             */
            private String sceneBeginTime;
            private String sceneEndTime;
            private String description;
            /**
             * Lessons to take from the course card (sign type 3)
             */
            private double courseNum;
            /**
             * The course card paying them
             */
            private int memberCourseNumId;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getSignType() {
                return signType;
            }

            public void setSignType(int signType) {
                this.signType = signType;
            }

            public String getSceneBeginTime() {
                return sceneBeginTime;
            }

            public void setSceneBeginTime(String sceneBeginTime) {
                this.sceneBeginTime = sceneBeginTime;
            }

            public String getSceneEndTime() {
                return sceneEndTime;
            }

            public void setSceneEndTime(String sceneEndTime) {
                this.sceneEndTime = sceneEndTime;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * courseNum is a double, so fractional lesson counts such as 0.5 can be held; it and
             * memberCourseNumId stay 0 unless set.
             */
            public double getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(double courseNum) {
                this.courseNum = courseNum;
            }

            public int getMemberCourseNumId() {
                return memberCourseNumId;
            }

            public void setMemberCourseNumId(int memberCourseNumId) {
                this.memberCourseNumId = memberCourseNumId;
            }
        }
    }
}
