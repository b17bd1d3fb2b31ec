/*
 * Carries a CourseEventType result together with its text and, depending on the constructor used,
 * one payload: a StoreDetailBean, an int or a ViewCommentBean. Each constructor sets only its own
 * payload, so the others stay null or zero. A receiver must therefore read the getter that matches
 * the constructor the sender chose. The text is kept in the inherited name field and is returned
 * by both getMessage and getMsg.
 */
package event;

import com.bravanix.iceworld.bean.order.StoreDetailBean;
import com.bravanix.iceworld.bean.user.ViewCommentBean;

public class CourseEvent extends BaseEvent {
    private CourseEventType eventType;
    /**
     * Filled only by the StoreDetailBean constructor. Both getStoreDetail and getPhoneBean return
     * this same object.
     */
    private StoreDetailBean storeDetail;
    /**
     * Filled only by the int constructor and 0 otherwise, so a 0 here cannot be told apart from an
     * absent value.
     */
    private int value;

    /**
     * Filled only by the ViewCommentBean constructor, and null otherwise.
     */
    private ViewCommentBean viewComment;

    public enum CourseEventType {
        EVENT_GET_DATA_SUCCESS,
        EVENT_GET_DATA_FAILED,
        EVENT_GET_DATA_ERROR,
        EVENT_GET_CLASS_SHOW_SUCCESS,
        EVENT_GET_CLASS_SHOW_FAILED,
        EVENT_GET_CLASS_SHOW_ERROR,
        EVENT_GET_CLASS_EXPERIENCE_SUCCESS,
        EVENT_GET_CLASS_EXPERIENCE_FAILED,
        EVENT_GET_CLASS_EXPERIENCE_ERROR,
        EVENT_GET_MY_COURSE_SUCCESS,
        EVENT_GET_MY_COURSE_FAILED,
        EVENT_GET_MY_COURSE_ERROR,
        EVENT_GET_COURSE_CALENDAR_SUCCESS,
        EVENT_GET_COURSE_CALENDAR_FAILED,
        EVENT_GET_COURSE_CALENDAR_ERROR,
        EVENT_LOGOUT_SUCCESS,
        EVENT_LOGOUT_FAILED,
        EVENT_LOGOUT_ERROR,




        COLLECT_CLASS_SUCCESS,
        COLLECT_CLASS_FAILED,
        COLLECT_CLASS_ERROR,



        IS_COLLECTED_COURSE_SUCCESS,
        IS_COLLECTED_COURSE_FAILED,
        IS_COLLECTED_COURSE_ERROR,


        EVENT_GET_SALES_LIST_SUCCESS,
        EVENT_GET_SALES_LIST_FAILED,
        EVENT_GET_SALES_LIST_ERROR,
        EVENT_GET_LEFT_COURSE_LIST_SUCCESS,
        EVENT_GET_LEFT_COURSE_LIST_FAILED,
        EVENT_GET_LEFT_COURSE_LIST_ERROR,
        CLASS_PHONE_SUCCESS,
        CLASS_PHONE_FAIL,
        CLASS_PHONE_ERROR,
        CLASS_DETAIL_PHONE_SUCCESS,
        CLASS_DETAIL_PHONE_FAIL,
        CLASS_DETAIL_PHONE_ERROR,


        COMMENT_GET_TAG_SUCCESS,
        COMMENT_GET_TAG_FAILED,
        COMMENT_GET_TAG_ERROR,

        COMMENT_POST_SUCCESS,
        COMMENT_POST_FAILED,
        COMMENT_POST_ERROR,

        COMMENT_CHANGE_STATE_SUCCESS,
        COMMENT_CHANGE_STATE_FAILED,
        COMMENT_CHANGE_STATE_ERROR,


        COMMENT_GET_COMMENT_LIST_SUCCESS,
        COMMENT_GET_COMMENT_LIST_FAILED,
        COMMENT_GET_COMMENT_LIST_ERROR,

        COMMENT_VIEW_COMMENT_SUCCESS,
        COMMENT_VIEW_COMMENT_FAILED,
        COMMENT_VIEW_COMMENT_ERROR


    }
    /**
     * Text-only form: storeDetail and viewComment stay null and value stays 0.
     */
    public CourseEvent(CourseEventType eventType,String name){
        super(name);
        this.eventType=eventType;
        this.name=name;
    }

    public CourseEvent(CourseEventType eventType,String name,StoreDetailBean storeDetail){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.storeDetail=storeDetail;
    }
    /**
     * Stores a plain number alongside the text. For example, CourseEvent(type, text, 3) leaves
     * value at 3 and both bean fields null.
     */
    public CourseEvent(CourseEventType eventType,String name,int value){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.value=value;
    }
    public CourseEvent(CourseEventType eventType,String name,ViewCommentBean viewComment){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.viewComment=viewComment;
    }
    public StoreDetailBean getStoreDetail() {
        return storeDetail;
    }

    public CourseEventType getEventType() {
        return eventType;
    }
    public ViewCommentBean getViewComment() {
        return viewComment;
    }

    /**
     * The text that goes with the result: the server's message, or an error text.
     */
    public String getMessage() {
        return name;
    }

    /**
     * Returns the same value as getMessage, since both read the inherited name field.
     */
    public String getMsg() {
        return name;
    }

    /**
     * The store detail the CLASS_PHONE results carry, read for the store's phone number.
     */
    public StoreDetailBean getPhoneBean() {
        return storeDetail;
    }
}
