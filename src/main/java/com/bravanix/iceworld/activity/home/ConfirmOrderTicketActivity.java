/*
 * Shows a ticket order for confirmation and takes payment through WeChat Pay, Alipay or a
 * free-order path. initView reads the order from one of two intent extras: a freshly created order
 * with its item list, or an unpaid order handed over from the order list. It classifies the first
 * item's type, fills the price rows and asks PaymentServiceImpl for the member discount. Every
 * network result comes back as a TicketEvent on the EventBus and is handled by onEventMainThread,
 * which also applies coupons by replacing payAmount. A buy click goes through pay(), and practice
 * tickets must pass a server check first. Alipay results return on payHandler, and WeChat results
 * return as BUY_WEIXIN_PAY_SUCCESS.
 */
package com.bravanix.iceworld.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.PaymentServiceImpl;
import app.pay.ResponseCallback;

import com.alipay.sdk.app.PayTask;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.PayResult;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.myevent.EventCreateOrderBean;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.NoPayBean;
import com.bravanix.iceworld.bean.order.OrderDiscountBean;
import com.bravanix.iceworld.bean.order.OrderDiscountedBean;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import app.util.WxConfig;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import event.TicketEvent;
import event.OrderEvent;

/**
 * 票据购买订单确认页面，可判断是单次票实例，时段票实例
 */
public class ConfirmOrderTicketActivity extends BaseActivity{

