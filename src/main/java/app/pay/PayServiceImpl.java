/*
 * Sends the app's order, payment and refund HTTP requests and reports each outcome only as an
 * EventBus event, never as a return value. Each request is built with OkHttpUtils, mostly as a GET
 * carrying the shared session and device parameters from AppConfig, and runs with a
 * ResponseCallback. That callback first checks the JSON "status" for "403" or "400" and otherwise
 * passes the body to the onSuccess overrides here. Most outcomes are posted sticky, so a screen
 * that subscribes after the response still gets the latest event of that class; payOrder posts
 * non-sticky. Until init runs, context is null, and a 403/400 reply then clears the login state
 * without opening the login screen.
 */
package app.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.myevent.PayEventBean;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.NoPayBean;
import com.bravanix.iceworld.bean.order.OrderBeanStatus;
import com.bravanix.iceworld.bean.order.OrderNoPayBean;
import com.bravanix.iceworld.bean.order.OrderRefundBean;
import com.bravanix.iceworld.bean.order.StoreDetailBean;
import event.CourseEvent;
import event.OrderEvent;
import event.TicketEvent;
import event.UserCardEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 支付与退款
 */

public class PayServiceImpl implements OrderPresenter {

    /**
     * Created lazily by getInstance and typed as the interface, so callers only see the
     * OrderPresenter methods.
     */
    private static OrderPresenter instance;

    /**
     * Set by init and handed to every ResponseCallback when a request is made. A request started
     * before init passes null, which only affects whether ResponseCallback can start the login
     * activity.
     */
    private Context context;

    /**
     * Registration happens once because getInstance is the only caller of this constructor. The
     * onEventMainThread method at the end of the class is the handler this registration finds.
     */
    private PayServiceImpl() {
        EventBus.getDefault().register(this); //注册事件
    }

    /**
     * Synchronized so that two threads asking for the instance at the same time cannot each build
     * one, which would register two subscribers on the EventBus.
     */
    public static synchronized OrderPresenter getInstance() {
        if (null == instance) {
            instance = new PayServiceImpl();
        }
        return instance;
    }

