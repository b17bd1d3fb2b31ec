/*
 * Carries ticket, order and payment outcomes over the bus as one type, one message and at most one
 * payload. Senders choose the payload by constructor overload, and receivers switch on the
 * PayEventType and read the matching getter. Every constructor chains to the two-argument one, so
 * type, message and the BaseEvent name are always set. The order-details constructor also copies
 * the message into payType, the one place a field is derived from another. The card list is the
 * only value that can be set after construction, through setCards.
 */
package event;

import com.bravanix.iceworld.bean.BuyTicketTipBean;
import com.bravanix.iceworld.bean.CourseCardPayListBean;
import com.bravanix.iceworld.bean.ExpCourseOrderBean;
import com.bravanix.iceworld.bean.MachineListBean;
import com.bravanix.iceworld.bean.TimeTicketDetailBean;
import com.bravanix.iceworld.bean.home.BuyTicketBean;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.myevent.EventCreateOrderBean;
import com.bravanix.iceworld.bean.myevent.PayEventBean;
import com.bravanix.iceworld.bean.order.OrderDiscountBean;
import com.bravanix.iceworld.bean.order.OrderDiscountedBean;

import java.util.List;

/**
 * Ticket, order and payment results. Carries one PayEventType, the message text (the second
 * constructor argument, also the BaseEvent name) and at most one payload, picked by the
 * constructor used; the other payload getters return null.
 */
public class TicketEvent extends BaseEvent {

    /**
     * The group comments name the request each run of constants belongs to. The enum itself has no
     * link to a payload class, so adding a constant does not change what any constructor stores.
     */
    public enum PayEventType {
        /** 购票页：票种列表 */
        GET_TICKET_SUCCESS,
        GET_TICKET_FALED,
        /** 购票须知 */
        GET_TICKET_TIP_S,
        GET_TICKET_TIP_F,
        GET_TICKET_TIP_E,
        /** 下单（message 为票种：1 单次票，2 时段票，3 练习票） */
        ORDER_TICKET_SUCCESS,
        ORDER_TICKET_FALED,
        ORDER_TICKET_ERROR,
        /** 订单展示 */
        ORDER_TICKET_SHOW_SUCCESS,
        ORDER_TICKET_SHOW_FALED,
        REQUEST_ORDER_STATUS_ERROR,
        /** 免支付订单 */
        GET_FREE_ORDER_SUCCESS,
        GET_FREE_ORDER_FAILED,
        GET_FREE_ORDER_ERROR,
        /** 微信预支付 */
        ORDER_TICKET_BEFORE_PAY_SUCCESS,
        ORDER_TICKET_BEFORE_PAY_FALED,
        ORDER_TICKET_BEFORE_PAY_ERROR,
        /** 支付宝支付串（message 为 orderInfo） */
        ORDER_TICKET_ALIPAY_SUCCESS,
        ORDER_TICKET_ALIPAY_FAILED,
        ORDER_TICKET_ALIPAY_ERROR,
        /** 微信支付回调成功 */
        BUY_WEIXIN_PAY_SUCCESS,
        PAY_SUCCESS_NOTICE,
        /** 可用卡券列表 */
        ORDER_TICKET_CARD_SUCCESS,
        ORDER_TICKET_CARD_FAILED,
        ORDER_TICKET_CARD_ERROR,
        /** 选中的卡券 */
        ORDER_GET_SELECT_CARD,
        SELECT_DISCOUNT_CARD,
        /** 会员折扣 */
        ORDER_GET_VIP_DISCOUNT,
        ORDER_GET_VIP_DISCOUNT_FAILED,
        ORDER_GET_VIP_DISCOUNT_ERROR,
        /** 计算优惠后的订单 */
        GET_DISCOUNTED_ORDER_SUCCESS,
        GET_DISCOUNTED_ORDER_FAILED,
        GET_DISCOUNTED_ORDER_ERROR,
        /** 提交购票订单 */
        CREATE_BUY_TICKET_EVENT_SUCCESS,
        CREATE_BUY_TICKET_EVENT_FAIL,
        CREATE_BUY_TICKET_EVENT_ERROR,
        /** 解除订单与优惠券的绑定 */
        UNLINK_COUPONS_SUCCESS,
        UNLINK_COUPONS_F,
        UNLINK_COUPONS_E,
        /** 能否购买练习票 */
        ABLE_BUY_PRACTICE_TICKET_SUCCESS,
        ABLE_BUY_PRACTICE_TICKET_FAILED,
        ABLE_BUY_PRACTICE_TICKET_ERROR,
        ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS,
        ORDER_ABLE_BUY_PRACTICE_TICKET_FAILED,
        /** 练习票价格 */
        BUY_TRAINING_TICKET_PRICE_SUCCESS,
        BUY_TRAINING_TICKET_PRICE_FAILED,
        BUY_TRAINING_TICKET_PRICE_ERROR,
        /** 体验课 */
        ADD_EXP_COURSE_S,
        ADD_EXP_COURSE_F,
        CREATE_EXP_ORDER_S,
        CREATE_EXP_ORDER_F,
        CREATE_EXP_ORDER_E,
        CLOSE_EXP_ACTIVITY,
        /** 活动报名支付 */
        PAY_EVENT_SUCCESS,
        PAY_EVENT_FAILED,
        CREATE_EVENT_SUCCESS_BY_ORDER,
        CREATE_EVENT_FAILED_BY_ORDER,
        CREATE_EVENT_SUCCESS_BY_WECHAT,
        CREATE_EVENT_FAILED_BY_WECHAT,
        CREATE_EVENT_ERROR_BY_WECHAT,
        EVENT_ID_TO_WECHAT,
        ORDER_ID_TO_WECHAT,
        REMARK_BUSINESS_S,
        REMARK_BUSINESS_F,
        REMARK_BUSINESS_E,
        /** 课程卡支付列表 */
        COURSE_CARD_LIST_S,
        COURSE_CARD_LIST_F,
        /** 时段票二维码刷新、闸机记录、纸质票换取 */
        REFRESH_TIME_CODE_SUCCESS,
        REFRESH_TIME_CODE_FAILED,
        MACHINE_RECORD_SUCCESS,
        MACHINE_RECORD_FAILED,
        MACHINE_RECORD_ERROR,
        CHECK_TICKET_IS_PRINTED_S,
    }

