/*
 * Shows a ticket order for confirmation and then pays for it with WeChat Pay, Alipay or, for a
 * zero amount, a free confirmation. initData takes the order from one of two sets of intent extras
 * (a just-created order or a pending order from the order list), lists its items, works out the
 * ticket type strings and asks for the VIP discount. Each request goes through the
 * PaymentServiceImpl singleton, and its outcome comes back as a TicketEvent on onEventMainThread,
 * which then starts the next step: the payment SDK call, a coupon-adjusted price, or the jump to
 * ElectronicTicketActivity. payAmount holds the amount to charge; coupon results replace it, and
 * unlinking a coupon resets it to paidAmount.
 */
package com.bravanix.iceworld.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.PaymentServiceImpl;

import com.alipay.sdk.app.PayTask;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.CouponBean;
import com.bravanix.iceworld.bean.PayResult;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.bean.home.OrderDetailsBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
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

import event.OrderEvent;
import event.TicketEvent;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.OrderItemViewFactory;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.WxConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class ConfirmTicketActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife view bindings for the layout from getLayoutId; their ids must match that layout.
     */
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar mActivityClassShowTitleBar;
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.ll_ticket_contain)
    LinearLayout llTicketContain;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    /**
     * Shows the VIP discount rate built in the ORDER_GET_VIP_DISCOUNT branch, or "无" when there is
     * none.
     */
    @BindView(R.id.tv_count_discount)
    TextView mTvCountDiscount;

    @BindView(R.id.tv_get_point)
    TextView mTvGetPoint;
    @BindView(R.id.tv_discount_name)
    TextView mTvDiscountName;

    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.rl_use_discount)
    RelativeLayout mRlUseDiscount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.cb_wx_pay)
    CheckBox mCbWxPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout mRlWxPay;
    @BindView(R.id.cb_zfb_pay)
    CheckBox mCbZfbPay;
    @BindView(R.id.rl_zfb_pay)
    RelativeLayout mRlZfbPay;

    @BindView(R.id.tv_buy_ticket)
    TextView mTvBuyTicket;
    @BindView(R.id.tv_symbol)
    TextView mTvSymbol;
    /**
     * Holds the payment-method rows; it is hidden whenever the amount to pay drops to zero or
     * below.
     */
    @BindView(R.id.ll_pay_contain)
    LinearLayout mLlPayContain;
    @BindView(R.id.textView)
    TextView mTextView;
    //微信支付中台返回的实体类
    private WeiXinPayBean weiXinPayBean;
    // 微信支付基本信息对象
    private PayReq payReq;
    /**
     * Created and registered on startWeixinPay's worker thread each time a WeChat payment starts.
     */
    private IWXAPI wxApi;
    private int orderId;
    private String orderCode;
    private String orderName;
    /**
     * Set when any item, not only the first, is a practice ticket; it makes the buy button run the
     * practice-ticket check before pay().
     */
    private boolean hasPracticeTicket;
    /**
     * Amount actually charged; it starts as paidAmount and is replaced by the coupon-discounted
     * total or reset when a coupon is unlinked.
     */
    private double payAmount;
    /**
     * Defaults to WeChat, so channels that hide the Alipay row always pay by WeChat.
     */
    private boolean useWeixinPay = true;
    /**
     * Code of the first item's ticket type, sent with VIP discount requests; it stays empty when
     * the first item is a companion ticket or an unlisted type.
     */
    private String ticketType = "";


    //     种类（单次票，时段票，练习票，陪同票）
    private StringBuilder ticketTypeBuilder = new StringBuilder();
    /**
     * Non-null only on the pending-order path; pay() uses it first for the free order's id.
     */
    private MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean myOrderBean;
    /**
     * Coupons already linked to a pending order; stays null on the just-created path.
     */
    private ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean> coupons;
    /**
     * Cards chosen in UseCardActivity, delivered by ORDER_GET_SELECT_CARD; the first one is the
     * coupon applied to this order.
     */
    private List<CardListBean.DataBean.Card> cards;
    /**
     * Non-null only on the just-created path and used as the fallback order id source in pay().
     */
    private OrderDetailsBean.DataBean.OrderBean orderDetail;
    /**
     * Order amount before coupons, kept so payAmount can be restored after a coupon is removed.
     */
    private double paidAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_activity;
    }

    @Override
    protected void initData() {
        // Initialised with the application context so the singleton does not hold on to this
        // activity.
        PaymentServiceImpl.getInstance().init(this.getApplicationContext());

        // The presence of the "my_order_bean" extra decides the path: absent means a just-created
        // order described by the "josn_items" and "josn_order" lists, present means a pending
        // order reopened from the order list.
        if (getIntent().getSerializableExtra("my_order_bean") == null) {
            //刚购票完
            ArrayList<OrderDetailsBean.DataBean.ItemsBean> items = (ArrayList<OrderDetailsBean.DataBean.ItemsBean>) getIntent().getSerializableExtra("josn_items");
            ArrayList<OrderDetailsBean.DataBean.OrderBean> orderBeans = (ArrayList<OrderDetailsBean.DataBean.OrderBean>) getIntent()
                    .getSerializableExtra("josn_order");
            // Only the first order in the list is used for name, code, id and amount.
            orderDetail = orderBeans.get(0);
            for (int i = 0; i < items.size(); i++) {
                llTicketContain.addView(
                        OrderItemViewFactory.createOrderDetailItemView(ConfirmTicketActivity.this, items.get(i)));
                //商品种类
                switch (items.get(i).getItemType()) {
                    case "单次票实例":
                        // The i == 0 guard lets only the first item set ticketType and restart the
                        // builder; later single, period or practice items do not change them.
                        if (i == 0) {
                            ticketType = "SINGLE_TICKET";
                            ticketTypeBuilder = new StringBuilder("onceTicket");
                        }
                        break;
                    case "时段票实例":
                        if (i == 0) {
                            ticketType = "TIME_TICKET";
                            ticketTypeBuilder = new StringBuilder("periodTicket");

                        }
                        break;
                    case "练习票实例":
                        hasPracticeTicket = true;
                        if (i == 0) {
                            ticketType = "PRACTICE_TICKET";
                            ticketTypeBuilder = new StringBuilder("exerciseTicket");
                        }
                        break;
                    case "陪同票实例":
                        // A companion ticket appends to whatever the earlier items built, or
                        // starts the list if it is still empty, e.g. first item companion gives
                        // "companyTicket" with ticketType left "".
                        if (ticketTypeBuilder.length() > 0) {
                            ticketTypeBuilder.append(",companyTicket");
                        } else {
                            ticketTypeBuilder = new StringBuilder("companyTicket");
                        }
                        break;
                }
            }

            orderName = orderDetail.getName();
            orderCode = orderDetail.getCode();
            orderId = orderDetail.getId();
            paidAmount = orderDetail.getPaid();

        } else {
            //从订单过来为待付款状态
            mRlUseDiscount.setEnabled(false);
            myOrderBean = (MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean) getIntent().getSerializableExtra("my_order_bean");
            ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean> items = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean>) getIntent().getSerializableExtra("my_order_list");
            coupons = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean>) getIntent().getSerializableExtra("my_order_coupons");

            // Same type detection as the branch above, but over the pending order's item beans and
            // view factory.
            for (int i = 0; i < items.size(); i++) {
                llTicketContain.addView(OrderItemViewFactory.createMyOrderItemView(ConfirmTicketActivity.this, items.get(i)));
                //商品种类
                switch (items.get(i).getItemType()) {
                    case "单次票实例":
                        if (i == 0) {
                            ticketType = "SINGLE_TICKET";
                            ticketTypeBuilder = new StringBuilder("onceTicket");

                        }
                        break;
                    case "时段票实例":
                        if (i == 0) {
                            ticketType = "TIME_TICKET";
                            ticketTypeBuilder = new StringBuilder("periodTicket");
                        }
                        break;
                    case "练习票实例":
                        hasPracticeTicket = true;
                        if (i == 0) {
                            ticketType = "PRACTICE_TICKET";
                            ticketTypeBuilder = new StringBuilder("exerciseTicket");
                        }
                        break;
                    case "陪同票实例":
                        if (ticketTypeBuilder.length() > 0) {
                            ticketTypeBuilder.append(",companyTicket");
                        } else {
                            ticketTypeBuilder = new StringBuilder("companyTicket");
                        }
                        break;
                }
            }
            orderCode = myOrderBean.getCode();
            orderId = myOrderBean.getId();
            orderName = myOrderBean.getName();
            paidAmount = myOrderBean.getPaid();
        }
        // The charge starts at the full order amount; coupon and unlink events change it later.
        payAmount = paidAmount;
        tvOriginalPrice.setText(AppUtils2.formatDecimal(payAmount));
        mTvTotalPrice.setText(AppUtils2.formatDecimal(payAmount));
        mTvBuyTicket.setText(String.valueOf("\u7acb\u5373\u8d2d\u4e70 ¥" + AppUtils2.formatDecimal(payAmount)));
        // Only pending orders bring coupons, and just the first one is shown; otherwise the
        // discount reads as zero.
        if (coupons != null && coupons.size() > 0) {
            mTvDiscountPrice.setText(AppUtils2.formatDecimal(coupons.get(0).getEffect()));
            mTvDiscountName.setText(coupons.get(0).getCouponName());
        } else {
            mTvDiscountPrice.setText(AppUtils2.formatDecimal(0.0d));
        }
        // Asks for the points and VIP rate for the full amount; the answer arrives as
        // ORDER_GET_VIP_DISCOUNT.
        PaymentServiceImpl.getInstance().loadVipDiscount(ticketType, paidAmount, AppConfig.channelId, AppConfig.storeId);
    }

    @Override
    protected void initEvent() {
        mTvBuyTicket.setOnClickListener(this);
        mRlUseDiscount.setOnClickListener(this);
        mCbWxPay.setOnClickListener(this);
        mCbZfbPay.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarPadding(this, mSystemTitleBar);
        mActivityClassShowTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.ticket_gradient_bg));
        mActivityClassShowTitleBar.setTitle("确认订单");
        mActivityClassShowTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        mActivityClassShowTitleBar.setLeftImageResource(R.drawable.ic_stationary);
        mActivityClassShowTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        //特定渠道的apk 则隐藏支付宝支付功能.
        if ("14".equals(AppConfig.channelId)) {
            mRlZfbPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_ticket://支付
                // A practice ticket needs an eligibility check first; pay() then runs only when
                // ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS comes back.
                if (hasPracticeTicket) {
                    PaymentServiceImpl.getInstance().checkPracticeTicket(1);
                } else {
                    pay();
                }
                break;
            case R.id.rl_use_discount://查看我的优惠券
                Intent intent = new Intent(this, UseCardActivity.class);
                // Passes the pre-coupon amount and the current card, so the picker works from the
                // full price and can show what is already chosen; its choice returns as
                // ORDER_GET_SELECT_CARD.
                intent.putExtra("orderAmount", paidAmount);
                intent.putExtra("ticketTypeString", ticketTypeBuilder.toString());
                if (cards != null && cards.size() > 0) {
                    intent.putExtra("cardBean", cards.get(0));
                }
                startActivity(intent);
                break;

            case R.id.cb_wx_pay://微信
                // The two checkboxes are independent views, so each click sets both explicitly to
                // keep exactly one method selected.
                mCbZfbPay.setChecked(false);
                mCbWxPay.setChecked(true);
                useWeixinPay = true;
                break;
            case R.id.cb_zfb_pay://支付宝
                mCbZfbPay.setChecked(true);
                mCbWxPay.setChecked(false);
                useWeixinPay = false;
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events from the singleton stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void pay() {
        // An exact zero amount takes the free path: after confirmation it builds a NoPayBean with
        // one paid payment of 0.0 and hands it to payUnpaidOrder.
        if (payAmount == 0) {
            StyledDialog.buildIosAlert("确认购买", "此订单为免费订单，你确定要购买吗", new MyDialogListener() {
                @Override
                public void onFirst() {

                }

                @Override
                public void onSecond() {
                    NoPayBean noPayBean = new NoPayBean();
                    NoPayBean.PaymentsBean paymentsBean = new NoPayBean.PaymentsBean();
                    paymentsBean.setAmount(0.0);
                    paymentsBean.setStatus("已支付");
                    paymentsBean.setType("免费");
                    noPayBean.order = new NoPayBean.OrderBean();
                    noPayBean.payments = new ArrayList<NoPayBean.PaymentsBean>();
                    // The order id comes from the pending-order bean if present, else from the
                    // just-created order.
                    if (myOrderBean != null) {
                        paymentsBean.setOrderId(myOrderBean.getId());
                        noPayBean.order.setId(myOrderBean.getId());
                    } else if (orderDetail != null) {
                        paymentsBean.setOrderId(orderDetail.getId());
                        noPayBean.order.setId(orderDetail.getId());
                    }
                    noPayBean.payments.add(paymentsBean);
                    PaymentServiceImpl.getInstance().payUnpaidOrder(noPayBean);
                }
            }).setBtnText("取消", "确定").setBtnColor(R.color.common_red, R.color.common_red, R.color.common_red).show();
        } else {
            // Non-zero amounts request server-side payment data; the reply arrives as
            // ORDER_TICKET_BEFORE_PAY_* for WeChat or ORDER_TICKET_ALIPAY_* for Alipay.
            if (useWeixinPay) {
                // The amount goes out as String.valueOf(double), e.g. 30 becomes "30.0" and 25.5
                // becomes "25.5".
                PaymentServiceImpl.getInstance().requestWxPrepayInfo(orderName, orderCode, String.valueOf(payAmount), "APP", "");
            } else {
                PaymentServiceImpl.getInstance().requestTicketAlipayOrder(orderCode, String.valueOf(payAmount), orderName);
            }
        }
    }

    private void showExitDialog() {
        // The first button only dismisses the dialog; the second closes this screen without
        // paying.
        StyledDialog.buildIosAlert("确定退出支付页面吗?", "", new MyDialogListener() {
            @Override
            public void onFirst() {
                dissDialog();
            }

            @Override
            public void onSecond() {
                ConfirmTicketActivity.this.finish();
            }
        }).setBtnText("取消", "确定").setBtnColor(R.color.common_red, R.color.common_red, R.color.common_red).show();
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result
     * map is handed to a handler created on the main thread.
     */
    private void startAlipay(final String payInfo, final PayResultHandler handler) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmTicketActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                // handleMessage does not check what, so any message sent to this handler is
                // treated as an Alipay result.
                msg.what = 4660;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付结果的Handler
     */
    static class PayResultHandler extends Handler {

        /**
         * Weak so a slow Alipay flow does not keep a closed activity alive; a cleared reference
         * makes handleMessage drop the result.
         */
        WeakReference<Activity> activityRef;
        private int orderId;
        private String orderNo;
        /**
         * Copied from the activity when the handler is built, so later coupon changes do not alter
         * the amount passed on.
         */
        private double payAmount;

        public PayResultHandler(Activity context, int orderId, String orderNo, double payAmount) {
            activityRef = new WeakReference<>(context);
            this.orderId = orderId;
            this.orderNo = orderNo;
            this.payAmount = payAmount;

        }

        /**
         * 处理支付宝相关
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ConfirmTicketActivity activity = (ConfirmTicketActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }
            // The cast assumes msg.obj is the map produced by startAlipay.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Status "9000" is handled as success, "6001" as a cancel, and every other status as a
            // failure.
            if (TextUtils.equals(resultStatus, "9000")) {// 支付成功
                try {
                    // The trade number sits inside the "alipay_trade_app_pay_response" object of
                    // the result JSON; a JSONException is only logged, and then no refresh or
                    // navigation happens.
                    JSONObject jsonObject = new JSONObject(resultInfo);
                    JSONObject alipay_trade_app_pay_response = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                    String trade_no = alipay_trade_app_pay_response.optString("trade_no");
                    //刷新之前的界面.
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_ALL_ORDER, orderId));
                    //跳转界面.
                    Intent intent = new Intent(activity, ElectronicTicketActivity.class);
                    intent.putExtra("order_num", String.valueOf(orderId));
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("tradeNo", trade_no);
                    // payType "1" marks Alipay here; the WeChat path sends "0" and the free path
                    // "2".
                    intent.putExtra("payType", "1");
                    intent.putExtra("pay_price", payAmount);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(resultStatus, "6001")) { // 支付取消
                ToastUtils.showToast("支付取消");
            } else {// 支付失败
                ToastUtils.showToast("支付失败");
            }
        }
    }


    /**
     * 刷新界面
     */
    private void refreshPriceView() {
        // Clears the coupon display and shows payAmount as it stands, so callers set payAmount
        // before calling it.
        mTvDiscountName.setText(String.valueOf("未使用优惠券"));
        mTvDiscountPrice.setText(AppUtils2.formatDecimal(0d));
        mTvTotalPrice.setText(AppUtils2.formatDecimal(payAmount));
        mTvBuyTicket.setText(String.valueOf("立即购买 ¥" + AppUtils2.formatDecimal(payAmount)));
        // A total at or below zero hides the payment options, since nothing is left to pay.
        if (payAmount <= 0.00d) {
            //使用优惠券的金额大于购买总额,隐藏支付的选项
            mLlPayContain.setVisibility(View.GONE);
        } else {
            mLlPayContain.setVisibility(View.VISIBLE);
        }
        // Re-requests points and VIP rate for the new amount so they match the price shown.
        PaymentServiceImpl.getInstance().loadVipDiscount(ticketType, payAmount, AppConfig.channelId, AppConfig.storeId);
    }


    /**
     * 启动微信客户端支付
     */
    public void startWeixinPay() {
        // 启动一个子线程，配置weChat支付请求参数。
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The app id depends on the build's channel, and registerApp must run before
                // sendReq.
                String appId = WxConfig.getWxAppId(AppConfig.channelId);
                wxApi = WXAPIFactory.createWXAPI(ConfirmTicketActivity.this, appId);
                wxApi.registerApp(appId);
                payReq = new PayReq(); //一个微信支付请求对象的实例
                // Every request field except packageValue is copied from the server's prepay reply
                // in weiXinPayBean.
                payReq.appId = weiXinPayBean.getData().getAppid(); //应用id
                payReq.prepayId = weiXinPayBean.getData().getPrepayid();//预支付交易id
                payReq.partnerId = weiXinPayBean.getData().getPartnerid();//商户号
                payReq.nonceStr = weiXinPayBean.getData().getNoncestr();//随机字符串
                payReq.timeStamp = weiXinPayBean.getData().getTimestamp();//时间戳
                payReq.packageValue = "Sign=WXPay";//微信固定值
                payReq.sign = weiXinPayBean.getData().getPaySign();//签名
                // sendReq returning false means the request was not handed to WeChat; the payment
                // outcome itself comes back later as BUY_WEIXIN_PAY_SUCCESS.
                final boolean sent = wxApi.sendReq(payReq);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!sent) {
                            //调用失败，检查下参数看有没问题
                            ToastUtils.showToast("微信调用出错");
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed on key up without calling super, so the confirmation dialog
        // decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExitDialog();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * greenrobot EventBus delivers events to this method on the main thread, so each branch may
     * touch views directly.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getType()) {
            case ABLE_BUY_PRACTICE_TICKET_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_ABLE_BUY_PRACTICE_TICKET_SUCCESS:
                pay();
                break;
            case ORDER_ABLE_BUY_PRACTICE_TICKET_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_ALIPAY_SUCCESS:
                // The handler snapshots the order id, code and current payAmount for the success
                // screen.
                PayResultHandler handler = new PayResultHandler(this, orderId, orderCode, payAmount);
                startAlipay(event.getMessage(), handler);
                break;
            case ORDER_TICKET_ALIPAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_TICKET_ALIPAY_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_BEFORE_PAY_SUCCESS:
                weiXinPayBean = event.getWeiXinPayBean();
                startWeixinPay();
                break;
            case ORDER_TICKET_BEFORE_PAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_TICKET_BEFORE_PAY_FALED:
                ToastUtils.showToast(event.getMessage());
                break;
            case BUY_WEIXIN_PAY_SUCCESS:
                //这里设置个延迟操作
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        //购票成功-跳转到电子票界面
                        Intent intent2 = new Intent(ConfirmTicketActivity.this, ElectronicTicketActivity.class);
                        intent2.putExtra("payType", "0");
                        intent2.putExtra("order_num", String.valueOf(orderId));
                        intent2.putExtra("orderNo", orderCode);
                        intent2.putExtra("tradeNo", "");
                        intent2.putExtra("pay_price", payAmount);
                        startActivity(intent2);
                        finish();
                    }
                }, 50);
                break;
            case ORDER_GET_VIP_DISCOUNT_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_GET_VIP_DISCOUNT_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_GET_VIP_DISCOUNT:
                OrderDiscountBean orderDiscountBean = event.getOrderDiscountBean();
                mTvGetPoint.setText(String.valueOf(orderDiscountBean.getData().getPoint() + "积分"));
                // A rate below 1 is shown as tenths with its first three characters, e.g. 0.75
                // gives "7.5" and the text "7.5折"; 1 or more shows "无".
                if (orderDiscountBean.getData().getDiscount() < 1) {
                    double v = orderDiscountBean.getData().getDiscount();
                    String s = "" + (v * 10);
                    String substring = s.substring(0, 3);
                    mTvCountDiscount.setText(String.valueOf(substring + "折"));
                } else {
                    mTvCountDiscount.setText(String.valueOf("无"));
                }
                break;
            case GET_DISCOUNTED_ORDER_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case GET_DISCOUNTED_ORDER_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case GET_DISCOUNTED_ORDER_SUCCESS:

                //刷新界面
                OrderDiscountedBean orderDiscountedBean = event.getOrderDiscountedBean();
                // The server returns the order recomputed with the chosen coupon, and its paid
                // value becomes the new amount to charge.
                if (orderDiscountedBean.getData().getCoupons() != null && orderDiscountedBean.getData().getCoupons().size() > 0) {
                    mTvDiscountName.setText(orderDiscountedBean.getData().getCoupons().get(0).getCouponName());
                    mTvDiscountPrice.setText(AppUtils2.formatDecimal(orderDiscountedBean.getData().getCoupons().get(0).getEffect()));
                } else {
                    mTvDiscountName.setText(String.valueOf("未使用优惠券"));
                }
                mTvTotalPrice.setText(AppUtils2.formatDecimal(orderDiscountedBean.getData().getOrder().getPaid()));
                mTvBuyTicket.setText(String.valueOf("立即购买 ¥" + AppUtils2.formatDecimal(orderDiscountedBean.getData().getOrder().getPaid())));
                payAmount = orderDiscountedBean.getData().getOrder().getPaid();
                // Same zero check as refreshPriceView: a coupon that covers the whole price hides
                // the payment options.
                if (payAmount <= 0.00d) {
                    //使用优惠券的金额大于购买总额,隐藏支付的选项
                    mLlPayContain.setVisibility(View.GONE);
                } else {
                    mLlPayContain.setVisibility(View.VISIBLE);
                }
                // Points and VIP rate are reloaded for the discounted amount.
                PaymentServiceImpl.getInstance().loadVipDiscount(ticketType, payAmount, AppConfig.channelId, AppConfig.storeId);
                break;
            case CREATE_BUY_TICKET_EVENT_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case CREATE_BUY_TICKET_EVENT_FAIL:
                ToastUtils.showToast(event.getMessage());
                break;
            case CREATE_BUY_TICKET_EVENT_SUCCESS:
                //购票成功-跳转到电子票界面
                Intent intent = new Intent(ConfirmTicketActivity.this, ElectronicTicketActivity.class);
                // Free-order success: payType "2" with a price of 0, and this screen closes.
                intent.putExtra("payType", "2");
                intent.putExtra("order_num", String.valueOf(orderId));
                intent.putExtra("pay_price", 0);
                startActivity(intent);
                finish();
                break;
            case UNLINK_COUPONS_F:
                ToastUtils.showToast(event.getMessage());
                break;
            case UNLINK_COUPONS_E:
                ToastUtils.showNetworkErrorToast();
                break;
            case UNLINK_COUPONS_SUCCESS:
                // Restores the full price and forgets the chosen card before redrawing the price
                // area.
                payAmount = paidAmount;
                cards.clear();
                refreshPriceView();
                break;
            case ORDER_GET_SELECT_CARD:
                // A message of "1" is a request to remove the current coupon: it unlinks the first
                // held card from this order, and the early return keeps cards unchanged until
                // UNLINK_COUPONS_SUCCESS.
                if ("1".equals(event.getMessage())) {
                    //这是解开优惠券的情况
                    if (cards != null && cards.size() > 0) {
                        CouponBean couponBean = new CouponBean();
                        couponBean.couponRefId = cards.get(0).id;
                        couponBean.orderId = orderId;
                        PaymentServiceImpl.getInstance().unlinkCoupon(couponBean);
                    }
                    return;
                }
                // Otherwise the new selection replaces cards; a non-empty list applies its first
                // card to the order, and an empty one just redraws the price area with the current
                // payAmount.
                cards = event.getCards();
                if (cards != null && cards.size() > 0) {
                    CardListBean.DataBean.Card card = cards.get(0);
                    PaymentServiceImpl.getInstance().useOrderCoupon(card, String.valueOf(orderId));
                } else {
                    refreshPriceView();
                }
                break;
            case PAY_SUCCESS_NOTICE:
                // A payment-success notice from elsewhere closes this screen.
                finish();
                break;
        }
    }


}
