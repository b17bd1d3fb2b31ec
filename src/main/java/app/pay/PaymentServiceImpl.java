/*
 * Wraps the app's order, payment, coupon and event sign-up HTTP calls behind a lazily created
 * OrderView singleton, and reports every result as an EventBus event instead of returning a value.
 * Each request method builds a query or JSON body from its arguments and from shared AppConfig
 * values such as the token, store, user and device fields, then sends it asynchronously with
 * OkHttpUtils. The callback parses the body and posts a success, failure or error TicketEvent, or
 * an ActivityEvent for one sign-up channel. Many results are posted sticky, so a screen that
 * registers after the response still receives the latest one. init sets the context handed to
 * every callback; until it runs, that context is null.
 */
package app.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bravanix.iceworld.bean.BuyTicketTipBean;
import com.bravanix.iceworld.bean.CouponBean;
import com.bravanix.iceworld.bean.CourseCardPayListBean;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.CreateExpOrderBean;
import com.bravanix.iceworld.bean.CreateExpRecordBean;
import com.bravanix.iceworld.bean.ExpCourseOrderBean;
import com.bravanix.iceworld.bean.home.BuyTicketBean;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.bean.home.OrderBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.bean.home.OrderObjectBean;
import com.bravanix.iceworld.bean.home.OrderShowBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.home.buyForBean;
import com.bravanix.iceworld.bean.myevent.EventCreateOrderBean;
import com.bravanix.iceworld.bean.myevent.PayEventBean;
import com.bravanix.iceworld.bean.order.NoPayBean;
import com.bravanix.iceworld.bean.order.OrderCashCardBean;
import com.bravanix.iceworld.bean.order.OrderDiscountBean;
import com.bravanix.iceworld.bean.order.OrderDiscountedBean;
import com.bravanix.iceworld.bean.order.OrderNoPayBean;
import com.bravanix.iceworld.bean.userinfo.StateBean;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.GsonUtils;

import event.ActivityEvent;
import event.TicketEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单、支付及活动报名相关的网络请求
 */
public class PaymentServiceImpl implements OrderView
{

    /**
     * The single shared instance, created on first use by getInstance. It is typed as the
     * OrderView interface, so callers only reach the interface methods.
     */
    private static OrderView instance;
    /**
     * Handed to each ResponseCallback at the moment its request is sent. It is only assigned in
     * init, so any request sent before init passes null.
     */
    private Context context;

    /**
     * Lazy singleton. It is synchronized so two threads calling at once cannot both see null and
     * create two instances. Every caller gets the same object, so the context set by init is
     * shared by all of them.
     */
    public static synchronized OrderView getInstance()
    {
        if (instance == null)
        {
            instance = new PaymentServiceImpl();
        }
        return instance;
    }