    /**
     * The pattern always prints two decimals, at least one integer digit and no grouping, so 3.5
     * prints as "3.50", 0 as "0.00" and 1234.5 as "1234.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");//保留两位小数完整显示

    //region 【注解判断】
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.activity_comfirm_order_ticket_title_bar)
    TitleBar activityComfirmOrderTicketTitleBar;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_type)
    TextView activityOrdereTicketRlTicketType;
    @BindView(R.id.order_ticket_tv_price)
    TextView orderTicketTvPrice;
    @BindView(R.id.order_ticket_tv_price_comp)
    TextView orderTicketTvPriceComp;
    @BindView(R.id.order_ticket_tv_rmb)
    TextView orderTicketTvRmb;
    @BindView(R.id.order_ticket_tv_time_num)
    TextView orderTicketTvTimeNum;
    @BindView(R.id.order_ticket_tv_rmb_comp)
    TextView orderTicketTvRmbComp;
    @BindView(R.id.order_ticket_tv_time_comp)
    TextView orderTicketTvTimeComp;
    @BindView(R.id.order_ticket_tv_tip)
    TextView orderTicketTvTip;
    @BindView(R.id.order_ticket_tv_tip_comp)
    TextView orderTicketTvTipComp;
    /**
     * This is the second price row for the second order item. It is made visible only when the
     * order carries more than one item.
     */
    @BindView(R.id.activity_ordere_ticket_rl_comp_show)
    RelativeLayout activityOrdereTicketRlCompShow;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_price)
    TextView activityOrdereTicketRlTicketPrice;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_number)
    TextView activityOrdereTicketRlTicketNumber;
    @BindView(R.id.activity_ordere_ticket_rl)
    RelativeLayout activityOrdereTicketRl;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_price_comp)
    TextView activityOrdereTicketRlTicketPriceComp;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_number_comp)
    TextView activityOrdereTicketRlTicketNumberComp;
    @BindView(R.id.activity_ordere_ticket_rl_comp)
    RelativeLayout activityOrdereTicketRlComp;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_price_class)
    TextView activityOrdereTicketRlTicketPriceClass;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_number_class)
    TextView activityOrdereTicketRlTicketNumberClass;
    @BindView(R.id.activity_ordere_ticket_rl_class)
    RelativeLayout activityOrdereTicketRlClass;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_type_class)
    TextView activityOrdereTicketRlTicketTypeClass;
    @BindView(R.id.activity_ordere_ticket_rl_ticket_type_comp)
    TextView activityOrdereTicketRlTicketTypeComp;
    @BindView(R.id.activity_ordere_ticket_rl_class_show)
    RelativeLayout activityOrdereTicketRlClassShow;
    @BindView(R.id.order_ticket_all_price)
    TextView orderTicketAllPrice;
    @BindView(R.id.order_ticket_discount_price)
    TextView orderTicketDiscountPrice;
    @BindView(R.id.order_ticket_member_discount_price)
    TextView orderTicketMemberDiscountPrice;
    @BindView(R.id.order_ticket_member_score)
    TextView orderTicketMemberScore;
    @BindView(R.id.activity_order_ticket_tv_pay)
    TextView activityOrderTicketTvPay;
    @BindView(R.id.activity_comfirm_order_pay_weixin_cb)
    CheckBox activityComfirmOrderPayWeixinCb;
    @BindView(R.id.activity_comfirm_order_pay_weixin_rl)
    RelativeLayout activityComfirmOrderPayWeixinRl;
    @BindView(R.id.activity_comfirm_order_pay_zhifubao_cb)
    CheckBox activityComfirmOrderPayZhifubaoCb;
    @BindView(R.id.activity_comfirm_order_pay_zhifubao_rl)
    RelativeLayout activityComfirmOrderPayZhifubaoRl;
    /**
     * Tapping this row opens the coupon picker. Orders opened from the order list make it
     * non-clickable and show the coupon the order already has.
     */
    @BindView(R.id.order_ticket_discount_ticket)
    RelativeLayout orderTicketDiscountTicket;
    @BindView(R.id.order_ticket_discount_ticket_go)
    TextView orderTicketDiscountTicketGo;
    @BindView(R.id.order_ticket_discount_ticket_name)
    TextView tvShowOrderTicketDiscountName;
    @BindView(R.id.activity_buy_ticket)
    RelativeLayout activityBuyTicket;
    @BindView(R.id.activity_comfirm_order_bg_iv)
    ImageView activityComfirmOrderBgIv;
    /**
     * This header is shown or hidden together with both payment-channel rows, based on whether the
     * rounded amount to pay is above zero.
     */
    @BindView(R.id.pay_type_title)
    RelativeLayout pay_type_title;
    @BindView(R.id.text_discount_name)
    TextView text_discount_name;
    @BindView(R.id.order_ticket_tv_time)
    TextView tvShowOrderTimeHour;
    //endregion

    private double unitPrice;  //单价
    private String ticketHour;  //时长
    private String validity;  //有效期
    private String ticketTypeName;  //票种种类
    private int quantity;     //数量
    private double totalPrice;  //总价
    /**
     * This starts as the order's paid value from the intent. It is replaced by the server's value
     * after a coupon is applied. Every payment request sends it rounded to two decimals with
     * HALF_UP.
     */
    private double payAmount;  //还需支付的金额
    /**
     * This is set to true in initView to match the pre-checked WeChat box, and the two checkbox
     * listeners flip it. pay() reads only this flag, not the checkboxes.
     */
    private boolean isWeixinPay; //是否选择微信支付

    //微信支付
    private IWXAPI wxApi;
    /**
     * This is built on the background thread in initWeixinPay and sent straight from that same
     * thread.
     */
    private PayReq payReq;
    /**
     * This is sent as OutTradeNo to the Alipay order request and as the order code to the WeChat
     * prepay request.
     */
    private String orderCode = "";//订单交易码
    private String orderName = "";//订单标题
    /**
     * This is the order id as a string. It goes to ElectronicTicketActivity, useOrderCoupon and
     * signUpEvent.
     */
    private String orderId;
    /**
     * The ORDER_TICKET_BEFORE_PAY_SUCCESS branch fills this just before it calls initWeixinPay,
     * which reads it on another thread.
     */
    private WeiXinPayBean weiXinPayBean = null;
    /**
     * It stays at -999 unless the page was opened from the order list. It is reset to -999 right
     * after the refresh event is posted.
     */
    private int refreshOrderId = -999;//所要更新的订单id
    /**
     * This is true when the first item's type matches none of the three ticket type strings. After
     * an Alipay success it sends the flow to signUpEvent instead of the ticket page.
     */
    private boolean isEvent;  //判断是否是活动报名
    private List<OrderDetailsBean.DataBean.OrderBean> orderList;//票据详情
    private List<OrderDetailsBean.DataBean.ItemsBean> itemList;//票据详情
    /**
     * This is the last selection from the coupon picker. Only the first card is used, both for
     * applying the coupon and for preselecting it on the next visit to the picker.
     */
    private List<CardListBean.DataBean.Card> cards;
    /**
     * This holds the first selected card's amount. It is only displayed once the server confirms
     * the discounted order.
     */
    private double couponAmount;   //优惠卷金额
    private boolean couponSelected;
    private MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean myOrder;//另一页面传过来的数据
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean> myOrderItems;//另一页面传过来的数据
    /**
     * When this is true, a buy click waits for checkPracticeTicket's result event instead of
     * calling pay() directly.
     */
    private boolean isPracticeTicket;//判断是否是练习票，需要进行循环查询
    /**
     * This is created on a buy click for a practice ticket and dismissed 200 ms after any of the
     * three check outcomes.
     */
    private Dialog loadingDialog;    //点击购买练习票时进行加载查询请求
    private String eventId;//eventId
    /**
     * This is one of SINGLE_TICKET, TIME_TICKET or PRACTICE_TICKET. It stays empty for event
     * orders and is sent as-is to loadVipDiscount.
     */
    private String ticketType = "";//票种类型

    /**
     * 处理支付宝支付结果
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created with the activity, so handleMessage runs on the main thread.
            // Its only message source is startAlipay, whose msg.obj is the Map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String result = payResult.getResult();//支付结果
            String resultStatus = payResult.getResultStatus(); // 返回码所对应的状态： 9000：操作成功  6001：支付取消
            if (TextUtils.equals(resultStatus, "9000")) {//操作成功
                try {
                    // The result is parsed as JSON. The trade_no inside
                    // alipay_trade_app_pay_response is forwarded to the ticket page as tradeNo.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject alipay_trade_app_pay_response = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                    String trade_no = alipay_trade_app_pay_response.optString("trade_no");//用于回传

                    //成功支付后通知订单列表刷新数据
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_ALL_ORDER, refreshOrderId));
                    refreshOrderId = -999;

                    if (isEvent) {    //是活动订单，提交消息、返回查看二维码
                        // Event orders go to signUpEvent instead of the ticket page. eventId
                        // is the first item's ItemDefId.
                        PaymentServiceImpl.getInstance().signUpEvent(eventId, "" + orderId, "1", "" + payAmount, "0", "1", 3);

                    } else {  //不是活动订单，则返回查看二维码
                        // This branch does not call finish(). The page stays on the back stack
                        // until a PAY_SUCCESS_NOTICE event arrives or the user confirms leaving.
                        Intent intent = new Intent(ConfirmOrderTicketActivity.this, ElectronicTicketActivity.class);
                        intent.putExtra("order_num", orderId);
                        intent.putExtra("orderNo", orderCode);
                        intent.putExtra("tradeNo", trade_no);
                        intent.putExtra("payType", "1");
                        intent.putExtra("pay_price", payAmount);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {//支付取消
                Toast.makeText(ConfirmOrderTicketActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            } else {//支付失败
                Toast.makeText(ConfirmOrderTicketActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Rounds payAmount to two decimals with HALF_UP and routes on the result. Rounding works on
     * the double's exact binary value, so 0.004 becomes 0.00 and is treated as free, while 25.5
     * stays 25.5 and goes to WeChat or Alipay depending on isWeixinPay. Practice tickets reach
     * this method only from the ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS event.
     */
    private void pay() {

        if (new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() == 0) {

            if (cards != null && cards.size() > 0) {
                for (CardListBean.DataBean.Card card : cards) {
                    double amount = card.amount;
                }
            }
            // Free orders skip both channels. The dialog's second button (确定) reports the order as
            // paid with amount 0 through payUnpaidOrder; the first (取消) does nothing more.
            if (new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() <= 0) {
                //实际支付金额为0，按免费订单处理
                StyledDialog.buildIosAlert("确认购买", "此订单为免费订单，你确定要购买吗", new MyDialogListener() {
                    // Cancelling the free-order dialog leaves the order untouched, so the user can
                    // tap buy again.
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                        // The free order is reported as a single payment of 0.0, with status and
                        // type set to the Chinese literals the server expects for a paid free
                        // order.
                        NoPayBean noPayBean = new NoPayBean();
                        NoPayBean.PaymentsBean paymentsBean = new NoPayBean.PaymentsBean();
                        paymentsBean.setAmount(0.0);
                        paymentsBean.setStatus("已支付");
                        paymentsBean.setType("免费");
                        noPayBean.order = new NoPayBean.OrderBean();
                        noPayBean.payments = new ArrayList<>();
                        // The order id comes from the new-order list when present, otherwise from
                        // the order-list bean. If neither extra was given, both ids stay unset.
                        if (orderList != null) {
                            paymentsBean.setOrderId(orderList.get(0).getId());
                            noPayBean.order.setId(orderList.get(0).getId());
                        } else if (myOrder != null) {
                            paymentsBean.setOrderId(myOrder.getId());
                            noPayBean.order.setId(myOrder.getId());
                        }
                        noPayBean.payments.add(paymentsBean);
                        PaymentServiceImpl.getInstance().payUnpaidOrder(noPayBean);
                    }
                }).setBtnText("取消", "确定").setBtnColor(R.color.theme_color, R.color.theme_color, R.color.theme_color).show();
            } else {
                if (isWeixinPay) {   //微信支付
                    // The amount is sent as the string form of the rounded double, so 25.5 is sent
                    // as "25.5", not "25.50". The ORDER_TICKET_BEFORE_PAY_SUCCESS branch in
                    // onEventMainThread then hands the returned prepay data to initWeixinPay.
                    PaymentServiceImpl.getInstance().requestWxPrepayInfo(orderName + "", orderCode + "", new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "", "APP", "");
                } else {   //支付宝支付
                    requestAlipayOrder();
                }
            }
        } else {
            if (isWeixinPay) {   //微信支付，支付金额大于0
                // This is the same WeChat prepay request as the one in the zero branch, used here
                // for any rounded amount other than 0.00.
                PaymentServiceImpl.getInstance().requestWxPrepayInfo(orderName + "", orderCode + "", new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "", "APP", "");
            } else {   //支付宝支付
                requestAlipayOrder();
            }
        }
    }


    /**
     * 退出支付页面确认对话框
     */
    private void showExitConfirm() {
        // Both the title-bar back arrow and the hardware back key reach this dialog. Only its
        // second button actually closes the page.
        StyledDialog.buildIosAlert("确定退出支付页面吗?", "", new MyDialogListener() {
            @Override
            public void onFirst() {
                //  隐藏dialog
                dissDialog();
            }

            @Override
            public void onSecond() {
                finish();
            }
        }).setBtnText("取消", "确定").setBtnColor(R.color.theme_color, R.color.theme_color, R.color.theme_color).show();
    }

    /**
     * 调用支付宝支付功能
     *
     * @param orderInfo orderInfo，服务器生成的商户订单信息
     */
    private void startAlipay(final String orderInfo) {
        // payV2 blocks while the Alipay UI is open and must not run on the main thread, so it runs
        // on a new thread. The result is handed back to payHandler on the main thread. Passing
        // true lets the SDK show its own loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderTicketActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                //获得支付返回结果
                Message msg = new Message();
                msg.what = 0x1234;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 请求支付宝生成订单接口
     */
    private void requestAlipayOrder() {

        // Starts from the shared request parameters of BaseActivity and adds the order code, the
        // rounded amount string, an empty body, the order name as subject and the user id.
        Map<String, String> params = getBaseParams();
        params.put("OutTradeNo", orderCode);
        params.put("amount", String.valueOf(new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        params.put("body", "");
        params.put("subject", orderName);
        params.put("userId", String.valueOf(AppConfig.userId));

        // The reply is turned into a TicketEvent instead of being acted on here. On status
        // "success" the data string goes to ORDER_TICKET_ALIPAY_SUCCESS, whose handler passes it
        // to startAlipay. Any other status posts the server message as FAILED, and a transport
        // error posts ERROR.
        request("payapi/alipay/apppay.do", params, new ResponseCallback(ConfirmOrderTicketActivity.this) {
            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {

                        String data = jsonObject.optString("data");
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_SUCCESS, data));

                    } else {
                        String message = jsonObject.optString("message");
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_FAILED, message));

                    }

                } catch (JSONException e) {
                    // An unparseable reply posts no event, so the user sees no feedback for that
                    // tap.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_ERROR, e.getMessage()));

            }
        });

    }


    /**
     * 微信或支付宝选择事件
     *
     * @param position 0为微信，其他为支付宝
     */
    private void selectPayType(int position) {
        // This updates only the checkbox states. The callers set isWeixinPay themselves before
        // calling, and both must change together to keep what is shown and what is paid in step.
        if (position == 0) {
            activityComfirmOrderPayWeixinCb.setChecked(true);
            activityComfirmOrderPayZhifubaoCb.setChecked(false);
        } else {
            activityComfirmOrderPayWeixinCb.setChecked(false);
            activityComfirmOrderPayZhifubaoCb.setChecked(true);
        }
    }

    /**
     * 发送微信支付请求
     */
    private void sendWeixinRequest() {

        if (isEvent) { //是活动订单
            EventCreateOrderBean eventCreateOrderBean = new EventCreateOrderBean();
            eventCreateOrderBean.eventId = eventId;
            eventCreateOrderBean.orderId = orderId + "";
            eventCreateOrderBean.payType = "2";
            eventCreateOrderBean.signMoney = payAmount + "";
            eventCreateOrderBean.signPoint = "0";
            eventCreateOrderBean.signType = "1";
            eventCreateOrderBean.storeId = AppConfig.storeId;

        }


        // sendReq runs on the worker thread started by initWeixinPay. Its boolean only says
        // whether the request reached the WeChat client, not whether payment succeeded.
        final boolean sent = wxApi.sendReq(payReq);

        // The toast is posted to the UI thread because this method runs on the worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!sent)

                    ToastUtils.showToast("微信调用出错");
            }
        });
    }

    /**
     * 初始化微信API并发起支付
     */
    public void initWeixinPay() {
        // Precondition: weiXinPayBean must already hold prepay data, which the
        // ORDER_TICKET_BEFORE_PAY_SUCCESS branch sets just before calling. The WeChat app id is
        // looked up per AppConfig.storeId and registered before the request is sent. The PayReq
        // fields come from the server's signed prepay data, plus the fixed package value
        // "Sign=WXPay" that the WeChat SDK uses for app payments.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String wxAppId = WxConfig.getWxAppId(AppConfig.storeId);
                wxApi = WXAPIFactory.createWXAPI(ConfirmOrderTicketActivity.this, wxAppId);
                wxApi.registerApp(wxAppId);

                payReq = new PayReq();
                payReq.appId = weiXinPayBean.getData().getAppid();
                payReq.prepayId = weiXinPayBean.getData().getPrepayid();
                payReq.partnerId = weiXinPayBean.getData().getPartnerid();
                payReq.nonceStr = weiXinPayBean.getData().getNoncestr();
                payReq.timeStamp = weiXinPayBean.getData().getTimestamp();
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = weiXinPayBean.getData().getPaySign();

                sendWeixinRequest();
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        // This is the layout that the bound views above are looked up in.
        return R.layout.activity_comfirm_order_ticket;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The status bar is adjusted through systemTitleBar, and the title bar is drawn over a
        // translucent background with white text.
        StatusBarUtil.setStatusBar(this, systemTitleBar);

        activityComfirmOrderTicketTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.translucent));
        activityComfirmOrderTicketTitleBar.setTitle("确认订单");
        activityComfirmOrderTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));

        activityComfirmOrderTicketTitleBar.setLeftImageResource(R.mipmap.ic_back);
        // The back arrow asks for confirmation instead of finishing directly, the same as the
        // hardware back key in onKeyUp.
        activityComfirmOrderTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitConfirm();
            }
        });
        activityComfirmOrderTicketTitleBar.setDividerColor(ContextCompat.getColor(this, R.color.text_hint));

        //跳转进入选择优惠卷页面
        orderTicketDiscountTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets the currently applied card id, so it can preselect it, and the
                // current payAmount. After a coupon has been applied, that amount is already
                // discounted. The chosen cards come back through the ORDER_GET_SELECT_CARD branch
                // of onEventMainThread.
                Intent intent = new Intent(ConfirmOrderTicketActivity.this, UseCardActivity.class);

                if (cards != null && cards.size() > 0) {
                    intent.putExtra("discard_id", cards.get(0).id);
                }
                intent.putExtra("orderAmount", payAmount);
                startActivity(intent);

            }
        });


        // There are two entry modes: "josn_order"/"josn_items" for a new order, and
        // "my_order_bean"/"my_order_list"/"my_order_coupons" for an existing unpaid order. If
        // neither extra is present, no order fields are filled and payAmount stays 0.
        Intent getintent = getIntent();

        //其他票注册界面传过来的数据
        if (getintent.getSerializableExtra("josn_order") != null) {

            // Both lists are assumed non-empty. Index 0 of each is read without a size check.
            orderList = (List<OrderDetailsBean.DataBean.OrderBean>) getintent.getSerializableExtra("josn_order");  //订单
            itemList = (List<OrderDetailsBean.DataBean.ItemsBean>) getintent.getSerializableExtra("josn_items");  //票价

            // For event orders this ItemDefId is what signUpEvent receives as the event id.
            eventId = itemList.get(0).getItemDefId() + "";

            ticketHour = getIntent().getStringExtra("ticketHour");//时间
            validity = getIntent().getStringExtra("validity");//有效期

            // With two or more items, the first is shown as the main ticket and the second fills
            // the extra price row. Item types are matched by exact string, and any unknown type
            // marks the order as an event signup.
            if (itemList.size() > 1) {//有套票且有单票
                unitPrice = itemList.get(0).getPrice();
                if (itemList.get(0).getItemType().equals("单次票实例")) {
                    ticketTypeName = "单次票"; //票种信息
                    ticketType = "SINGLE_TICKET";
                    orderTicketTvTimeNum.setText(ticketHour);
                    orderTicketTvTip.setText("使用时间" + itemList.get(0).getUseDate());
                    // Only the multi-item single-ticket case hides the tip. The single-item case
                    // at the same type keeps it visible.
                    orderTicketTvTip.setVisibility(View.GONE);
                } else if (itemList.get(0).getItemType().equals("时段票实例")) {
                    ticketTypeName = "时段票"; //票种信息
                    ticketType = "TIME_TICKET";
                    orderTicketTvTimeNum.setText(ticketHour);
                    orderTicketTvTip.setText("有效期" + itemList.get(0).getValidity() + "天内");
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_time));
                } else if (itemList.get(0).getItemType().equals("练习票实例")) {
                    orderTicketTvTimeNum.setText("");
                    isPracticeTicket = true;
                    tvShowOrderTimeHour.setText(ticketHour);
                    ticketTypeName = "练习票"; //票种信息
                    ticketType = "PRACTICE_TICKET";
                    orderTicketTvTip.setText("使用时间" + itemList.get(0).getUseDate());
                    isPracticeTicket = true;
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_lx));
                } else {
                    isEvent = true;   //是活动票
                    ticketTypeName = "活动报名";
                }
                // The quantity shown is only the first item's. The totals come from the order, so
                // they include every item.
                quantity = itemList.get(0).getQuantity();
                totalPrice = orderList.get(0).getPrice();      //总价
                payAmount = orderList.get(0).getPaid();     //钱数据（Double）
                activityOrdereTicketRlCompShow.setVisibility(View.VISIBLE);
                // The second item's raw price is shown, so 30.0 prints as "30.0". The row below
                // prints it as "¥30.0".
                orderTicketTvPriceComp.setText(itemList.get(1).getPrice() + "");        //套票价格
                activityOrdereTicketRlTicketPriceComp.setText("¥" + itemList.get(1).getPrice());
                activityOrdereTicketRlTicketNumberComp.setText("x" + itemList.get(1).getQuantity());
            } else {    //单票
                unitPrice = itemList.get(0).getPrice();
                if (itemList.get(0).getItemType().equals("单次票实例")) {
                    ticketTypeName = "单次票";
                    ticketType = "SINGLE_TICKET";                          //票种信息
                    orderTicketTvTimeNum.setText(ticketHour);
                    orderTicketTvTip.setText("使用时间" + itemList.get(0).getUseDate());
                } else if (itemList.get(0).getItemType().equals("时段票实例")) {
                    ticketTypeName = "时段票"; //票种信息
                    ticketType = "TIME_TICKET";
                    orderTicketTvTimeNum.setText(ticketHour);
                    orderTicketTvTip.setText("有效期" + itemList.get(0).getValidity() + "天内");
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_time));
                } else if (itemList.get(0).getItemType().equals("练习票实例")) {
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText(ticketHour);
                    orderTicketTvTip.setText("使用时间" + itemList.get(0).getUseDate());
                    ticketTypeName = "练习票"; //票种信息
                    ticketType = "PRACTICE_TICKET";
                    isPracticeTicket = true;
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_lx));
                } else {
                    isEvent = true;   //是活动票
                    ticketTypeName = "活动报名";
                }
                quantity = itemList.get(0).getQuantity();
                totalPrice = orderList.get(0).getPrice();      //总价
                payAmount = orderList.get(0).getPaid();     //钱数据（Double）
            }
            //region 数据填充
            orderTicketDiscountPrice.setText("0.00");//优惠卷尚未获取，进入页面面临0展示状态
            // String concatenation turns a null code into "null", not an empty string.
            orderCode = orderList.get(0).getCode() + "";//订单Code
            orderName = orderList.get(0).getName();//订单名称
            orderId = orderList.get(0).getId() + "";
            //endregion


        } else if (getintent.getSerializableExtra("my_order_bean") != null) {   //订单列表传过来的数据


            // Existing orders cannot change coupons here. Their applied coupon is shown from
            // "my_order_coupons" further down.
            orderTicketDiscountTicket.setClickable(false);

            myOrder = (MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean) getintent.getSerializableExtra("my_order_bean");//订单
            myOrderItems = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean>) getintent.getSerializableExtra("my_order_list");//单票
            ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean> couponsBeans = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean>) getintent.getSerializableExtra("my_order_coupons");
            //所要更新状态的订单id
            refreshOrderId = myOrder.getId();

            eventId = myOrderItems.get(0).getItemDefId() + "";
            validity = "使用时间" + myOrderItems.get(0).getValidity() + "天";
            if (myOrderItems.size() > 1) {//有套票且有单票
                unitPrice = myOrderItems.get(0).getPrice();
                if (myOrderItems.get(0).getItemType().equals("单次票实例")) {
                    // Orders from the list clear the time fields, because that intent does not
                    // carry ticketHour.
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText("");
                    orderTicketTvTip.setText("使用时间" + myOrderItems.get(0).getUseDate());
                    ticketTypeName = "单次票";
                    ticketType = "SINGLE_TICKET";
                } else if (myOrderItems.get(0).getItemType().equals("时段票实例")) {
                    ticketTypeName = "时段票"; //票种信息
                    ticketType = "TIME_TICKET";
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText("");
                    orderTicketTvTip.setText("有效期" + myOrderItems.get(0).getValidity() + "天内");
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_time));
                } else if (myOrderItems.get(0).getItemType().equals("练习票实例")) {
                    ticketTypeName = "练习票"; //票种信息
                    ticketType = "PRACTICE_TICKET";
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText("");
                    isPracticeTicket = true;
                    orderTicketTvTip.setText("使用时间" + myOrderItems.get(0).getUseDate());
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_lx));
                } else {
                    isEvent = true;   //是活动票
                    ticketTypeName = "活动报名";
                }
                quantity = myOrderItems.get(0).getQuantity();
                totalPrice = myOrder.getPrice();        //总价
                payAmount = myOrder.getPaid();       //钱数据（Double）
                activityOrdereTicketRlCompShow.setVisibility(View.VISIBLE);
                orderTicketTvPriceComp.setText(myOrderItems.get(1).getPrice() + "");        //套票价格
                orderTicketTvTipComp.setText("使用时间" + myOrderItems.get(1).getUseDate());
                // The package row for existing orders always shows the fixed text "全天" as its
                // time.
                orderTicketTvTimeComp.setText("全天");
                activityOrdereTicketRlTicketPriceComp.setText("¥" + myOrderItems.get(1).getPrice());
                activityOrdereTicketRlTicketNumberComp.setText("x" + myOrderItems.get(1).getQuantity());
            } else {    //单票
                unitPrice = myOrderItems.get(0).getPrice();
                if (myOrderItems.get(0).getItemType().equals("单次票实例")) {
                    ticketTypeName = "单次票";
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText("");
                    orderTicketTvTip.setText("使用时间" + myOrderItems.get(0).getUseDate());
                    ticketType = "SINGLE_TICKET";
                } else if (myOrderItems.get(0).getItemType().equals("时段票实例")) {
                    ticketTypeName = "时段票"; //票种信息
                    ticketType = "TIME_TICKET";
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText("");
                    orderTicketTvTip.setText("有效期" + myOrderItems.get(0).getValidity() + "天内");
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_time));
                } else if (myOrderItems.get(0).getItemType().equals("练习票实例")) {
                    ticketTypeName = "练习票"; //票种信息
                    ticketType = "PRACTICE_TICKET";
                    orderTicketTvTimeNum.setText("");
                    tvShowOrderTimeHour.setText("");
                    String useDate = myOrderItems.get(0).getUseDate();
                    orderTicketTvTip.setText("使用时间" + useDate);
                    isPracticeTicket = true;
                    activityComfirmOrderBgIv.setImageDrawable(getResources().getDrawable(R.mipmap.cm_lx));
                } else {
                    isEvent = true;   //是活动票
                    ticketTypeName = "活动报名";
                }
                quantity = myOrderItems.get(0).getQuantity();
                totalPrice = myOrder.getPrice();        //总价
                payAmount = myOrder.getPaid();       //钱数据（Double）
            }
            // Only the first coupon is shown. Its effect value is printed raw, without
            // priceFormat.
            if (couponsBeans != null && couponsBeans.size() > 0) {
                tvShowOrderTicketDiscountName.setText(couponsBeans.get(0).getCouponName());
                orderTicketDiscountPrice.setText("" + couponsBeans.get(0).getEffect());
            }

            orderCode = myOrder.getCode() + "";
            orderName = myOrder.getName();
            orderId = myOrder.getId() + "";
        }

        // The discount request goes out with the unrounded payAmount. The loading dialog shown
        // here is dismissed by whichever of the three ORDER_GET_VIP_DISCOUNT outcomes arrives.
        PaymentServiceImpl.getInstance().init(getApplicationContext());
        showDialog();
        PaymentServiceImpl.getInstance().loadVipDiscount(ticketType, payAmount, AppConfig.storeId, AppConfig.userId);//票种类型，支付金额

        // Prices of 1 or more are truncated to an int, so 25.8 shows as "25". Lower prices print
        // raw, so 0.5 shows as "0.5".
        if (unitPrice >= 1) {
            orderTicketTvPrice.setText((int) unitPrice + "");
        } else {
            orderTicketTvPrice.setText(unitPrice + "");
        }
        // The item row shows two decimals through priceFormat, so the 25.8 ticket reads "¥25.80".
        double unitPriceValue = new BigDecimal(unitPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        activityOrdereTicketRlTicketPrice.setText("¥" + priceFormat.format(unitPriceValue));
        activityOrdereTicketRlTicketType.setText(ticketTypeName);
        activityOrdereTicketRlTicketNumber.setText("x" + quantity);

        double totalPriceValue = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//  保留两位可以完整显示的小数
        orderTicketAllPrice.setText("" + priceFormat.format(totalPriceValue));
        double payValue = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//  保留两位小数
        // A positive rounded amount shows the payment-channel rows. Otherwise they are hidden and
        // the button reads "立即购买¥0.00", leading pay() into the free-order dialog.
        if (payValue > 0) {
            activityOrderTicketTvPay.setText("立即购买¥" + priceFormat.format(payValue));
            pay_type_title.setVisibility(View.VISIBLE);
            activityComfirmOrderPayWeixinRl.setVisibility(View.VISIBLE);
            activityComfirmOrderPayZhifubaoRl.setVisibility(View.VISIBLE);
        } else {
            activityOrderTicketTvPay.setText("立即购买¥" + priceFormat.format(0));
            activityComfirmOrderPayWeixinRl.setVisibility(View.GONE);
            pay_type_title.setVisibility(View.GONE);
            activityComfirmOrderPayZhifubaoRl.setVisibility(View.GONE);
        }

        //立即购买点击
        activityOrderTicketTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Practice tickets are checked before payment. checkPracticeTicket(1) starts the check, and
                // pay() runs only on ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS. loadingDialog is
                // dismissed in each of the three outcomes of that check.
                if (isPracticeTicket) {        //判断是否是练习票
                    PaymentServiceImpl.getInstance().checkPracticeTicket(1);
                    loadingDialog = StyledDialog.buildLoading().show();
                } else {        //不是练习票直接点击
                    pay();
                }
            }
        });

        // The flag and the checkbox are set together, so a user who never touches the boxes pays
        // with WeChat.
        isWeixinPay = true;//   选中微信支付
        activityComfirmOrderPayWeixinCb.setChecked(true);

        // Clicking a checkbox runs selectPayType, which forces the radio-like state even if the
        // click had just unchecked the box.
        activityComfirmOrderPayWeixinCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWeixinPay = true;
                selectPayType(0);
            }
        });

        //选择支付方式 切换支付宝支付方式
        activityComfirmOrderPayZhifubaoCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWeixinPay = false;
                selectPayType(1);

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with the EventBus comes after super.onCreate. Until it runs, no TicketEvent
        // reaches onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove post callback
        EventBus.getDefault().unregister(this);
        // Clearing payHandler drops pending 200 ms dialog dismissals and any Alipay result still
        // queued, so none of them run after the page is destroyed.
        payHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Under greenrobot EventBus's onEventMainThread naming, every TicketEvent is delivered here on
     * the main thread. That is why the view updates need no runOnUiThread.
     */
    public void onEventMainThread(TicketEvent event) {

        switch (event.getEventType()) {

            // The prepay data is stored before initWeixinPay starts, because its worker thread
            // reads the field.
            case ORDER_TICKET_BEFORE_PAY_SUCCESS:
                weiXinPayBean = event.getWeiXinPay();
                initWeixinPay();
                break;
            case ORDER_TICKET_BEFORE_PAY_FALED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_BEFORE_PAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            //支付宝的调用
            case ORDER_TICKET_ALIPAY_SUCCESS:
                // The message here is the signed order string that requestAlipayOrder posted from
                // the server's data field.
                startAlipay(event.getMessage());
                break;
            case ORDER_TICKET_ALIPAY_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_ALIPAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            // The first chosen card is applied on the server. The new paid amount arrives later as
            // GET_DISCOUNTED_ORDER_SUCCESS. An empty or null selection only resets the label and
            // the stored coupon amount.
            case ORDER_GET_SELECT_CARD:  //选择完优惠券那么使用选中优惠券获取优惠券金额
                cards = event.getCards();
                if (cards != null && cards.size() > 0) {

                    CardListBean.DataBean.Card card = cards.get(0);
                    PaymentServiceImpl.getInstance().useOrderCoupon(card, orderId);
                    couponAmount = cards.get(0).amount;                                       //优惠卷金额
                } else {
                    couponSelected = false;
                    couponAmount = 0.0;
                    tvShowOrderTicketDiscountName.setText("未使用优惠券");
                }
                break;
            case ORDER_GET_VIP_DISCOUNT:  //获取到会员折扣

                dissDialog();
                OrderDiscountBean discountBean = event.getDiscountBean();
                orderTicketMemberScore.setText(String.valueOf(discountBean.getData().getPoint()));

                // A discount below 1 is shown in tenths, cut to three characters, so 0.8 gives
                // "8.0" and 0.9 gives "9.0". A value of 1 or more shows "无" and hides the label
                // next to it.
                if (discountBean.getData().getDiscount() < 1) {
                    String substring = (discountBean.getData().getDiscount() * 10 + "").substring(0, 3);
                    orderTicketMemberDiscountPrice.setText(substring);
                    text_discount_name.setVisibility(View.VISIBLE);
                } else {
                    orderTicketMemberDiscountPrice.setText("无");
                    text_discount_name.setVisibility(View.GONE);
                }
                break;
            case ORDER_GET_VIP_DISCOUNT_FAILED:
                dissDialog();
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_GET_VIP_DISCOUNT_ERROR:
                dissDialog();
                ToastUtils.showNetworkErrorToast();
                break;

            // The server's discounted order sets the new payAmount. The buttons and channel rows
            // are rebuilt from its rounded value, and the member discount is requested again for
            // the new amount with its loading dialog.
            case GET_DISCOUNTED_ORDER_SUCCESS:
                OrderDiscountedBean discountedBean = event.getDiscountedBean();
                OrderDiscountedBean.DataBean.OrderBean order = discountedBean.getData().getOrder();

                tvShowOrderTicketDiscountName.setText(discountedBean.getData().getCoupons().get(0).getCouponName());
                // The label shows the locally stored card amount, not a value taken from the
                // server's response.
                orderTicketDiscountPrice.setText(priceFormat.format(new BigDecimal(couponAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                payAmount = order.getPaid();  //钱数据
                double paidValue = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//  保留两位小数
                if (paidValue > 0) {
                    // payAmount is formatted unrounded here. DecimalFormat rounds it HALF_EVEN to
                    // two decimals.
                    activityOrderTicketTvPay.setText("立即购买¥" + priceFormat.format(payAmount));
                    pay_type_title.setVisibility(View.VISIBLE);
                    activityComfirmOrderPayWeixinRl.setVisibility(View.VISIBLE);
                    // The Alipay row is hidden when AppConfig.storeId equals "14". initView does
                    // not apply that rule.
                    activityComfirmOrderPayZhifubaoRl.setVisibility(!"14".equals(AppConfig.storeId) ? View.VISIBLE : View.GONE);
                } else {
                    activityOrderTicketTvPay.setText("立即购买¥" + priceFormat.format(0));
                    activityComfirmOrderPayWeixinRl.setVisibility(View.GONE);
                    pay_type_title.setVisibility(View.GONE);
                    activityComfirmOrderPayZhifubaoRl.setVisibility(View.GONE);
                }
                PaymentServiceImpl.getInstance().loadVipDiscount(ticketType, paidValue, AppConfig.storeId, AppConfig.userId);//票种类型，支付金额
                showDialog();

                break;
            case GET_DISCOUNTED_ORDER_FAILED:
                ToastUtils.showToast("添加优惠券失败");
                break;
            case GET_DISCOUNTED_ORDER_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case CREATE_EVENT_FAILED_BY_ORDER:
                ToastUtils.showToast(event.getMessage());
                break;
            case PAY_SUCCESS_NOTICE:    //支付成功通知
                finish();
                break;
            case BUY_WEIXIN_PAY_SUCCESS:   //微信支付，回调
                // After 50 ms the ticket page opens with payType "0", an empty tradeNo and the
                // current payAmount, and then this page finishes.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ConfirmOrderTicketActivity.this, ElectronicTicketActivity.class);
                        intent.putExtra("payType", "0");
                        intent.putExtra("order_num", orderId);
                        intent.putExtra("orderNo", orderCode);
                        intent.putExtra("tradeNo", "");
                        intent.putExtra("pay_price", payAmount);
                        startActivity(intent);
                        finish(); // close this activity
                    }
                }, 50);

                break;
            case CREATE_BUY_TICKET_EVENT_SUCCESS:
                // The event-signup success opens the ticket page with payType "2" and a price of
                // 0, and finishes this page.
                Intent intent = new Intent(this, ElectronicTicketActivity.class);
                intent.putExtra("payType", "2");
                intent.putExtra("order_num", orderId);
                intent.putExtra("pay_price", 0);
                startActivity(intent);
                finish();
                break;
            case CREATE_BUY_TICKET_EVENT_FAIL:
                ToastUtils.showToast(event.getMessage());
                break;
            case CREATE_BUY_TICKET_EVENT_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS:
                // The dismissal is posted on payHandler, so onDestroy can cancel it. pay() runs
                // right away, without waiting for the 200 ms.
                payHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 200);

                pay();

                break;
            // On a failed check the loading dialog goes away after 200 ms, the server message is
            // shown, and no payment starts.
            case ORDER_ABLE_BUY_PRACTICE_TICKET_FAILED:
                payHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 200);
                ToastUtils.showToast(event.getMessage());
                break;
            // On a network error during the check the dialog is dismissed the same way, and only
            // the generic network toast is shown.
            case ABLE_BUY_PRACTICE_TICKET_ERROR:
                payHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 200);
                ToastUtils.showNetworkErrorToast();
                break;

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The back key is consumed without calling super, so Activity's default back handling in
        // onKeyUp never finishes the page. Leaving happens only through the dialog's confirm
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExitConfirm();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }
}
