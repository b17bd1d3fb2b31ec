/*
 * Carries an OrderEventType result and its text, plus at most one payload picked by the
 * constructor. The payload is a raw Map of parameters, an int code, a WeiXinPayBean, a
 * PayEventBean, a StoreDetailBean, an OrderShowBean, or a MyOrderAllFmtAdapterBean with an order
 * id. Unlike the other event classes, every constructor takes the text first and the type second.
 * Fields that no constructor filled stay null and code keeps its default, so a receiver must match
 * the getter to the form the sender used.
 */
package event;

import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.myevent.PayEventBean;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.StoreDetailBean;

import java.util.Map;

public class OrderEvent extends BaseEvent {
    private OrderEventType eventType;
    /**
     * A raw Map with no type arguments, so callers cast keys and values themselves. Only the Map
     * constructor fills it.
     */
    private Map params;
    private MyOrderAllFmtAdapterBean.DataBean.ListBean listItem;
    private MyOrderAllFmtAdapterBean order;
    private String orderId;
    private OrderShowBean orderShow;
    private StoreDetailBean storeDetail;
    private WeiXinPayBean weiXinPay;

    private PayEventBean payEvent;
    /**
     * Defaults to -999 rather than 0, so a getCode result of 0 can only come from the int
     * constructor. Every other form reports -999.
     */
    private int code=-999;
    /**
     * Most requests have SUCCESS and FAILED constants, with an ERROR constant only in some groups
     * such as CANCAL_ORDER and REFUND_ORDER. The REFRESH and UI constants stand alone.
     */
    public enum OrderEventType {
        GET_ORDER_ERROR,

        GET_ALL_ORDER_SUCCESS,
        GET_ALL_ORDER_FAILED,

        GET_NO_PAY_ORDER_SUCCESS,
        GET_NO_PAY_ORDER_FAILED,

        GET_FINISH_ORDER_SUCCESS,
        GET_FINISH_ORDER_FAILED,

        CANCAL_ORDER_SUCCESS,
        CANCAL_ORDER_FAILED,
        CANCAL_ORDER_ERROR,

        CANCEL_ORDER_SUCCESS_NO,
        CANCEL_ORDER_FAILED_NO,

        REFUND_F_ORDER_SUCCESS,
        REFUND_F_ORDER_FAILED,

        INTENT_TIME_OUT_DATA,

        REFUND_ORDER_SUCCESS,
        REFUND_ORDER_FAILED,
        REFUND_ORDER_ERROR,


        FINSH_F_ORDER_SUCCESS,
        FINSH_F_ORDER_FAILED,

        REFRESH_ALL_ORDER,
        REFRESH_REFUND,


        TO_CHANGE_REFUND_UI,
        REFRESH_FINISH_UI,
        REFRESH_REFUND_UI,

        ORDER_ELECTRONIC_PAGE_SUCCESS,
        ORDER_ELECTRONIC_PAGE_FAILED,

        REFRESH_ALL_ORDER_FROM_NO_DELETE,

        USE_TIME_DETAIL_SUCCESS,
        USE_TIME_DETAIL_FAILED,
        USE_TIME_DETAIL_ERROR,

        USE_STORE_DETAIL_SUCCESS,
        USE_STORE_DETAIL_FAILED,


        IS_ABLE_REFUND_SUCCESS,
        IS_ABLE_REFUND_FAILED,
        IS_ABLE_REFUND_ERROR,

        IS_ABLE_REFUND_F_SUCCESS,
        IS_ABLE_REFUND_F_FAILED,
        IS_ABLE_REFUND_F_ERROR,

        COMMON_ORDER_SUCCESS,
        COMMON_ORDER_FAILED,
        COMMON_ORDER_ERROR,

        REFRESH_COMMON_ALL,
        REFRESH_COMMON_NO_PAY,
        REFRESH_COMMON_FINISH,
        REFRESH_COMMON_REFUND,

        WX_PAY_INTERFACE_SUCCESS,
        WX_PAY_INTERFACE_FAILED,
        WX_PAY_INTERFACE_ERROR,

        ALIPAY_INTERFACE_SUCCESS,
        ALIPAY_INTERFACE_FAILED,
        ALIPAY_INTERFACE_ERROR,
        /**
         * 订单提交,成功
         */
        CREATE_PAID_ORDER_S,
        /**
         * 订单提交,失败
         */
        CREATE_PAID_ORDER_F,
        /**
         * 订单提交,错误
         */
        CREATE_PAID_ORDER_E,


        /**
         * 支付接口，失败
         */
        PAY_EVENT_FAILED,
        /**
         * 支付接口,成功
         */
        PAY_EVENT_SUCCESS,

        /**
         * 支付宝支付,成功
         */
        ZFB_EVENT_PAY_S,

    }
    /**
     * Text-only form: every payload stays null and getCode returns -999.
     */
    public OrderEvent(String name, OrderEventType eventType){
        super(name);
        this.eventType=eventType;
        this.name=name;
    }

    public OrderEvent(String name,OrderEventType eventType,Map params){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.params=params;
    }

    /**
     * For example, new OrderEvent(text, type, 0) makes getCode return 0 instead of the default
     * -999.
     */
    public OrderEvent(String name, OrderEventType eventType,int code){
        super(name);
        this.eventType=eventType;
        this.name=name;
        this.code=code;
    }

    /**
     * The WeiXinPayBean and PayEventBean forms fill separate fields, read through getWeiXinPay and
     * getPayEvent.
     */
    public OrderEvent(String name, OrderEventType eventType,WeiXinPayBean weiXinPay){
        super(name);
        this.name=name;
        this.eventType=eventType;
        this.weiXinPay=weiXinPay;
    }
    public OrderEvent(String name, OrderEventType eventType,PayEventBean payEvent){
        super(name);
        this.name=name;
        this.eventType=eventType;
        this.payEvent=payEvent;
    }
    public OrderEvent(String name, OrderEventType eventType,StoreDetailBean storeDetail){
        super(name);
        this.name=name;
        this.eventType=eventType;
        this.storeDetail=storeDetail;
    }

    /**
     * OrderShowBean form. getOrder stays null here, since order is a separate field.
     */
    public OrderEvent(String name, OrderEventType eventType,OrderShowBean orderShow){
        super(name);
        this.name=name;
        this.eventType=eventType;
        this.orderShow=orderShow;
    }

    /**
     * The only form with two payloads, the order bean and an order id. Both stay null for every
     * other form.
     */
    public OrderEvent(String name, OrderEventType eventType,MyOrderAllFmtAdapterBean order,String orderId){
        super(name);
        this.name=name;
        this.eventType=eventType;
        this.order=order;
        this.orderId=orderId;
    }

    public MyOrderAllFmtAdapterBean getOrder() {
        return order;
    }

    public OrderShowBean getOrderShow() {
        return orderShow;
    }

    public OrderEventType getEventType() {
        return eventType;
    }

    /**
     * The text that goes with the result, passed as the name: the server's message, an error
     * text, or the order code where a screen hands one on.
     */
    public String getMessage() {
        return name;
    }

    public MyOrderAllFmtAdapterBean.DataBean.ListBean getListItem() {
        return listItem;
    }

    public Map getParams() {
        return params;
    }

    public PayEventBean getPayEvent() {
        return payEvent;
    }

    public String getOrderId() {
        return orderId;
    }

    public StoreDetailBean getStoreDetail() {
        return storeDetail;
    }

    public WeiXinPayBean getWeiXinPay() {
        return weiXinPay;
    }

    /**
     * Returns -999 unless the int constructor was used.
     */
    public int getCode() {
        return code;
    }
}
