/*
 * Carries a UserCardEventType result with its text and, from the three-argument constructor, a
 * StoreDetailBean. Both constructors pass the text to the base class and also write it to the
 * inherited name field.
 */
package event;

import com.bravanix.iceworld.bean.order.StoreDetailBean;

public class UserCardEvent extends BaseEvent {
    /**
     * Each card list and the card detail have success, failed and error constants. The store info
     * lookup has only success and failed.
     */
    public enum UserCardEventType {
        /**
         * 用户折扣卡列表请求，成功
         */
        GET_USER_CARD_SUCCESS,
        /**
         * 用户折扣卡列表请求
         */
        GET_USER_CARD_FAILED,
        /**
         * 用户折扣卡列表请求
         */
        GET_USER_CARD_ERROR,

        /**
         * 用户现金卡列表请求，成功
         */
        GET_USER_CASH_SUCCESS,
        /**
         * 用户现金卡列表请求
         */
        GET_USER_CASH_FAILED,
        /**
         * 用户现金卡列表请求
         */
        GET_USER_CASH_ERROR,

        /**
         * 用户课程卡列表请求，成功
         */
        GET_USER_COURSE_SUCCESS,
        /**
         * 用户课程卡列表请求
         */
        GET_USER_COURSE_FAILED,
        /**
         * 用户课程卡列表请求
         */
        GET_USER_COURSE_ERROR,

        /**
         * 卡详情,成功
         */
        GET_USER_CARD_DETAIL_SUCCESS,
        /**
         * 卡详情,失败
         */
        GET_USER_CARD_DETAIL_FAILED,
        /**
         * 卡详情，错误重新请求
         */
        GET_USER_CARD_DETAIL_ERROR,

        /**
         * 门店信息，回调
         */
        GET_STORE_INFO_SUCCESS,
        /**
         * 门店信息，回调
         */
        GET_STORE_INFO_FAILED,
    }
    /**
     * Set by both constructors and not changed afterwards.
     */
    private UserCardEventType eventType;
    /**
     * Filled only by the three-argument constructor, and null for text-only events.
     */
    private StoreDetailBean storeDetail;

    public UserCardEvent(UserCardEventType eventType, String name) {
        super(name);
        this.eventType = eventType;
        this.name = name;
    }
    public UserCardEvent(UserCardEventType eventType, String name,StoreDetailBean storeDetail) {
        super(name);
        this.eventType = eventType;
        this.name = name;
        this.storeDetail=storeDetail;
    }
}