    private PayEventType type;
    private String message;
    /**
     * The ticket type ("1" once, "2" time, "3" practice) a ticket order was placed for.
     */
    private String payType;
    /**
     * Defaults to false for every constructor except the boolean one. isPrinted therefore cannot
     * tell a "not printed" answer from an event that never carried the flag.
     */
    private boolean printed;
    private BuyTicketBean ticketBean;
    private BuyTicketTipBean tipBean;
    private OrderDetailsBean orderDetails;
    private OrderShowBean orderShowBean;
    private WeiXinPayBean weiXinPayBean;
    private OrderDiscountBean orderDiscountBean;
    private OrderDiscountedBean orderDiscountedBean;
    private ExpCourseOrderBean expCourseOrderBean;
    private PayEventBean payEventBean;
    private CourseCardPayListBean courseCardPayListBean;
    private TimeTicketDetailBean timeTicketDetail;
    private MachineListBean machineList;
    private EventCreateOrderBean orderBean;
    private CardListBean.DataBean.Card card;
    private List<CardListBean.DataBean.Card> cards;

    /**
     * The base of every other constructor. The message is stored both as the BaseEvent name and
     * here, so getName and getMessage agree; a null message is kept as null.
     */
    public TicketEvent(PayEventType type, String message) {
        super(message);
        this.type = type;
        this.message = message;
    }

    /**
     * A ticket order that failed: the server or exception text, and the ticket type it was for.
     */
    public TicketEvent(PayEventType type, String message, String payType) {
        // Chains first, so type and message are in place before payType is added.
        this(type, message);
        this.payType = payType;
    }

    /**
     * The boolean overload. Because this is a primitive parameter, a literal true or false always
     * selects it and never the String payType one.
     */
    public TicketEvent(PayEventType type, String message, boolean printed) {
        this(type, message);
        this.printed = printed;
    }

    /**
     * This and the other single-payload overloads set exactly one payload field. A bare null
     * argument is ambiguous and will not compile; a typed null variable compiles and leaves every
     * payload null.
     */
    public TicketEvent(PayEventType type, String message, BuyTicketBean ticketBean) {
        this(type, message);
        this.ticketBean = ticketBean;
    }

    public TicketEvent(PayEventType type, String message, BuyTicketTipBean tipBean) {
        this(type, message);
        this.tipBean = tipBean;
    }

    /**
     * A placed ticket order: the message is the ticket type it was placed for, so it is the pay
     * type as well.
     */
    public TicketEvent(PayEventType type, String message, OrderDetailsBean orderDetails) {
        // The message doubles as the ticket type. For example, new
        // TicketEvent(ORDER_TICKET_SUCCESS, "2", details) gives "2" from getMessage, getPayType
        // and getName alike.
        this(type, message);
        // Copied rather than passed separately, so receivers can read the ticket type from
        // getPayType on success just as they do on failure.
        this.payType = message;
        this.orderDetails = orderDetails;
    }