    /**
     * Asks the server for the member discount on an order of the given item and price at a store.
     * The result reaches callers only as a sticky TicketEvent: ORDER_GET_VIP_DISCOUNT carries the
     * parsed OrderDiscountBean, and the _FAILED and _ERROR types carry a message.
     */
    @Override
    public void loadVipDiscount(String item, double orderPrice, String storeId, String memberId)
    {
        String url = AppConfig.vipDiscountUrl;
        // orderPrice is turned into text by string concatenation, which uses Double.toString. So
        // 80 is sent as "80.0", and 12345678.5 is sent as "1.23456785E7".
        OkHttpUtils
                .get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("item", item)
                .addParams("orderPrice", orderPrice + "")
                .addParams("storeId", storeId)
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        // Parsed with the shared Gson from GsonUtils. Unlike the fastjson-based
                        // methods further down, this callback does not catch a parse error.
                        OrderDiscountBean territoryBean = GsonUtils.getGson().fromJson(response, OrderDiscountBean.class);
                        if (territoryBean.getStatus().equals("success"))
                        {
                            // Success carries the whole OrderDiscountBean as payload, with an
                            // empty message. Because it is sticky, it replaces any earlier sticky
                            // TicketEvent, since EventBus keeps one sticky event per event class.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_GET_VIP_DISCOUNT, "", territoryBean));
                        } else
                        {
                            // On a non-success status, the server's message is forwarded so the
                            // subscriber can show it.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_GET_VIP_DISCOUNT_FAILED, territoryBean.getMessage()));
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Transport failures use a separate ERROR type carrying the exception
                        // text, so subscribers can tell a network problem from a refusal by the
                        // server.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_GET_VIP_DISCOUNT_ERROR, e.getMessage()));
                    }
                });
    }

    /**
     * Records a booked trial course against an order. Coach, course, day, time, member, order id
     * and price come from an ExpCourseOrderBean, the type that createExpCourseOrder posts on
     * success, and the payments come from a separate list. The outcome is a non-sticky
     * ADD_EXP_COURSE_S or ADD_EXP_COURSE_F event with an empty message and no payload.
     */
    @Override
    public void addExpCourseRecord(ExpCourseOrderBean expCourseOrderBean, List<OrderShowBean.DataBean.PaymentsBean> payments)
    {
        // Built field by field from the order response rather than reusing it, because the record
        // endpoint takes its own CreateExpRecordBean shape.
        CreateExpRecordBean bean = new CreateExpRecordBean();
        bean.coachId = expCourseOrderBean.getData().getCoachId();
        // AppConfig.storeId must hold a decimal integer string here. Otherwise Integer.valueOf throws,
        // and it does so before any request is sent.
        bean.storeId = Integer.valueOf(AppConfig.storeId);
        bean.courseId = expCourseOrderBean.getData().getCourseId();
        bean.day = expCourseOrderBean.getData().getDay();
        bean.memberId = expCourseOrderBean.getData().getMemberId();
        bean.orderId = expCourseOrderBean.getData().getOrderId();
        // courseTypeId is always sent as 0 for these records, whatever the order holds.
        bean.courseTypeId = 0;
        bean.price = expCourseOrderBean.getData().getPrice();
        bean.timeOfDay = expCourseOrderBean.getData().getTimeOfDay();
        // Only the type and amount of each payment are copied, in list order. For example,
        // payments of 50 and 30 become two entries in that order, and an empty list gives an empty
        // payments array.
        bean.payments = new ArrayList<>();
        for (int i = 0;
             i < payments.size();
             i++)
        {
            CreateExpRecordBean.PaymentsBean paymentsBean = new CreateExpRecordBean.PaymentsBean();
            paymentsBean.type = payments.get(i).getType();
            paymentsBean.amount = payments.get(i).getAmount();
            bean.payments.add(paymentsBean);
        }

        String url = AppConfig.expCourseRecordUrl;

        // A new plain Gson is used here rather than GsonUtils.getGson(), so any settings of the
        // shared instance do not apply to this body.
        String json = new Gson().toJson(bean);

        // Sent as a JSON body, with the token in an authtoken header instead of the query
        // parameters the GET calls use.
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString yields an empty string when status is missing, and that
                            // falls into the failure branch.
                            if ("success".equals(jsonObject.optString("status")))
                            {
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ADD_EXP_COURSE_S, ""));
                            } else
                            {
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ADD_EXP_COURSE_F, ""));
                            }
                        } catch (JSONException e)
                        {
                            // A response that is not JSON is only printed. No event is posted, so
                            // subscribers waiting for ADD_EXP_COURSE_S or _F receive neither.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Network errors post the same ADD_EXP_COURSE_F as a server refusal, so
                        // the two look identical to subscribers.
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ADD_EXP_COURSE_F, ""));
                    }
                });

    }

    /**
     * Creates a trial-course order for the signed-in member at the current store. Member and store
     * come from AppConfig. Coach, course, day, time, price and the two coupon discount objects
     * come from the caller. On success, the parsed ExpCourseOrderBean is posted sticky; it is the
     * object addExpCourseRecord takes to record the booking.
     */
    @Override
    public void createExpCourseOrder(int coachId, String day, String timeOfDay, double price, CreateExpOrderBean.CashCouponDiscountBean cashCouponDiscountBean, CreateExpOrderBean.CourseCouponDiscountBean courseCouponDiscountBean, String courseId)
    {
        CreateExpOrderBean bean = new CreateExpOrderBean();
        bean.cashCouponDiscount = cashCouponDiscountBean;
        bean.courseCouponDiscount = courseCouponDiscountBean;
        // authorizer is sent as an empty string, and saleSource as a fixed label naming this
        // client.
        bean.authorizer = "";
        bean.coachId = coachId;
        bean.courseId = courseId;
        bean.day = day;
        bean.memberId = AppConfig.userId;
        bean.price = price;
        // storeId stays a string here, unlike addExpCourseRecord, which converts it to an Integer.
        bean.storeId = AppConfig.storeId;
        bean.timeOfDay = timeOfDay;
        bean.saleSource = "android app";

        String json = new Gson().toJson(bean);

        String url = AppConfig.expCourseOrderUrl;

        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        // This bean is the parsed response; it shadows the request bean of the
                        // enclosing method.
                        ExpCourseOrderBean bean = new Gson().fromJson(response, ExpCourseOrderBean.class);
                        // Literal-first equals means a missing status takes the failure branch
                        // instead of throwing.
                        if ("success".equals(bean.getStatus()))
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EXP_ORDER_S, "", bean));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EXP_ORDER_F, bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // The error event carries an empty message, so the exception text does not
                        // reach subscribers.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EXP_ORDER_E, ""));
                    }
                });


    }

    /**
     * Asks the server's Alipay endpoint to prepare an app payment for trade number OutTradeNo with
     * the given amount and subject. On success, the response's data field, as text, becomes the
     * event message.
     */
    @Override
    public void requestTicketAlipayOrder(String OutTradeNo, String amount, String subject)
    {
        // Same endpoint and events as requestExpCourseAlipayOrder. body is always sent empty, and the user id
        // comes from AppConfig.userId, not from a parameter.
        String url = AppConfig.baseUrl + "payapi/alipay/apppay.do";
        OkHttpUtils
                .get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("OutTradeNo", OutTradeNo)
                .addParams("storeId", AppConfig.storeId)
                .addParams("userId", AppConfig.userId)
                .addParams("amount", amount)
                .addParams("body", "")
                .addParams("subject", subject)
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns an empty string for a missing status, which is
                            // treated as a failure.
                            if (jsonObject.optString("status").equals("success"))
                            {
                                // Read with optString, so a JSON object or array under data
                                // arrives as its JSON text, and a missing field arrives as an
                                // empty string.
                                String data = jsonObject.optString("data");
                                // Not sticky, so only subscribers registered when the response
                                // arrives receive the payment data.
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_SUCCESS, data));
                            } else
                            {
                                String message = jsonObject.optString("message");
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_FAILED, message));
                            }
                        } catch (JSONException e)
                        {
                            // An unparseable body only prints a stack trace; no event is posted.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Transport failures post the ERROR type with the exception message.
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_ERROR, e.getMessage()));
                    }
                });
    }

    /**
     * Sends the payment details of an event order, serialized with the shared Gson, to
     * AppConfig.createEventOrderUrl. The result is reported as a sticky PAY_EVENT_SUCCESS carrying
     * the parsed PayEventBean, or as PAY_EVENT_FAILED carrying a message.
     */
    @Override
    public void payEventOrder(CreateEventOrderBean.DataBean.EventPayDtoBean bean)
    {

        String json = GsonUtils.getGson().toJson(bean);

        String url = AppConfig.createEventOrderUrl;
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        PayEventBean bean = GsonUtils.getGson().fromJson(response, PayEventBean.class);
                        if ("success".equals(bean.getStatus()))
                        {
                            // Success carries a fixed message text, with the parsed PayEventBean
                            // as payload.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.PAY_EVENT_SUCCESS, "支付成功", bean));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.PAY_EVENT_FAILED, bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Network errors reuse PAY_EVENT_FAILED with the exception message, so
                        // subscribers cannot tell them apart from a server refusal.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.PAY_EVENT_FAILED, e.getMessage()));
                    }
                });
    }

    /**
     * Signs the member up for an event. It sends the event id, order id, payment type, money,
     * points, sign-up type and the current store as JSON. channel only chooses which events report
     * the outcome: 1 posts ActivityEvent types, 3 posts the TicketEvent _BY_ORDER types, and any
     * other value, such as 0 or 2, posts the _BY_WECHAT types.
     */
    @Override
    public void signUpEvent(String eventId, String orderId, String payType,  String signMoney,  String signPoint,  String signType,final int channel)
    {
        String url = AppConfig.eventSignUpUrl;
        EventCreateOrderBean bean = new EventCreateOrderBean();
        bean.eventId = eventId;
        bean.orderId = orderId;
        bean.payType = payType;
        bean.signMoney = signMoney;
        bean.signPoint = signPoint;
        bean.signType = signType;
        bean.storeId = AppConfig.storeId;
        // Serialized with a new plain Gson, not the shared GsonUtils instance.
        String json = new Gson().toJson(bean);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        // This StateBean shadows the request bean of the enclosing method. Only
                        // its status and message are read.
                        StateBean bean = new Gson().fromJson(response, StateBean.class);
                        if (bean.getStatus().equals("success"))
                        {
                            if (channel == 1)
                            {
                                // Channel 1 forwards the server's message on success. Channel 3
                                // and all other channels post a fixed text instead.
                                EventBus.getDefault().postSticky(new ActivityEvent(ActivityEvent.ActivityEventType.CREATE_EVENT_SUCCESS, bean.getMessage()));
                            }else if (channel == 3){
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EVENT_SUCCESS_BY_ORDER, "报名活动成功"));
                            }
                            else
                            {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EVENT_SUCCESS_BY_WECHAT, "报名活动成功"));
                            }
                        } else
                        {
                            if (channel == 1)
                            {
                                EventBus.getDefault().postSticky(new ActivityEvent(ActivityEvent.ActivityEventType.CREATE_EVENT_FAILED, bean.getMessage()));
                            }else if (channel == 3){
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EVENT_FAILED_BY_ORDER, bean.getMessage()));
                            }
                            else
                            {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EVENT_FAILED_BY_WECHAT, bean.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // channel is captured by the anonymous callback, so it is declared final;
                        // the same three-way choice is repeated in each branch.
                        if (channel == 1)
                        {
                            EventBus.getDefault().postSticky(new ActivityEvent(ActivityEvent.ActivityEventType.EVENT_NET_WORK_ERROR, e.getMessage()));
                        }else if (channel == 3){
                            // For channel 3, network errors reuse CREATE_EVENT_FAILED_BY_ORDER.
                            // Channel 1 and the rest each get a distinct error type.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EVENT_FAILED_BY_ORDER, e.getMessage()));
                        }
                        else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_EVENT_ERROR_BY_WECHAT, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the course-card payment list for the current member and store for the given course
     * count. The result is a non-sticky COURSE_CARD_LIST_S carrying the parsed bean, or
     * COURSE_CARD_LIST_F carrying the server or exception message.
     */
    @Override
    public void loadCourseCardPayList(double courseNum)
    {
        // courseNum is a double, so String.valueOf sends 2 as "2.0" and 1.5 as "1.5".
        OkHttpUtils
                .get()
                .url(AppConfig.courseCardPayListUrl)
                .addParams("appVersion", AppConfig.appVersion) // app版本
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("storeId", AppConfig.storeId)
                .addParams("memberId", AppConfig.userId)
                .addParams("courseNum", String.valueOf(courseNum))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        CourseCardPayListBean bean = GsonUtils.getGson().fromJson(response, CourseCardPayListBean.class);
                        if ("success".equals(bean.getStatus()))
                        {
                            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.COURSE_CARD_LIST_S, "", bean));
                        } else
                        {
                            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.COURSE_CARD_LIST_F, bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Errors and refusals share COURSE_CARD_LIST_F; only the message text
                        // differs.
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.COURSE_CARD_LIST_F, e.getMessage()));
                    }
                });

    }

    /**
     * Posts an unpaid order, serialized from NoPayBean, to AppConfig.payUnpaidUrl. The outcomes
     * use the CREATE_BUY_TICKET_EVENT types. Success has no payload, because the parsed
     * OrderNoPayBean is only used to read status and message.
     */
    @Override
    public void payUnpaidOrder(NoPayBean bean)
    {

        String url = AppConfig.payUnpaidUrl;
        String json = new Gson().toJson(bean);

        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        OrderNoPayBean bean1 = GsonUtils.getGson().fromJson(response, OrderNoPayBean.class);
                        if (bean1.getStatus().equals("success"))
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_BUY_TICKET_EVENT_SUCCESS, ""));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_BUY_TICKET_EVENT_FAIL, bean1.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // The error event carries an empty message, so the exception text does not
                        // reach subscribers.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.CREATE_BUY_TICKET_EVENT_ERROR, ""));
                    }
                });
    }

    /**
     * The query uses the same names and values as requestTicketAlipayOrder, added in a different
     * order. body is sent empty, and the user id comes from AppConfig.
     */
    @Override
    public void requestExpCourseAlipayOrder(String OutTradeNo, String amount, String subject)
    {
        // Calls the same endpoint and posts the same ORDER_TICKET_ALIPAY events as
        // requestTicketAlipayOrder, so subscribers cannot tell which of the two methods started the
        // request.
        OkHttpUtils.get()
                .url(AppConfig.baseUrl + "payapi/alipay/apppay.do")
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("OutTradeNo", OutTradeNo)
                .addParams("amount", amount)
                .addParams("body", "")
                .addParams("subject", subject)
                .addParams("userId", AppConfig.userId)
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("status").equals("success"))
                            {
                                String data = jsonObject.optString("data");
                                // As in the ticket variant, the text of the data field becomes the
                                // event message.
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_SUCCESS, data));
                            } else
                            {
                                String message = jsonObject.optString("message");
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_FAILED, message));
                            }
                        } catch (JSONException e)
                        {
                            // A body that is not JSON only prints a stack trace, so no ALIPAY
                            // event is posted.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_ERROR, e.getMessage()));
                    }
                });
    }

    /**
     * Applies a coupon card to an existing order and asks the server for the discounted order. The
     * card's fields are copied as strings into an OrderCashCardBean, and a sticky
     * GET_DISCOUNTED_ORDER_SUCCESS then carries the parsed OrderDiscountedBean.
     */
    @Override
    public void useOrderCoupon(CardListBean.DataBean.Card card, String orderId)
    {

        String url = AppConfig.orderCouponUrl;

        OrderCashCardBean cashCardBean = new OrderCashCardBean();
        // couponId comes from card.couponId, while couponRefId comes from the card's own id, so
        // the request carries both ids.
        cashCardBean.couponId = String.valueOf(card.couponId);
        cashCardBean.couponName = card.couponName;
        cashCardBean.couponRefId = String.valueOf(card.id);
        // couponTaker and couponUser are both set from card.userId.
        cashCardBean.couponTaker = String.valueOf(card.userId);
        cashCardBean.orderId = orderId;
        // couponType takes the card's category as it is.
        cashCardBean.couponType = card.category;
        cashCardBean.couponUser = String.valueOf(card.userId);
        // effect carries the card amount converted to text.
        cashCardBean.effect = String.valueOf(card.amount);


        String json = new Gson().toJson(cashCardBean);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        // Parsed with a new plain Gson. Only status and message are read here; the
                        // whole bean is passed on as payload.
                        OrderDiscountedBean orderDiscountedBean = new Gson().fromJson(response, OrderDiscountedBean.class);
                        if (orderDiscountedBean.getStatus().equals("success"))
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_DISCOUNTED_ORDER_SUCCESS, "", orderDiscountedBean));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_DISCOUNTED_ORDER_FAILED, orderDiscountedBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Transport failures post the ERROR type with the exception message.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_DISCOUNTED_ORDER_ERROR, e.getMessage()));
                    }
                });

    }

    /**
     * Asks the server whether the current member may buy a practice ticket at the current store,
     * sending the current time as dateTime. type only picks the event family: 0 gives the
     * ABLE_BUY_PRACTICE_TICKET types, and any other value gives the ORDER_ABLE_BUY_PRACTICE_TICKET
     * types.
     */
    @Override
    public void checkPracticeTicket(int type)
    {

        String url = AppConfig.practiceTicketCheckUrl;
        // Stays empty if formatting fails, and the request is still sent with that empty dateTime.
        String dateTime = "";

        try
        {
            // The pattern yields a 19-character value: a four-digit year, then month and day, then
            // hour, minute and second on a 24-hour clock.
            dateTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Sent as a form POST, so the common fields travel in the request body rather than as
        // query parameters.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("dateTime", dateTime)
                .addParams("memberId", AppConfig.userId)
                .addParams("storeId", AppConfig.storeId)
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        StateBean bean1 = new Gson().fromJson(response, StateBean.class);
                        if (bean1.getStatus().equals("success"))
                        {
                            // type is captured by the anonymous callback, so it must stay
                            // effectively final.
                            if (type == 0)
                            {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ABLE_BUY_PRACTICE_TICKET_SUCCESS, ""));
                            }
                            else
                            {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS, ""));

                            }
                        } else
                        {
                            if (type == 0)
                            {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ABLE_BUY_PRACTICE_TICKET_FAILED, bean1.getMessage()));
                            }
                            else
                            {
                                EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_ABLE_BUY_PRACTICE_TICKET_FAILED, bean1.getMessage()));

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Errors always post ABLE_BUY_PRACTICE_TICKET_ERROR, whatever type was
                        // passed.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ABLE_BUY_PRACTICE_TICKET_ERROR, e.getMessage()));
                    }
                });
    }

    /**
     * Fetches the ticket-buying tips for the given store. Unlike the other GET calls, it sends
     * only storeId, with no token or device fields. All outcomes are non-sticky.
     */
    @Override
    public void loadTicketTips(String storeId)
    {
        OkHttpUtils
                .get()
                .url(AppConfig.ticketTipsUrl)
                .addParams("storeId", storeId)
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        BuyTicketTipBean tipBean = GsonUtils.getGson().fromJson(response, BuyTicketTipBean.class);
                        if (tipBean.getStatus().equals("success"))
                        {
                            // Success carries the parsed BuyTicketTipBean as payload, with an
                            // empty message.
                            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_TIP_S, "", tipBean));
                        } else
                        {
                            EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_TIP_F, tipBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // The error event carries an empty message.
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_TIP_E, ""));
                    }
                });
    }

    /**
     * Sends a CouponBean as JSON to AppConfig.couponUnlinkUrl. It reports UNLINK_COUPONS_SUCCESS,
     * UNLINK_COUPONS_F with the server's message, or UNLINK_COUPONS_E, all non-sticky.
     */
    @Override
    public void unlinkCoupon(CouponBean bean)
    {
        String json = GsonUtils.getGson().toJson(bean);
        OkHttpUtils
                .postString()
                .url(AppConfig.couponUnlinkUrl)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");
                            // message is read before the status check but is only forwarded on
                            // failure.
                            String message = jsonObject.optString("message");
                            if ("success".equals(status))
                            {
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.UNLINK_COUPONS_SUCCESS, ""));

                            } else
                            {
                                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.UNLINK_COUPONS_F, message));
                            }
                        } catch (JSONException e)
                        {
                            // A body that is not JSON only prints a stack trace; no event is
                            // posted.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.UNLINK_COUPONS_E, ""));
                    }
                });
    }

    /**
     * Passes straight to requestWeixinPrepay. The first argument becomes the request's body query
     * field, and orderNo, totalFee and tradType become orderNo, totalfee and tradType.
     */
    @Override
    public void requestWxPrepayInfo(String body, String orderNo, String totalFee, String tradType, String openId)
    {
        requestWeixinPrepay(body, orderNo, totalFee, tradType, openId);
    }

    /**
     * Passes straight to createTicketOrder, with the same arguments in the same order.
     */
    @Override
    public void purchaseTickets(List<OrderBean> orderlist, String type, String createBy, String name, String saleSource, String code, String userId, String ticketMessage)
    {
        createTicketOrder(orderlist, type, createBy, name, saleSource, code, userId, ticketMessage);
    }

    /**
     * The argument is not stored. The field is set from AppUtils2.getAppContext(), and each later
     * request hands that value to its callback.
     */
    @Override
    public void init(Context context)
    {
        this.context = AppUtils2.getAppContext();
    }

    /**
     * Delegates to fetchAllTickets, which posts its result as a sticky event.
     */
    @Override
    public void loadAllTickets()
    {
        fetchAllTickets();
    }

    /**
     * Fetches every ticket for the current store. It posts a sticky GET_TICKET_SUCCESS carrying
     * the BuyTicketBean, or GET_TICKET_FALED with a reason. It parses with fastjson instead of
     * Gson and catches parse errors.
     */
    private void fetchAllTickets()
    {
        String url = AppConfig.baseUrl + "backofficeapi/ticket/fetch/all.do";
        // Only spaces in the built URL are escaped, as %20; other characters pass through
        // unchanged.
        url = url.replace(" ", "%20");
        // area is sent as the fixed text "area", and storeId is appended to an empty string.
        OkHttpUtils.get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("area", "area")
                .addParams("storeId", AppConfig.storeId + "")
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        // Null until parsing succeeds. The catch returns early, so a parse failure
                        // does not reach the status check below.
                        BuyTicketBean buyTicketBean = null;

                        try
                        {
                            buyTicketBean = JSON.parseObject(response, BuyTicketBean.class);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            // Parse failures post the same GET_TICKET_FALED type as server
                            // refusals and network errors, with the exception's toString as the
                            // message.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_FALED, e.toString() + ""));
                            return;
                        }

                        if (buyTicketBean.getStatus().equals("success"))
                        {
                            // Appending an empty string turns a null message into the text "null"
                            // instead of passing null.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_SUCCESS, buyTicketBean.getMessage() + "", buyTicketBean));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_FALED, buyTicketBean.getMessage() + ""));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Network errors also end in GET_TICKET_FALED, so subscribers handle one
                        // failure type for all three cases.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.GET_TICKET_FALED, e.toString() + ""));
                    }
                });

    }

    /**
     * 微信下订单
     */
    private void requestWeixinPrepay(String ticketMessage, final String no, String fee, String tradeType, String openId)
    {

        // Asks the WeChat prepay endpoint for payment parameters for order no, with fee and trade
        // type; the body query field carries ticketMessage. Success posts a sticky
        // ORDER_TICKET_BEFORE_PAY_SUCCESS carrying the parsed WeiXinPayBean.
        String url = AppConfig.baseUrl + "payapi/wx/getprepayinfo.do";
        // Each argument is appended to an empty string, so a null argument is sent as the text
        // "null".
        OkHttpUtils.get()
                .url(url)
                .addParams("appVersion", AppConfig.appVersion)
                .addParams("authtoken", AppConfig.authToken)
                .addParams("imei", AppConfig.imei)
                .addParams("storeId", AppConfig.storeId)
                .addParams("osVersion", AppConfig.osVersion)
                .addParams("platform", AppConfig.platform)
                .addParams("body", ticketMessage + "")
                .addParams("orderNo", no + "")
                .addParams("totalfee", fee + "")
                .addParams("tradType", tradeType + "")
                .addParams("userId", AppConfig.userId + "")
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        WeiXinPayBean weiXinPayBean = null;

                        try
                        {
                            // Parsed with fastjson. A parse failure is reported as
                            // ORDER_TICKET_BEFORE_PAY_ERROR, the same type as a network error, and
                            // the callback stops there.
                            weiXinPayBean = JSON.parseObject(response, WeiXinPayBean.class);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_BEFORE_PAY_ERROR, e.toString() + ""));
                            return;
                        }
                        // Literal-first equals, so a missing status falls into the failure branch
                        // with the server's message.
                        if ("success".equals(weiXinPayBean.getStatus()))
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_BEFORE_PAY_SUCCESS, "", weiXinPayBean));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_BEFORE_PAY_FALED, weiXinPayBean.getMessage() + ""));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Transport failures post the ERROR type with the exception's toString.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_BEFORE_PAY_ERROR, e.toString() + ""));
                    }
                });


    }

    /**
     * 购买门票下订单
     */
    private void createTicketOrder(List<OrderBean> orderlist, String type, String createBy, String name, String saleSource, String code, String userId, final String ticketMessage)
    {

        // Creates a ticket purchase order. The order lines and an OrderObjectBean describing the
        // buyer are wrapped in a buyForBean and posted as JSON. ticketMessage is not sent; it is
        // handed back on every outcome event.
        String url = AppConfig.baseUrl + "backofficeapi/order/purchase.do";
        // Same space escaping as fetchAllTickets.
        url = url.replace(" ", "%20");
        buyForBean buyForBean = new buyForBean();

        // Buyer header. Each value is appended to an empty string, so a null becomes the text
        // "null".
        OrderObjectBean forbean = new OrderObjectBean();
        forbean.setCreateBy(createBy + "");
        forbean.setName(name + "");
        forbean.setSaleSource(saleSource + "");
        forbean.setUserId(userId + "");
        forbean.setStoreId(AppConfig.storeId + "");
        // Code and type on the order object are fixed literals.
        forbean.setCode("P");
        forbean.setType("票");

        buyForBean.setForbean(forbean);
        buyForBean.setOrderlist(orderlist);

        // The shared Gson from GsonUtils serializes the header and the order list together in one
        // body.
        String json = GsonUtils.getGson().toJson(buyForBean);

        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("authtoken", AppConfig.authToken)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResponseCallback(context)
                {
                    @Override
                    public void onSuccess(String response, int id)
                    {
                        OrderDetailsBean orderDetailsBean = null;

                        try
                        {
                            orderDetailsBean = JSON.parseObject(response, OrderDetailsBean.class);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            // A parse failure reuses ORDER_TICKET_ERROR and keeps ticketMessage as
                            // payload, so the subscriber gets it back.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ERROR, e.toString() + "", ticketMessage));
                            return;
                        }
                        if ("success".equals(orderDetailsBean.getStatus()))
                        {
                            // On success, ticketMessage is the event message and the parsed
                            // OrderDetailsBean is the payload. On failure the roles swap: the
                            // server's message is the message and ticketMessage is the payload.
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_SUCCESS, ticketMessage + "", orderDetailsBean));
                        } else
                        {
                            EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_FALED, orderDetailsBean.getMessage() + "", ticketMessage));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Network errors match parse failures: ORDER_TICKET_ERROR, with
                        // ticketMessage as payload.
                        EventBus.getDefault().postSticky(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ERROR, e.toString() + "", ticketMessage));
                    }
                });


    }


}
