/*
 * Pairs one ActivityEventType result with a text that the constructor hands to the base class, so
 * a receiver can branch on the type and read the text. The type is fixed at construction, and no
 * payload object travels with it.
 */
package event;

public class ActivityEvent extends BaseEvent {
    /**
     * Set once by the constructor and never changed, since there is no setter.
     */
    private ActivityEventType eventType;

    public enum ActivityEventType {
        /**
         * 获取进行中的体验课程
         */
        GET_DOING_EVENT_SUCCESS,
        GET_DOING_EVENT_FAILED,
        GET_DOING_EVENT_ERROR,
        /**
         * 获取结束的体验课程
         */
        GET_FINISH_EVENT_SUCCESS,
        GET_FINISH_EVENT_FAILED,
        GET_FINISH_EVENT_ERROR,




        /**
         * 报名参加体验课
         */
        SIGN_UP_EVENT_SUCCESS,
        SIGN_UP_EVENT_FAILED,
        SIGN_UP_EVENT_ERROR,

        /**
         * 支付宝支付成功
         */
        PAY_ALI_SUCCESS,
        /**
         * 支付宝支付失败
         */
        PAY_ALI_FAILED,

        /**
         * 积分报名成功
         */
        PAY_EVENT_BY_POINT_SUCCESS,

        /**
         * 积分报名失败
         */
        PAY_EVENT_BY_POINT_FAILED,

        COURSE_EVENT_EVENT_SUCCESS,

        COURSE_EVENT_EVENT_FAILED,

        EVENT_NET_WORK_ERROR,

        /**
         * 获取单个活动详情成功
         */
        GET_EVENT_DETAIL_SUCCESS,

        GET_EVENT_DETAIL_FAILED,

        /**
         * 微信支付成功
         */
        PAY_EVENT_WECHAT_SUCCESS,
        /**
         * 微信支付失败
         */
        PAY_EVENT_WECHAT_FAILRD,
        /**
         * 用户创建报名体验课程
         */
        CREATE_EVENT_SUCCESS,

        CREATE_EVENT_FAILED,
    }

    /**
     * The text goes straight to the base constructor. The type is stored unchecked, so a null type
     * is kept as null.
     */
    public ActivityEvent(ActivityEventType eventType, String s) {
        super(s);
        this.eventType = eventType;
    }

    public ActivityEventType getEventType() {
        return eventType;
    }
}