    @Override
    public void requestWxPrepayInfo(String body, String orderNo, String tatolFree, String tradType) {

        // The endpoint is built from baseUrl rather than a dedicated AppConfig field. The caller's
        // tatolFree string is sent unchanged as "totalfee", so its format, such as cents or yuan,
        // is whatever the caller supplies.
        String url = AppConfig.baseUrl + "payapi/wx/getprepayinfo.do";
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("body", body)
                .addParams("orderNo", orderNo)
                .addParams("totalfee", tatolFree)
                .addParams("tradType", tradType)
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {
                        // Parsed with fastjson, unlike the Gson parsing elsewhere in this class. A
                        // parse exception is only printed and leaves the bean null, which the next
                        // check turns into a failure event.
                        WeiXinPayBean weiXinPayBean = null;
                        try {
                            weiXinPayBean = JSON.parseObject(response, WeiXinPayBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (weiXinPayBean == null) {
                            // A reply that cannot be parsed and a server refusal post the same
                            // WX_PAY_INTERFACE_FAILED type. Only the message differs: it is empty
                            // here, while a refusal carries the status text.
                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.WX_PAY_INTERFACE_FAILED));
                            return;
                        }
                        //对微信支付信息进行解析
                        if ("success".equals(weiXinPayBean.getStatus())) {
                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.WX_PAY_INTERFACE_SUCCESS, weiXinPayBean));
                        } else {
                            // The message is the status value itself, not a server message. For
                            // example, {"status":"fail"} posts WX_PAY_INTERFACE_FAILED with
                            // message "fail".
                            EventBus.getDefault().postSticky(new OrderEvent(weiXinPayBean.getStatus(), OrderEvent.OrderEventType.WX_PAY_INTERFACE_FAILED));
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A transport failure gets its own ERROR type, so subscribers can tell "no
                        // reply" apart from "reply said no".
                        EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.WX_PAY_INTERFACE_ERROR));
                    }
                });
    }

    /**
     * Requests a refund through AppConfig.refundUrl. It sends the same parameters and posts the
     * same REFUND_ORDER_* events as refundWxOrder, so subscribers cannot tell which call produced
     * a result. transaction_id is always sent empty.
     */
    @Override
    public void refundOfficialAccountOrder(String outTradeNo, String refundFee, String totalFee) {

        String url = AppConfig.refundUrl;

        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("out_trade_no", outTradeNo)
                .addParams("transaction_id", "")
                .addParams("refund_fee", refundFee)
                .addParams("total_fee", totalFee)
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        OrderRefundBean refundBean = GsonUtils.getGson().fromJson(response, OrderRefundBean.class);
                        // Only the exact string "success" counts as a refund. Any other status
                        // forwards the server's message with REFUND_ORDER_FAILED.
                        if (refundBean.getStatus().equals("success")) {

                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.REFUND_ORDER_SUCCESS));
                        } else {

                            EventBus.getDefault().postSticky(new OrderEvent(refundBean.getMessage(), OrderEvent.OrderEventType.REFUND_ORDER_FAILED));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.REFUND_ORDER_ERROR));

                    }
                });

    }

    @Override
    public void refundAlipayOrder(String outTradeNo, String refundAmount, String totalFee) {
        String url = AppConfig.refundAmountUrl;

        // This Alipay refund uses camelCase names (outTradeNo, refundAmount) where the refundUrl
        // calls use snake_case, and it always sends tradeNo empty. Because outTradeNo is joined to
        // "", a null argument is sent as the text "null".
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("outTradeNo", ""+outTradeNo)
                .addParams("refundAmount", refundAmount)
                .addParams("tradeNo", "")
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        OrderRefundBean refundBean = GsonUtils.getGson().fromJson(response, OrderRefundBean.class);
                        if (refundBean.getStatus().equals("success")) {
                            // The result is posted with the same REFUND_ORDER_* types as the
                            // WeChat refund calls, so one subscriber handles every refund path.
                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.REFUND_ORDER_SUCCESS));
                        } else {

                            EventBus.getDefault().postSticky(new OrderEvent(refundBean.getMessage(), OrderEvent.OrderEventType.REFUND_ORDER_FAILED));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.REFUND_ORDER_ERROR));
                    }
                });
    }

    @Override
    public void queryStoreDetail(String storeId, final int type) {

        // storeId is the caller's argument, not AppConfig.storeId as in the other requests. This
        // lets any store be queried, while the request still carries the current session's
        // authtoken.
        String url = AppConfig.storeDetailUrl;
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {
                        StoreDetailBean storeDetailBean = GsonUtils.getGson().fromJson(response, StoreDetailBean.class);
                        // type chooses the event family. 1 gives OrderEvent USE_STORE_DETAIL_*, 5
                        // and 6 give two pairs of CourseEvent types, and every other value gives
                        // UserCardEvent GET_STORE_INFO_*. For example, type 3 with
                        // {"status":"success"} posts GET_STORE_INFO_SUCCESS with the bean.
                        if (type == 1) {
                            if (storeDetailBean.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.USE_STORE_DETAIL_SUCCESS, storeDetailBean));
                            } else {
                                // Unlike the other branches, the type 1 failure event carries no
                                // bean. Failures for 5, 6 and the default branch still attach the
                                // parsed bean so subscribers can read its fields.
                                EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.USE_STORE_DETAIL_FAILED));
                            }

                        } else if (type == 5) {
                            if (storeDetailBean.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.CLASS_PHONE_SUCCESS, "", storeDetailBean));
                            } else {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.CLASS_PHONE_FAIL, "", storeDetailBean));
                            }
                        } else if (type == 6) {
                            if (storeDetailBean.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.CLASS_DETAIL_PHONE_SUCCESS, "", storeDetailBean));
                            } else {
                                EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.CLASS_DETAIL_PHONE_FAIL, "", storeDetailBean));
                            }
                        } else {
                            if (storeDetailBean.getStatus().equals("success")) {
                                EventBus.getDefault().postSticky(new UserCardEvent(UserCardEvent.UserCardEventType.GET_STORE_INFO_SUCCESS, "", storeDetailBean));
                            } else {
                                EventBus.getDefault().postSticky(new UserCardEvent(UserCardEvent.UserCardEventType.GET_STORE_INFO_FAILED, "", storeDetailBean));
                            }
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Transport errors follow the same type split. Type 1 reuses
                        // USE_STORE_DETAIL_FAILED, and the default branch reuses
                        // GET_STORE_INFO_FAILED without a bean, so those subscribers get no
                        // distinct error type. Types 5 and 6 get dedicated *_ERROR types.
                        if (type == 1) {

                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.USE_STORE_DETAIL_FAILED));
                        } else if (type == 5) {
                            EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.CLASS_PHONE_ERROR, ""));
                        } else if (type == 6) {
                            EventBus.getDefault().postSticky(new CourseEvent(CourseEvent.CourseEventType.CLASS_DETAIL_PHONE_ERROR, ""));
                        } else {
                            EventBus.getDefault().postSticky(new UserCardEvent(UserCardEvent.UserCardEventType.GET_STORE_INFO_FAILED, ""));
                        }


                    }
                });
    }

    @Override
    public void checkRefundable(String ids, final String status) {
        // The caller's status is used only to choose between two event families: "1" gives
        // IS_ABLE_REFUND_*, and any other value, including null-safe "0", gives
        // IS_ABLE_REFUND_F_*. It is never sent to the server; only ids is.
        String url = AppConfig.orderStatusUrl;
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("ids", ids)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // status1 is the server's status and is kept separate from the
                            // captured status parameter. optString returns "" for a missing key,
                            // so a reply without "status" takes the failure branch.
                            String status1 = jsonObject.optString("status");
                            String meage = jsonObject.optString("message");
                            String data= jsonObject.optString("data");
                            // A failure response goes to the else branch below without parsing
                            // "data". For a success response, "data" must itself be a JSON
                            // object. If it is missing, optString gives "" and this constructor
                            // throws; if it is an empty object, keys().next() throws. Both are
                            // caught below, and no event is posted in either case.
                            if (status1.equals("success")) {
                                JSONObject jsonObject2=new JSONObject(data);
                                Map<String,Boolean> hashMap=new HashMap<>();
                                // Only the first key the iterator returns is forwarded. With data
                                // {"12":true}, the map becomes {"12"=true}. If data holds several
                                // keys, the rest are dropped, and which one comes first depends on
                                // JSONObject's iteration order.
                                String orderStatus = jsonObject2.keys().next(); //得到第一个key就行了
                                // optBoolean gives false for a missing value or a value that is
                                // neither a boolean nor "true"/"false". A malformed flag therefore
                                // reads as "not refundable" rather than failing.
                                boolean flag=jsonObject2.optBoolean(orderStatus);

                                hashMap.put(orderStatus,flag);
                                if (status.equals("1")) {
                                    EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.IS_ABLE_REFUND_SUCCESS,hashMap));
                                } else {
                                    EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.IS_ABLE_REFUND_F_SUCCESS,hashMap));
                                }

                            } else {
                                if (status.equals("1")) {
                                    EventBus.getDefault().postSticky(new OrderEvent(meage, OrderEvent.OrderEventType.IS_ABLE_REFUND_FAILED));
                                } else {
                                    EventBus.getDefault().postSticky(new OrderEvent(meage, OrderEvent.OrderEventType.IS_ABLE_REFUND_F_FAILED));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // This uses the same "1"-or-other split as onSuccess. A transport error
                        // therefore lands on the ERROR type of whichever family the caller asked
                        // for.
                        if (status.equals("1")) {
                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.IS_ABLE_REFUND_ERROR));
                        } else {
                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.IS_ABLE_REFUND_F_ERROR));
                        }
                    }
                });
    }

    /**
     * Refund request through AppConfig.refundUrl. Its parameters and posted events match
     * refundOfficialAccountOrder exactly.
     */
    @Override
    public void refundWxOrder(String outTradeNo, String refundFee, String totalFee) {

        String url = AppConfig.refundUrl;

        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("out_trade_no", outTradeNo)
                .addParams("transaction_id", "")
                .addParams("refund_fee", refundFee)
                .addParams("total_fee", totalFee)
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        // Parsed and judged exactly like refundOfficialAccountOrder, so a
                        // REFUND_ORDER_FAILED message here is the server's own message text.
                        OrderRefundBean refundBean = GsonUtils.getGson().fromJson(response, OrderRefundBean.class);
                        if (refundBean.getStatus().equals("success")) {

                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.REFUND_ORDER_SUCCESS));
                        } else {

                            EventBus.getDefault().postSticky(new OrderEvent(refundBean.getMessage(), OrderEvent.OrderEventType.REFUND_ORDER_FAILED));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.REFUND_ORDER_ERROR));

                    }
                });
    }

    @Override
    public void createEventOrder(CreateEventOrderBean.DataBean.EventPayDtoBean dataBean) {
        // Unlike the GET requests, this sends the bean as a JSON body. The session token travels
        // only as the authtoken header, and none of the device or store parameters are sent.
        String jsonString = GsonUtils.getGson().toJson(dataBean);
        String url = AppConfig.createEventOrderUrl;
        OkHttpUtils.postString().url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(jsonString)    //传入参数
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        PayEventBean eventBean = GsonUtils.getGson().fromJson(response, PayEventBean.class);
                        if ("success".equals(eventBean.getStatus())) {
                            // The success message is the fixed text "支付成功". The server's reply
                            // reaches subscribers only through the attached PayEventBean.
                            EventBus.getDefault().postSticky(new OrderEvent("支付成功", OrderEvent.OrderEventType.PAY_EVENT_SUCCESS, eventBean));

                        } else {
                            EventBus.getDefault().postSticky(new OrderEvent(eventBean.getMessage(), OrderEvent.OrderEventType.PAY_EVENT_FAILED));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        // Transport errors reuse PAY_EVENT_FAILED with the exception text, so a
                        // subscriber cannot tell a network failure from a server refusal by event
                        // type.
                        EventBus.getDefault().postSticky(new OrderEvent(e.getMessage(), OrderEvent.OrderEventType.PAY_EVENT_FAILED));
                    }
                });

    }

    @Override
    public void queryOrderStatus(final String status, String pageNum) {

        // Results are paged. pageNum comes from the caller and pageSize is fixed in AppConfig, so
        // page N covers items (N-1)*pageSize onward, as numbered by the server.
        String url = AppConfig.queryOrderStatusUrl;
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", AppConfig.pageSize)
                .addParams("status", status)
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        MyOrderAllFmtAdapterBean eventBean = GsonUtils.getGson().fromJson(response, MyOrderAllFmtAdapterBean.class);
                        if (eventBean.getStatus().equals("success")) {
                            // The requested status filter is attached to both the success and the
                            // failure event, so a subscriber can tell which filter a reply belongs
                            // to when several queries are in flight.
                            EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.COMMON_ORDER_SUCCESS, eventBean, status));

                        } else {
                            EventBus.getDefault().postSticky(new OrderEvent(eventBean.getMessage(), OrderEvent.OrderEventType.COMMON_ORDER_FAILED, eventBean, status));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        // The error event carries neither the bean nor the status filter, so it
                        // cannot be matched to a particular query.
                        EventBus.getDefault().postSticky(new OrderEvent(e.getMessage(), OrderEvent.OrderEventType.COMMON_ORDER_ERROR));
                    }
                });
    }


    @Override
    public void deleteOrder(int orderId, final int deleteFlag) {

        // orderId is turned into text with + "", so 42 is sent as id=42. deleteFlag is not sent;
        // it only selects which events are posted.
        String url = AppConfig.deleteOrderUrl;
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("id", orderId + "")
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        OrderBeanStatus orderBeanStatus = GsonUtils.getGson().fromJson(response, OrderBeanStatus.class);
                        // deleteFlag 1 posts the CANCAL_ORDER_* types, and any other value posts
                        // the CANCEL_ORDER_*_NO types. Both success messages are the same fixed
                        // text "删除成功".
                        if (deleteFlag == 1) {
                            if ("success".equals(orderBeanStatus.getStatus())) {
                                EventBus.getDefault().postSticky(new OrderEvent("删除成功", OrderEvent.OrderEventType.CANCAL_ORDER_SUCCESS));
                            } else {
                                EventBus.getDefault().postSticky(new OrderEvent(orderBeanStatus.getMessage(), OrderEvent.OrderEventType.CANCAL_ORDER_FAILED));
                            }
                        } else {
                            if ("success".equals(orderBeanStatus.getStatus())) {
                                EventBus.getDefault().postSticky(new OrderEvent("删除成功", OrderEvent.OrderEventType.CANCEL_ORDER_SUCCESS_NO));
                            } else {
                                EventBus.getDefault().postSticky(new OrderEvent(orderBeanStatus.getMessage(), OrderEvent.OrderEventType.CANCEL_ORDER_FAILED_NO));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // For deleteFlag other than 1, a transport error reuses
                        // CANCEL_ORDER_FAILED_NO with the exception message, because that family
                        // has no separate error type.
                        if (deleteFlag == 1) {
                            EventBus.getDefault().postSticky(new OrderEvent(e.getMessage(), OrderEvent.OrderEventType.CANCAL_ORDER_ERROR));
                        } else {
                            EventBus.getDefault().postSticky(new OrderEvent(e.getMessage(), OrderEvent.OrderEventType.CANCEL_ORDER_FAILED_NO));
                        }
                    }
                });
    }

    @Override
    public void payOrder(String orderNo, String amount, String subject) {
        // The order number is sent as "OutTradeNo", with a capital O, and body is always empty.
        // Only subject and amount describe the payment.
        String url = AppConfig.baseUrl+"payapi/alipay/apppay.do";
        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("OutTradeNo", orderNo)
                .addParams("storeId", AppConfig.storeId)
                .addParams("userId", AppConfig.userId)
                .addParams("amount", amount)
                .addParams("body", "")
                .addParams("subject", subject)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {
                        try {
                            // ResponseCallback has already parsed this body as a JSON object
                            // before calling onSuccess, so this parse is reached only with valid
                            // JSON. The catch only prints, and no event is posted from it.
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");    // 返回状态回调结果
                            if (status.equals("success")) {
                                // On success, the event's message is the server's "data" string
                                // itself, which carries the payment payload. On failure, the
                                // message is the server's "message" text.
                                String info = jsonObject.optString("data");
                                // These use post, not postSticky. Only subscribers registered at
                                // that moment receive the result; a screen that registers later
                                // sees nothing.
                                EventBus.getDefault().post(new OrderEvent(info, OrderEvent.OrderEventType.ALIPAY_INTERFACE_SUCCESS));

                            } else {
                                String message = jsonObject.optString("message");    // 返回状态信息
                                EventBus.getDefault().post(new OrderEvent(message, OrderEvent.OrderEventType.ALIPAY_INTERFACE_FAILED));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        EventBus.getDefault().post(new OrderEvent(e.getMessage(), OrderEvent.OrderEventType.ALIPAY_INTERFACE_ERROR));
                    }
                });
    }

    @Override
    public void payUnpaidOrder(NoPayBean noPayBean, final String orderNo) {

        String url = AppConfig.payUnpaidUrl;
        // Serialized with a new Gson instance, not GsonUtils.getGson() as in createEventOrder. The
        // JSON body therefore follows default Gson settings.
        String jsonString = new Gson().toJson(noPayBean);
        OkHttpUtils.postString().url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(jsonString)    //传入参数
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {

                        OrderNoPayBean orderNoPayBean = GsonUtils.getGson().fromJson(response, OrderNoPayBean.class);
                        if (orderNoPayBean.getStatus().equals("success")) {

                            // The success event carries the caller's orderNo, not anything from
                            // the reply. For example, payUnpaidOrder(bean, "A100") that succeeds
                            // posts CREATE_PAID_ORDER_S with message "A100".
                            EventBus.getDefault().postSticky(new OrderEvent(orderNo, OrderEvent.OrderEventType.CREATE_PAID_ORDER_S));
                        } else {

                            EventBus.getDefault().postSticky(new OrderEvent(orderNoPayBean.getMessage(), OrderEvent.OrderEventType.CREATE_PAID_ORDER_F));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        // A transport error posts CREATE_PAID_ORDER_E with an empty message, so
                        // the exception text is not passed on.
                        EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.CREATE_PAID_ORDER_E));

                    }
                });
    }

    @Override
    public void loadOrder(String orderId, final String type) {
        String url = AppConfig.orderShowUrl;

        OkHttpUtils.get().url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("id", orderId)
                .build()
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(String response, int id) {
                        // Parsed with a plain Gson instance. The status check below is the only
                        // gate before the bean reaches subscribers.
                        OrderShowBean orderShowBean = new Gson().fromJson(response, OrderShowBean.class);
                        if (orderShowBean.getStatus().equals("success")) {
                            // type "1" routes results to OrderEvent ORDER_ELECTRONIC_PAGE_*. Any
                            // other value routes them to TicketEvent GET_FREE_ORDER_*. On failure,
                            // the ticket path passes the server message as the event's third
                            // argument, not as its message.
                            if (type.equals("1")) {
                                EventBus.getDefault().postSticky(new OrderEvent("", OrderEvent.OrderEventType.ORDER_ELECTRONIC_PAGE_SUCCESS, orderShowBean));
                            } else {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_FREE_ORDER_SUCCESS, "", orderShowBean));
                            }
                        } else {
                            if (type.equals("1")) {
                                EventBus.getDefault().postSticky(new OrderEvent(orderShowBean.getMessage(), OrderEvent.OrderEventType.ORDER_ELECTRONIC_PAGE_FAILED));
                            } else {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_FREE_ORDER_FAILED, "", orderShowBean.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // For type "1", a transport error reuses ORDER_ELECTRONIC_PAGE_FAILED with
                        // the exception text. The ticket path has its own GET_FREE_ORDER_ERROR
                        // type.
                        if (type.equals("1")) {
                            EventBus.getDefault().postSticky(new OrderEvent(e.getMessage(), OrderEvent.OrderEventType.ORDER_ELECTRONIC_PAGE_FAILED));
                        } else {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_FREE_ORDER_ERROR, "", e.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void init(Context context) {
        // The argument is ignored, and the application context is stored instead. Because it is
        // not an Activity, ResponseCallback must add FLAG_ACTIVITY_NEW_TASK when it starts the
        // login activity with it, which it does.
        this.context = AppUtils2.getAppContext();

    }

    //主线程 接收事件
    public void onEventMainThread(OrderEvent event) {
        // Because this instance is registered, every OrderEvent posted above is also delivered
        // here on the main thread. Only the two GET_ALL_ORDER types are matched, neither branch
        // acts, and other subscribers still receive the events.
        switch (event.getEventType()) {
            case GET_ALL_ORDER_SUCCESS:
            case GET_ALL_ORDER_FAILED:
                break;
        }
    }
}
