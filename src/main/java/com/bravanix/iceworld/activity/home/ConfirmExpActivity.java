/*
 * Checkout screen for an experience-course purchase, paid by WeChat, by Alipay or as a free order.
 * initData fills price, quantity and discount from an unpaid order passed in the intent, or from
 * the selected entry of the shared course list. Coupon picks arrive as SELECT_DISCOUNT_CARD events
 * and recompute payAmount. Tapping buy creates a new order or reuses the existing one, and server
 * replies arrive as EventBus events that start a WeChat prepay, an Alipay order or a free-order
 * confirmation. A successful payment opens ElectronicTicketActivity and finishes this screen, so
 * orderId, orderCode and orderName must be set before any result is handled.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.PaymentServiceImpl;

import com.alipay.sdk.app.PayTask;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.CreateExpOrderBean;
import com.bravanix.iceworld.bean.ExpCourseBean;
import com.bravanix.iceworld.bean.ExpCourseOrderBean;
import com.bravanix.iceworld.bean.PayResult;
import com.bravanix.iceworld.bean.home.CardListBean;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.order.MyOrderAllFmtAdapterBean;
import com.bravanix.iceworld.bean.order.NoPayBean;
import com.bravanix.iceworld.bean.order.OrderDiscountBean;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.WxConfig;

import event.OrderEvent;
import event.TicketEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmExpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar mActivityClassShowTitleBar;

    @BindView(R.id.iv_class_icon)
    ImageView mIvClassIcon;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_symbol)
    TextView mTvSymbol;
    @BindView(R.id.tv_class_price)
    TextView mTvClassPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_discount_name)
    TextView tvDiscountName;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.ll_pay_contain)
    LinearLayout llPayContain;
    @BindView(R.id.cb_wxPay)
    CheckBox mCbWxPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout mRlWxPay;
    @BindView(R.id.cb_zfbPay)
    CheckBox mCbZfbPay;
    @BindView(R.id.rl_zfb_pay)
    RelativeLayout mRlZfbPay;
    @BindView(R.id.tv_buyClass)
    TextView mTvBuyClass;
    @BindView(R.id.tv_get_point)
    TextView mTvGetPoint;
    @BindView(R.id.tv_count_discount)
    TextView mTvCountDiscount;
    @BindView(R.id.rl_useDiscount)
    RelativeLayout mRlUseDiscount;

    private String grade;
    private double price;
    /**
     * Price before any coupon: the order's paid amount for an existing order, otherwise the
     * "price" intent extra, or -1 when that extra is missing.
     */
    private double totalPrice;
    /**
     * Amount actually charged after the coupon, never below zero once a coupon is applied; a value
     * of zero or less hides the payment choices and leads to the free-order dialog.
     */
    private double payAmount;
    private int quantity;
    private String courseId;
    private String orderName;
    private String orderCode;

    //微信支付
    private IWXAPI wxApi;
    private WeiXinPayBean weiXinPayBean;
    private PayReq payReq;

    /**
     * Numeric order id kept as a string; the free-order path parses it back with Integer.valueOf,
     * so it must hold digits.
     */
    private String orderId;
    // 支付结果handler
    Handler payHandler;
    /**
     * True when the intent carried an existing unpaid order, which switches the buy button from
     * creating an order to paying that order.
     */
    private boolean fromOrder;
    /**
     * At most one of cashCoupon and courseCoupon is non-null after a card is picked, and both are
     * null when no card is used; createExpOrder sends them as they stand.
     */
    CreateExpOrderBean.CashCouponDiscountBean cashCoupon;
    CreateExpOrderBean.CourseCouponDiscountBean courseCoupon;
    MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean order;
    ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean> items;
    ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean> coupons;

    /**
     * Sends a new order built from intent extras, the current payAmount, the chosen coupon and the
     * course id stored in preferences; coachId falls back to -1 when absent. The reply comes back
     * as a CREATE_EXP_ORDER_* event.
     */
    private void createExpOrder() {
        String expCourseId = SpUtils.getString(this, "EXP_COURSE_ID");
        PaymentServiceImpl.getInstance().createExpCourseOrder(getIntent().getIntExtra("coachId", -1),getIntent().getStringExtra("day"),getIntent().getStringExtra("timeOfDay"), payAmount, cashCoupon, courseCoupon, expCourseId);

    }
    /**
     * Assigned in the shown code only when CREATE_EXP_ORDER_S arrives, and passed on as exp_bean,
     * so on the existing-order path it stays null.
     */
    public ExpCourseOrderBean expOrder;

    /**
     * Receives the Alipay result on the main thread. It holds the activity weakly so a late
     * message does not keep a closed screen alive, and it keeps the order bean it was built with.
     */
    static class PayResultHandler extends Handler {
        WeakReference<Activity> activityRef;
        ExpCourseOrderBean expOrder;
        public PayResultHandler(Activity activity, ExpCourseOrderBean expOrder) {
            activityRef = new WeakReference<>(activity);
            this.expOrder = expOrder;

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast assumes the handler was built with a ConfirmExpActivity, which is how both
            // constructions in this class create it.
            ConfirmExpActivity activity = (ConfirmExpActivity) activityRef.get();
            if (activity == null) { // 弱引用持有对象为空，直接返回
                return;
            }

            // handleMessage ignores msg.what, so every message it receives is read as an Alipay
            // result map.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Status "9000" is treated as success, "6001" shows a cancellation toast, and any
            // other status shows a failure toast; every branch except a JSON error closes the
            // screen.
            if (TextUtils.equals(resultStatus, "9000")) {
                try {
                    JSONObject jsonObject = new JSONObject(resultInfo);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                    // The trade number is read from the nested alipay_trade_app_pay_response
                    // object in the result text and passed to the ticket page.
                    String tradeNo = jsonObject1.optString("trade_no");
                    Intent intent = new Intent(activity, ElectronicTicketActivity.class);
                    intent.putExtra("exp_bean", expOrder);
                    intent.putExtra("order_num", activity.orderId);
                    intent.putExtra("orderNo", activity.orderCode);
                    intent.putExtra("tradeNo", tradeNo);
                    // The ticket page receives payType "1" for Alipay, "0" for WeChat and "2" for
                    // a free order.
                    intent.putExtra("payType", "1");
                    activity.startActivity(intent);
                    // Both order lists are told to refresh so the paid order leaves the unpaid
                    // list.
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                    EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_NO_PAY));
                    activity.finish();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.showToast("支付取消");
                activity.finish();
            } else {
                ToastUtils.showToast("支付失败");
                activity.finish();
            }
        }
    }

    // 支付宝支付
    private void payWithAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // to payHandler, which delivers it on the thread that created the handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmExpActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 4660;
                msg.obj = result;
                // Uses whichever PayResultHandler is current; after CREATE_EXP_ORDER_S that one
                // carries the new order bean.
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The first button only closes the dialog; the second submits the order as paid with a
     * zero-amount payment of type "免费".
     */
    private void showFreeOrderDialog() {
        StyledDialog.buildIosAlert("确认购买", "此订单为免费订单，你确定要购买吗", new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {
                // 免费订单支付
                NoPayBean noPayBean = new NoPayBean();
                NoPayBean.PaymentsBean noPayBeanPayment = new NoPayBean.PaymentsBean();
                noPayBeanPayment.setAmount(0.0);
                noPayBeanPayment.setStatus("已支付");
                noPayBeanPayment.setType("免费");
                noPayBean.order = new NoPayBean.OrderBean();
                noPayBean.payments = new ArrayList<>();
                // Integer.valueOf throws NumberFormatException if orderId is null or not numeric,
                // so the order must have been created or loaded first.
                noPayBeanPayment.setOrderId(Integer.valueOf(orderId));
                noPayBean.order.setId(Integer.valueOf(orderId));
                noPayBean.payments.add(noPayBeanPayment);
                PaymentServiceImpl.getInstance().payUnpaidOrder(noPayBean);
            }
        }).setBtnText("取消", "确定")
                .setBtnColor(R.color.black, R.color.black, R.color.black).show();
    }

    /**
     * Pays an unpaid order passed in the intent. The amount is the order's recorded paid total, so
     * coupons are not recalculated on this path.
     */
    private void payExistingOrder() {
        orderCode = order.getCode();
        orderName = order.getName();
        orderId = String.valueOf(order.getId());
        payAmount = totalPrice;
        if(payAmount>0){
            // WeChat Pay goes through requestWxPrepayInfo and Alipay through requestExpCourseAlipayOrder. An
            // amount of zero or less skips both and asks to confirm a free order.
            if (payByAlipay) {
                PaymentServiceImpl.getInstance().requestWxPrepayInfo(orderName, orderCode, String.valueOf(payAmount), "APP", "");
            } else {
                PaymentServiceImpl.getInstance().requestExpCourseAlipayOrder(orderCode, String.valueOf(payAmount), orderName);
            }
        }else{
            showFreeOrderDialog();
        }
    }

    // 退出支付的dialog
    private void showExitDialog() {
        // First button keeps the user on the page; second closes it without paying.
        StyledDialog.buildIosAlert("确定退出支付页面吗?", "", new MyDialogListener() {
            @Override
            public void onFirst() {
                ConfirmExpActivity.this.dissDialog();
            }

            @Override
            public void onSecond() {
                ConfirmExpActivity.this.finish();
            }
        }).setBtnText("取消", "确定")
                .setBtnColor(R.color.black, R.color.black, R.color.black).show();
    }

    /**
     * Starts true to match the WeChat box checked in initView; the cb_wxPay click sets it true and
     * the cb_zfbPay click sets it false.
     */
    private boolean payByAlipay = true;

    /**
     * Last card chosen on the coupon screen, or null when none is used; its id is sent back to
     * that screen so it can show the current choice.
     */
    private CardListBean.DataBean.Card selectedCard;

    /**
     * Registers the app with WeChat and sends a PayReq built from the prepay data in
     * weiXinPayBean, which must already be set by ORDER_TICKET_BEFORE_PAY_SUCCESS. The work runs
     * on a background thread; a false return from sendReq is reported by a toast on the UI thread.
     */
    public void payWithWeixin() {
        new Thread(() -> {
            String wxAppId = WxConfig.getWxAppId(AppConfig.storeId);
            wxApi = WXAPIFactory.createWXAPI(ConfirmExpActivity.this, wxAppId);
            wxApi.registerApp(wxAppId);
            payReq = new PayReq();

            payReq.appId = weiXinPayBean.getData().getAppid();
            payReq.prepayId = weiXinPayBean.getData().getPrepayid();
            payReq.partnerId = weiXinPayBean.getData().getPartnerid();
            payReq.nonceStr = weiXinPayBean.getData().getNoncestr();
            payReq.timeStamp = weiXinPayBean.getData().getTimestamp();
            // The package field is the fixed string "Sign=WXPay" that WeChat app payments expect,
            // not a value from the server.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = weiXinPayBean.getData().getPaySign();

            boolean b = wxApi.sendReq(payReq);
            runOnUiThread(() -> {
                if (!b) {
                    ToastUtils.showToast("微信调用出错");
                }
            });

        }).start();
    }

    @Override
    protected void initData() {
        // The "Order" extra equal to "isOrder" selects the existing-order path; anything else
        // builds a new purchase from the shared course data.
        if ("isOrder".equals(getIntent().getStringExtra("Order"))) {
            order = (MyOrderAllFmtAdapterBean.DataBean.ListBean.OrderBean) getIntent().getSerializableExtra("my_order_bean");
            items = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.ItemsBean>) getIntent().getSerializableExtra("my_order_list");
            coupons = (ArrayList<MyOrderAllFmtAdapterBean.DataBean.ListBean.CouponsBean>) getIntent().getSerializableExtra("my_order_coupons");
            fromOrder = true;
            // Price, quantity and name come from the first item, so the items list must contain at
            // least one entry.
            price = items.get(0).getPrice();
            quantity = items.get(0).getQuantity();
            totalPrice = order.getPaid();
            payAmount = totalPrice;
            mTvClassName.setText(items.get(0).getItemDefName());
            // The coupons list must be non-null; only its first coupon is shown, and its effect
            // becomes the displayed discount.
            if (coupons.size() > 0) {
                tvDiscountName.setText(coupons.get(0).getCouponName());
                discountAmount = coupons.get(0).getEffect();
            }
            // The coupon row is disabled because an existing order keeps its own coupon.
            mRlUseDiscount.setClickable(false);
        }else{
            totalPrice = getIntent().getDoubleExtra("price", -1);
            ExpCourseBean expCourseBean = BingfenApplication.expCourseBean;
            // Every selected entry overwrites the previous one, so the last selected entry wins;
            // course id and count come from the course bean itself.
            for (int i = 0; i < expCourseBean.list.size(); i++) {
                if (expCourseBean.list.get(i).isSelected) {
                    price = Double.valueOf(expCourseBean.list.get(i).price);
                    grade = expCourseBean.list.get(i).rank;
                    courseId = String.valueOf(expCourseBean.id);
                    quantity = Integer.valueOf(expCourseBean.count);
                }
            }
            payAmount = totalPrice;
            // Switching on grade needs a non-null string, so at least one entry must be selected;
            // an unknown rank keeps its raw text.
            switch (grade) {
                case "primary":
                    grade = "初级";
                    break;
                case "middle":
                    grade = "中级";
                    break;
                case "senior":
                    grade = "高级";
                    break;
                case "international":
                    grade = "国际级";
                    break;
            }
            mTvClassName.setText(String.valueOf("体验课（" + grade + "）"));
        }
        mTvDiscountPrice.setText(AppUtils2.formatDecimal(discountAmount));
        mTvClassPrice.setText(String.valueOf("¥" + AppUtils2.formatDecimal(price)));
        mTvCount.setText(String.valueOf("x " + quantity));
        mTvBuyClass.setText(String.valueOf("立即购买 ¥" + AppUtils2.formatDecimal(payAmount)));
        mTvTotalPrice.setText(AppUtils2.formatDecimal(payAmount));
        // A free total (0 or less) hides the payment choices since nothing will be charged.
        llPayContain.setVisibility(payAmount <= 0 ? View.GONE : View.VISIBLE);
        // Asks for the member discount and points for this amount; the reply arrives as an
        // ORDER_GET_VIP_DISCOUNT_* event.
        PaymentServiceImpl.getInstance().loadVipDiscount("体验课", payAmount, AppConfig.storeId, AppConfig.userId);
    }

    @Override
    protected void initEvent() {
        mTvBuyClass.setOnClickListener(this);
        mCbWxPay.setOnClickListener(this);
        mCbZfbPay.setOnClickListener(this);
        mRlUseDiscount.setOnClickListener(this);
    }


    @Override
    protected void initView() {
        // Registration is matched by the unregister in onDestroy; without it no TicketEvent
        // reaches this screen.
        EventBus.getDefault().register(this);
        StatusBarUtil.initTitleBar(this, mSystemTitleBar);
        mActivityClassShowTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white));
        mActivityClassShowTitleBar.setTitle("确认订单");
        mActivityClassShowTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.text_black));
        mActivityClassShowTitleBar.setLeftImageResource(R.mipmap.back);
        mActivityClassShowTitleBar.setLeftClickListener(v -> showExitDialog());
        // 已有订单支付时也需要处理支付宝结果
        payHandler = new PayResultHandler(ConfirmExpActivity.this, expOrder);
        mCbWxPay.setChecked(true);
        // Store id "14" hides the Alipay row, leaving WeChat as the only visible choice.
        if ("14".equals(AppConfig.storeId)) {
            mRlZfbPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buyClass:
                if (fromOrder) {
                    payExistingOrder();
                } else {
                    createExpOrder();
                }
                break;
            case R.id.cb_wxPay:
                // Both boxes are set explicitly because a CheckBox toggles itself on tap; this
                // keeps exactly one checked, and tapping the checked one leaves it checked.
                mCbWxPay.setChecked(true);
                mCbZfbPay.setChecked(false);
                payByAlipay = true;
                break;
            case R.id.cb_zfbPay:
                mCbWxPay.setChecked(false);
                mCbZfbPay.setChecked(true);
                payByAlipay = false;
                break;
            case R.id.rl_useDiscount:
                // 查看可用票券列表
                Intent intent = new Intent(this, UseDiscountCardActivity.class);
                // The coupon screen gets the pre-coupon total so it can judge which cards apply;
                // its choice comes back as SELECT_DISCOUNT_CARD.
                intent.putExtra("totalPrice", totalPrice);
                if (selectedCard != null) {
                    intent.putExtra("cardBeanId", selectedCard.id);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_exp;
    }

    /**
     * Discount shown in the discount row: the existing order's coupon effect or the chosen cash
     * card amount, otherwise 0.
     */
    private double discountAmount;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every posted TicketEvent, so UI updates here need
     * no thread switch.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getType()) {
            case CREATE_EXP_ORDER_S:
                expOrder = event.getExpCourseOrderBean();
                // A new handler is built so an Alipay result passes the freshly created order bean
                // to the ticket page.
                payHandler = new PayResultHandler(ConfirmExpActivity.this, expOrder);
                orderCode = expOrder.getData().getOrderCode();
                orderName = expOrder.getData().getGradeName() + "课程-" + expOrder.getData().getCourseName();
                orderId = String.valueOf(expOrder.getData().getOrderId());
                // The server's paid amount replaces the local one, so the charge follows the
                // server's coupon calculation.
                payAmount = expOrder.getData().getPaid();
                if (payAmount > 0) {
                    if (payByAlipay) {
                        PaymentServiceImpl.getInstance().requestWxPrepayInfo(orderName, orderCode, String.valueOf(payAmount), "APP", "");
                    } else {
                        PaymentServiceImpl.getInstance().requestExpCourseAlipayOrder(orderCode, String.valueOf(payAmount), orderName);
                    }
                }else{
                    showFreeOrderDialog();
                }
                break;
            case CREATE_EXP_ORDER_F:
                ToastUtils.showToast(event.getMessage());
                break;
            case CREATE_EXP_ORDER_E:
                ToastUtils.showNetworkErrorToast();
                break;
            case BUY_WEIXIN_PAY_SUCCESS:
                // Opening the ticket page is posted 50 ms later on the main thread; it uses
                // orderId and orderCode set when the order was created or loaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ConfirmExpActivity.this, ElectronicTicketActivity.class);
                        intent.putExtra("payType", "0");
                        intent.putExtra("exp_bean", expOrder);
                        intent.putExtra("order_num", orderId);
                        intent.putExtra("orderNo", orderCode);
                        intent.putExtra("tradeNo", "");
                        startActivity(intent);
                        EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_ALL));
                        EventBus.getDefault().post(new OrderEvent("", OrderEvent.OrderEventType.REFRESH_COMMON_NO_PAY));
                        ConfirmExpActivity.this.finish();
                    }
                }, 50);
                break;
            case ORDER_GET_VIP_DISCOUNT_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_GET_VIP_DISCOUNT_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_GET_VIP_DISCOUNT:
                OrderDiscountBean discountBean = event.getOrderDiscountBean();
                mTvGetPoint.setText(String.valueOf(discountBean.getData().getPoint() + "分"));
                // A discount below 1.0 is shown as a tenths rate cut to three characters, e.g. 0.9
                // becomes 9.0 and is shown as "9.0"; 1.0 or more shows "无".
                if (discountBean.getData().getDiscount() < 1.0) {
                    double v = discountBean.getData().getDiscount() * 10;
                    String s = v + "";
                    String substring = s.substring(0, 3);
                    mTvCountDiscount.setText(substring);
                } else {
                    mTvCountDiscount.setText("无");
                }
                break;
            case ORDER_TICKET_BEFORE_PAY_SUCCESS:
                // The prepay data must be stored before payWithWeixin, which reads it on its
                // background thread.
                weiXinPayBean = event.getWeiXinPayBean();
                payWithWeixin();
                break;
            case ORDER_TICKET_BEFORE_PAY_FALED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_BEFORE_PAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case ORDER_TICKET_ALIPAY_SUCCESS:
                // The event message carries the signed Alipay order string passed straight to
                // payV2.
                payWithAlipay(event.getMessage());
                break;
            case ORDER_TICKET_ALIPAY_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_ALIPAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case SELECT_DISCOUNT_CARD:// 选择不同的卡 设置抵扣信息
                // Resets to the full price first so choosing another card does not stack
                // discounts.
                payAmount = totalPrice;
                final CardListBean.DataBean.Card card = event.getCard();
                selectedCard = card;
                if (card == null) {
                    tvDiscountName.setText("未使用优惠券");
                    mTvDiscountPrice.setText(AppUtils2.formatDecimal(0.0));
                    cashCoupon = null;
                    courseCoupon = null;
                    PaymentServiceImpl.getInstance().loadVipDiscount("体验课", payAmount, AppConfig.storeId, AppConfig.userId);
                    //  给界面设置未使用优惠券
                } else {
                    // A course card covers the whole price: the full amount is shown as the
                    // discount, the charge becomes 0 and points are shown as 0 without a
                    // member-discount request.
                    if (card.isCourseCard) {
                        mTvDiscountPrice.setText(AppUtils2.formatDecimal(payAmount));
                        payAmount = 0;

                        courseCoupon = new CreateExpOrderBean.CourseCouponDiscountBean();

                        cashCoupon = null;
                        courseCoupon.id = selectedCard.id;

                        mTvGetPoint.setText(String.valueOf(AppUtils2.formatDecimal(0d) + "分"));
                    } else {
                        // A cash card subtracts its amount, clamped at zero, e.g. total 100 with a
                        // 30 card charges 70, and a 120 card charges 0; the member discount is
                        // then reloaded for the new amount.
                        discountAmount = card.amount;
                        mTvDiscountPrice.setText(AppUtils2.formatDecimal(discountAmount));
                        payAmount -= selectedCard.amount;
                        if (payAmount <= 0) {
                            payAmount = 0;
                        }
                        cashCoupon = new CreateExpOrderBean.CashCouponDiscountBean();
                        courseCoupon = null;
                        cashCoupon.id = selectedCard.id;
                        PaymentServiceImpl.getInstance().loadVipDiscount("体验课", payAmount, AppConfig.storeId, AppConfig.userId);
                    }
                    tvDiscountName.setText(selectedCard.couponName);
                    //  给界面设置选中的优惠券名字以及折扣数据
                }
                // Payment choices and both price labels are refreshed from the new payAmount for
                // every branch above.
                llPayContain.setVisibility(payAmount <= 0 ? View.GONE : View.VISIBLE);
                mTvBuyClass.setText(String.valueOf("立即购买 ¥" + AppUtils2.formatDecimal(payAmount)));
                mTvTotalPrice.setText(AppUtils2.formatDecimal(payAmount));
                break;
            case CREATE_BUY_TICKET_EVENT_SUCCESS:
                // Free-order success: the ticket page gets payType "2" and no trade number.
                Intent intent = new Intent(this, ElectronicTicketActivity.class);
                intent.putExtra("exp_bean", expOrder);
                intent.putExtra("payType", "2");
                intent.putExtra("order_num", orderId);
                startActivity(intent);
                finish();
                break;

            case CREATE_BUY_TICKET_EVENT_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case CREATE_BUY_TICKET_EVENT_FAIL:
                ToastUtils.showToast(event.getMessage());
                break;
            // Lets another screen close this one through the same event stream.
            case CLOSE_EXP_ACTIVITY:
                finish();
                break;
        }
    }

    // 监听返回键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the system's default back action does not
        // run and the exit dialog decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExitDialog();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }
}