    public TicketEvent(PayEventType type, String message, OrderShowBean orderShowBean) {
        this(type, message);
        this.orderShowBean = orderShowBean;
    }

    public TicketEvent(PayEventType type, String message, WeiXinPayBean weiXinPayBean) {
        this(type, message);
        this.weiXinPayBean = weiXinPayBean;
    }

    public TicketEvent(PayEventType type, String message, OrderDiscountBean orderDiscountBean) {
        this(type, message);
        this.orderDiscountBean = orderDiscountBean;
    }

    public TicketEvent(PayEventType type, String message, OrderDiscountedBean orderDiscountedBean) {
        this(type, message);
        this.orderDiscountedBean = orderDiscountedBean;
    }

    public TicketEvent(PayEventType type, String message, ExpCourseOrderBean expCourseOrderBean) {
        this(type, message);
        this.expCourseOrderBean = expCourseOrderBean;
    }

    public TicketEvent(PayEventType type, String message, PayEventBean payEventBean) {
        this(type, message);
        this.payEventBean = payEventBean;
    }

    public TicketEvent(PayEventType type, String message, CourseCardPayListBean courseCardPayListBean) {
        this(type, message);
        this.courseCardPayListBean = courseCardPayListBean;
    }

    public TicketEvent(PayEventType type, String message, TimeTicketDetailBean timeTicketDetail) {
        this(type, message);
        this.timeTicketDetail = timeTicketDetail;
    }

    public TicketEvent(PayEventType type, String message, MachineListBean machineList) {
        this(type, message);
        this.machineList = machineList;
    }

    /**
     * Holds the single selected card. The card list is a separate field that this constructor
     * leaves null, and it is filled only by setCards.
     */
    public TicketEvent(PayEventType type, String message, CardListBean.DataBean.Card card) {
        this(type, message);
        this.card = card;
    }

    public PayEventType getType() {
        return type;
    }

    /**
     * Returns the same field as getType, so either name works for receivers switching on the event
     * type.
     */
    public PayEventType getEventType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-null only for events built with the String payType constructor or the OrderDetailsBean
     * one; every other constructor leaves it null.
     */
    public String getPayType() {
        return payType;
    }

    public boolean isPrinted() {
        return printed;
    }

    public BuyTicketBean getTicketBean() {
        return ticketBean;
    }

    public BuyTicketTipBean getTipBean() {
        return tipBean;
    }

    public OrderDetailsBean getOrderDetails() {
        return orderDetails;
    }

    public OrderShowBean getOrderShowBean() {
        return orderShowBean;
    }

    public WeiXinPayBean getWeiXinPayBean() {
        return weiXinPayBean;
    }

    /**
     * Returns the same object as getWeiXinPayBean.
     */
    public WeiXinPayBean getWeiXinPay() {
        return weiXinPayBean;
    }

    public OrderDiscountBean getOrderDiscountBean() {
        return orderDiscountBean;
    }

    /**
     * Returns the same object as getOrderDiscountBean.
     */
    public OrderDiscountBean getDiscountBean() {
        return orderDiscountBean;
    }

    public OrderDiscountedBean getOrderDiscountedBean() {
        return orderDiscountedBean;
    }

    /**
     * Returns the same object as getOrderDiscountedBean.
     */
    public OrderDiscountedBean getDiscountedBean() {
        return orderDiscountedBean;
    }

    public ExpCourseOrderBean getExpCourseOrderBean() {
        return expCourseOrderBean;
    }

    public PayEventBean getPayEventBean() {
        return payEventBean;
    }

    public CourseCardPayListBean getCourseCardPayListBean() {
        return courseCardPayListBean;
    }

    public TimeTicketDetailBean getTimeTicketDetail() {
        return timeTicketDetail;
    }

    public MachineListBean getMachineList() {
        return machineList;
    }

    public EventCreateOrderBean getOrderBean() {
        return orderBean;
    }

    public CardListBean.DataBean.Card getCard() {
        return card;
    }

    /**
     * Null unless setCards was called on this event.
     */
    public List<CardListBean.DataBean.Card> getCards() {
        return cards;
    }

    /**
     * The only mutator in the class. The list is stored by reference, so later changes the caller
     * makes to it show through getCards.
     */
    public void setCards(List<CardListBean.DataBean.Card> cards) {
        this.cards = cards;
    }
}
