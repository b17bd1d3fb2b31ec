/*
 * Wraps the outcome of one event request so it can be posted over the bus. The sender picks a
 * payload by constructor, and the argument's static type decides which field gets set; a receiver
 * switches on getType and reads only the matching getter. Each constructor chains to the
 * two-argument one, which passes the message to BaseEvent as its name and keeps it here too, so
 * getMessage and getName return the same string.
 */
package event;

import com.bravanix.iceworld.bean.ActivityListbean;
import com.bravanix.iceworld.bean.ActivityStateBean;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.myevent.EventDetailBean;

/**
 * Results of the event (活动) requests: the list, one event's detail, the collection state, the
 * buy check and the sign-up order. Carries one ActivityListEventType, the message text and at
 * most one payload, picked by the constructor used.
 */
public class ActivityListEvent extends BaseEvent {

    /**
     * Constants are grouped by request under the Chinese comment that heads each group. Nothing
     * ties a constant to a payload type, so the sender must pair each type with the constructor
     * its receivers expect.
     */
    public enum ActivityListEventType {
        /** 活动列表 */
        GET_ACTIVITY_SUCCESS,
        GET_ACTIVITY_FALED,
        /** 活动收藏状态 */
        GET_ACTIVITY_COLLECTION_SUCCESS,
        GET_ACTIVITY_COLLECTION_FALED,
        GET_ACTIVITY_COLLECTION_ERROR,
        /** 活动详情 */
        GET_EVENT_DETAIL_S,
        GET_EVENT_DETAIL_F,
        GET_EVENT_DETAIL_E,
        /** 能否报名 */
        BUY_EVENT_STATUS_S,
        BUY_EVENT_STATUS_F,
        BUY_EVENT_STATUS_E,
        /** 报名下单 */
        CREATE_EVENT_ORDER_S,
        CREATE_EVENT_ORDER_F,
        CREATE_EVENT_ORDER_E,
    }

    private ActivityListEventType type;
    private String message;
    private ActivityListbean bean;
    private EventDetailBean eventDetail;
    private ActivityStateBean activityState;
    private CreateEventOrderBean createEventOrderBean;

    public ActivityListEvent(ActivityListEventType type, String message) {
        super(message);
        this.type = type;
        this.message = message;
    }

    /**
     * With these overloads, a bare null third argument does not compile because the call is
     * ambiguous. A typed variable holding null compiles and leaves the field null.
     */
    public ActivityListEvent(ActivityListEventType type, String message, ActivityListbean bean) {
        this(type, message);
        this.bean = bean;
    }

    public ActivityListEvent(ActivityListEventType type, String message, EventDetailBean eventDetail) {
        this(type, message);
        this.eventDetail = eventDetail;
    }

    public ActivityListEvent(ActivityListEventType type, String message, ActivityStateBean activityState) {
        this(type, message);
        this.activityState = activityState;
    }

    public ActivityListEvent(ActivityListEventType type, String message, CreateEventOrderBean createEventOrderBean) {
        this(type, message);
        this.createEventOrderBean = createEventOrderBean;
    }

    /**
     * Set once by the constructors; there is no setter, so a receiver can rely on it not changing
     * after posting.
     */
    public ActivityListEventType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public ActivityListbean getBean() {
        return bean;
    }

    public EventDetailBean getEventDetail() {
        return eventDetail;
    }

    public ActivityStateBean getActivityState() {
        return activityState;
    }

    public CreateEventOrderBean getCreateEventOrderBean() {
        return createEventOrderBean;
    }
}
