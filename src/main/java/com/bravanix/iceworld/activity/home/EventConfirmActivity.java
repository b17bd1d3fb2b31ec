/*
 * Shows a confirmation screen for an event order passed in through the intent, and drives its
 * payment. initData fills the views from the order and picks a unit by sign type: ￥ amounts,
 * points or basic course lessons. Tapping the buy button sends the event payment request, and
 * every result arrives as a TicketEvent in onEventMainThread on the main thread. For a money order
 * with a positive amount, the flow then branches into a WeChat prepay request or an Alipay order
 * request, and each launches its SDK on a background thread. Other orders, and finished payments,
 * open MyEventDetailActivity with the stored event ids.
 */
package com.bravanix.iceworld.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter3.ListViewHelper;
import app.pay.PaymentServiceImpl;
import app.pay.ResponseCallback;
import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.WxConfig;

import com.alipay.sdk.app.PayTask;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.PayCourseCardAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.CourseCardPayListBean;
import com.bravanix.iceworld.bean.CreateEventOrderBean;
import com.bravanix.iceworld.bean.PayResult;
import com.bravanix.iceworld.bean.home.WeiXinPayBean;
import com.bravanix.iceworld.bean.myevent.PayEventBean;
import com.bravanix.iceworld.view.TitleBar;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import event.TicketEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher only to warn when the remark reaches 100 characters. The click listener
 * serves the two payment checkboxes and the buy button.
 */
public class EventConfirmActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.activity_buy_ticket_title_bar)
    TitleBar mActivityBuyTicketTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_kind)
    TextView mTvKind;
    @BindView(R.id.tv_mer_price)
    TextView mTvMerPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.cb_wx)
    CheckBox mCbWx;
    @BindView(R.id.cb_zfb)
    CheckBox mCbZfb;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.tv_buy_address)
    TextView tvBUyAddress;
    /**
     * Order created before this screen opened. It is read once in initData and then reused for
     * sign type checks and for the payment DTO.
     */
    private CreateEventOrderBean orderBean;
    /**
     * Paid amount of the order. It is rounded to two decimals half-up whenever it is sent to a
     * payment API: new BigDecimal(9.999) becomes 10.00, which is sent as the string "10.0".
     */
    private double payAmount;
    private int orderId;
    private String orderName;
    private String orderCode;
    /**
     * True sends submitOrder down the WeChat path and false down the Alipay path. It starts true
     * and is kept in step with the two checkboxes by onClick.
     */
    private boolean wxSelected;
    /**
     * These three fields are written by startWxPay's worker thread and read by sendWxPayReq on
     * that same thread.
     */
    private IWXAPI wxApi;
    private PayReq payReq;
    private WeiXinPayBean weixinPayInfo;
    /**
     * Filled from the PAY_EVENT_SUCCESS response and passed as extras to MyEventDetailActivity.
     * Both stay 0 until that event arrives.
     */
    private int eventUserId;
    private int eventId;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // Status "9000" counts as success: the detail screen opens with the stored ids and
            // this screen closes. "6001" shows a cancellation toast, and any other status shows a
            // failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject responseObj = jsonObject.optJSONObject("alipay_trade_app_pay_response");

                    String outTradeNo = responseObj.optString("trade_no");

                    Intent intent=new Intent(EventConfirmActivity.this,MyEventDetailActivity.class);
                    intent.putExtra("id",eventId);
                    intent.putExtra("eventUserId",eventUserId);
                    startActivity(intent);
                    finish();

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            } else if (TextUtils.equals(resultStatus, "6001")) {
                Toast.makeText(EventConfirmActivity.this, "支付取消", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(EventConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    @BindView(R.id.ll_course_card)
    LinearLayout mLlCourseCard;
    @BindView(R.id.lv)
    ListView mLv;
    ArrayList<CourseCardPayListBean.DataBean> courseCards;
    PayCourseCardAdapter courseCardAdapter;


    /**
     * Starts the external payment for the selected method, after the event payment request has
     * succeeded or on REMARK_BUSINESS_S. The WeChat branch passes name, code and the rounded
     * amount as strings with type "APP". Its answer is handled as the ORDER_TICKET_BEFORE_PAY_*
     * cases.
     */
    private void submitOrder() {
        if (wxSelected) {
            PaymentServiceImpl.getInstance().requestWxPrepayInfo(orderName + "", orderCode + "", (new BigDecimal(payAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "", "APP", "");
        } else {
            requestAlipayOrder();
        }
    }

    /**
     * The first button only dismisses the dialog, and the second finishes the activity. Both the
     * title bar back icon and the hardware back key use this dialog.
     */
    private void showExitDialog() {
        StyledDialog.buildIosAlert("确定退出支付页面吗?", "", new MyDialogListener() {

            @Override
            public void onFirst() {
                dissDialog();
            }

            @Override
            public void onSecond() {
                finish();
            }

        }).setBtnText("取消", "确定").setBtnColor(R.color.flow_yellow, R.color.flow_yellow, R.color.flow_yellow).show();
    }


    /**
     * PayTask.payV2 blocks while the user completes payment in the Alipay SDK, so it runs on a new
     * thread. The result map goes back through payHandler, which ignores the what code.
     */
    private void startAlipayPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(EventConfirmActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 4660;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Asks the server to sign an Alipay app-pay order for this order code and rounded amount. Each
     * outcome is posted as a TicketEvent rather than acted on here. Success carries the signed
     * data string into startAlipayPay, a non-success status carries the server message, and a
     * transport error carries the exception message.
     */
    private void requestAlipayOrder() {
        Map<String, String> params = getBaseParams();
        params.put("OutTradeNo", orderCode);
        params.put("amount", String.valueOf((new BigDecimal(payAmount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        params.put("body", "");
        params.put("subject", orderName);
        params.put("userId", String.valueOf(AppConfig.userId));

        request("payapi/alipay/apppay.do", params, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("success")) {
                        String payInfo = jsonObject.optString("data");

                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_SUCCESS, payInfo));
                    } else {
                        String failedMsg = jsonObject.optString("message");
                        EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.ORDER_TICKET_ALIPAY_FAILED, failedMsg));
                    }

                } catch (JSONException e) {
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
     * Runs on startWxPay's worker thread. When sendReq returns false, the error toast is moved to
     * the UI thread.
     */
    private void sendWxPayReq() {
        final boolean sent = wxApi.sendReq(payReq);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!sent) {
                    ToastUtils.showToast("微信调用出错");
                }
            }
        });
    }

    /**
     * Builds the WeChat PayReq from weixinPayInfo, which ORDER_TICKET_BEFORE_PAY_SUCCESS sets just
     * before this call. The id used to register comes from the channel, while the request's appId,
     * prepay id, partner, nonce, timestamp and sign come from the server response. packageValue is
     * the fixed "Sign=WXPay".
     */
    public void startWxPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String wxAppId = WxConfig.getWxAppId(AppConfig.channelId);
                wxApi = WXAPIFactory.createWXAPI(EventConfirmActivity.this, wxAppId);
                wxApi.registerApp(wxAppId);

                payReq = new PayReq();
                payReq.appId = weixinPayInfo.getData().getAppid();
                payReq.prepayId = weixinPayInfo.getData().getPrepayid();
                payReq.partnerId = weixinPayInfo.getData().getPartnerid();

                payReq.nonceStr = weixinPayInfo.getData().getNoncestr();
                payReq.timeStamp = weixinPayInfo.getData().getTimestamp();
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = weixinPayInfo.getData().getPaySign();
                sendWxPayReq();
            }
        }).start();
    }

    /**
     * Reads the serialized order from the intent and expects its data, order, event DTO and at
     * least one item to be present. Only the first item's kind, count and price are shown.
     */
    @Override
    protected void initData() {
        orderBean = (CreateEventOrderBean) getIntent().getSerializableExtra("CreateEventOrderBean");
        payAmount = orderBean.getData().getOrder().getPaid();
        orderId = orderBean.getData().getOrder().getId();
        orderName = orderBean.getData().getOrder().getName();
        orderCode = orderBean.getData().getOrder().getCode();

        mTvTitle.setText(getIntent().getStringExtra("event_title"));
        mTvBuyTime.setText(orderBean.getData().getOrder().getCreateTime());
        // With a scene begin time, the line joins session name, begin time, "-" and end time with
        // no spaces, e.g. name + "10:00" + "-" + "12:00". Otherwise it shows only the session
        // name.
        if (!TextUtils.isEmpty(orderBean.getData().getEventPayDto().getSceneBeginTime())) {
            tvBUyAddress.setText(TextUtils.concat(orderBean.getData().getSessionName(), orderBean.getData().getEventPayDto().getSceneBeginTime(), "-", orderBean.getData().getEventPayDto().getSceneEndTime()));
        } else tvBUyAddress.setText(orderBean.getData().getSessionName());
        mTvKind.setText(orderBean.getData().getItems().get(0).getItemDefName());
        mTvCount.setText(String.valueOf(orderBean.getData().getItems().get(0).getQuantity()));

        mPhone.setText(SpUtils.getString(this, "phone"));

        // Sign type 1 shows ￥ amounts and hides the payment method block when paid is zero or
        // less. Type 2 shows points, and type 3 shows basic course lessons. Any other value leaves
        // the price views unset.
        switch (orderBean.getData().getEventPayDto().getSignType()) {
            case 1:
                llPayContainer.setVisibility(orderBean.getData().getOrder().getPaid() <= 0 ? View.GONE : View.VISIBLE);
                mTvMerPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(orderBean.getData().getItems().get(0).getPrice())));
                mTvTotalPrice.setText(String.valueOf("￥" + AppUtils2.formatDecimal(orderBean.getData().getOrder().getPaid())));
                mTvBuyNow.setText(String.valueOf("确认支付 ￥" + AppUtils2.formatDecimal(orderBean.getData().getOrder().getPaid())));
                break;
            case 2:
                mTvMerPrice.setText(String.valueOf(AppUtils2.formatDecimal(orderBean.getData().getItems().get(0).getPrice()) + "积分"));
                mTvTotalPrice.setText(String.valueOf(AppUtils2.formatDecimal(orderBean.getData().getOrder().getPaid()) + "积分"));
                mTvBuyNow.setText(String.valueOf("确认支付 " + AppUtils2.formatDecimal(orderBean.getData().getOrder().getPaid()) + "积分"));
                break;
            case 3:
                mTvMerPrice.setText(String.valueOf(AppUtils2.formatDecimal(orderBean.getData().getItems().get(0).getPrice()) + "基础课节"));
                mTvTotalPrice.setText(String.valueOf(AppUtils2.formatDecimal(orderBean.getData().getOrder().getPaid()) + "基础课节"));
                mTvBuyNow.setText(String.valueOf("确认支付 " + AppUtils2.formatDecimal(orderBean.getData().getOrder().getPaid()) + "基础课节"));
                break;
        }

        // Course-lesson orders are paid with a member course card. The list is requested for the
        // paid amount and handled in the COURSE_CARD_LIST_S and COURSE_CARD_LIST_F cases. Single
        // choice mode lets onClick read getCheckedItemPosition.
        if (orderBean.getData().getEventPayDto().getSignType() == 3) {
            mLlCourseCard.setVisibility(View.VISIBLE);
            mLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            PaymentServiceImpl.getInstance().loadCourseCardPayList(orderBean.getData().getOrder().getPaid());
        }

        // WeChat is the default method, matching wxSelected.
        mCbZfb.setChecked(false);
        mCbWx.setChecked(true);
        wxSelected = true;
    }

    @Override
    protected void initEvent() {
        mTvBuyNow.setOnClickListener(this);
        mCbZfb.setOnClickListener(this);
        mCbWx.setOnClickListener(this);
        edRemark.addTextChangedListener(this);
    }

    /**
     * Registers for TicketEvent and initialises PaymentServiceImpl with this activity, so that
     * results of later requests reach onEventMainThread.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        PaymentServiceImpl.getInstance().init(EventConfirmActivity.this);
        StatusBarUtil.setStatusBarPadding(this, mSystemTitleBar);
        mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mActivityBuyTicketTitleBar.setTitle("确认订单");
        mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        mActivityBuyTicketTitleBar.setLeftImageResource(R.mipmap.back_black);
        mActivityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // For channel id "14" the Alipay row is hidden, which leaves WeChat, the default, as the
        // only method.
        if ("14".equals(AppConfig.channelId)) {
            rlZfb.setVisibility(View.GONE);
        }
    }


    /**
     * The two checkboxes act as a radio pair: clicking either one sets both checked states and
     * wxSelected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_zfb:
                mCbZfb.setChecked(true);
                mCbWx.setChecked(false);
                wxSelected = false;

                break;
            case R.id.cb_wx:
                mCbZfb.setChecked(false);
                mCbWx.setChecked(true);
                wxSelected = true;
                break;
            case R.id.tv_buy_now://确认支付
                // The trimmed remark is written into the payment DTO before sending. For
                // course-lesson orders, the paid amount and the selected card id are attached as
                // well.
                CreateEventOrderBean.DataBean.EventPayDtoBean eventDto = orderBean.getData().getEventPayDto();
                eventDto.setDescription(edRemark.getText().toString().trim());

                if (orderBean.getData().getEventPayDto().getSignType() == 3) {
                    int itemCheckedPosition = mLv.getCheckedItemPosition();
                    double totalPriceNum = orderBean.getData().getOrder().getPaid();

                    // -1 means no row is checked. COURSE_CARD_LIST_S checks row 0 once a list
                    // arrives.
                    if (itemCheckedPosition == -1) {
                        ToastUtils.showToast("没有选择可以支付的课程卡");
                        return;
                    }
                    if (courseCards.size() == 0) {
                        ToastUtils.showToast("没有可以选择的课程卡");
                        return;
                    }

                    CourseCardPayListBean.DataBean selectedCard = courseCards.get(itemCheckedPosition);

                    eventDto.setCourseNum(totalPriceNum);
                    eventDto.setMemberCourseNumId(selectedCard.getId());
                }
                // The result of this request is handled as PAY_EVENT_SUCCESS or PAY_EVENT_FAILED.
                PaymentServiceImpl.getInstance().payEventOrder(eventDto);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Balances the registration in initView, so that no TicketEvent is delivered to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_event;
    }


    /**
     * EventBus calls this on the main thread for each TicketEvent posted while the activity is
     * registered. The event type selects the next step of the payment flow, and types not listed
     * are ignored.
     */
    public void onEventMainThread(TicketEvent event) {
        switch (event.getType()) {
            // This path goes straight to the external payment, without the event payment request.
            case REMARK_BUSINESS_S:
                submitOrder();
                break;

            case REMARK_BUSINESS_F:
            case PAY_EVENT_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;

            case REMARK_BUSINESS_E:
                ToastUtils.showNetworkErrorToast();
                break;

            case ORDER_TICKET_ALIPAY_SUCCESS:
                startAlipayPay(event.getMessage());
                break;

            case ORDER_TICKET_ALIPAY_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_ALIPAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;

            case ORDER_TICKET_BEFORE_PAY_SUCCESS:
                weixinPayInfo = event.getWeiXinPayBean();
                startWxPay();
                break;

            // Navigation is queued on the title bar view and runs 100 ms later, outside this event
            // callback.
            case BUY_WEIXIN_PAY_SUCCESS:
                mSystemTitleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(EventConfirmActivity.this, MyEventDetailActivity.class);
                        intent.putExtra("id",eventId);
                        intent.putExtra("eventUserId",eventUserId);
                        startActivity(intent);
                        finish();
                    }
                }, 100);
                break;

            case ORDER_TICKET_BEFORE_PAY_FALED:
                ToastUtils.showToast(event.getMessage());
                break;
            case ORDER_TICKET_BEFORE_PAY_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            // Stores the ids for the detail screen. Only a sign type 1 order with a positive
            // amount goes on to an external payment. Every other order reuses the
            // BUY_WEIXIN_PAY_SUCCESS path to open the detail screen. For example, sign type 2 with
            // paid 50 skips payment, and so does sign type 1 with paid 0.
            case PAY_EVENT_SUCCESS:
                PayEventBean bean = event.getPayEventBean();
                eventUserId = bean.getData().getEventUserId();
                eventId = bean.getData().getEventId();
                if (orderBean.getData().getEventPayDto().getSignType() == 1 && payAmount > 0) {
                    submitOrder();
                } else {
                    EventBus.getDefault().post(new TicketEvent(TicketEvent.PayEventType.BUY_WEIXIN_PAY_SUCCESS, ""));
                }

                break;

            // Same delayed navigation as BUY_WEIXIN_PAY_SUCCESS.
            case CREATE_BUY_TICKET_EVENT_SUCCESS:
                mSystemTitleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(EventConfirmActivity.this,MyEventDetailActivity.class);
                        intent.putExtra("id",eventId);
                        intent.putExtra("eventUserId",eventUserId);
                        startActivity(intent);
                        finish();
                    }
                }, 100);
                break;

            // Rebuilds the card list on each arrival and checks row 0, so the first card is
            // preselected. ListViewHelper then sets the list height after the adapter is attached.
            case COURSE_CARD_LIST_S:
                CourseCardPayListBean listBean = event.getCourseCardPayListBean();
                courseCards = new ArrayList<>();
                courseCards.addAll(listBean.getData());

                courseCardAdapter = new PayCourseCardAdapter(mLv, this, courseCards);
                mLv.setAdapter(courseCardAdapter);
                mLv.setItemChecked(0, true);
                ListViewHelper.setListViewHeight(mLv);

                break;
            case COURSE_CARD_LIST_F:
                ToastUtils.showToast(event.getMessage());
                break;
        }
    }


    /**
     * Returning false skips super.onKeyUp, so the back key opens the dialog instead of finishing
     * the activity directly. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 返回键抬起时弹出退出确认
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExitDialog();
            return false;
        }

        return super.onKeyUp(keyCode, event); // 让其他事件继续
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a length of exactly 100 triggers the toast. The text is not shortened here, and
        // lengths above 100 show nothing further.
        if (s.length() == 100) {
            ToastUtils.showToast("字数已经到达100字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
